/*
 * Declares a javax.inject qualifier, kept at runtime and documented, that marks one binding or
 * injection point apart from others of the same type.
 */
package raldelix.com.toilettracker.ui.add_photo.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ToiletID {
    // Qualifier annotation for toilet id variable
}
