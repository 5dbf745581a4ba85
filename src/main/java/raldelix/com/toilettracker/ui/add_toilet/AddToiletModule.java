/*
 * Dagger bindings for the add-toilet screen: the activity serves as the @ActivityContext Context,
 * and AddToiletPresenter is supplied where ToiletContract.Presenter is injected.
 */
package raldelix.com.toilettracker.ui.add_toilet;

import android.content.Context;

import dagger.Binds;
import dagger.Module;

import raldelix.com.toilettracker.di.ActivityContext;

@Module
public abstract class AddToiletModule {

  @ActivityContext
  @Binds
  abstract Context provideContext(AddToiletActivity activity);

  @Binds
  abstract ToiletContract.Presenter provideAddToiletPresenter(AddToiletPresenter presenter);
}
