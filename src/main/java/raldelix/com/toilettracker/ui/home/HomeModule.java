/*
 * Dagger module for the home activity: it registers injectors for the list and map fragments,
 * exposes the activity as the activity Context, and derives the pager adapter from the activity's
 * support FragmentManager. It also builds the radius and location dialogs that fragments inject by
 * qualifier; since none of these provider methods is scoped, each injection gets a fresh dialog.
 */
package raldelix.com.toilettracker.ui.home;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.android.ContributesAndroidInjector;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.di.ActivityContext;
import raldelix.com.toilettracker.di.FragmentScoped;
import raldelix.com.toilettracker.ui.home.qualifiers.LocationDialog;
import raldelix.com.toilettracker.ui.home.qualifiers.RadiusDialog;

@Module
public abstract class HomeModule {

    public HomeActivity homeActivity;

    /**
     * Each of these two methods makes Dagger create a fragment-scoped subcomponent, so a fragment
     * of that type can be injected when it is attached.
     */
    @FragmentScoped
    @ContributesAndroidInjector
    abstract ListFragment listFragment();

    @FragmentScoped
    @ContributesAndroidInjector
    abstract MapFragment mapFragment();

    @Binds
    @ActivityContext
    abstract Context bindContext(HomeActivity homeActivity);

    @Provides
    public static FragmentManager providesFragmentManager(HomeActivity homeActivity) {
        return homeActivity.getSupportFragmentManager();
    }

    @Provides
    public static HomeActivity.HomePagerAdapter providesHomePagerAdapter(FragmentManager fragmentManager) {
        return new HomeActivity.HomePagerAdapter(fragmentManager);
    }

    /**
     * Both dialogs ignore touches outside them so a stray tap does not close them; their layout
     * views exist only once the dialog has been shown.
     */
    @Provides
    @RadiusDialog
    public static AlertDialog provideRadiusDialog(@ActivityContext Context context) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        mBuilder.setTitle(R.string.select_radius);
        mBuilder.setView(R.layout.dialog_radius);
        AlertDialog radiusDialog = mBuilder.create();
        radiusDialog.setCanceledOnTouchOutside(false);
        return radiusDialog;
    }

    @Provides
    @LocationDialog
    public static AlertDialog provideLocationDialog(@ActivityContext Context context) {
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(context);
        mBuilder.setView(R.layout.dialog_location);
        AlertDialog locationDialog = mBuilder.create();
        locationDialog.setCanceledOnTouchOutside(false);
        return locationDialog;
    }

}
