package raldelix.com.toilettracker.data.source;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideSharedPreferencesFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideUserIDPreferenceFactory;
import raldelix.com.toilettracker.data.source.remote.responses.AddReviewResponse;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

/**
 * ToiletRepository with its remote path built as the app's graph builds it (NetworkModule,
 * RestApiManager, ToiletRemoteDataSource) and its Room store, against the server stand-in. Room
 * refuses the main thread, so every call runs on the io scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class ToiletRepositoryRemoteTest {

    private static final double LAT = 23.75;
    private static final double LNG = 90.39;
    /** Kilometres in a degree of latitude on the sphere the distances are measured on. */
    private static final double KM_PER_DEGREE = 6371.0 * Math.PI / 180;

    @Rule
    public final AppTestSupport.Server server = new AppTestSupport.Server();
    private ToiletDatabase database;
    private ToiletRepository repository;

    @Before
    public void setUp() throws IOException {
        Application app = RuntimeEnvironment.getApplication();
        database = RepositoryModule_ProvideDatabaseFactory.create(() -> app).get();
        ToiletLocalDataSource local = new ToiletLocalDataSource(database.userDao(), database.toiletDao(),
                database.metadataDao(), database.reviewsDao());
        PrefsModule prefs = new PrefsModule();
        PrefsModule_ProvideUserIDPreferenceFactory.proxyProvideUserIDPreference(prefs,
                PrefsModule_ProvideSharedPreferencesFactory.proxyProvideSharedPreferences(prefs, app)).set("1711");
        repository = new ToiletRepository(local, AppTestSupport.remote());
    }

    @After
    public void tearDown() {
        database.close();
    }

    private static <T> T get(Single<T> single) {
        return single.subscribeOn(Schedulers.io()).blockingGet();
    }

    private static void run(Completable completable) {
        completable.subscribeOn(Schedulers.io()).blockingAwait();
    }

    /** A toilet as the add form fills it, dLat degrees north of the search centre. */
    private static Toilet toilet(String id, String name, double dLat) {
        Toilet toilet = new Toilet();
        toilet.setPOIId(id);
        toilet.setPOIName(name);
        toilet.setPOILat(LAT + dLat);
        toilet.setPOILong(LNG);
        toilet.setAmenities("2,8");
        toilet.setUserId(1711);
        return toilet;
    }

    private List<NearbyToilet> nearby(int radiusKm) {
        Location here = new Location("test");
        here.setLatitude(LAT);
        here.setLongitude(LNG);
        run(repository.fetchNearbyToilets(here, radiusKm, null));
        return new ArrayList<>(ToiletSingleton.getInstance().getNearbyToilets());
    }

    private static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        return file;
    }

    @Test
    public void addedToiletsWithinTheRadiusComeBackNearestFirstWithTheirDistance() {
        run(repository.addToilet(toilet("1001", "Far", 0.02)));
        run(repository.addToilet(toilet("1002", "Outside", 0.1)));
        run(repository.addToilet(toilet("1003", "Near", 0.002)));

        List<NearbyToilet> found = nearby(5);

        assertEquals(2, found.size());
        assertEquals(1003, found.get(0).getPOIId());
        assertEquals(0.002 * KM_PER_DEGREE, found.get(0).getDistanceInKm(), 0.001);
        assertEquals("Far", found.get(1).getPOIName());
        assertEquals(0.02 * KM_PER_DEGREE, found.get(1).getDistanceInKm(), 0.001);
        assertEquals("Soap,Disabled Access", found.get(0).getAmenities());
    }

    @Test
    public void anEditedToiletReplacesItsStoredAndServedCopy() {
        run(repository.addToilet(toilet("2001", "Market toilet", 0.01)));
        run(repository.editToilet(toilet("2001", "Market toilet (new block)", 0.005)));

        List<NearbyToilet> found = nearby(5);

        assertEquals(1, found.size());
        assertEquals("Market toilet (new block)", found.get(0).getPOIName());
        assertEquals(0.005 * KM_PER_DEGREE, found.get(0).getDistanceInKm(), 0.001);
        assertEquals("Market toilet (new block)", get(repository.getToilet("2001")).getPOIName());
    }

    @Test
    public void reviewsAreCountedInTheRatingAndPagedNewestFirst() {
        run(repository.addToilet(toilet("3001", "Bus stand", 0.01)));
        AddReviewResponse first = get(repository.addReview("3001", 4, "Rina", "Clean"));
        AddReviewResponse second = get(repository.addReview("3001", 2, "Karim", "No water"));
        assertEquals("success", first.getMsgType());
        assertTrue(second.getRankId() > first.getRankId());

        NearbyToilet rated = nearby(5).get(0);
        assertEquals(2, rated.getTotalRank(), 0);
        assertEquals(3, rated.getAvgRankScore(), 0.001);

        List<ToiletReview> page1 = get(repository.fetchToiletReviews("3001", 0, 1));
        List<ToiletReview> page2 = get(repository.fetchToiletReviews("3001", 1, 1));
        assertEquals(1, page1.size());
        assertEquals("No water", page1.get(0).getComment());
        assertEquals(1, page2.size());
        assertEquals("Clean", page2.get(0).getComment());
    }

    @Test
    public void theEleventhPhotoAndAPhotoOfAnUnknownToiletAreRefused() throws IOException {
        run(repository.addToilet(toilet("4001", "Mosque", 0.01)));
        ArrayList<ToiletPhoto> photos = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            photos.add(new ToiletPhoto("4001", photo("p" + i + ".jpg").getAbsolutePath()));
        }

        List<String> results = get(repository.addToiletPhoto(photos).toList());

        assertEquals(11, results.size());
        assertEquals(photos.get(9).getPhotoUri(), results.get(9));
        assertEquals("You can't upload more than 10 images", results.get(10));
        assertEquals(10, nearby(5).get(0).getPoiImages().size());

        ArrayList<ToiletPhoto> unknown = new ArrayList<>();
        unknown.add(new ToiletPhoto("4999", photo("q.jpg").getAbsolutePath()));
        assertEquals("This POIId not matched in the database", get(repository.addToiletPhoto(unknown).toList()).get(0));
    }

    @Test
    public void metadataFetchedOnlineIsReadBackOffline() {
        run(repository.fetchMetadata(true));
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
            if (amenity.getAmenitityId() == 2) soap = amenity;
        }
        assertEquals("সাবান", soap.getAmenitityNameBn());
    }

    @Test
    public void feedbackAnswersItsStatus() {
        assertTrue(get(repository.sendFeedback("Rina", "Please add a toilet at the station")).isStatus());
        assertFalse(get(repository.sendFeedback("Rina", "")).isStatus());
    }
}
