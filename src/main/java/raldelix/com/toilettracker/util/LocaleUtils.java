/*
 * Switches the app's language: builds a Locale from the language code, makes it the JVM-wide
 * default and pushes it into the context's resource configuration, then returns the new locale.
 */
package raldelix.com.toilettracker.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

import timber.log.Timber;

public class LocaleUtils {

    public static Locale updateResources(Context context, String language) {
        Locale locale;
        if (language.equals("en")) {
            locale = new Locale(language);
        } else {
            locale = new Locale(language);
        }
        Locale.setDefault(locale);
        Timber.w("DefaultLocale: " + locale);
        Resources res = context.getResources();
        // Works on a copy of the current configuration, which updateConfiguration then applies to
        // these resources.
        Configuration config = new Configuration(res.getConfiguration());
        Timber.w("Locale: " + config.locale);
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
        return locale;
    }
}
