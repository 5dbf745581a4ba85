/*
 * Supplies the directions screen's bindings: the toilet ID taken from the launching intent, the
 * Google key string, and DirectionsPresenter bound as the contract's Presenter.
 */
package raldelix.com.toilettracker.ui.directions;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;

@Module
public abstract class DirectionsModule {

    @Provides
    @ToiletID
    static String provideToiletId(DirectionsActivity activity) {
        // Returns null when the extra is missing. The factory then throws, because this binding is
        // not @Nullable.
        return activity.getIntent().getStringExtra("extra.toilet.id");
    }

    @ActivityScoped
    @Provides
    @ApiKey
    static String provideGoogleApiKey(Context context) {
        return "YOUR_GOOGLE_API_KEY";
    }

    /**
     * Binds the contract's Presenter type to DirectionsPresenter within the activity scope.
     */
    @ActivityScoped
    @Binds
    abstract DirectionsContract.Presenter provideDirectionsPresenter(DirectionsPresenter presenter);

}
