/*
 * Runtime-retained injection qualifier that separates bindings of the same type.
 */
package raldelix.com.toilettracker.ui.home.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface RadiusDialog {
}
