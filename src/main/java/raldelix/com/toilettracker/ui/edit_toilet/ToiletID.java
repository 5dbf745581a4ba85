/*
 * Dagger qualifier marking the String that holds the toilet ID from the edit screen's intent,
 * keeping it apart from other String bindings.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ToiletID {
}
