/*
 * Drives a ToiletContract.View through RxJava chains for adding a toilet. addToilet gives the
 * toilet a time-based id, stores it off the main thread, reports the result to the view and then
 * asks the repository to sync that id. fetchMetadata loads metadata according to the current
 * connectivity and tells the view when it is ready. getUserLocation streams location updates to
 * the view until dropView() clears the shared CompositeDisposable, which holds only location
 * subscriptions.
 */
package raldelix.com.toilettracker.ui.add_toilet;

import android.location.Location;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;

import javax.inject.Inject;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import raldelix.com.toilettracker.data.location.LocationInteractor;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.network.NetworkInteractor;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.local.prefs.StringPreference;

import timber.log.Timber;

public class AddToiletPresenter implements ToiletContract.Presenter {

  /**
   * Latest location subscription, kept so onError can cancel it; each getUserLocation() call
   * overwrites it.
   */
  private Subscription locationSubscription;

  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  private ToiletContract.View mView;

  private ToiletRepository mToiletRepository;

  private StringPreference userID;

  private LocationInteractor mLocationInteractor;

  private NetworkInteractor mNetworkInteractor;

  private BooleanPreference isLanguageEnglish;

  @Inject
  public AddToiletPresenter(ToiletRepository toiletRepository, StringPreference userID,
      LocationInteractor mLocationInteractor, NetworkInteractor mNetworkInteractor,
      @Language BooleanPreference isLanguageEnglish) {
    this.mToiletRepository = toiletRepository;
    this.userID = userID;
    this.mLocationInteractor = mLocationInteractor;
    this.mNetworkInteractor = mNetworkInteractor;
    this.isLanguageEnglish = isLanguageEnglish;
  }

  /**
   * Reads the preference on every call, so a change is seen without recreating the presenter.
   */
  public boolean isEnglish() {
    return isLanguageEnglish.get();
  }

  @Override
  public void takeView(ToiletContract.View view) {
    // The view stays attached until dropView(), which also cancels the location updates; the add
    // callbacks check for null, as the insert and sync still run after detaching.
    mView = view;
  }

  @Override
  public void dropView() {
    mView = null;
    // clear() rather than dispose() keeps the container usable, so a re-attached view can start
    // location updates again.
    compositeDisposable.clear();
  }

  @Override
  public void addToilet(Toilet toilet) {
    // The insert runs only after the count query succeeds. The id is then set from the clock in
    // milliseconds, so a reading of 1234 gives "1234".
    mToiletRepository.getToiletCount()
        .flatMapCompletable(count -> {
          toilet.setPOIId(String.valueOf(Calendar.getInstance()
              .getTimeInMillis()));
          return mToiletRepository.addToilet(toilet);
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableObserver() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onComplete() {
            // The view is told before the sync is requested, and the sync is requested even when
            // the view has been dropped.
            if (mView != null) mView.showSuccess(toilet.getPOIId());
            mToiletRepository.syncToilet(toilet.getPOIId());
          }

          @Override
          public void onError(Throwable e) {
            // If the count query failed, the lambda never ran, so the id reported is whatever the
            // toilet carried before.
            if (mView != null) mView.showFailure(toilet.getPOIId());
          }
        });
  }

  @Override
  public void cancel() { }

  @Override
  public void fetchMetadata() {
    // Connectivity is sampled on the calling thread at call time, not when the io-thread work
    // runs.
    mToiletRepository.fetchMetadata(mNetworkInteractor.hasInternetConnection())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new CompletableObserver() {
          @Override
          public void onSubscribe(Disposable d) {

          }

          @Override
          public void onComplete() {
            if (mView != null) mView.prepareMetadata();
          }

          @Override
          public void onError(Throwable e) {
            // Failures are only logged, so the view is not asked to prepare metadata in that case.
            Timber.i(e);
          }
        });
  }

  @Override
  public String getUserId() {
    return userID.get();
  }

  @Override
  public void getUserLocation() {
    // No schedulers are set here, so callbacks run on the thread the interactor emits on; they use
    // mView without a null check, so call this only while a view is attached.
    mLocationInteractor.isLocationAvailable()
        .andThen(mLocationInteractor.getUpdatedLocation())
        .subscribe(new Subscriber<Location>() {
          @Override
          public void onSubscribe(Subscription s) {
            mView.showLocationDialog();
            locationSubscription = s;
            compositeDisposable.add(Disposables.fromSubscription(s));
            s.request(Integer.MAX_VALUE);
          }

          @Override
          public void onNext(Location location) {
            mView.showUserLocation(location);
          }

          @Override
          public void onError(Throwable t) {
            // A failure in either the availability check or the location stream arrives here.
            mView.showLocationAvailability(false);
            locationSubscription.cancel();
          }

          @Override
          public void onComplete() {

          }
        });
  }
}
