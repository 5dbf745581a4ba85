package raldelix.com.toilettracker.data.source.local.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.observers.TestObserver;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.data.model.User;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideDatabaseFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideMetadataDaoFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideReviewsDaoFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideToiletDaoFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideUserDaoFactory;

/**
 * The Room database as the app's graph builds it, used through ToiletLocalDataSource. Room refuses
 * the main thread, so every call runs on the io scheduler.
 */
@RunWith(RobolectricTestRunner.class)
public class ToiletLocalDataSourceTest {

    private ToiletDatabase database;
    private ToiletLocalDataSource source;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        database = RepositoryModule_ProvideDatabaseFactory.create(() -> app).get();
        source = new ToiletLocalDataSource(
                RepositoryModule_ProvideUserDaoFactory.proxyProvideUserDao(database),
                RepositoryModule_ProvideToiletDaoFactory.proxyProvideToiletDao(database),
                RepositoryModule_ProvideMetadataDaoFactory.proxyProvideMetadataDao(database),
                RepositoryModule_ProvideReviewsDaoFactory.proxyProvideReviewsDao(database));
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

    private static Toilet toilet(String id, long userId) {
        Toilet toilet = new Toilet();
        toilet.setPOIId(id);
        toilet.setPOIName("Toilet " + id);
        toilet.setUserId(userId);
        return toilet;
    }

    @Test
    public void savedToiletIsFoundByItsUserAndById() {
        run(source.addToilet(toilet("t1", 1711)));
        run(source.addToilet(toilet("t2", 42)));

        List<Toilet> mine = get(source.fetchToilets("1711"));
        assertEquals(1, mine.size());
        assertEquals("t1", mine.get(0).getPOIId());
        assertEquals("Toilet t2", get(source.fetchToilet("t2")).getPOIName());
    }

    @Test
    public void unsyncedToiletsAndPhotosAreListedUntilMarkedSynced() {
        run(source.addToilet(toilet("t1", 7)));
        run(source.addToiletPhotos(new ArrayList<>(Collections.singletonList(new ToiletPhoto("t1", "file:///p1.jpg")))));
        assertEquals(1, get(source.fetchUnsyncToilets("7")).size());
        assertEquals(1, get(source.getToiletPhotos("t1")).size());

        run(Completable.fromAction(() -> {
            database.toiletDao().syncToilet("t1");
            database.toiletDao().syncPhoto("file:///p1.jpg");
        }));

        assertTrue(get(source.fetchUnsyncToilets("7")).isEmpty());
        assertTrue(get(Single.fromCallable(() -> source.getUnsyncPhotos(Collections.emptyList()).blockingFirst())).isEmpty());
    }

    @Test
    public void deletingRefusesASyncedToiletAndRemovesAnUnsyncedOne() {
        Toilet synced = toilet("synced", 7);
        synced.setIsSynced(true);
        run(source.addToilet(synced));
        run(source.addToilet(toilet("local", 7)));

        TestObserver<Void> refused = source.deleteToilet("synced").subscribeOn(Schedulers.io()).test();
        refused.awaitTerminalEvent();
        refused.assertError(Throwable.class);
        run(source.deleteToilet("local"));

        List<Toilet> left = get(source.fetchToilets("7"));
        assertEquals(1, left.size());
        assertEquals("synced", left.get(0).getPOIId());
    }

    @Test
    public void pendingReviewsAreStoredAndCounted() {
        MyPendingReview review = new MyPendingReview();
        review.setPOIId("t9");
        review.setPOIName("Market toilet");
        run(source.insertPendingReview(review));

        run(source.pendingReviewExists("t9"));
        assertEquals(1, get(source.getPendingReviews()).size());
        TestObserver<Void> missing = source.pendingReviewExists("none").subscribeOn(Schedulers.io()).test();
        missing.awaitTerminalEvent();
        missing.assertError(Throwable.class);
    }

    @Test
    public void registeredUserIsFoundByContactAndItsPassword() {
        run(source.insertUser(new User("01711", "Rina", "rina@example.com", "01711", "secret")));

        TestObserver<User> right = source.checkCredentials("01711", "secret").test();
        TestObserver<User> wrong = source.checkCredentials("01711", "guess").test();
        while (right.valueCount() + right.errorCount() == 0 || wrong.errorCount() + wrong.valueCount() == 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertNotNull(right.values().get(0));
        assertEquals("Rina", right.values().get(0).getName());
        wrong.assertError(Throwable.class);
    }
}
