/*
 * Mediates between the details view and ToiletRepository. It loads a toilet or the amenity list on
 * an io thread, delivers the result on the main thread, and forwards user actions directly to the
 * view's navigation methods. takeView attaches the view and dropView clears it and cancels the
 * loads still running, so their results never reach a dropped view. Every action dereferences
 * mView, so actions must run between those two calls. The two preference flags are read fresh
 * each time they are queried.
 */
package raldelix.com.toilettracker.ui.details;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.source.ToiletRepository;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.AddressMode;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;

public class ToiletDetailsPresenter implements ToiletDetailsContract.Presenter {

  /**
   * Null before takeView and after dropView.
   */
  ToiletDetailsContract.View mView;
  ToiletRepository mRepository;
  BooleanPreference isInAddressMode;
  BooleanPreference isLanguageEnglish;
  private CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Inject
  public ToiletDetailsPresenter(ToiletRepository repository,
                                @AddressMode BooleanPreference isInAddressMode,
                                @Language BooleanPreference isLanguageEnglish) {
    mRepository = repository;
    this.isInAddressMode = isInAddressMode;
    this.isLanguageEnglish = isLanguageEnglish;
  }

  @Override
  public void takeView(ToiletDetailsContract.View view) {
    mView = view;
  }

  @Override
  public void dropView() {
    mView = null;
    compositeDisposable.clear();
  }

  @Override
  public void getToilet(String toiletId) {
    // The repository call runs on the io scheduler, and the result is switched to the Android main
    // thread so that showToilet and showError can touch views.
    mRepository.getNearbyToilet(toiletId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<NearbyToilet>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(NearbyToilet toilet) {
            mView.showToilet(toilet);
          }

          @Override
          public void onError(Throwable e) {
            mView.showError(e);
          }
        });
  }

  @Override
  public void writeReview() {
    mView.showWriteReview();
  }

  @Override
  public void showReviews() {
    mView.showPastReviews();
  }

  /**
   * Reads the stored preference on each call instead of caching it at construction, so a changed
   * setting is seen immediately.
   */
  public boolean getIsInAddressMode() {
    return isInAddressMode.get();
  }

  @Override
  public void getAmenities() {
    mView.showAmenities();
  }

  @Override
  public void getDirections() {

  }

  public void getAmenitiesData() {
    // Uses the same threading as getToilet. On success the list goes to setAmenitiesData; on
    // failure the view receives no call at all.
    mRepository.getAmenitiesData()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SingleObserver<List<Amenity>>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(List<Amenity> amenities) {
            mView.setAmenitiesData(amenities);
          }

          @Override
          public void onError(Throwable e) {

          }
        });
  }

  public boolean isEnglish() {
    return isLanguageEnglish.get();
  }
}
