/*
 * Declares a runtime-retained, documented javax.inject qualifier used to distinguish one binding
 * from others of the same type.
 */
package raldelix.com.toilettracker.ui.add_photo.qualifiers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface ToiletType {
    
}
