/*
 * Registers each screen with Dagger's Android injection: every abstract method names one activity
 * and the module that supplies its dependencies, and Dagger turns each into an activity-scoped
 * subcomponent whose builder is filed under that activity's class. When an activity asks to be
 * injected, its class selects the matching builder, a fresh subcomponent is built for that one
 * activity instance, and the listed module's bindings are resolved inside it. Activity-scoped
 * objects therefore live exactly as long as one activity instance.
 */
package raldelix.com.toilettracker.di;

import dagger.android.ContributesAndroidInjector;

import raldelix.com.toilettracker.ui.add_photo.AddPhotoActivity;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoModule;
import raldelix.com.toilettracker.ui.add_toilet.AddToiletActivity;
import raldelix.com.toilettracker.ui.add_toilet.AddToiletModule;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;
import raldelix.com.toilettracker.ui.details.ToiletDetailsModule;
import raldelix.com.toilettracker.ui.directions.DirectionsActivity;
import raldelix.com.toilettracker.ui.directions.DirectionsModule;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletActivity;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletModule;
import raldelix.com.toilettracker.ui.home.HomeActivity;
import raldelix.com.toilettracker.ui.home.HomeModule;
import raldelix.com.toilettracker.ui.login.LoginActivity;
import raldelix.com.toilettracker.ui.login.LoginModule;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsActivity;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsModule;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsActivity;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsModule;
import raldelix.com.toilettracker.ui.register.RegisterActivity;
import raldelix.com.toilettracker.ui.register.RegisterModule;
import raldelix.com.toilettracker.ui.reviews.ReviewsActivity;
import raldelix.com.toilettracker.ui.reviews.ReviewsModule;
import raldelix.com.toilettracker.ui.settings.SettingsActivity;
import raldelix.com.toilettracker.ui.settings.SettingsModule;
import raldelix.com.toilettracker.ui.splash.SplashActivity;
import raldelix.com.toilettracker.ui.splash.SplashModule;
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity;
import raldelix.com.toilettracker.ui.write_review.WriteReviewModule;

/**
 * Package-private and abstract, so only a component or module in the di package can include it,
 * and it is never instantiated; its methods are declarations that Dagger reads, not code that
 * runs.
 */
@dagger.Module
abstract class ActivityBindingModule {

    /**
     * Only the return type and the modules attribute matter here: the return type becomes the map
     * key, the modules feed the subcomponent, and the scope annotation on the method becomes the
     * subcomponent's scope.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = HomeModule.class)
    abstract HomeActivity homeActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = LoginModule.class)
    abstract LoginActivity loginActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = RegisterModule.class)
    abstract RegisterActivity registerActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = ToiletDetailsModule.class)
    abstract ToiletDetailsActivity toiletDetailsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = DirectionsModule.class)
    abstract DirectionsActivity directionsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = MyReviewsModule.class)
    abstract MyReviewsActivity myReviewsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = MyToiletsModule.class)
    abstract MyToiletsActivity myToiletsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = SettingsModule.class)
    abstract SettingsActivity settingsActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = WriteReviewModule.class)
    abstract WriteReviewActivity writeReviewActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = EditToiletModule.class)
    abstract EditToiletActivity editToiletActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = AddToiletModule.class)
    abstract AddToiletActivity addToiletActivity();

    @ActivityScoped
    @ContributesAndroidInjector(modules = AddPhotoModule.class)
    abstract AddPhotoActivity addPhotoActivity();

    /**
     * The method name differs from the activity's class name; the binding still keys on
     * ReviewsActivity through the return type.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = ReviewsModule.class)
    abstract ReviewsActivity toiletReviewsActivity();

    /**
     * An activity with no entry here cannot be injected, so adding a screen means adding one such
     * method with its module.
     */
    @ActivityScoped
    @ContributesAndroidInjector(modules = SplashModule.class)
    abstract SplashActivity splashActivity();
}
