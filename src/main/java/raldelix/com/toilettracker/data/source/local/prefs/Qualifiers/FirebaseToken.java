/*
 * Runtime-retained injection qualifier that marks one binding as distinct from others sharing its
 * type.
 */
package raldelix.com.toilettracker.data.source.local.prefs.Qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface FirebaseToken {
}
