/*
 * Runtime-retained qualifier that marks which injected String binding holds the Google API key.
 */
package raldelix.com.toilettracker.ui.directions;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface  ApiKey {
}
