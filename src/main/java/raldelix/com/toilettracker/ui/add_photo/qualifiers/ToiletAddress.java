/*
 * Declares a javax.inject qualifier, kept at runtime and listed in generated docs, that tags an
 * injection point or binding so the injector can tell it apart from others of the same type.
 */
package raldelix.com.toilettracker.ui.add_photo.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ToiletAddress {
    // Qualifier annotation for toilet address variable
}
