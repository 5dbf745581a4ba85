/*
 * Shows the details screen for one toilet. The presenter delivers a NearbyToilet through
 * showToilet, which fills the text, rating, amenity icons, counts, ownership and photo thumbnails.
 * onResume attaches this view to the presenter and requests the toilet and the amenity translation
 * list, and onDestroy detaches it. The map and the toilet can arrive in either order, so the map,
 * loaded and toilet fields let whichever of showToilet or the map-loaded callback runs second draw
 * the marker. Tapping a thumbnail or the photo list builds a zoomable gallery once and shows it,
 * and back hides it before the screen closes.
 */
package raldelix.com.toilettracker.ui.details;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.veinhorn.scrollgalleryview.MediaInfo;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Amenity;
import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.Metadata;
import raldelix.com.toilettracker.data.model.ToiletGender;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;
import raldelix.com.toilettracker.ui.directions.DirectionsActivity;
import raldelix.com.toilettracker.ui.reviews.ReviewsActivity;
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity;
import raldelix.com.toilettracker.util.Constants;
import raldelix.com.toilettracker.util.ImageUtils;
import raldelix.com.toilettracker.util.PicassoImageLoader;

import timber.log.Timber;

public class ToiletDetailsActivity extends DaggerAppCompatActivity
    implements ToiletDetailsContract.View, OnMapReadyCallback {

  /**
   * Request code passed with startActivityForResult in showWriteReview.
   */
  private static final int REQUEST_REVIEW_PHOTO = 98;
  /**
   * Sent to the presenter in onResume and passed as the "extra.toilet.id" extra to every screen
   * this activity starts.
   */
  @Inject @ToiletID String toiletID;
  @Inject ToiletDetailsPresenter mPresenter;
  @Inject Gson gson;
  /**
   * Read in showToilet to choose between the English and Bangla name and address.
   */
  @Inject @Language BooleanPreference isLanguageEnglish;
  @BindView(R.id.toolbar) Toolbar toolbar;
  @BindView(R.id.scroll_gallery_container) RelativeLayout mScrollGalleryContainer;
  @BindView(R.id.scroll_gallery_view) ScrollGalleryView mScrollGallery;
  @BindView(R.id.toilet_details_disabled_access) LinearLayout mDisabledAccess;
  @BindView(R.id.toilet_details_type) ImageView mToiletType;
  @BindView(R.id.toilet_details_name) TextView mToiletName;
  @BindView(R.id.toilet_details_address) TextView mToiletAddress;
  @BindView(R.id.toilet_details_opening_hours) TextView mOpeningHours;
  @BindView(R.id.toilet_details_distance) TextView mDistance;
  @BindView(R.id.toilet_details_rating) RatingBar mRating;
  @BindView(R.id.toilet_details_reviews) TextView mReviews;
  @BindView(R.id.toilet_details_scroll_view) HorizontalScrollView mScroll;
  @BindView(R.id.toilet_details_amenities) FlexboxLayout mFlexbox;
  @BindView(R.id.toilet_details_chambers) TextView mChambers;
  @BindView(R.id.toilet_details_male) TextView mMale;
  @BindView(R.id.toilet_details_female) TextView mFemale;
  @BindView(R.id.toilet_details_low) TextView mLow;
  @BindView(R.id.toilet_details_high) TextView mHigh;
  @BindView(R.id.toilet_details_urinal) TextView mUrinal;
  @BindView(R.id.toilet_details_owned) TextView mOwnership;
  @BindView(R.id.toilet_details_managed) TextView mManaged;
  @BindView(R.id.toilet_details_free_paid) TextView mFreePaid;
  @BindView(R.id.toilet_details_images_grid) LinearLayout mPhotos;
  /**
   * Lookup list from English to Bangla amenity names, filled by setAmenitiesData and read by
   * getBanglaText; while it is empty, names pass through untranslated.
   */
  private ArrayList<Amenity> amenitiesData;
  /**
   * Null until showToilet runs; showAmenities, initializeGallery and addMarker all read it.
   */
  private NearbyToilet toilet;
  private GoogleMap map;
  /**
   * Set by the map-loaded callback; together with a non-null map it tells showToilet the marker
   * can be drawn now.
   */
  private boolean loaded;
  private LatLng address;
  /**
   * Guards initializeGallery so the large-image gallery is built once, on the first thumbnail or
   * photo list tap, and not each time showToilet runs.
   */
  private boolean firstTimeGallery = false;

  /**
   * Binds views, sets up the toolbar with an up arrow and requests the map asynchronously; the
   * toilet data is fetched in onResume, not here.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_details);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);

    ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    actionBar.setTitle(R.string.toilet_details);

    SupportMapFragment mapFragment =
        (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
    // onMapReady is called back on this activity once the map is available.
    mapFragment.getMapAsync(this);

    bindViews();
  }

  private void bindViews() {
    // The gallery is configured here once, before initializeGallery adds any media.
    mScrollGallery.setThumbnailSize(100).setFragmentManager(getSupportFragmentManager()).setZoom(true);

    // Created here so setAmenitiesData, which clears the list before filling it, always has a list
    // to work on.
    amenitiesData = new ArrayList<>();
  }

  @Override public void showDirections() {
    Intent intent = new Intent(this, DirectionsActivity.class);
    intent.putExtra("extra.toilet.id", toiletID);
    startActivity(intent);
  }

  /**
   * Builds a dialog with one icon-and-name row per amenity; the toilet must already have been
   * shown, because its amenity string is read here.
   */
  @Override public void showAmenities() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);

    FlexboxLayout layout = (FlexboxLayout) LayoutInflater.from(this)
        .inflate(R.layout.dialog_amenities, null, false);

    String[] amenities = toilet.getAmenities().split(",");

    for (String amenity : amenities) {
      // Disabled access has its own row on the screen, so it gets no row in the dialog.
      if(amenity.equals("Disabled Access")) {
        Timber.w("Disabled access here");
      } else {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_amenities_row, null, false);

        ImageView icon = view.findViewById(R.id.dialog_amenities_icon);
        // The icon is looked up from the English name before any translation, since the lookup
        // takes the raw amenity string.
        icon.setImageResource(ImageUtils.getResourceForAmenity(amenity));

        if(!mPresenter.isEnglish()){
          amenity = getBanglaText(amenity);
        }

        TextView name = view.findViewById(R.id.dialog_amenities_text);
        name.setText(amenity);

        layout.addView(view);
      }
    }

    builder.setView(layout);

    builder.setTitle(getString(R.string.amenities))
        .setNegativeButton(android.R.string.cancel, (dialog, which) -> dialog.dismiss()).show();
  }

  /**
   * Fills every field from the toilet. It runs again on each resume, so the amenity and photo
   * containers are emptied before they are filled.
   */
  @SuppressLint("SetTextI18n") @Override public void showToilet(NearbyToilet toilet) {
    Timber.w("Show Toilet called.");

    this.toilet = toilet;

    // Supplies the ownership names matched against the toilet's owner and manager ids below.
    Metadata metadata = ToiletSingleton.getInstance().getMetadata();

        if(isLanguageEnglish.get()){
          mToiletName.setText(toilet.getPOIName());
          mToiletAddress.setText(toilet.getPOIfullAddress());
        } else {
          mToiletName.setText(toilet.getPOINameBn());
          mToiletAddress.setText(toilet.getPOIfullAddressBn());
        }

    mToiletType.setImageDrawable(ImageUtils.combineDrawable(toilet.getPOITypeId(), this));
    mOpeningHours.setText(toilet.getOpeningHour());
    mDistance.setText(
        String.format(getString(R.string.settings_km_decimal), toilet.getDistanceInKm()));

    mRating.setRating(toilet.getAvgRankScore());
    mReviews.setText(
        String.format(getString(R.string.nearby_toilets_list_reviews), (int) toilet.getTotalRank()));

    // Density converts dp to pixels: at density 2.0, the 26 dp icons become 52 px and the 5 dp
    // margins become 10 px.
    float scale = getResources().getDisplayMetrics().density;

    mFlexbox.removeAllViews();

    // With no amenities the row is made INVISIBLE, so it still keeps its space in the layout.
    if (toilet.getAmenities().length() > 0) {
      String[] amenitiesSplit = toilet.getAmenities().split(",");
      for (String string : amenitiesSplit) {
        Timber.w("Show Toilet: " + string);
        // Disabled access appears as its own row rather than as an icon.
        if(string.equals("Disabled Access")) {
          mDisabledAccess.setVisibility(View.VISIBLE);
        } else {
          ImageView amenitiesIcon = new ImageView(this);

          int size = (int) (26 * scale);
          amenitiesIcon.setLayoutParams(new ViewGroup.LayoutParams(size, size));
          amenitiesIcon.setImageResource(ImageUtils.getResourceForAmenity(string));

          mFlexbox.addView(amenitiesIcon);

          // addView replaces the plain params with the layout's margin-capable params, which is
          // why this cast comes after addView; the margins take effect on the next layout pass.
          ViewGroup.MarginLayoutParams margin =
              (ViewGroup.MarginLayoutParams) amenitiesIcon.getLayoutParams();

          int dim = (int) (5 * scale);
          margin.setMargins(dim, dim, dim, dim);
        }
      }
    } else {
      mFlexbox.setVisibility(View.INVISIBLE);
    }

    ToiletGender toiletGender = this.toilet.getToiletType();
    // The empty-string prefix turns the count into text; passing a bare int to setText would make
    // it a string resource id.
    mChambers.setText("" + this.toilet.getNoOfChamber());
    mMale.setText("" + toiletGender.getMALE());
    mFemale.setText("" + toiletGender.getFEMALE());

    ChamberType chamberType = this.toilet.getChamberType();

    mLow.setText("" + chamberType.getLOW());
    mHigh.setText("" + chamberType.getHIGH());
    mUrinal.setText("" + chamberType.getURINAL());

    // Owner and manager may match the same entry. If no id matches, the text view keeps its
    // earlier value.
    for (int i = 0; i < metadata.getOwnership().size(); i++) {
      if(metadata.getOwnership().get(i).getOwnershipId() == this.toilet.getOwnershipId()){
        mOwnership.setText(
            String.format(getString(R.string.toilet_details_owned), metadata.getOwnership().get(i).getOwnershipName()));
      }

      if(metadata.getOwnership().get(i).getOwnershipId() == this.toilet.getManagedById()){
        mManaged.setText(
            String.format(getString(R.string.toilet_details_managed), metadata.getOwnership().get(i).getOwnershipName()));
      }
    }

    // An access type id of 1 shows free, and any other value shows paid.
    if(this.toilet.getAccessTypeId() == 1){
      mFreePaid.setText(getString(R.string.free));
    } else {
      mFreePaid.setText(getString(R.string.paid));
    }

    mPhotos.removeAllViews();

    for (int i = 0; i < this.toilet.getPoiImages().size(); i++){

      String image = this.toilet.getPoiImages().get(i);

      LinearLayout layout =
          (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_toilet_image_photo, null, false);

      ImageView imageView = layout.findViewById(R.id.view_toilet_image);

      // The tag stores the position, which is reused as the index into the large-image gallery, so
      // the small and large image lists must be in the same order.
      imageView.setTag(i);
      imageView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The gallery is built lazily on the first tap and then only repositioned.
          if(!firstTimeGallery){
            initializeGallery();
            firstTimeGallery = true;
          }

          mScrollGallery.setCurrentItem((int) v.getTag());
          mScrollGalleryContainer.setVisibility(View.VISIBLE);
        }
      });

      Picasso.with(this).setLoggingEnabled(true);
      // fit and centerCrop scale the download to the image view's measured size.
      Picasso.with(this)
          .load(Constants.IMAGES_URL + image)
          .fit()
          .centerCrop()
          .into(imageView);

      Timber.w("URL SMALL: " + Constants.IMAGES_URL + image);

      mPhotos.addView(layout);
      Timber.w("InsideCount: " + mPhotos.getChildCount());
    }

    // Covers the case where the map loaded before the data arrived. The reverse order is handled
    // in onMapReady. The old markers are cleared first, so a repeated call does not stack them.
    if (map != null && loaded) {
      map.clear();
      addMarker(toilet);
    }
  }

  /**
   * Wraps each large image URL in a MediaInfo loaded through Picasso and replaces the gallery
   * contents; needs a shown toilet.
   */
  private void initializeGallery() {
    List<MediaInfo> imagesLarge = new ArrayList<>(toilet.getPoiImagesLarge().size());

    for (String image : toilet.getPoiImagesLarge()) {
      MediaInfo mediaInfo = MediaInfo.mediaLoader(new PicassoImageLoader(Constants.IMAGES_URL + image));
      imagesLarge.add(mediaInfo);
      Timber.w("URL LARGE: " + Constants.IMAGES_URL + image);
    }

    // Clearing first keeps a second call from duplicating the pages.
    mScrollGallery.clearGallery();
    mScrollGallery.addMedia(imagesLarge);
  }

  @Override public void showWriteReview() {
    Intent intent = new Intent(this, WriteReviewActivity.class);
    intent.putExtra("extra.toilet.id", toiletID);
    startActivityForResult(intent, REQUEST_REVIEW_PHOTO);
  }

  @Override public void showPastReviews() {
    Intent intent = new Intent(this, ReviewsActivity.class);
    intent.putExtra("extra.toilet.id", toiletID);
    startActivity(intent);
  }

  /**
   * Any presenter error shows a toast, logs the throwable and closes the screen.
   */
  @Override public void showError(Throwable throwable) {
    Toast.makeText(this, R.string.error_something_happened, Toast.LENGTH_SHORT).show();
    Timber.e(throwable);
    finish();
  }

  @Override public void setAmenitiesData(List<Amenity> amenities) {
    amenitiesData.clear();
    amenitiesData.addAll(amenities);
  }

  /**
   * Linear search by English name where the first match wins; a name with no entry, such as one
   * never sent by setAmenitiesData, comes back unchanged.
   */
  public String getBanglaText(String name){
    String value = name;

    for (int i = 0; i < amenitiesData.size(); i++){

      Amenity amenity = amenitiesData.get(i);

      if(amenity.getAmenitityName().equals(name)){
        value = amenity.getAmenitityNameBn();
        break;
      }
    }

    return value;
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.details_menu, menu);

    return true;
  }

  /**
   * The up arrow finishes this activity rather than navigating to a parent.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {

    if (item.getItemId() == R.id.details_menu_directions) {
      showDirections();
      return true;
    } else if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }else {
      return super.onOptionsItemSelected(item);
    }
  }

  /**
   * takeView comes before the requests so their results reach this view. Because this runs on
   * every resume, returning from a review screen fetches the toilet again.
   */
  @Override protected void onResume() {
    super.onResume();
    mPresenter.takeView(this);
    mPresenter.getToilet(toiletID);

    mPresenter.getAmenitiesData();
  }

  /**
   * Detaching here keeps the presenter from calling back into a destroyed activity.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    mPresenter.dropView();
  }

  @OnClick(R.id.toilet_details_write_review)
  public void onWriteReviewClick(View v) {
    mPresenter.writeReview();
  }

  @OnClick(R.id.toilet_details_reviews)
  public void onReviewsClick(View v) {
    mPresenter.showReviews();
  }

  @OnClick(R.id.toilet_details_amenities_btn)
  public void onAmenitiesClick(View v) {
    mPresenter.getAmenities();
  }

  /**
   * Reveals the container, filling the gallery first if no thumbnail has been tapped yet and the
   * toilet has arrived.
   */
  @OnClick(R.id.toilet_details_photo_list)
  public void onPhotoListClick(View v) {
    Timber.w("Clicked");
    if(!firstTimeGallery && toilet != null){
      initializeGallery();
      firstTimeGallery = true;
    }
    mScrollGalleryContainer.setVisibility(View.VISIBLE);
  }

  /**
   * An open gallery is closed first; only a second back press leaves the screen.
   */
  @Override public void onBackPressed() {
    if(mScrollGalleryContainer.getVisibility() == View.VISIBLE){
      mScrollGalleryContainer.setVisibility(View.GONE);
      return;
    }

    super.onBackPressed();
  }

  @SuppressLint("MissingPermission")
  @Override public void onMapReady(GoogleMap map) {
    Timber.w("Map Ready called.");
    this.map = map;
    this.map.getUiSettings().setMapToolbarEnabled(false);

    if(!mPresenter.getIsInAddressMode()){
      this.map.setMyLocationEnabled(true);
    }

    // Markers and camera moves wait for the map to finish loading, since newLatLngBounds needs a
    // laid-out map.
    this.map.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
      @Override public void onMapLoaded() {
        loaded = true;
        if (toilet != null) {
          addMarker(toilet);
        }
      }
    });
  }

  /**
   * Places the toilet marker with its type icon. In address mode it adds a default marker at the
   * chosen address and fits both points in view; otherwise it centres on the toilet at zoom 12.
   */
  private void addMarker(NearbyToilet toilet) {
    map.addMarker(new MarkerOptions().position(new LatLng(toilet.getPOILat(), toilet.getPOILong()))
        .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils.drawBitmap(ImageUtils.combineDrawable(this.toilet.getPOITypeId(), this)))));

    if(mPresenter.getIsInAddressMode()) {
      // The address location comes from the shared singleton and must be set whenever the
      // presenter reports address mode.
      address = new LatLng(ToiletSingleton.getInstance().getAddressLocation().getLatitude(), ToiletSingleton.getInstance().getAddressLocation().getLongitude());
      map.addMarker(new MarkerOptions().position(address));

      LatLngBounds.Builder builder = new LatLngBounds.Builder();

      builder.include(address).include(new LatLng(toilet.getPOILat(), toilet.getPOILong()));

      // 50 is the padding in pixels kept between the two markers and the map edges.
      map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 50));

    } else {

      map.moveCamera(CameraUpdateFactory.newLatLngZoom(
          new LatLng(toilet.getPOILat(), toilet.getPOILong()), 12.0f));
    }
  }
}
