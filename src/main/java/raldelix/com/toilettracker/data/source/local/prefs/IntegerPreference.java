package raldelix.com.toilettracker.data.source.local.prefs;

import android.content.SharedPreferences;

/**
 * One int value stored under its key, with the default given when nothing is stored.
 */
public class IntegerPreference {
  private final SharedPreferences preferences;
  private final String key;
  private final int defaultValue;

  public IntegerPreference(SharedPreferences preferences, String key, int defaultValue) {
    this.preferences = preferences;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  public int get() {
    return preferences.getInt(key, defaultValue);
  }

  public void set(int value) {
    preferences.edit().putInt(key, value).apply();
  }
}
