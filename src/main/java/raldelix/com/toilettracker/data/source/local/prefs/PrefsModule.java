/*
 * Supplies the dependency graph with one SharedPreferences store and typed wrappers around single
 * keys in it. Every wrapper in this module is built over the same default preferences instance, so
 * they share one file and differ only by key, value type and fallback value. Wrappers of the same
 * Java type are told apart by qualifier annotations. The radius and user ID wrappers carry none,
 * so in this module they are the unqualified IntegerPreference and StringPreference bindings.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_ADDRESS_MODE;
import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_FIREBASE_TOKEN;
import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_FIRST_LAUNCH;
import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_LANGUAGE;
import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_LAST_UPDATE;
import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_LOGGED_IN;
import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_RADIUS;
import static raldelix.com.toilettracker.data.source.local.prefs.SharedPrefConstants.KEY_USER_ID;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.AddressMode;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.FirebaseToken;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.FirstLaunch;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.LastUpdate;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.LoggedIn;

@Module
public class PrefsModule {

  /**
   * Singleton scope gives every wrapper below the same store instance. The default preferences
   * file depends on the Context that is passed in.
   */
  @Provides @Singleton
  SharedPreferences provideSharedPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Provides @Singleton @Language
  BooleanPreference provideLanguagePreference(SharedPreferences preferences) {
    // This is the only flag here that falls back to true when the key has never been written; the
    // other three fall back to false.
    return new BooleanPreference(preferences, KEY_LANGUAGE, true);
  }

  @Provides @Singleton @FirstLaunch
  BooleanPreference provideFirstLaunchPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, KEY_FIRST_LAUNCH, false);
  }

  @Provides @Singleton @AddressMode
  BooleanPreference provideAddressModePreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, KEY_ADDRESS_MODE, false);
  }

  @Provides @Singleton @LoggedIn
  BooleanPreference provideLoggedInPreference(SharedPreferences preferences) {
    return new BooleanPreference(preferences, KEY_LOGGED_IN, false);
  }

  @Provides @Singleton
  IntegerPreference provideRadiusPreference(SharedPreferences preferences) {
    // The wrapper reports 50 until some value has been stored under KEY_RADIUS.
    return new IntegerPreference(preferences, KEY_RADIUS, 50);
  }

  @Provides @Singleton
  StringPreference provideUserIDPreference(SharedPreferences preferences) {
    // The fallback is the empty string rather than null, so a user ID that was never saved reads
    // the same as an empty one.
    return new StringPreference(preferences, KEY_USER_ID, "");
  }

  @Provides @Singleton @LastUpdate
  StringPreference provideLastUpdatePreference(SharedPreferences preferences) {
    return new StringPreference(preferences, KEY_LAST_UPDATE, "");
  }

  @Provides @FirebaseToken
  StringPreference provideFirebaseTokenPreference(SharedPreferences preferences) {
    // Unlike the other string wrappers, this one is given null as its fallback instead of the
    // empty string.
    return new StringPreference(preferences, KEY_FIREBASE_TOKEN, null);
  }

}
