/*
 * Builds the app's object graph with Dagger. A root component is created from the Application. It
 * holds cached providers for SharedPreferences-backed preference objects, a database with four
 * DAOs, and a Gson, OkHttp and Retrofit stack that yields five REST API interfaces. Injecting the
 * application gives it dispatching injectors whose maps link fourteen activity classes and one
 * messaging service to builders of per-instance subcomponents. Each subcomponent is built around
 * the activity or service it injects and assembles new presenters, repositories and interactors
 * from the root's cached pieces. The root's initialize must finish before any subcomponent runs,
 * because subcomponents read the root's provider fields directly.
 */
package raldelix.com.toilettracker.di;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import raldelix.com.toilettracker.ToiletApplication;
import raldelix.com.toilettracker.data.location.LocationAvailableEmitter_Factory;
import raldelix.com.toilettracker.data.location.LocationEmitter_Factory;
import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.location.LocationInteractor_Factory;
import raldelix.com.toilettracker.data.location.LocationModule_ProvideSettingsClientFactory;
import raldelix.com.toilettracker.data.location.LocationModule_ProvideSettingsRequestBuilderFactory;
import raldelix.com.toilettracker.data.location.LocationModule_ProvidesFusedLocationProviderFactory;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.network.NetworkInteractor_Factory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideDatabaseFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideMetadataDaoFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideReviewsDaoFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideToiletDaoFactory;
import raldelix.com.toilettracker.data.source.RepositoryModule_ProvideUserDaoFactory;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.ToiletRepository_Factory;
import raldelix.com.toilettracker.data.source.local.db.MetadataDao;
import raldelix.com.toilettracker.data.source.local.db.ReviewsDao;
import raldelix.com.toilettracker.data.source.local.db.ToiletDao;
import raldelix.com.toilettracker.data.source.local.db.ToiletDatabase;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource;
import raldelix.com.toilettracker.data.source.local.db.ToiletLocalDataSource_Factory;
import raldelix.com.toilettracker.data.source.local.db.UserDao;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.IntegerPreference;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideAddressModePreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideFirstLaunchPreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideLanguagePreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideLastUpdatePreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideLoggedInPreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideRadiusPreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideSharedPreferencesFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideUserIDPreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.PrefsModule_ProvideFirebaseTokenPreferenceFactory;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideRxJava2CallAdapterFactoryFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideBaseURLFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideConnectivityManagerFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideFeedbackApiFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideGsonConverterFactoryFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideGsonFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideMetadataApiFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideOkHttpClientFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideRetrofitFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideReviewApiFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProvideToiletApiFactory;
import raldelix.com.toilettracker.data.source.remote.NetworkModule_ProviderFirebaseUserApiFactory;
import raldelix.com.toilettracker.data.source.remote.RestApiManager;
import raldelix.com.toilettracker.data.source.remote.RestApiManager_Factory;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource;
import raldelix.com.toilettracker.data.source.remote.ToiletRemoteDataSource_Factory;
import raldelix.com.toilettracker.data.source.remote.api.FeedbackApi;
import raldelix.com.toilettracker.data.source.remote.api.FirebaseUserApi;
import raldelix.com.toilettracker.data.source.remote.api.MetadataApi;
import raldelix.com.toilettracker.data.source.remote.api.ReviewApi;
import raldelix.com.toilettracker.data.source.remote.api.ToiletApi;
import raldelix.com.toilettracker.services.messagingservice.ToiletTrackerFirebaseMessagingService;
import raldelix.com.toilettracker.services.messagingservice.ToiletTrackerFirebaseMessagingService_MembersInjector;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoActivity;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoActivity_MembersInjector;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoModule_ProvideToiletAddressFactory;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoModule_ProvideToiletIdFactory;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoModule_ProvideToiletNameFactory;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoModule_ProvideToiletTypeFactory;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoPresenter;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoPresenter_Factory;
import raldelix.com.toilettracker.ui.add_toilet.AddToiletActivity;
import raldelix.com.toilettracker.ui.add_toilet.AddToiletActivity_MembersInjector;
import raldelix.com.toilettracker.ui.add_toilet.AddToiletPresenter;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity_MembersInjector;
import raldelix.com.toilettracker.ui.details.ToiletDetailsModule_ProvideToiletIdFactory;
import raldelix.com.toilettracker.ui.details.ToiletDetailsPresenter;
import raldelix.com.toilettracker.ui.directions.DirectionsActivity;
import raldelix.com.toilettracker.ui.directions.DirectionsActivity_MembersInjector;
import raldelix.com.toilettracker.ui.directions.DirectionsModule_ProvideGoogleApiKeyFactory;
import raldelix.com.toilettracker.ui.directions.DirectionsModule_ProvideToiletIdFactory;
import raldelix.com.toilettracker.ui.directions.DirectionsPresenter;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletActivity;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletActivity_MembersInjector;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletModule_ProvideToiletIDExtraFactory;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletPresenter;
import raldelix.com.toilettracker.ui.home.HomeActivity;
import raldelix.com.toilettracker.ui.home.HomeActivity_MembersInjector;
import raldelix.com.toilettracker.ui.home.HomeModule_ListFragment;
import raldelix.com.toilettracker.ui.home.HomeModule_MapFragment;
import raldelix.com.toilettracker.ui.home.HomeModule_ProvideLocationDialogFactory;
import raldelix.com.toilettracker.ui.home.HomeModule_ProvideRadiusDialogFactory;
import raldelix.com.toilettracker.ui.home.HomeModule_ProvidesFragmentManagerFactory;
import raldelix.com.toilettracker.ui.home.HomeModule_ProvidesHomePagerAdapterFactory;
import raldelix.com.toilettracker.ui.home.HomePresenter;
import raldelix.com.toilettracker.ui.home.ListFragment;
import raldelix.com.toilettracker.ui.home.ListFragment_Factory;
import raldelix.com.toilettracker.ui.home.ListFragment_MembersInjector;
import raldelix.com.toilettracker.ui.home.ListPresenter;
import raldelix.com.toilettracker.ui.home.ListPresenter_Factory;
import raldelix.com.toilettracker.ui.home.MapFragment;
import raldelix.com.toilettracker.ui.home.MapFragment_Factory;
import raldelix.com.toilettracker.ui.home.MapFragment_MembersInjector;
import raldelix.com.toilettracker.ui.home.MapPresenter;
import raldelix.com.toilettracker.ui.home.MapPresenter_Factory;
import raldelix.com.toilettracker.ui.login.LoginActivity;
import raldelix.com.toilettracker.ui.login.LoginActivity_MembersInjector;
import raldelix.com.toilettracker.ui.login.LoginPresenter;
import raldelix.com.toilettracker.ui.login.LoginPresenter_Factory;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsActivity;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsActivity_MembersInjector;
import raldelix.com.toilettracker.ui.my_toilets.MyToiletsPresenter_Factory;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsActivity;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsActivity_MembersInjector;
import raldelix.com.toilettracker.ui.myreviews.MyReviewsPresenter;
import raldelix.com.toilettracker.ui.register.RegisterActivity;
import raldelix.com.toilettracker.ui.register.RegisterActivity_MembersInjector;
import raldelix.com.toilettracker.ui.register.RegisterPresenter;
import raldelix.com.toilettracker.ui.reviews.ReviewsActivity;
import raldelix.com.toilettracker.ui.reviews.ReviewsActivity_MembersInjector;
import raldelix.com.toilettracker.ui.reviews.ReviewsModule_ProvideToiletIdFactory;
import raldelix.com.toilettracker.ui.reviews.ReviewsModule_ProvidesFragmentManagerFactory;
import raldelix.com.toilettracker.ui.reviews.ReviewsPresenter;
import raldelix.com.toilettracker.ui.settings.SettingsActivity;
import raldelix.com.toilettracker.ui.settings.SettingsActivity_MembersInjector;
import raldelix.com.toilettracker.ui.settings.SettingsModule_ProvideRadiusDialogFactory;
import raldelix.com.toilettracker.ui.settings.SettingsPresenter;
import raldelix.com.toilettracker.ui.splash.SplashActivity;
import raldelix.com.toilettracker.ui.splash.SplashActivity_MembersInjector;
import raldelix.com.toilettracker.ui.splash.SplashPresenter;
import raldelix.com.toilettracker.ui.splash.SplashPresenter_Factory;
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity;
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity_MembersInjector;
import raldelix.com.toilettracker.ui.write_review.WriteReviewModule_ProvideToiletIdFactory;
import raldelix.com.toilettracker.ui.write_review.WriteReviewPresenter;

/**
 * Root component implementation, obtained only through builder(). Every provider field below is
 * assigned once, in initialize, and never reassigned. The inner subcomponent classes are
 * non-static and read these fields through the enclosing instance, so they can rely on them once
 * construction has finished.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each activity builder provider is an anonymous class set in initialize that returns a new
   * builder on every get. Two activity instances therefore never share a builder, or the seed
   * instance that builder holds, even when they are of the same class.
   */
  private Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Builder> homeActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder> splashActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder> settingsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder> loginActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder> registerActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_AddToiletActivity.AddToiletActivitySubcomponent.Builder> addToiletActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_EditToiletActivity.EditToiletActivitySubcomponent.Builder> editToiletActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_AddPhotoActivity.AddPhotoActivitySubcomponent.Builder> addPhotoActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_MyToiletsActivity.MyToiletsActivitySubcomponent.Builder> myToiletsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_MyReviewsActivity.MyReviewsActivitySubcomponent.Builder> myReviewsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ToiletDetailsActivity.ToiletDetailsActivitySubcomponent.Builder> toiletDetailsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_ToiletReviewsActivity.ReviewsActivitySubcomponent.Builder> reviewsActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_WriteReviewActivity.WriteReviewActivitySubcomponent.Builder> writeReviewActivitySubcomponentBuilderProvider;

  private Provider<ActivityBindingModule_DirectionsActivity.DirectionsActivitySubcomponent.Builder> directionsActivitySubcomponentBuilderProvider;

  /**
   * Built the same way as the activity builder providers, for the single service binding; it is
   * the only entry in the service injector map.
   */
  private Provider<ServiceBindingModule_ToiletTrackerFirebaseMessagingService.ToiletTrackerFirebaseMessagingServiceSubcomponent.Builder> toiletTrackerFirebaseMessagingServiceSubcomponentBuilderProvider;

  /**
   * Returns the Application passed to the Builder. The location, SharedPreferences, database,
   * connectivity and API-key providers all derive from it, some through a raw Provider cast, which
   * bypasses generic type checking at the call site.
   */
  private Provider<Application> applicationProvider;

  /**
   * Unlike most root providers, this one is not wrapped in DoubleCheck, so each get asks the
   * location module again; the settings client field below behaves the same way. Both feed the
   * emitter factories that location-using subcomponents create in their own initialize.
   */
  private LocationModule_ProvidesFusedLocationProviderFactory providesFusedLocationProvider;

  private LocationModule_ProvideSettingsClientFactory provideSettingsClientProvider;

  /**
   * Cached SharedPreferences instance. Every preference provider below is built on it, so all
   * preference objects read and write one underlying store.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private Provider<IntegerPreference> provideRadiusPreferenceProvider;

  /**
   * Cached database. The four DAO providers that follow all draw from this one instance, so every
   * repository built in a subcomponent works over the same DAOs and the same database.
   */
  private Provider<ToiletDatabase> provideDatabaseProvider;

  private Provider<UserDao> provideUserDaoProvider;

  private Provider<ToiletDao> provideToiletDaoProvider;

  private Provider<MetadataDao> provideMetadataDaoProvider;

  private Provider<ReviewsDao> provideReviewsDaoProvider;

  /**
   * Base URL for Retrofit, cached like every network provider from here down to the API
   * interfaces. The chain runs from base URL, Gson converter, RxJava2 call adapter and OkHttp
   * client into one Retrofit, which then creates the five API interfaces.
   */
  private Provider<String> provideBaseURLProvider;

  /**
   * This one cached Gson feeds the converter factory and is also injected directly into the toilet
   * details activity, so the activity and the network layer share a single Gson object.
   */
  private Provider<Gson> provideGsonProvider;

  private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

  private Provider<RxJava2CallAdapterFactory> provideRxJava2CallAdapterFactoryProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  /**
   * Built once, with the logging interceptor provider as its only input.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Single Retrofit instance; all five API providers below are created from it.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Each API interface is created at most once from the shared Retrofit. Repositories reach the
   * APIs through RestApiManager, which receives Lazy handles; creating those handles does not
   * itself call get on the API providers.
   */
  private Provider<MetadataApi> provideMetadataApiProvider;

  private Provider<ToiletApi> provideToiletApiProvider;

  private Provider<ReviewApi> provideReviewApiProvider;

  private Provider<FeedbackApi> provideFeedbackApiProvider;

  private Provider<FirebaseUserApi> providerFirebaseUserApiProvider;

  /**
   * User ID preference, shared by the remote data source inside every repository and passed
   * directly to several presenters.
   */
  private Provider<StringPreference> provideUserIDPreferenceProvider;

  /**
   * Cached ConnectivityManager; every NetworkInteractor built in a subcomponent wraps this same
   * instance.
   */
  private Provider<ConnectivityManager> provideConnectivityManagerProvider;

  /**
   * Read only by getFirebaseTokenStringPreference. That preference is the one resolved by calling
   * the module directly instead of through a cached provider. The field is assigned at the end of
   * initialize.
   */
  private PrefsModule prefsModule;

  /**
   * Address mode preference, read by the map, list, details and directions presenters.
   */
  private Provider<BooleanPreference> provideAddressModePreferenceProvider;

  /**
   * Language preference; it goes to many presenters and is also injected directly into several
   * activities and the list fragment.
   */
  private Provider<BooleanPreference> provideLanguagePreferenceProvider;

  /**
   * Logged-in preference, used by the home and login presenters.
   */
  private Provider<BooleanPreference> provideLoggedInPreferenceProvider;

  /**
   * Plain Application reference, passed as a direct argument to the add-photo and write-review
   * presenters.
   */
  private Application application;

  /**
   * First-launch preference, read only by the splash presenter's factory.
   */
  private Provider<BooleanPreference> provideFirstLaunchPreferenceProvider;

  /**
   * Last-update preference, read only by the settings presenter.
   */
  private Provider<StringPreference> provideLastUpdatePreferenceProvider;

  /**
   * Called only from Builder.build, after it has checked its inputs; all wiring happens in
   * initialize.
   */
  private DaggerApplicationComponent(Builder builder) {
    this.initialize(builder);
  }

  /**
   * Entry point for building the root. The caller must pass an Application through
   * application(...) before build(), or build throws.
   */
  public static ApplicationComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Keys each of the fourteen activity classes to the provider of its subcomponent builder. The
   * raw Provider casts let a provider of a concrete builder stand in for a provider of
   * AndroidInjector.Factory, which Java's invariant generics would otherwise reject.
   * ImmutableMap.builder rejects duplicate keys when build() runs, so binding one activity class
   * twice would fail here. A new map is built on every call.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>> getMapOfClassOfAndProviderOfFactoryOf() {
    // The dispatching injector looks up factories by the injected instance's class. An activity
    // class absent from this map has no subcomponent to dispatch to.
    return ImmutableMap.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>builder().put(HomeActivity.class, (Provider) homeActivitySubcomponentBuilderProvider).put(SplashActivity.class, (Provider) splashActivitySubcomponentBuilderProvider).put(SettingsActivity.class, (Provider) settingsActivitySubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginActivitySubcomponentBuilderProvider).put(RegisterActivity.class, (Provider) registerActivitySubcomponentBuilderProvider).put(AddToiletActivity.class, (Provider) addToiletActivitySubcomponentBuilderProvider).put(EditToiletActivity.class, (Provider) editToiletActivitySubcomponentBuilderProvider).put(AddPhotoActivity.class, (Provider) addPhotoActivitySubcomponentBuilderProvider).put(MyToiletsActivity.class, (Provider) myToiletsActivitySubcomponentBuilderProvider).put(MyReviewsActivity.class, (Provider) myReviewsActivitySubcomponentBuilderProvider).put(ToiletDetailsActivity.class, (Provider) toiletDetailsActivitySubcomponentBuilderProvider).put(ReviewsActivity.class, (Provider) reviewsActivitySubcomponentBuilderProvider).put(WriteReviewActivity.class, (Provider) writeReviewActivitySubcomponentBuilderProvider).put(DirectionsActivity.class, (Provider) directionsActivitySubcomponentBuilderProvider).build();
  }

  /**
   * Wraps the activity map in a DispatchingAndroidInjector. At injection time, the application
   * uses it to pick the right subcomponent builder for an activity.
   */
  private DispatchingAndroidInjector<Activity> getDispatchingAndroidInjectorOfActivity() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
  }

  /**
   * Empty map, so no broadcast receiver is bound and the receiver injector has no factory to
   * dispatch to; the framework fragment and content provider injectors below are empty in the same
   * way.
   */
  private DispatchingAndroidInjector<BroadcastReceiver> getDispatchingAndroidInjectorOfBroadcastReceiver(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends BroadcastReceiver>, Provider<AndroidInjector.Factory<? extends BroadcastReceiver>>>of());
  }

  /**
   * Empty injector for framework android.app.Fragment. Besides the application, every activity
   * subcomponent receives this root version as its framework fragment injector, while support
   * fragments go through each subcomponent's own map.
   */
  private DispatchingAndroidInjector<android.app.Fragment> getDispatchingAndroidInjectorOfFragment(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.app.Fragment>>>of());
  }

  /**
   * Single entry: the Firebase messaging service class mapped to its subcomponent builder
   * provider, again through a raw cast from the concrete builder type.
   */
  private Map<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>> getMapOfClassOfAndProviderOfFactoryOf2(
      ) {
    return ImmutableMap.<Class<? extends Service>, Provider<AndroidInjector.Factory<? extends Service>>>of(ToiletTrackerFirebaseMessagingService.class, (Provider) toiletTrackerFirebaseMessagingServiceSubcomponentBuilderProvider);
  }

  /**
   * Service injector backed by the one-entry map above; the application receives it during its own
   * injection.
   */
  private DispatchingAndroidInjector<Service> getDispatchingAndroidInjectorOfService() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf2());
  }

  /**
   * Empty content provider injector, built like the receiver and framework fragment ones.
   */
  private DispatchingAndroidInjector<ContentProvider> getDispatchingAndroidInjectorOfContentProvider(
      ) {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends ContentProvider>, Provider<AndroidInjector.Factory<? extends ContentProvider>>>of());
  }

  /**
   * Builds the Firebase token preference on demand from prefsModule and the cached
   * SharedPreferences. No DoubleCheck wraps it, so the login presenter, the register presenter and
   * the messaging service each get the result of a separate module call. prefsModule must already
   * be assigned, which holds once initialize has returned.
   */
  private StringPreference getFirebaseTokenStringPreference() {
    return PrefsModule_ProvideFirebaseTokenPreferenceFactory.proxyProvideFirebaseTokenPreference(prefsModule, provideSharedPreferencesProvider.get());
  }

  /**
   * Assigns the root providers in dependency order. A factory's create call captures the provider
   * objects passed to it at that moment. A provider field must therefore be assigned before any
   * later create refers to it: moving the Retrofit line above the OkHttp line, for example, would
   * pass in a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous builder providers come first. They capture nothing from the Builder and only
    // instantiate the matching inner builder class, so none of them caches its result.
    this.homeActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Builder get() {
        return new HomeActivitySubcomponentBuilder();
      }
    };
    this.splashActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    this.settingsActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder get() {
        return new SettingsActivitySubcomponentBuilder();
      }
    };
    this.loginActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder get() {
        return new LoginActivitySubcomponentBuilder();
      }
    };
    this.registerActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder get() {
        return new RegisterActivitySubcomponentBuilder();
      }
    };
    this.addToiletActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_AddToiletActivity.AddToiletActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_AddToiletActivity.AddToiletActivitySubcomponent.Builder get() {
        return new AddToiletActivitySubcomponentBuilder();
      }
    };
    this.editToiletActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_EditToiletActivity.EditToiletActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_EditToiletActivity.EditToiletActivitySubcomponent.Builder get() {
        return new EditToiletActivitySubcomponentBuilder();
      }
    };
    this.addPhotoActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_AddPhotoActivity.AddPhotoActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_AddPhotoActivity.AddPhotoActivitySubcomponent.Builder get() {
        return new AddPhotoActivitySubcomponentBuilder();
      }
    };
    this.myToiletsActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_MyToiletsActivity.MyToiletsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_MyToiletsActivity.MyToiletsActivitySubcomponent.Builder get() {
        return new MyToiletsActivitySubcomponentBuilder();
      }
    };
    this.myReviewsActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_MyReviewsActivity.MyReviewsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_MyReviewsActivity.MyReviewsActivitySubcomponent.Builder get() {
        return new MyReviewsActivitySubcomponentBuilder();
      }
    };
    this.toiletDetailsActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_ToiletDetailsActivity.ToiletDetailsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_ToiletDetailsActivity.ToiletDetailsActivitySubcomponent.Builder get() {
        return new ToiletDetailsActivitySubcomponentBuilder();
      }
    };
    this.reviewsActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_ToiletReviewsActivity.ReviewsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_ToiletReviewsActivity.ReviewsActivitySubcomponent.Builder get() {
        return new ReviewsActivitySubcomponentBuilder();
      }
    };
    this.writeReviewActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_WriteReviewActivity.WriteReviewActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_WriteReviewActivity.WriteReviewActivitySubcomponent.Builder get(
          ) {
        return new WriteReviewActivitySubcomponentBuilder();
      }
    };
    this.directionsActivitySubcomponentBuilderProvider = new Provider<ActivityBindingModule_DirectionsActivity.DirectionsActivitySubcomponent.Builder>() {
      @Override
      public ActivityBindingModule_DirectionsActivity.DirectionsActivitySubcomponent.Builder get() {
        return new DirectionsActivitySubcomponentBuilder();
      }
    };
    this.toiletTrackerFirebaseMessagingServiceSubcomponentBuilderProvider = new Provider<ServiceBindingModule_ToiletTrackerFirebaseMessagingService.ToiletTrackerFirebaseMessagingServiceSubcomponent.Builder>() {
      @Override
      public ServiceBindingModule_ToiletTrackerFirebaseMessagingService.ToiletTrackerFirebaseMessagingServiceSubcomponent.Builder get(
          ) {
        return new ToiletTrackerFirebaseMessagingServiceSubcomponentBuilder();
      }
    };
    // InstanceFactory returns the same Application on every get; build() has already rejected a
    // missing application, so the value here is non-null.
    this.applicationProvider = InstanceFactory.create(builder.application);
    // Left unscoped: each get of this provider or of the settings client provider asks the
    // location module again, using the application.
    this.providesFusedLocationProvider = LocationModule_ProvidesFusedLocationProviderFactory.create((Provider) applicationProvider);
    this.provideSettingsClientProvider = LocationModule_ProvideSettingsClientFactory.create((Provider) applicationProvider);
    // DoubleCheck.provider runs the wrapped factory at most once and then returns the stored
    // instance. This is what scopes SharedPreferences, the database, the network stack and the
    // preferences to this component.
    this.provideSharedPreferencesProvider = DoubleCheck.provider(PrefsModule_ProvideSharedPreferencesFactory.create(builder.prefsModule, (Provider) applicationProvider));
    this.provideRadiusPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideRadiusPreferenceFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    // This call passes applicationProvider without a cast; the DAO providers that follow all
    // depend on the cached database it produces.
    this.provideDatabaseProvider = DoubleCheck.provider(RepositoryModule_ProvideDatabaseFactory.create(applicationProvider));
    this.provideUserDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideUserDaoFactory.create(provideDatabaseProvider));
    this.provideToiletDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideToiletDaoFactory.create(provideDatabaseProvider));
    this.provideMetadataDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideMetadataDaoFactory.create(provideDatabaseProvider));
    this.provideReviewsDaoProvider = DoubleCheck.provider(RepositoryModule_ProvideReviewsDaoFactory.create(provideDatabaseProvider));
    // Base URL and Gson factories take no inputs, so they can be created before anything else in
    // the network chain.
    this.provideBaseURLProvider = DoubleCheck.provider(NetworkModule_ProvideBaseURLFactory.create());
    this.provideGsonProvider = DoubleCheck.provider(NetworkModule_ProvideGsonFactory.create());
    this.provideGsonConverterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideGsonConverterFactoryFactory.create(provideGsonProvider));
    this.provideRxJava2CallAdapterFactoryProvider = DoubleCheck.provider(NetworkModule_ProvideRxJava2CallAdapterFactoryFactory.create());
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideHttpLoggingInterceptorFactory.create());
    // The OkHttp client can only be created once the logging interceptor provider above exists.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(provideHttpLoggingInterceptorProvider));
    // Needs the base URL, converter factory, call adapter factory and client providers. All four
    // are assigned above, so every captured field is already set.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(provideBaseURLProvider, provideGsonConverterFactoryProvider, provideRxJava2CallAdapterFactoryProvider, provideOkHttpClientProvider));
    // The five API providers share one Retrofit provider. Because it is cached, they all come from
    // the same Retrofit object.
    this.provideMetadataApiProvider = DoubleCheck.provider(NetworkModule_ProvideMetadataApiFactory.create(provideRetrofitProvider));
    this.provideToiletApiProvider = DoubleCheck.provider(NetworkModule_ProvideToiletApiFactory.create(provideRetrofitProvider));
    this.provideReviewApiProvider = DoubleCheck.provider(NetworkModule_ProvideReviewApiFactory.create(provideRetrofitProvider));
    this.provideFeedbackApiProvider = DoubleCheck.provider(NetworkModule_ProvideFeedbackApiFactory.create(provideRetrofitProvider));
    this.providerFirebaseUserApiProvider = DoubleCheck.provider(NetworkModule_ProviderFirebaseUserApiFactory.create(provideRetrofitProvider));
    // Preference providers use builder.prefsModule directly; build() has already replaced a null
    // module with a default one.
    this.provideUserIDPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideUserIDPreferenceFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    // Connectivity manager derived from the application, cached so every network interactor shares
    // it.
    this.provideConnectivityManagerProvider = DoubleCheck.provider(NetworkModule_ProvideConnectivityManagerFactory.create((Provider) applicationProvider));
    this.provideAddressModePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideAddressModePreferenceFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    this.provideLanguagePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLanguagePreferenceFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    this.provideLoggedInPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLoggedInPreferenceFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    this.provideFirstLaunchPreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideFirstLaunchPreferenceFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    this.provideLastUpdatePreferenceProvider = DoubleCheck.provider(PrefsModule_ProvideLastUpdatePreferenceFactory.create(builder.prefsModule, provideSharedPreferencesProvider));
    // Stored last. Nothing in initialize reads these two fields; they are read only by methods
    // that run after construction, such as getFirebaseTokenStringPreference and the add-photo and
    // write-review presenter getters.
    this.prefsModule = builder.prefsModule;
    this.application = builder.application;
  }

  /**
   * Public injection entry for the application; one call hands over all five dispatching
   * injectors.
   */
  @Override
  public void inject(ToiletApplication application) {
    injectToiletApplication(application);
  }

  /**
   * Sets the activity, receiver, framework fragment, service and content provider injectors on the
   * application's DaggerApplication fields. It then calls injectSetInjected last, so the
   * application is marked injected only after every injector is in place. Each getter builds a new
   * map and injector, so injecting twice replaces the injectors instead of reusing them.
   */
  @CanIgnoreReturnValue
  private ToiletApplication injectToiletApplication(ToiletApplication instance) {
    DaggerApplication_MembersInjector.injectActivityInjector(instance, getDispatchingAndroidInjectorOfActivity());
    DaggerApplication_MembersInjector.injectBroadcastReceiverInjector(instance, getDispatchingAndroidInjectorOfBroadcastReceiver());
    DaggerApplication_MembersInjector.injectFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
    DaggerApplication_MembersInjector.injectServiceInjector(instance, getDispatchingAndroidInjectorOfService());
    DaggerApplication_MembersInjector.injectContentProviderInjector(instance, getDispatchingAndroidInjectorOfContentProvider());
    DaggerApplication_MembersInjector.injectSetInjected(instance);
    return instance;
  }

  /**
   * Collects the Application. It has no setter for PrefsModule, so build() always supplies a
   * default module.
   */
  private static final class Builder implements ApplicationComponent.Builder {
    private Application application;

    private PrefsModule prefsModule;

    @Override
    public ApplicationComponent build() {
      // Defaults the module before checking the application. Either way, a missing application
      // still throws.
      if(prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      // The application is required because the preference, location, database, connectivity and
      // API-key providers all derive from it. Building without it throws IllegalStateException
      // naming the Application class.
      if(application == null) {
        throw new IllegalStateException(Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    @Override
    public Builder application(Application application) {
      // checkNotNull throws NullPointerException on null, so a null application fails here, at the
      // setter, instead of later in build.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * One builder per get of the home builder provider. seedInstance must be called with the
   * activity before build, which creates the subcomponent for that one activity.
   */
  private final class HomeActivitySubcomponentBuilder extends ActivityBindingModule_HomeActivity.HomeActivitySubcomponent.Builder {
    private HomeActivity seedInstance;

    @Override
    public ActivityBindingModule_HomeActivity.HomeActivitySubcomponent build() {
      // build throws IllegalStateException if seedInstance was never called. seedInstance itself
      // rejects null, so a set field is always non-null.
      if(seedInstance == null) {
        throw new IllegalStateException(HomeActivity.class.getCanonicalName() + " must be set");
      }
      return new HomeActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(HomeActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Object graph for one HomeActivity. It owns a cached MapFragment and ListFragment, a child
   * fragment injector for those two classes, and factories for the map and list presenters. The
   * inner fragment subcomponents read its fields and helper methods directly.
   */
  private final class HomeActivitySubcomponentImpl implements ActivityBindingModule_HomeActivity.HomeActivitySubcomponent {
    /**
     * Scoped through DoubleCheck, so one MapFragment exists per home subcomponent; the activity
     * receives it wrapped in Lazy.
     */
    private Provider<MapFragment> mapFragmentProvider;

    /**
     * Returns a new map fragment builder on each get; the fragment injector maps MapFragment to
     * it.
     */
    private Provider<HomeModule_MapFragment.MapFragmentSubcomponent.Builder> mapFragmentSubcomponentBuilderProvider;

    private Provider<ListFragment> listFragmentProvider;

    private Provider<HomeModule_ListFragment.ListFragmentSubcomponent.Builder> listFragmentSubcomponentBuilderProvider;

    /**
     * Factory for the support fragment injector, passed into both fragment factories. It is
     * separate from getDispatchingAndroidInjectorOfFragment, which builds an injector directly on
     * each call.
     */
    private DispatchingAndroidInjector_Factory dispatchingAndroidInjectorProvider;

    /**
     * Map provider for the two fragment classes, built with MapProviderFactory; it backs
     * dispatchingAndroidInjectorProvider.
     */
    private Provider<Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>> mapOfClassOfAndProviderOfFactoryOfProvider;

    /**
     * Wraps the HomeActivity so provider-based factories, such as the map presenter and the
     * dialogs, can receive it. The plain seedInstance field serves the direct getter methods.
     */
    private Provider<HomeActivity> seedInstanceProvider;

    /**
     * Unscoped emitter factory over the root's fused location provider. Each get builds a new
     * emitter.
     */
    private LocationEmitter_Factory locationEmitterProvider;

    private LocationAvailableEmitter_Factory locationAvailableEmitterProvider;

    /**
     * Used only by the presenter factories; getLocationInteractor builds its interactor directly
     * from the emitter factories.
     */
    private LocationInteractor_Factory locationInteractorProvider;

    private HomeModule_ProvideLocationDialogFactory provideLocationDialogProvider;

    private HomeModule_ProvideRadiusDialogFactory provideRadiusDialogProvider;

    /**
     * The repository-chain factories from here to the network interactor feed the provider-based
     * presenter factories. The getter methods below build the same objects directly instead.
     */
    private ToiletLocalDataSource_Factory toiletLocalDataSourceProvider;

    private RestApiManager_Factory restApiManagerProvider;

    private ToiletRemoteDataSource_Factory toiletRemoteDataSourceProvider;

    private ToiletRepository_Factory toiletRepositoryProvider;

    private NetworkInteractor_Factory networkInteractorProvider;

    private MapPresenter_Factory mapPresenterProvider;

    private ListPresenter_Factory listPresenterProvider;

    private HomeActivity seedInstance;

    private HomeActivitySubcomponentImpl(HomeActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    /**
     * Holds the same two fragment entries as the MapProviderFactory map in initialize, but as an
     * immutable map built on each call, for injectors that are created directly.
     */
    private Map<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>> getMapOfClassOfAndProviderOfFactoryOf() {
      return ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of(MapFragment.class, (Provider) mapFragmentSubcomponentBuilderProvider, ListFragment.class, (Provider) listFragmentSubcomponentBuilderProvider);
    }

    /**
     * Support fragment injector for HomeActivity. The two fragment subcomponents also call this
     * method unqualified, so a child fragment of the map or list fragment can be dispatched to the
     * map or list fragment subcomponent as well.
     */
    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(getMapOfClassOfAndProviderOfFactoryOf());
    }

    /**
     * Each call asks the module for the FragmentManager of the seeded activity; the result is not
     * cached.
     */
    private FragmentManager getFragmentManager() {
      return HomeModule_ProvidesFragmentManagerFactory.proxyProvidesFragmentManager(seedInstance);
    }

    /**
     * A new pager adapter on each injection, built over the activity's FragmentManager.
     */
    private HomeActivity.HomePagerAdapter getHomePagerAdapter() {
      return HomeModule_ProvidesHomePagerAdapterFactory.proxyProvidesHomePagerAdapter(getFragmentManager());
    }

    /**
     * Each call constructs a new local data source over the shared cached DAOs. Only the DAOs and
     * the APIs are shared between repositories.
     */
    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    /**
     * Each DoubleCheck.lazy wraps an already cached API provider. Every Lazy handle, in every
     * RestApiManager, therefore resolves to the same API instance.
     */
    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    /**
     * Pairs a new RestApiManager with the cached user ID preference.
     */
    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    /**
     * Combines a new local and a new remote source. HomePresenter, MapPresenter and ListPresenter
     * each call this, so each gets its own repository object, although all three sit on the same
     * DAOs and API instances.
     */
    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    /**
     * A new interactor on each call, around the shared cached ConnectivityManager.
     */
    private NetworkInteractor getNetworkInteractor() {
      return new NetworkInteractor(provideConnectivityManagerProvider.get());
    }

    /**
     * Built new on each home injection, from a new repository, three preferences and a new network
     * interactor.
     */
    private HomePresenter getHomePresenter() {
      return new HomePresenter(getToiletRepository(), provideUserIDPreferenceProvider.get(), provideLoggedInPreferenceProvider.get(), provideLanguagePreferenceProvider.get(), getNetworkInteractor());
    }

    /**
     * Hands the emitter factories themselves to the interactor instead of finished emitters. The
     * factories are unscoped, so each emitter obtained through them is a new one.
     */
    private LocationInteractor getLocationInteractor() {
      return new LocationInteractor(locationEmitterProvider, locationAvailableEmitterProvider);
    }

    /**
     * A new MapPresenter on each call. Its last argument is the home activity, not the map
     * fragment.
     */
    private MapPresenter getMapPresenter() {
      return new MapPresenter(getLocationInteractor(), provideRadiusPreferenceProvider.get(), getToiletRepository(), getNetworkInteractor(), provideAddressModePreferenceProvider.get(), seedInstance);
    }

    /**
     * Each call invokes the module again with the activity, so the result is not shared between
     * callers.
     */
    private AlertDialog getLocationDialogAlertDialog() {
      return HomeModule_ProvideLocationDialogFactory.proxyProvideLocationDialog(seedInstance);
    }

    /**
     * Called by both the map and the list fragment injection, and each call goes back to the
     * module, so each fragment receives its own result.
     */
    private AlertDialog getRadiusDialogAlertDialog() {
      return HomeModule_ProvideRadiusDialogFactory.proxyProvideRadiusDialog(seedInstance);
    }

    /**
     * Same inputs as the map presenter, minus the activity.
     */
    private ListPresenter getListPresenter() {
      return new ListPresenter(getLocationInteractor(), provideRadiusPreferenceProvider.get(), getToiletRepository(), getNetworkInteractor(), provideAddressModePreferenceProvider.get());
    }

    /**
     * Order matters here. The builder providers feed the map provider, which feeds the dispatching
     * injector factory. The emitters feed the interactor. seedInstanceProvider must exist before
     * the map presenter and dialog factories capture it. The fragment factories come last because
     * they need the injector, presenter and dialog factories.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final HomeActivitySubcomponentBuilder builder) {
      this.mapFragmentSubcomponentBuilderProvider = new Provider<HomeModule_MapFragment.MapFragmentSubcomponent.Builder>() {
        @Override
        public HomeModule_MapFragment.MapFragmentSubcomponent.Builder get() {
          return new MapFragmentSubcomponentBuilder();
        }
      };
      this.listFragmentSubcomponentBuilderProvider = new Provider<HomeModule_ListFragment.ListFragmentSubcomponent.Builder>() {
        @Override
        public HomeModule_ListFragment.ListFragmentSubcomponent.Builder get() {
          return new ListFragmentSubcomponentBuilder();
        }
      };
      // Builder sized for two entries, matching the two put calls; the raw casts adapt each
      // concrete builder provider to the factory type of the map.
      this.mapOfClassOfAndProviderOfFactoryOfProvider = MapProviderFactory.<Class<? extends android.support.v4.app.Fragment>, AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>builder(2).put(MapFragment.class, (Provider) mapFragmentSubcomponentBuilderProvider).put(ListFragment.class, (Provider) listFragmentSubcomponentBuilderProvider).build();
      this.dispatchingAndroidInjectorProvider = DispatchingAndroidInjector_Factory.create(mapOfClassOfAndProviderOfFactoryOfProvider);
      // Emitter factories draw on the root's unscoped location providers, so each emitter asks the
      // location module anew.
      this.locationEmitterProvider = LocationEmitter_Factory.create(providesFusedLocationProvider);
      this.locationAvailableEmitterProvider = LocationAvailableEmitter_Factory.create(provideSettingsClientProvider, LocationModule_ProvideSettingsRequestBuilderFactory.create());
      this.locationInteractorProvider = LocationInteractor_Factory.create(locationEmitterProvider, locationAvailableEmitterProvider);
      this.toiletLocalDataSourceProvider = ToiletLocalDataSource_Factory.create(provideUserDaoProvider, provideToiletDaoProvider, provideMetadataDaoProvider, provideReviewsDaoProvider);
      this.restApiManagerProvider = RestApiManager_Factory.create(provideMetadataApiProvider, provideToiletApiProvider, provideReviewApiProvider, provideFeedbackApiProvider, providerFirebaseUserApiProvider);
      this.toiletRemoteDataSourceProvider = ToiletRemoteDataSource_Factory.create(restApiManagerProvider, provideUserIDPreferenceProvider);
      this.toiletRepositoryProvider = ToiletRepository_Factory.create(toiletLocalDataSourceProvider, toiletRemoteDataSourceProvider);
      this.networkInteractorProvider = NetworkInteractor_Factory.create(provideConnectivityManagerProvider);
      // Wraps the activity for the provider-based factories below; it must precede every factory
      // that captures it.
      this.seedInstanceProvider = InstanceFactory.create(builder.seedInstance);
      this.mapPresenterProvider = MapPresenter_Factory.create(locationInteractorProvider, provideRadiusPreferenceProvider, toiletRepositoryProvider, networkInteractorProvider, provideAddressModePreferenceProvider, (Provider) seedInstanceProvider);
      this.provideLocationDialogProvider = HomeModule_ProvideLocationDialogFactory.create((Provider) seedInstanceProvider);
      this.provideRadiusDialogProvider = HomeModule_ProvideRadiusDialogFactory.create((Provider) seedInstanceProvider);
      // The factory is given the same kinds of inputs that the map fragment subcomponent's member
      // injection uses: the dispatching injector, a map presenter and the two dialogs.
      this.mapFragmentProvider = DoubleCheck.provider(MapFragment_Factory.create(dispatchingAndroidInjectorProvider, mapPresenterProvider, provideLocationDialogProvider, provideRadiusDialogProvider));
      this.listPresenterProvider = ListPresenter_Factory.create(locationInteractorProvider, provideRadiusPreferenceProvider, toiletRepositoryProvider, networkInteractorProvider, provideAddressModePreferenceProvider);
      // Scoped like the map fragment. Its inputs are the dispatching injector, the list presenter,
      // the radius dialog and the language preference.
      this.listFragmentProvider = DoubleCheck.provider(ListFragment_Factory.create(dispatchingAndroidInjectorProvider, listPresenterProvider, provideRadiusDialogProvider, provideLanguagePreferenceProvider));
      // Assigned last; the getters that read it run only after construction.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(HomeActivity activity) {
      injectHomeActivity(activity);
    }

    /**
     * The support fragment injector comes from this subcomponent and covers the map and list
     * fragments. The framework fragment injector comes from the root; reaching it needs the
     * DaggerApplicationComponent.this qualifier, because this class declares a method of the same
     * name that would otherwise shadow it. The fragments arrive as Lazy wrappers around scoped
     * providers, so this subcomponent creates each fragment at most once, on the first get.
     */
    @CanIgnoreReturnValue
    private HomeActivity injectHomeActivity(HomeActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      HomeActivity_MembersInjector.injectMapFragmentProvider(instance, DoubleCheck.lazy(mapFragmentProvider));
      HomeActivity_MembersInjector.injectListFragmentProvider(instance, DoubleCheck.lazy(listFragmentProvider));
      // A new adapter and a new presenter on each injection; neither is cached in the
      // subcomponent.
      HomeActivity_MembersInjector.injectMPagerAdapter(instance, getHomePagerAdapter());
      HomeActivity_MembersInjector.injectMHomePresenter(instance, getHomePresenter());
      // The activity receives the cached language preference itself, the same object its presenter
      // gets.
      HomeActivity_MembersInjector.injectIsLanguageEnglish(instance, provideLanguagePreferenceProvider.get());
      return instance;
    }

    /**
     * Same seed-then-build pattern as the activity builders, for the map fragment nested under the
     * home subcomponent.
     */
    private final class MapFragmentSubcomponentBuilder extends HomeModule_MapFragment.MapFragmentSubcomponent.Builder {
      private MapFragment seedInstance;

      @Override
      public HomeModule_MapFragment.MapFragmentSubcomponent build() {
        // Building without a seeded fragment throws IllegalStateException naming MapFragment.
        if(seedInstance == null) {
          throw new IllegalStateException(MapFragment.class.getCanonicalName() + " must be set");
        }
        return new MapFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(MapFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Builder for the list fragment; it follows the same seed-then-build rules as the map fragment
     * builder.
     */
    private final class ListFragmentSubcomponentBuilder extends HomeModule_ListFragment.ListFragmentSubcomponent.Builder {
      private ListFragment seedInstance;

      @Override
      public HomeModule_ListFragment.ListFragmentSubcomponent build() {
        if(seedInstance == null) {
          throw new IllegalStateException(ListFragment.class.getCanonicalName() + " must be set");
        }
        return new ListFragmentSubcomponentImpl(this);
      }

      @Override
      public void seedInstance(ListFragment instance) {
        this.seedInstance = Preconditions.checkNotNull(instance);
      }
    }

    /**
     * Holds no state. The constructor ignores the builder, and the fragment's members are filled
     * from the enclosing home subcomponent's methods.
     */
    private final class MapFragmentSubcomponentImpl implements HomeModule_MapFragment.MapFragmentSubcomponent {
      private MapFragmentSubcomponentImpl(MapFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(MapFragment fragment) {
        injectMapFragment(fragment);
      }

      @CanIgnoreReturnValue
      private MapFragment injectMapFragment(MapFragment instance) {
        // This unqualified call resolves to HomeActivitySubcomponentImpl's support fragment
        // injector, the nearest enclosing class that declares it. The map fragment's child
        // injector can therefore dispatch to the map and list fragment subcomponents.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // A new MapPresenter on each injection, built with the home activity as its last argument.
        MapFragment_MembersInjector.injectMFragmentHomePresenter(instance, HomeActivitySubcomponentImpl.this.getMapPresenter());
        // Both dialogs are created from the home activity, not from the fragment.
        MapFragment_MembersInjector.injectLocationDialog(instance, getLocationDialogAlertDialog());
        MapFragment_MembersInjector.injectRadiusDialog(instance, getRadiusDialogAlertDialog());
        return instance;
      }
    }

    /**
     * Stateless like the map fragment subcomponent; everything it injects comes from the enclosing
     * home subcomponent.
     */
    private final class ListFragmentSubcomponentImpl implements HomeModule_ListFragment.ListFragmentSubcomponent {
      private ListFragmentSubcomponentImpl(ListFragmentSubcomponentBuilder builder) {
      }

      @Override
      public void inject(ListFragment fragment) {
        injectListFragment(fragment);
      }

      @CanIgnoreReturnValue
      private ListFragment injectListFragment(ListFragment instance) {
        // Also resolves to the home subcomponent's support fragment injector, which covers the map
        // and list fragment classes.
        DaggerFragment_MembersInjector.injectChildFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
        // A new ListPresenter per injection, with its own repository and interactors.
        ListFragment_MembersInjector.injectMListPresenter(instance, HomeActivitySubcomponentImpl.this.getListPresenter());
        ListFragment_MembersInjector.injectRadiusDialog(instance, getRadiusDialogAlertDialog());
        // Takes the cached language preference from the root.
        ListFragment_MembersInjector.injectLanguagePref(instance, provideLanguagePreferenceProvider.get());
        return instance;
      }
    }
  }

  /**
   * Splash builder; an unseeded build throws IllegalStateException naming SplashActivity.
   */
  private final class SplashActivitySubcomponentBuilder extends ActivityBindingModule_SplashActivity.SplashActivitySubcomponent.Builder {
    private SplashActivity seedInstance;

    @Override
    public ActivityBindingModule_SplashActivity.SplashActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(SplashActivity.class.getCanonicalName() + " must be set");
      }
      return new SplashActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SplashActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Graph for one SplashActivity, holding only a cached presenter provider.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityBindingModule_SplashActivity.SplashActivitySubcomponent {
    private Provider<SplashPresenter> splashPresenterProvider;

    private SplashActivitySubcomponentImpl(SplashActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      // No fragments are bound under the splash activity, so its support fragment injector has an
      // empty map. Every activity subcomponent except home follows this same empty pattern.
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      // Scoped to this subcomponent through DoubleCheck. inject makes a single get, so each
      // injection gets one presenter, built from the language and first-launch preferences.
      this.splashPresenterProvider = DoubleCheck.provider(SplashPresenter_Factory.create(provideLanguagePreferenceProvider, provideFirstLaunchPreferenceProvider));
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    @CanIgnoreReturnValue
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      // Empty support fragment injector from this class; the framework one comes from the root.
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      SplashActivity_MembersInjector.injectMSplashPresenter(instance, splashPresenterProvider.get());
      return instance;
    }
  }

  /**
   * Settings builder, following the same null and unseeded checks as every activity builder.
   */
  private final class SettingsActivitySubcomponentBuilder extends ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent.Builder {
    private SettingsActivity seedInstance;

    @Override
    public ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(SettingsActivity.class.getCanonicalName() + " must be set");
      }
      return new SettingsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(SettingsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps only the activity. The presenter and the radius dialog are built from it on each
   * injection.
   */
  private final class SettingsActivitySubcomponentImpl implements ActivityBindingModule_SettingsActivity.SettingsActivitySubcomponent {
    private SettingsActivity seedInstance;

    private SettingsActivitySubcomponentImpl(SettingsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    /**
     * A new presenter with a new repository. It also receives the activity itself, the user ID
     * preference and the last-update preference.
     */
    private SettingsPresenter getSettingsPresenter() {
      return new SettingsPresenter(provideLanguagePreferenceProvider.get(), provideRadiusPreferenceProvider.get(), seedInstance, provideUserIDPreferenceProvider.get(), getToiletRepository(), provideLastUpdatePreferenceProvider.get());
    }

    /**
     * The radius dialog here comes from the settings module, not the home module, again built from
     * the activity.
     */
    private AlertDialog getRadiusDialogAlertDialog() {
      return SettingsModule_ProvideRadiusDialogFactory.proxyProvideRadiusDialog(seedInstance);
    }

    /**
     * Copies the seed so the getters above can reach the activity after construction.
     */
    private void initialize(final SettingsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(SettingsActivity activity) {
      injectSettingsActivity(activity);
    }

    @CanIgnoreReturnValue
    private SettingsActivity injectSettingsActivity(SettingsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      SettingsActivity_MembersInjector.injectMSettingsPresenter(instance, getSettingsPresenter());
      SettingsActivity_MembersInjector.injectRadiusDialog(instance, getRadiusDialogAlertDialog());
      return instance;
    }
  }

  /**
   * Login builder, with the same rules as the other activity builders.
   */
  private final class LoginActivitySubcomponentBuilder extends ActivityBindingModule_LoginActivity.LoginActivitySubcomponent.Builder {
    private LoginActivity seedInstance;

    @Override
    public ActivityBindingModule_LoginActivity.LoginActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(LoginActivity.class.getCanonicalName() + " must be set");
      }
      return new LoginActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(LoginActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless: the constructor ignores the builder because nothing injected here needs the
   * activity.
   */
  private final class LoginActivitySubcomponentImpl implements ActivityBindingModule_LoginActivity.LoginActivitySubcomponent {
    private LoginActivitySubcomponentImpl(LoginActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    /**
     * Built through the factory's static creation method. The Firebase token preference is fetched
     * through the root's uncached getter, so this presenter gets the result of its own module
     * call.
     */
    private LoginPresenter getLoginPresenter() {
      return LoginPresenter_Factory.newLoginPresenter(getToiletRepository(), provideLoggedInPreferenceProvider.get(), DaggerApplicationComponent.this.getFirebaseTokenStringPreference(), provideUserIDPreferenceProvider.get());
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      LoginActivity_MembersInjector.injectMLoginPresenter(instance, getLoginPresenter());
      return instance;
    }
  }

  /**
   * Register builder, with the same rules as the other activity builders.
   */
  private final class RegisterActivitySubcomponentBuilder extends ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent.Builder {
    private RegisterActivity seedInstance;

    @Override
    public ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(RegisterActivity.class.getCanonicalName() + " must be set");
      }
      return new RegisterActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(RegisterActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless like the login subcomponent; the activity is not kept.
   */
  private final class RegisterActivitySubcomponentImpl implements ActivityBindingModule_RegisterActivity.RegisterActivitySubcomponent {
    private RegisterActivitySubcomponentImpl(RegisterActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private NetworkInteractor getNetworkInteractor() {
      return new NetworkInteractor(provideConnectivityManagerProvider.get());
    }

    /**
     * A new repository, the token preference from the root's uncached getter, and a new network
     * interactor.
     */
    private RegisterPresenter getRegisterPresenter() {
      return new RegisterPresenter(getToiletRepository(), DaggerApplicationComponent.this.getFirebaseTokenStringPreference(), getNetworkInteractor());
    }

    @Override
    public void inject(RegisterActivity activity) {
      injectRegisterActivity(activity);
    }

    @CanIgnoreReturnValue
    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      RegisterActivity_MembersInjector.injectMRegisterPresenter(instance, getRegisterPresenter());
      return instance;
    }
  }

  /**
   * Add-toilet builder, with the same rules as the other activity builders.
   */
  private final class AddToiletActivitySubcomponentBuilder extends ActivityBindingModule_AddToiletActivity.AddToiletActivitySubcomponent.Builder {
    private AddToiletActivity seedInstance;

    @Override
    public ActivityBindingModule_AddToiletActivity.AddToiletActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(AddToiletActivity.class.getCanonicalName() + " must be set");
      }
      return new AddToiletActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddToiletActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps only the location emitter factories. The activity is not stored, since nothing injected
   * here takes it.
   */
  private final class AddToiletActivitySubcomponentImpl implements ActivityBindingModule_AddToiletActivity.AddToiletActivitySubcomponent {
    private LocationEmitter_Factory locationEmitterProvider;

    private LocationAvailableEmitter_Factory locationAvailableEmitterProvider;

    private AddToiletActivitySubcomponentImpl(AddToiletActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    /**
     * A new interactor per call, handed the emitter factories created in initialize.
     */
    private LocationInteractor getLocationInteractor() {
      return new LocationInteractor(locationEmitterProvider, locationAvailableEmitterProvider);
    }

    private NetworkInteractor getNetworkInteractor() {
      return new NetworkInteractor(provideConnectivityManagerProvider.get());
    }

    /**
     * Combines a new repository, a location interactor and a network interactor with the user ID
     * and language preferences.
     */
    private AddToiletPresenter getAddToiletPresenter() {
      return new AddToiletPresenter(getToiletRepository(), provideUserIDPreferenceProvider.get(), getLocationInteractor(), getNetworkInteractor(), provideLanguagePreferenceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AddToiletActivitySubcomponentBuilder builder) {
      this.locationEmitterProvider = LocationEmitter_Factory.create(providesFusedLocationProvider);
      this.locationAvailableEmitterProvider = LocationAvailableEmitter_Factory.create(provideSettingsClientProvider, LocationModule_ProvideSettingsRequestBuilderFactory.create());
    }

    @Override
    public void inject(AddToiletActivity activity) {
      injectAddToiletActivity(activity);
    }

    @CanIgnoreReturnValue
    private AddToiletActivity injectAddToiletActivity(AddToiletActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      AddToiletActivity_MembersInjector.injectMPresenter(instance, getAddToiletPresenter());
      return instance;
    }
  }

  /**
   * Edit-toilet builder, with the same rules as the other activity builders.
   */
  private final class EditToiletActivitySubcomponentBuilder extends ActivityBindingModule_EditToiletActivity.EditToiletActivitySubcomponent.Builder {
    private EditToiletActivity seedInstance;

    @Override
    public ActivityBindingModule_EditToiletActivity.EditToiletActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(EditToiletActivity.class.getCanonicalName() + " must be set");
      }
      return new EditToiletActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(EditToiletActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the emitter factories and the activity. Both the presenter and the toilet ID getter need
   * the activity.
   */
  private final class EditToiletActivitySubcomponentImpl implements ActivityBindingModule_EditToiletActivity.EditToiletActivitySubcomponent {
    private LocationEmitter_Factory locationEmitterProvider;

    private LocationAvailableEmitter_Factory locationAvailableEmitterProvider;

    private EditToiletActivity seedInstance;

    private EditToiletActivitySubcomponentImpl(EditToiletActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private LocationInteractor getLocationInteractor() {
      return new LocationInteractor(locationEmitterProvider, locationAvailableEmitterProvider);
    }

    private NetworkInteractor getNetworkInteractor() {
      return new NetworkInteractor(provideConnectivityManagerProvider.get());
    }

    /**
     * The presenter receives the activity itself as its last argument, alongside the repository
     * and the location and network interactors.
     */
    private EditToiletPresenter getEditToiletPresenter() {
      return new EditToiletPresenter(getToiletRepository(), provideUserIDPreferenceProvider.get(), getLocationInteractor(), provideLanguagePreferenceProvider.get(), getNetworkInteractor(), seedInstance);
    }

    /**
     * Reads the toilet ID from the seeded activity through the edit module; it is not cached.
     */
    private String getToiletIDString() {
      return EditToiletModule_ProvideToiletIDExtraFactory.proxyProvideToiletIDExtra(seedInstance);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EditToiletActivitySubcomponentBuilder builder) {
      this.locationEmitterProvider = LocationEmitter_Factory.create(providesFusedLocationProvider);
      this.locationAvailableEmitterProvider = LocationAvailableEmitter_Factory.create(provideSettingsClientProvider, LocationModule_ProvideSettingsRequestBuilderFactory.create());
      // The seed is stored after the emitter factories; no factory created here reads it.
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(EditToiletActivity activity) {
      injectEditToiletActivity(activity);
    }

    @CanIgnoreReturnValue
    private EditToiletActivity injectEditToiletActivity(EditToiletActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The presenter is injected before the toilet ID; each value comes from a separate getter
      // call.
      EditToiletActivity_MembersInjector.injectMPresenter(instance, getEditToiletPresenter());
      EditToiletActivity_MembersInjector.injectToiletID(instance, getToiletIDString());
      return instance;
    }
  }

  /**
   * Add-photo builder, with the same rules as the other activity builders.
   */
  private final class AddPhotoActivitySubcomponentBuilder extends ActivityBindingModule_AddPhotoActivity.AddPhotoActivitySubcomponent.Builder {
    private AddPhotoActivity seedInstance;

    @Override
    public ActivityBindingModule_AddPhotoActivity.AddPhotoActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(AddPhotoActivity.class.getCanonicalName() + " must be set");
      }
      return new AddPhotoActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(AddPhotoActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps only the activity, which the four value getters read through the add-photo module.
   */
  private final class AddPhotoActivitySubcomponentImpl implements ActivityBindingModule_AddPhotoActivity.AddPhotoActivitySubcomponent {
    private AddPhotoActivity seedInstance;

    private AddPhotoActivitySubcomponentImpl(AddPhotoActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private AddPhotoPresenter getAddPhotoPresenter() {
      // The presenter takes the root's plain Application field together with a new repository.
      return AddPhotoPresenter_Factory.newAddPhotoPresenter(getToiletRepository(), application);
    }

    private String getToiletIDString() {
      return AddPhotoModule_ProvideToiletIdFactory.proxyProvideToiletId(seedInstance);
    }

    private String getToiletNameString() {
      return AddPhotoModule_ProvideToiletNameFactory.proxyProvideToiletName(seedInstance);
    }

    private String getToiletAddressString() {
      return AddPhotoModule_ProvideToiletAddressFactory.proxyProvideToiletAddress(seedInstance);
    }

    /**
     * The type comes back as a primitive int, unlike the three String values.
     */
    private int getToiletTypeInteger() {
      return AddPhotoModule_ProvideToiletTypeFactory.proxyProvideToiletType(seedInstance);
    }

    private void initialize(final AddPhotoActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(AddPhotoActivity activity) {
      injectAddPhotoActivity(activity);
    }

    @CanIgnoreReturnValue
    private AddPhotoActivity injectAddPhotoActivity(AddPhotoActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The presenter and four values taken from the activity are injected into the same activity;
      // each value is read again on every injection.
      AddPhotoActivity_MembersInjector.injectMPresenter(instance, getAddPhotoPresenter());
      AddPhotoActivity_MembersInjector.injectToiletID(instance, getToiletIDString());
      AddPhotoActivity_MembersInjector.injectToiletName(instance, getToiletNameString());
      AddPhotoActivity_MembersInjector.injectToiletAddress(instance, getToiletAddressString());
      AddPhotoActivity_MembersInjector.injectToiletTypeId(instance, getToiletTypeInteger());
      return instance;
    }
  }

  /**
   * My-toilets builder, with the same rules as the other activity builders.
   */
  private final class MyToiletsActivitySubcomponentBuilder extends ActivityBindingModule_MyToiletsActivity.MyToiletsActivitySubcomponent.Builder {
    private MyToiletsActivity seedInstance;

    @Override
    public ActivityBindingModule_MyToiletsActivity.MyToiletsActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(MyToiletsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyToiletsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyToiletsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; nothing injected here needs the activity.
   */
  private final class MyToiletsActivitySubcomponentImpl implements ActivityBindingModule_MyToiletsActivity.MyToiletsActivitySubcomponent {
    private MyToiletsActivitySubcomponentImpl(MyToiletsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    // The presenter type is not visible from this package.
    private Object getMyToiletsPresenter() {
      return MyToiletsPresenter_Factory.newMyToiletsPresenter(getToiletRepository(), provideUserIDPreferenceProvider.get());
    }

    @Override
    public void inject(MyToiletsActivity activity) {
      injectMyToiletsActivity(activity);
    }

    @CanIgnoreReturnValue
    private MyToiletsActivity injectMyToiletsActivity(MyToiletsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The presenter arrives as Object and goes straight to the activity's member injector.
      MyToiletsActivity_MembersInjector.injectMPresenter(instance, getMyToiletsPresenter());
      MyToiletsActivity_MembersInjector.injectIsLanguageEnglish(instance, provideLanguagePreferenceProvider.get());
      return instance;
    }
  }

  /**
   * My-reviews builder, with the same rules as the other activity builders.
   */
  private final class MyReviewsActivitySubcomponentBuilder extends ActivityBindingModule_MyReviewsActivity.MyReviewsActivitySubcomponent.Builder {
    private MyReviewsActivity seedInstance;

    @Override
    public ActivityBindingModule_MyReviewsActivity.MyReviewsActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(MyReviewsActivity.class.getCanonicalName() + " must be set");
      }
      return new MyReviewsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(MyReviewsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless; the presenter needs only a repository and two preferences.
   */
  private final class MyReviewsActivitySubcomponentImpl implements ActivityBindingModule_MyReviewsActivity.MyReviewsActivitySubcomponent {
    private MyReviewsActivitySubcomponentImpl(MyReviewsActivitySubcomponentBuilder builder) {
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private MyReviewsPresenter getMyReviewsPresenter() {
      return new MyReviewsPresenter(getToiletRepository(), provideUserIDPreferenceProvider.get(), provideLanguagePreferenceProvider.get());
    }

    @Override
    public void inject(MyReviewsActivity activity) {
      injectMyReviewsActivity(activity);
    }

    @CanIgnoreReturnValue
    private MyReviewsActivity injectMyReviewsActivity(MyReviewsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      MyReviewsActivity_MembersInjector.injectMPresenter(instance, getMyReviewsPresenter());
      return instance;
    }
  }

  /**
   * Toilet-details builder, with the same rules as the other activity builders.
   */
  private final class ToiletDetailsActivitySubcomponentBuilder extends ActivityBindingModule_ToiletDetailsActivity.ToiletDetailsActivitySubcomponent.Builder {
    private ToiletDetailsActivity seedInstance;

    @Override
    public ActivityBindingModule_ToiletDetailsActivity.ToiletDetailsActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(ToiletDetailsActivity.class.getCanonicalName() + " must be set");
      }
      return new ToiletDetailsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ToiletDetailsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the activity so the toilet ID can be read from it at injection time.
   */
  private final class ToiletDetailsActivitySubcomponentImpl implements ActivityBindingModule_ToiletDetailsActivity.ToiletDetailsActivitySubcomponent {
    private ToiletDetailsActivity seedInstance;

    private ToiletDetailsActivitySubcomponentImpl(ToiletDetailsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private String getToiletIDString() {
      return ToiletDetailsModule_ProvideToiletIdFactory.proxyProvideToiletId(seedInstance);
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private ToiletDetailsPresenter getToiletDetailsPresenter() {
      // A new presenter from a new repository plus the address mode and language preferences; it
      // does not receive the activity.
      return new ToiletDetailsPresenter(getToiletRepository(), provideAddressModePreferenceProvider.get(), provideLanguagePreferenceProvider.get());
    }

    private void initialize(final ToiletDetailsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ToiletDetailsActivity activity) {
      injectToiletDetailsActivity(activity);
    }

    @CanIgnoreReturnValue
    private ToiletDetailsActivity injectToiletDetailsActivity(ToiletDetailsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      // The toilet ID is injected before the presenter, and both come from new calls.
      ToiletDetailsActivity_MembersInjector.injectToiletID(instance, getToiletIDString());
      ToiletDetailsActivity_MembersInjector.injectMPresenter(instance, getToiletDetailsPresenter());
      // The same cached Gson used by the Retrofit converter factory.
      ToiletDetailsActivity_MembersInjector.injectGson(instance, provideGsonProvider.get());
      ToiletDetailsActivity_MembersInjector.injectIsLanguageEnglish(instance, provideLanguagePreferenceProvider.get());
      return instance;
    }
  }

  /**
   * Reviews builder, with the same rules as the other activity builders.
   */
  private final class ReviewsActivitySubcomponentBuilder extends ActivityBindingModule_ToiletReviewsActivity.ReviewsActivitySubcomponent.Builder {
    private ReviewsActivity seedInstance;

    @Override
    public ActivityBindingModule_ToiletReviewsActivity.ReviewsActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(ReviewsActivity.class.getCanonicalName() + " must be set");
      }
      return new ReviewsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ReviewsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the activity for the toilet ID and the FragmentManager, both read through the reviews
   * module.
   */
  private final class ReviewsActivitySubcomponentImpl implements ActivityBindingModule_ToiletReviewsActivity.ReviewsActivitySubcomponent {
    private ReviewsActivity seedInstance;

    private ReviewsActivitySubcomponentImpl(ReviewsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private String getToiletIDString() {
      return ReviewsModule_ProvideToiletIdFactory.proxyProvideToiletId(seedInstance);
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private ReviewsPresenter getReviewsPresenter() {
      return new ReviewsPresenter(getToiletRepository(), provideLanguagePreferenceProvider.get());
    }

    /**
     * Each injection asks the module again for the activity's FragmentManager.
     */
    private FragmentManager getFragmentManager() {
      return ReviewsModule_ProvidesFragmentManagerFactory.proxyProvidesFragmentManager(seedInstance);
    }

    private void initialize(final ReviewsActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(ReviewsActivity activity) {
      injectReviewsActivity(activity);
    }

    @CanIgnoreReturnValue
    private ReviewsActivity injectReviewsActivity(ReviewsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      ReviewsActivity_MembersInjector.injectToiletID(instance, getToiletIDString());
      ReviewsActivity_MembersInjector.injectMPresenter(instance, getReviewsPresenter());
      // The FragmentManager is injected last, after the ID and the presenter.
      ReviewsActivity_MembersInjector.injectManager(instance, getFragmentManager());
      return instance;
    }
  }

  /**
   * Write-review builder, with the same rules as the other activity builders.
   */
  private final class WriteReviewActivitySubcomponentBuilder extends ActivityBindingModule_WriteReviewActivity.WriteReviewActivitySubcomponent.Builder {
    private WriteReviewActivity seedInstance;

    @Override
    public ActivityBindingModule_WriteReviewActivity.WriteReviewActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(WriteReviewActivity.class.getCanonicalName() + " must be set");
      }
      return new WriteReviewActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(WriteReviewActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Keeps the activity so its toilet ID can be read at injection time.
   */
  private final class WriteReviewActivitySubcomponentImpl implements ActivityBindingModule_WriteReviewActivity.WriteReviewActivitySubcomponent {
    private WriteReviewActivity seedInstance;

    private WriteReviewActivitySubcomponentImpl(WriteReviewActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private WriteReviewPresenter getWriteReviewPresenter() {
      // Like add-photo, this presenter takes the root's Application field with a new repository.
      return new WriteReviewPresenter(getToiletRepository(), application);
    }

    private String getToiletIDString() {
      return WriteReviewModule_ProvideToiletIdFactory.proxyProvideToiletId(seedInstance);
    }

    private void initialize(final WriteReviewActivitySubcomponentBuilder builder) {
      this.seedInstance = builder.seedInstance;
    }

    @Override
    public void inject(WriteReviewActivity activity) {
      injectWriteReviewActivity(activity);
    }

    @CanIgnoreReturnValue
    private WriteReviewActivity injectWriteReviewActivity(WriteReviewActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      WriteReviewActivity_MembersInjector.injectMPresenter(instance, getWriteReviewPresenter());
      WriteReviewActivity_MembersInjector.injectToiletID(instance, getToiletIDString());
      return instance;
    }
  }

  /**
   * Directions builder, with the same rules as the other activity builders.
   */
  private final class DirectionsActivitySubcomponentBuilder extends ActivityBindingModule_DirectionsActivity.DirectionsActivitySubcomponent.Builder {
    private DirectionsActivity seedInstance;

    @Override
    public ActivityBindingModule_DirectionsActivity.DirectionsActivitySubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(DirectionsActivity.class.getCanonicalName() + " must be set");
      }
      return new DirectionsActivitySubcomponentImpl(this);
    }

    @Override
    public void seedInstance(DirectionsActivity instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Holds its own cached Google API key provider, so the key is derived from the application at
   * most once per directions subcomponent.
   */
  private final class DirectionsActivitySubcomponentImpl implements ActivityBindingModule_DirectionsActivity.DirectionsActivitySubcomponent {
    private Provider<String> provideGoogleApiKeyProvider;

    private LocationEmitter_Factory locationEmitterProvider;

    private LocationAvailableEmitter_Factory locationAvailableEmitterProvider;

    private DirectionsActivity seedInstance;

    private DirectionsActivitySubcomponentImpl(DirectionsActivitySubcomponentBuilder builder) {
      this.initialize(builder);
    }

    private DispatchingAndroidInjector<android.support.v4.app.Fragment> getDispatchingAndroidInjectorOfFragment(
        ) {
      return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(ImmutableMap.<Class<? extends android.support.v4.app.Fragment>, Provider<AndroidInjector.Factory<? extends android.support.v4.app.Fragment>>>of());
    }

    private String getToiletIDString() {
      return DirectionsModule_ProvideToiletIdFactory.proxyProvideToiletId(seedInstance);
    }

    private LocationInteractor getLocationInteractor() {
      return new LocationInteractor(locationEmitterProvider, locationAvailableEmitterProvider);
    }

    private ToiletLocalDataSource getToiletLocalDataSource() {
      return new ToiletLocalDataSource(provideUserDaoProvider.get(), provideToiletDaoProvider.get(), provideMetadataDaoProvider.get(), provideReviewsDaoProvider.get());
    }

    private RestApiManager getRestApiManager() {
      return new RestApiManager(DoubleCheck.lazy(provideMetadataApiProvider), DoubleCheck.lazy(provideToiletApiProvider), DoubleCheck.lazy(provideReviewApiProvider), DoubleCheck.lazy(provideFeedbackApiProvider), DoubleCheck.lazy(providerFirebaseUserApiProvider));
    }

    private ToiletRemoteDataSource getToiletRemoteDataSource() {
      return new ToiletRemoteDataSource(getRestApiManager(), provideUserIDPreferenceProvider.get());
    }

    private ToiletRepository getToiletRepository() {
      return new ToiletRepository(getToiletLocalDataSource(), getToiletRemoteDataSource());
    }

    private DirectionsPresenter getDirectionsPresenter() {
      // Combines a new location interactor and repository with the cached API key and the language
      // and address mode preferences.
      return new DirectionsPresenter(getLocationInteractor(), getToiletRepository(), provideGoogleApiKeyProvider.get(), provideLanguagePreferenceProvider.get(), provideAddressModePreferenceProvider.get());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final DirectionsActivitySubcomponentBuilder builder) {
      // The seed is assigned first here, but no factory below reads it, so the order has no
      // effect.
      this.seedInstance = builder.seedInstance;
      this.locationEmitterProvider = LocationEmitter_Factory.create(providesFusedLocationProvider);
      this.locationAvailableEmitterProvider = LocationAvailableEmitter_Factory.create(provideSettingsClientProvider, LocationModule_ProvideSettingsRequestBuilderFactory.create());
      // Scoped through DoubleCheck but owned by this subcomponent, not the root, so each new
      // directions subcomponent computes the key again.
      this.provideGoogleApiKeyProvider = DoubleCheck.provider(DirectionsModule_ProvideGoogleApiKeyFactory.create((Provider) applicationProvider));
    }

    @Override
    public void inject(DirectionsActivity activity) {
      injectDirectionsActivity(activity);
    }

    @CanIgnoreReturnValue
    private DirectionsActivity injectDirectionsActivity(DirectionsActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectSupportFragmentInjector(instance, getDispatchingAndroidInjectorOfFragment());
      DaggerAppCompatActivity_MembersInjector.injectFrameworkFragmentInjector(instance, DaggerApplicationComponent.this.getDispatchingAndroidInjectorOfFragment());
      DirectionsActivity_MembersInjector.injectToiletID(instance, getToiletIDString());
      DirectionsActivity_MembersInjector.injectMPresenter(instance, getDirectionsPresenter());
      return instance;
    }
  }

  /**
   * Service builder. seedInstance rejects null, and build throws IllegalStateException naming the
   * service class if it was never seeded.
   */
  private final class ToiletTrackerFirebaseMessagingServiceSubcomponentBuilder extends ServiceBindingModule_ToiletTrackerFirebaseMessagingService.ToiletTrackerFirebaseMessagingServiceSubcomponent.Builder {
    private ToiletTrackerFirebaseMessagingService seedInstance;

    @Override
    public ServiceBindingModule_ToiletTrackerFirebaseMessagingService.ToiletTrackerFirebaseMessagingServiceSubcomponent build() {
      if(seedInstance == null) {
        throw new IllegalStateException(ToiletTrackerFirebaseMessagingService.class.getCanonicalName() + " must be set");
      }
      return new ToiletTrackerFirebaseMessagingServiceSubcomponentImpl(this);
    }

    @Override
    public void seedInstance(ToiletTrackerFirebaseMessagingService instance) {
      this.seedInstance = Preconditions.checkNotNull(instance);
    }
  }

  /**
   * Stateless. The constructor ignores the builder, and the service gets only the token
   * preference.
   */
  private final class ToiletTrackerFirebaseMessagingServiceSubcomponentImpl implements ServiceBindingModule_ToiletTrackerFirebaseMessagingService.ToiletTrackerFirebaseMessagingServiceSubcomponent {
    private ToiletTrackerFirebaseMessagingServiceSubcomponentImpl(
        ToiletTrackerFirebaseMessagingServiceSubcomponentBuilder builder) {
    }

    @Override
    public void inject(ToiletTrackerFirebaseMessagingService service) {
      injectToiletTrackerFirebaseMessagingService(service);
    }

    @CanIgnoreReturnValue
    private ToiletTrackerFirebaseMessagingService injectToiletTrackerFirebaseMessagingService(
        ToiletTrackerFirebaseMessagingService instance) {
      // The token preference comes from the root's uncached getter, so each injection of the
      // service gets the result of a new module call over the shared SharedPreferences.
      ToiletTrackerFirebaseMessagingService_MembersInjector.injectMFirebaseTokenPreference(instance, getFirebaseTokenStringPreference());
      return instance;
    }
  }
}
