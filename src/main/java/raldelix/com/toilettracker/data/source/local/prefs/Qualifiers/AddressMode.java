/*
 * Runtime-retained injection qualifier that keeps one binding apart from others of the same type.
 */
package raldelix.com.toilettracker.data.source.local.prefs.Qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface AddressMode {
}
