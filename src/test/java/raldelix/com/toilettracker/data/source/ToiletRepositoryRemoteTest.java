package raldelix.com.toilettracker.data.source;

import static org.junit.Assert.assertEquals;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;

/**
 * ToiletRepository with its remote path built as the app's graph builds it (NetworkModule,
 * RestApiManager, ToiletRemoteDataSource) and its Room store, against the server stand-in. Room
 * refuses the main thread, so every call runs on the io scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class ToiletRepositoryRemoteTest {

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();

    /**
     * blockingAwait rethrows the Completable's error, so a failed fetch fails the test at this
     * call.
     */
    private static void run(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    @Test
    public void metadataFetchedOnlineIsReadBackOffline() {
        ToiletRepository repository = new ToiletRepository(AppTestSupport.localData(), AppTestSupport.remote());
        run(repository.fetchMetadata(true));
        // Cleared so that the assertions cannot pass on the object the online fetch left behind.
        ToiletSingleton.getInstance().setMetadata(null);
        server.stub.stop();

        run(repository.fetchMetadata(false));

        Metadata offline = ToiletSingleton.getInstance().getMetadata();
        assertEquals(3, offline.getOwnership().size());
        assertEquals(3, offline.getAccesstype().size());
        assertEquals(7, offline.getToiletTypes().size());
        assertEquals(3, offline.getRoutes().size());
        assertEquals(8, offline.getAmenities().size());
        Amenity soap = null;
        for (Amenity amenity : offline.getAmenities()) {
            // If no amenity has id 2, soap stays null and the next line throws, which also fails
            // the test.
            if (amenity.getAmenitityId() == 2) soap = amenity;
        }
        assertEquals("সাবান", soap.getAmenitityNameBn());
    }
}
