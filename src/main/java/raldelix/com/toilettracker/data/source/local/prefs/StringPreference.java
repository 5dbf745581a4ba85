package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

/**
 * One String value stored under its key, with the default given when nothing is stored; setting
 * null removes the value.
 */
public class StringPreference {
  private final SharedPreferences preferences;
  private final String key;
  private final String defaultValue;

  public StringPreference(SharedPreferences preferences, String key, String defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public String get() {
    return preferences.getString(key, defaultValue);
  }

  public void set(String value) {
    if (value == null) {
      preferences.edit().remove(key).apply();
    } else {
      preferences.edit().putString(key, value).apply();
    }
  }
}
