package raldelix.com.toilettracker.util;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.google.common.base.Preconditions;

public class ActivityUtils {

    public static final String TAG_MAP_FRAGMENT = "map_fragment";
    public static final String TAG_LIST_FRAGMENT = "list_fragment";

    /**
     * Usage: It will add the Fragment to the Activity
     *
     * @param fragmentManager The FragmentManager instance
     * @param fragment        The Fragment instance
     * @param frameId         The View id
     * @Description: safe method for add fragment
     */

    public static void addFragmentToActivity(@NonNull FragmentManager fragmentManager,
                                             @NonNull Fragment fragment, int frameId) {
        Preconditions.checkNotNull(fragmentManager);
        Preconditions.checkNotNull(fragment);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    public static void swapFragment(@NonNull FragmentManager fragmentManager,
                                    @NonNull Fragment fragment, int frameId) {
    }
}
