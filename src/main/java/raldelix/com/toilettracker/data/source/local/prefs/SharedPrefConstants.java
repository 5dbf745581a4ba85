/*
 * Holds the key strings under which each preference value is stored. The class is package-private,
 * so only code in this package can refer to these keys.
 */
package raldelix.com.toilettracker.data.source.local.prefs;

class SharedPrefConstants {

  /**
   * Changing any of these strings leaves values saved under the old key unread, so the wrappers
   * fall back to their defaults.
   */
  static final String KEY_LANGUAGE = "is_english_language_key";

  static final String KEY_FIRST_LAUNCH = "is_first_launch_key";

  static final String KEY_ADDRESS_MODE = "is_address_mode_key";

  static final String KEY_LOGGED_IN = "is_logged_in_key";

  static final String KEY_RADIUS = "radius_in_km";

  static final String KEY_USER_ID = "user_id_key";

  static final String KEY_LAST_UPDATE = "last_update_key";

  static final String KEY_FIREBASE_TOKEN = "key_firebase_token";

}
