/*
 * Runtime-retained injection qualifier that tells apart several bindings of one type.
 */
package raldelix.com.toilettracker.data.source.remote.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface BaseURL {
}
