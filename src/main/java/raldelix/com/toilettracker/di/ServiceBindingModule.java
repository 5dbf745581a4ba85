/*
 * Asks dagger.android to create an injector subcomponent so ToiletTrackerFirebaseMessagingService
 * can receive injected fields.
 */
package raldelix.com.toilettracker.di;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import raldelix.com.toilettracker.services.messagingservice.ToiletTrackerFirebaseMessagingService;

@Module
public abstract class ServiceBindingModule {
    @ContributesAndroidInjector
    abstract ToiletTrackerFirebaseMessagingService toiletTrackerFirebaseMessagingService();
}
