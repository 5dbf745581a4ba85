/*
 * Tests the list of the user's own toilets. setUp logs a user in and stores three toilets locally:
 * two for user 42 (one unsynced, one synced) and one for user 7. The test expects exactly two
 * rows, so the logged-in user must map to 42. The tests check four things: edit opens
 * EditToiletActivity with the row's id, deleting the unsynced toilet removes it from both the list
 * and the repository, deleting the synced one is refused, and swiping a row fires neither action.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import raldelix.com.toilettracker.AppTestSupport;
import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletActivity;

@RunWith(RobolectricTestRunner.class)
public class MyToiletsTest {

    private Application app;
    /**
     * The id returned by logIn. mine() uses it to ask the repository for this user's toilets.
     */
    private String userId;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        userId = AppTestSupport.logIn();
        // Rows 0 and 1 in the tests are these two toilets in this order. The third toilet, owned
        // by user 7, must never appear.
        store("2001", "Kawran Bazar", 42, false);
        store("2002", "Gulshan 1", 42, true);
        store("2003", "Someone else's", 7, false);
    }

    @Test
    public void myToiletsListsTheUsersToiletsDeletesAnUnsyncedOneAndOpensEdit() throws Exception {
        MyToiletsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.my_toilets_recycler);
        assertEquals("Kawran Bazar", name(list, 0));
        assertEquals("Gulshan 1", name(list, 1));

        // Row 1 is the synced toilet, so edit is allowed even for a toilet that is already synced.
        AppTestSupport.click(list.getChildAt(1).findViewById(R.id.my_toilet_row_edit));
        // A one-element array lets the lambda keep the intent. getNextStartedActivityForResult
        // removes the intent from Robolectric's queue, so the intent has to be saved on the poll
        // that finds it.
        ShadowActivity.IntentForResult[] edit = new ShadowActivity.IntentForResult[1];
        AppTestSupport.waitUntil(() -> (edit[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        assertEquals(EditToiletActivity.class.getName(), edit[0].intent.getComponent().getClassName());
        // The toilet's POI id travels in the "extra.toilet.id" extra.
        assertEquals("2002", edit[0].intent.getStringExtra("extra.toilet.id"));

        // Row 0 is the unsynced toilet, the one that may be deleted.
        AppTestSupport.click(list.getChildAt(0).findViewById(R.id.my_toilet_row_delete));
        AppTestSupport.waitUntil(() -> list.getChildCount() == 1);
        assertEquals(app.getString(R.string.toilet_deleted), ShadowToast.getTextOfLatestToast());
        assertEquals("Gulshan 1", name(list, 0));
        // This checks the repository as well as the view, so the delete reached storage.
        assertEquals(1, mine().size());

        // The rows tapped before, swiped open and closed later, neither edit nor delete.
        int toasts = ShadowToast.shownToastCount();
        // The first swipe goes from near the right edge to near the left, and the second goes
        // back. With a width of 300, that is 290 to 10 and then 10 to 290.
        View swipe = list.getChildAt(0).findViewById(R.id.swipe_reveal);
        swipe(swipe, swipe.getWidth() - 10, 10);
        swipe(swipe, 10, swipe.getWidth() - 10);
        // The real sleep and the idle that follows give any late-posted work time to start an
        // activity or show a toast. The asserts below would then catch it.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void deletingASyncedToiletIsRefused() throws Exception {
        MyToiletsActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.my_toilets_recycler);
        AppTestSupport.click(list.getChildAt(1).findViewById(R.id.my_toilet_row_delete));
        AppTestSupport.waitUntil(() -> app.getString(R.string.toilet_not_deleted).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list.getChildCount());
        assertEquals(2, mine().size());
    }

    /** My toilets as the drawer opens it, once its list is shown. */
    private MyToiletsActivity open() throws Exception {
        Intent intent = new Intent(app, MyToiletsActivity.class);
        // Starting with FLAG_ACTIVITY_NO_ANIMATION here means the activity starts with no
        // transition animation.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        MyToiletsActivity activity = Robolectric.buildActivity(MyToiletsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.my_toilets_recycler);
        // The method returns only after both of the user's rows are shown, so callers can index
        // children 0 and 1.
        AppTestSupport.waitUntil(() -> list.getChildCount() == 2);
        return activity;
    }

    /**
     * Sends down, a midpoint move, a final move and up, all at mid-height with one timestamp. It
     * then advances the main looper by one simulated second so the row can settle. For example,
     * swiping 290 to 10 puts the midpoint move at 150.
     */
    private static void swipe(View row, float fromX, float toX) {
        long now = SystemClock.uptimeMillis();
        float y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, toX, y, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, toX, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Reads the name from the laid-out child at that index, not from the adapter position.
     */
    private static String name(RecyclerView list, int row) {
        View view = list.getChildAt(row);
        return ((TextView) view.findViewById(R.id.my_toilet_row_name)).getText().toString();
    }

    /**
     * All three toilets share one location. Each insert blocks on the io scheduler, so the rows
     * exist before the activity starts.
     */
    private static void store(String id, String name, long user, boolean synced) {
        Toilet toilet = AppTestSupport.toilet(id, name, 23.75, 90.39);
        toilet.setUserId(user);
        toilet.setIsSynced(synced);
        AppTestSupport.localData().addToilet(toilet).subscribeOn(Schedulers.io()).blockingAwait();
    }

    /**
     * The POI ids of the toilets the repository returns for the logged-in user. This compares
     * stored state rather than the screen.
     */
    private List<String> mine() {
        return AppTestSupport.repository().getToilets(userId).subscribeOn(Schedulers.io()).blockingGet()
                .stream().map(Toilet::getPOIId).collect(Collectors.toList());
    }
}
