/*
 * Tells Dagger how to supply three things for an EditToiletActivity: the toilet ID from its launch
 * intent, the activity itself as the context, and EditToiletPresenter as the edit presenter.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import android.content.Context;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import raldelix.com.toilettracker.di.ActivityContext;
import raldelix.com.toilettracker.ui.add_toilet.ToiletContract;

@Module
public abstract class EditToiletModule {

    @Provides
    @ToiletID
    static String provideToiletIDExtra(EditToiletActivity activity) {
        // The activity must be started with this extra, because the factory rejects a null result.
        return activity.getIntent().getStringExtra("extra.toilet.id");
    }

    @Binds
    @ActivityContext
    abstract Context provideContext(EditToiletActivity activity);

    @Binds
    abstract ToiletContract.EditPresenter provideEditToiletPresenter(EditToiletPresenter presenter);

}
