/*
 * Declares a runtime-retained, documented javax.inject qualifier that lets the injector separate
 * this binding from others sharing its type.
 */
package raldelix.com.toilettracker.ui.add_photo.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ToiletName {
    // Qualifier annotation for toilet name variable
}
