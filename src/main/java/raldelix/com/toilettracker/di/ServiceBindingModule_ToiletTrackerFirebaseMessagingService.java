/*
 * Defines the subcomponent that injects ToiletTrackerFirebaseMessagingService and puts its builder
 * into the service injector-factory map under the service's class key. When injection is requested
 * for that service, dagger.android finds this entry, builds the subcomponent and fills the
 * service's fields.
 */
package raldelix.com.toilettracker.di;

import android.app.Service;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.ServiceKey;
import dagger.multibindings.IntoMap;

import raldelix.com.toilettracker.services.messagingservice.ToiletTrackerFirebaseMessagingService;

@Module(
    subcomponents = {
      ServiceBindingModule_ToiletTrackerFirebaseMessagingService
          .ToiletTrackerFirebaseMessagingServiceSubcomponent
          .class
    }
)
public abstract class ServiceBindingModule_ToiletTrackerFirebaseMessagingService {
  private ServiceBindingModule_ToiletTrackerFirebaseMessagingService() {}

  @Binds
  @IntoMap
  @ServiceKey(ToiletTrackerFirebaseMessagingService.class)
  abstract AndroidInjector.Factory<? extends Service>
      bindAndroidInjectorFactory(
          ToiletTrackerFirebaseMessagingServiceSubcomponent.Builder builder);

  // It has no scope annotation and no modules of its own, so it draws only on bindings of the
  // parent component.
  @Subcomponent
  public interface ToiletTrackerFirebaseMessagingServiceSubcomponent
      extends AndroidInjector<ToiletTrackerFirebaseMessagingService> {
    @Subcomponent.Builder
    abstract class Builder
        extends AndroidInjector.Builder<ToiletTrackerFirebaseMessagingService> {}
  }
}
