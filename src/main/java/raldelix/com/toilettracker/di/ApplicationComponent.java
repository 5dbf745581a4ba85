/*
 * Root singleton component that injects ToiletApplication from the listed modules.
 * AndroidSupportInjectionModule supplies the injector-factory maps, which the activity- and
 * service-binding modules fill with per-class subcomponent builders.
 */
package raldelix.com.toilettracker.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.support.AndroidSupportInjectionModule;

import javax.inject.Singleton;

import raldelix.com.toilettracker.ToiletApplication;
import raldelix.com.toilettracker.data.source.RepositoryModule;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule;

@Singleton
@Component(
    modules = {
        AndroidSupportInjectionModule.class,
        ApplicationModule.class,
        RepositoryModule.class,
        PrefsModule.class,
        ActivityBindingModule.class,
        ServiceBindingModule.class
    }
)
public interface ApplicationComponent extends AndroidInjector<ToiletApplication> {

  // The Application has to be passed to application() before build(), because it is bound as an
  // instance and ApplicationModule exposes it as Context.
  @Component.Builder
  interface Builder {

    ApplicationComponent build();

    @BindsInstance
    Builder application(Application application);
  }
}
