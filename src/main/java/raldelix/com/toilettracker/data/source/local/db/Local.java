/*
 * A javax.inject qualifier, retained at runtime, that tells apart injected bindings of the same
 * type by tagging one with @Local.
 */
package raldelix.com.toilettracker.data.source.local.db;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Local {
}
