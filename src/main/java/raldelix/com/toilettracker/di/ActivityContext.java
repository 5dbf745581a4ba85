package raldelix.com.toilettracker.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * This is a Dagger qualifier that limits the scope of {@link Context} to the current {@link
 * android.app.Activity}.
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityContext {}
