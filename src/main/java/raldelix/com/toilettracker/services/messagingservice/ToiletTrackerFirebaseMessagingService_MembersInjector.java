/*
 * Fills the one injected field of ToiletTrackerFirebaseMessagingService. injectMembers takes a
 * StringPreference from the provider and hands it to the static injectMFirebaseTokenPreference,
 * which writes mFirebaseTokenPreference. Callers that already hold a value can use the static
 * method directly. The field is assigned from this class, so it must stay non-private within this
 * package.
 */
package raldelix.com.toilettracker.services.messagingservice;

import dagger.MembersInjector;

import javax.inject.Provider;

import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

public final class ToiletTrackerFirebaseMessagingService_MembersInjector
    implements MembersInjector<ToiletTrackerFirebaseMessagingService> {
  private final Provider<StringPreference> mFirebaseTokenPreferenceProvider;

  public ToiletTrackerFirebaseMessagingService_MembersInjector(
      Provider<StringPreference> mFirebaseTokenPreferenceProvider) {
    this.mFirebaseTokenPreferenceProvider = mFirebaseTokenPreferenceProvider;
  }

  public static MembersInjector<ToiletTrackerFirebaseMessagingService> create(
      Provider<StringPreference> mFirebaseTokenPreferenceProvider) {
    return new ToiletTrackerFirebaseMessagingService_MembersInjector(
        mFirebaseTokenPreferenceProvider);
  }

  @Override
  public void injectMembers(ToiletTrackerFirebaseMessagingService instance) {
    injectMFirebaseTokenPreference(instance, mFirebaseTokenPreferenceProvider.get());
  }

  public static void injectMFirebaseTokenPreference(
      ToiletTrackerFirebaseMessagingService instance, StringPreference mFirebaseTokenPreference) {
    instance.mFirebaseTokenPreference = mFirebaseTokenPreference;
  }
}
