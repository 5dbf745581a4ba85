/*
 * Displays nearby toilets on a Google map and passes user actions to the injected MapPresenter,
 * which reports back through the HomeContract.MapView methods. onCreateView starts loading the
 * map, and onMapReady then either asks the presenter to fetch or requests location permission.
 * Retries come from the permission result, the settings-resolution result, snackbars and the
 * refresh button. A location callback (showUserLocation or showLocationMarker) centers the camera
 * and starts a new bounds builder, which showNearbyToilets then extends with one marker per toilet
 * before fitting the camera, so one of those callbacks must come first. Marker tags are indexes
 * into the stored nearbyToilets list. Picking a place in the autocomplete box switches the
 * presenter into address mode, after which resume and radius changes search around the stored
 * address instead of the user.
 */
package raldelix.com.toilettracker.ui.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.Place;
import com.google.android.libraries.places.compat.ui.PlaceSelectionListener;
import com.google.android.libraries.places.compat.ui.SupportPlaceAutocompleteFragment;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;
import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;
import raldelix.com.toilettracker.ui.home.qualifiers.LocationDialog;
import raldelix.com.toilettracker.ui.home.qualifiers.RadiusDialog;
import raldelix.com.toilettracker.util.ImageUtils;
import raldelix.com.toilettracker.util.PermissionUtils;

import timber.log.Timber;

@ActivityScoped
public class MapFragment extends DaggerFragment implements
        HomeContract.MapView, OnMapReadyCallback, DialogInterface.OnClickListener,
        GoogleMap.OnMarkerClickListener {

    private final static String TAG = MapFragment.class.getSimpleName();

    /**
     * Request codes used to match callbacks: REQUEST_LOCATION in onRequestPermissionsResult, and
     * REQUEST_CHECK_SETTINGS in onActivityResult after the location-settings resolution dialog.
     */
    private static final int REQUEST_LOCATION = 99;
    private static final int REQUEST_CHECK_SETTINGS = 95;

    private static final String LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    @BindView(R.id.map)
    MapView mapView;

    /**
     * Looked up again from the child fragment manager on every onResume, so it is null until the
     * first resume.
     */
    private SupportPlaceAutocompleteFragment placeAutoComplete;

    /**
     * Both snackbars are kept so later callbacks can dismiss them; each stays null until first
     * shown, which is why dismiss calls check for null.
     */
    private Snackbar noLocationSnackbar;
    private Snackbar noNetworkSnackbar;

    /**
     * Attached with takeView in onCreate and again in onResume, and detached with dropView in
     * onDestroy.
     */
    @Inject
    MapPresenter mFragmentHomePresenter;

    @Inject
    @LocationDialog
    AlertDialog locationDialog;

    /**
     * Its OK and Cancel buttons are rebound to this fragment each time showChangeRadiusDialog
     * runs.
     */
    @Inject
    @RadiusDialog
    AlertDialog radiusDialog;

    /**
     * Looked up from the radius dialog each time it is shown; onClick reads seekBar's progress as
     * the chosen radius.
     */
    private TextView radiusTextValue;
    private SeekBar seekBar;

    /**
     * Null until onMapReady, so the callbacks that draw on the map check it first.
     */
    private GoogleMap map;

    private boolean animationStopped = false;

    /**
     * Recreated by each location callback and seeded with the user's point; showNearbyToilets adds
     * every toilet to it before fitting the camera.
     */
    private LatLngBounds.Builder builder;
    /**
     * location is the last user position from a location callback and is used to center the map
     * when no toilets come back; addressLocation and addressName hold the place picked in the
     * autocomplete box.
     */
    private Location location, addressLocation;
    private String addressName;
    /**
     * The list last drawn; each marker's tag is its index in this list.
     */
    private ArrayList<NearbyToilet> nearbyToilets;

    @Inject
    public MapFragment() {
    }

    /**
     * Any change in location providers, such as GPS being toggled, makes the presenter recheck
     * availability. That check can then show or hide the no-location snackbar. It is registered in
     * onResume and unregistered in onPause.
     */
    private BroadcastReceiver mGpsSwitchStateReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // This action string equals LocationManager.PROVIDERS_CHANGED_ACTION, the action the
            // receiver is registered for; Objects.equals also tolerates a null action.
            if (Objects.equals(intent.getAction(), "android.location.PROVIDERS_CHANGED")) {
                mFragmentHomePresenter.checkLocationAvailable();
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so onOptionsItemSelected receives the radius menu item.
        setHasOptionsMenu(true);
        mFragmentHomePresenter.takeView(this);
        mFragmentHomePresenter.setIsInAddressMode(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, view);

        Timber.i("onCreateView called");

        // MapView needs its host's lifecycle calls forwarded; onMapReady runs later, once
        // getMapAsync finishes.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return view;
    }

    /**
     * Clearing the search box leaves address mode and fetches around the user again.
     */
    @OnClick(R.id.place_autocomplete_clear_button)
    public void onClearPlace(View v) {
        refreshMap();
    }

    @Override
    public void onMapReady(GoogleMap map) {
        this.map = map;
        this.map.getUiSettings().setMapToolbarEnabled(false);
        // Routes marker taps to onMarkerClick below.
        this.map.setOnMarkerClickListener(MapFragment.this);

        /*GoogleMap Padding*/
        this.map.setPadding(0, 140, 0, 0);

        // Without the permission, fetching waits until onRequestPermissionsResult reports a grant.
        if (PermissionUtils.hasPermission(getContext(), LOCATION_PERMISSION)) {
            mFragmentHomePresenter.fetchNearbyToilets();
        } else {
            requestPermissions(new String[]{LOCATION_PERMISSION}, REQUEST_LOCATION);
        }

    }

    @Override
    public void showLocationDialog() {

        // The isShowing check keeps repeated calls from showing the dialog again while it is
        // already up.
        if (!locationDialog.isShowing()) {
            locationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            locationDialog.show();
        }

    }

    /**
     * Starts a new bounds builder so markers from an earlier result don't widen the next camera
     * fit. It zooms to level 12 on the user and includes that point in the bounds. The builder is
     * reset even when the map is not ready yet.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void showUserLocation(Location location) {

        builder = new LatLngBounds.Builder();
        Timber.w("Show User Location in Map");

        if (map != null) {
            map.setMyLocationEnabled(true);
            this.location = location;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
            builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
        }

        // A known location makes the waiting dialog unnecessary.
        if (locationDialog.isShowing())
            locationDialog.dismiss();
    }

    @Override
    public void showChangeRadiusDialog(int radius) {

        // Both buttons report to onClick; only the positive one applies the change, so Cancel just
        // closes the dialog.
        radiusDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.ok), this);
        radiusDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.cancel), this);
        // show() comes before findViewById because an AlertDialog creates its content views only
        // when it is first shown. Before that, the lookups would return null.
        radiusDialog.show();

        radiusTextValue = radiusDialog.findViewById(R.id.dialog_radius_text);
        // For example, radius 5 formats the label with 5, and the seek bar starts at 5; moving the
        // bar rewrites the label with each new progress value.
        radiusTextValue.setText(String.format(getString(R.string.dialog_radius_text), radius));
        seekBar = radiusDialog.findViewById(R.id.dialog_radius_seek);

        if (seekBar != null)
            seekBar.setProgress(radius);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                radiusTextValue.setText(String.format(getString(R.string.dialog_radius_text), progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

    }


    /**
     * Expects e to be a ResolvableApiException; any other type ends in the ClassCastException
     * branch and is only logged. The user's answer arrives in onActivityResult under
     * REQUEST_CHECK_SETTINGS.
     */
    @Override
    public void showLocationResolveDialog(Throwable e) {
        try {
            ResolvableApiException resolvable = (ResolvableApiException) e;
            resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
            Timber.w("Resolve");
        } catch (IntentSender.SendIntentException | ClassCastException sendEx) {
            Timber.e(sendEx);
            Timber.w("Error Resolve Dialog");
        }
    }

    @Override
    public void showLocationAvailability(boolean show) {

        // When location is unavailable, the waiting dialog is replaced by an indefinite snackbar
        // whose action re-runs the availability check; when it becomes available, that snackbar is
        // dismissed.
        if (!show) {

            if (locationDialog.isShowing())
                locationDialog.dismiss();

            makeNoLocationErrorSnackBar();
        } else {
            if (noLocationSnackbar != null) {
                noLocationSnackbar.dismiss();
            }
        }

    }

    @Override
    public void showNearbyToilets(ArrayList<NearbyToilet> nearbyToilets, @Nullable Location location) {

        // A result arriving means the network worked, so any retry snackbar is dismissed.
        if (noNetworkSnackbar != null)
            noNetworkSnackbar.dismiss();

        // With an empty result, the toast suggests widening the radius unless the presenter says
        // it is already at its maximum.
        if (nearbyToilets.size() == 0) {
            if (mFragmentHomePresenter.isRadiusMax()) {
                Toast.makeText(getContext(), R.string.no_nearby_toilets, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), R.string.no_nearby_toilets_adjust_radius, Toast.LENGTH_SHORT).show();
            }
        }

        if (map != null) {

            // Removes the previous markers, including the extra location marker, before drawing
            // the new list.
            map.clear();
            this.nearbyToilets = nearbyToilets;

            for (int i = 0; i < nearbyToilets.size(); i++) {

                NearbyToilet nearbyToilet = nearbyToilets.get(i);

                // Null entries get no marker, but i still advances, so tags keep matching list
                // positions. For example, [A, null, B] gives markers tagged 0 and 2, and tapping
                // the one tagged 2 opens B.
                if (nearbyToilet == null)
                    continue;

                LatLng latLng = new LatLng(nearbyToilet.getPOILat(), nearbyToilet.getPOILong());
                builder.include(latLng);

                map.addMarker(new MarkerOptions()
                        .position(latLng)
                        .icon(BitmapDescriptorFactory
                                .fromBitmap(ImageUtils
                                        .drawBitmap(ImageUtils
                                                .combineDrawable(nearbyToilet.getPOITypeId(),
                                                        getContext()))))).setTag(i);

            }

            // This uses the location argument, not the stored user location; its marker has no
            // tag, so onMarkerClick leaves taps on it to the map's default handling.
            if (location != null)
                map.addMarker(new MarkerOptions().position(new LatLng(location.getLatitude(), location.getLongitude())));

            // No toilets means no bounds worth fitting, so the camera zooms to level 14 on the
            // stored user location, if one is known.
            if (nearbyToilets.size() == 0) {

                if (this.location != null) {
                    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(this.location.getLatitude(), this.location.getLongitude()), 14));
                }
            } else {
                // Fits the user's point and every toilet marker with 90 pixels of padding;
                // builder.build() needs at least one point, which the toilet list provides here.
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 90));
            }
        }
    }

    @Override
    public void showNearbyToiletsError(String message) {

        // Closes the waiting dialog before showing the error toast.
        if (locationDialog.isShowing())
            locationDialog.dismiss();

        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNetworkError(String error) {

        // The retry action always fetches around the user, with no address arguments; the snackbar
        // is kept so the next successful result dismisses it.
        noNetworkSnackbar = Snackbar.make(mapView, error, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.try_again, v -> mFragmentHomePresenter.fetchNearbyToilets());
        noNetworkSnackbar.show();

        locationDialog.dismiss();

    }

    /**
     * Performs the same steps as showUserLocation, and also logs the coordinates.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void showLocationMarker(Location location) {
        builder = new LatLngBounds.Builder();
        Timber.w("Show User Location in Map(Marker)" + location.getLatitude() + " " + location.getLongitude());

        if (map != null) {
            map.setMyLocationEnabled(true);
            this.location = location;
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 12));
            builder.include(new LatLng(location.getLatitude(), location.getLongitude()));
        }

        if (locationDialog.isShowing())
            locationDialog.dismiss();


    }

    @Override
    public void onResume() {
        // The MapView is resumed before super.onResume, and paused after super.onPause in onPause.
        mapView.onResume();
        super.onResume();

        // Redone on each resume because the autocomplete child fragment is looked up afresh and
        // its filter and listener set again.
        setupAutoCompleteFragment();

        mFragmentHomePresenter.takeView(this);

        // Registered here and unregistered in onPause, behind the same getActivity check, so each
        // registration is paired with one removal.
        if (getActivity() != null)
            getActivity().registerReceiver(mGpsSwitchStateReceiver, new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION));

        // In address mode, the stored place is searched again instead of the user's location.
        if (mFragmentHomePresenter.getIsInAddressMode())
            mFragmentHomePresenter.fetchNearbyToilets(addressLocation, addressName);
        else
            mFragmentHomePresenter.fetchNearbyToilets();

        Timber.i("Resume called");
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();

        if (getActivity() != null)
            getActivity().unregisterReceiver(mGpsSwitchStateReceiver);
        Timber.i("Pause called");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // Detaches this view so the presenter stops calling back into it.
        mFragmentHomePresenter.dropView();

        Timber.i("Destroy called");
    }

    /**
     * Forwarded because MapView relies on its host for these lifecycle and state calls.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The radius menu item only notifies the presenter; the menu event still goes on to the
        // superclass.
        if (item.getItemId() == R.id.action_radius)
            mFragmentHomePresenter.initChangeRadius();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_LOCATION) {
            // A grant starts the fetch that onMapReady deferred; a refusal shows a snackbar that
            // asks again.
            if (PermissionUtils.hasAllPermissionsGranted(grantResults)) {
                mFragmentHomePresenter.fetchNearbyToilets();
            } else {
                makeRefusedPermissionSnackBar();
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CHECK_SETTINGS) {
            // OK means location settings were enabled, so fetching retries; cancel is handled like
            // unavailable location; other result codes are ignored.
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mFragmentHomePresenter.fetchNearbyToilets();
                    Timber.w("OnActivityResult called: fetchNearby");

                    break;
                case Activity.RESULT_CANCELED:
                    Timber.w("OnActivityResult called: Cancel");
                    showLocationAvailability(false);
                    break;
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only OK applies the new radius. In address mode, the stored place is passed so the
        // search stays around it; otherwise, nulls make the presenter search around the user.
        if (which == AlertDialog.BUTTON_POSITIVE) {
            if (mFragmentHomePresenter.getIsInAddressMode()) {
                mFragmentHomePresenter.applyChangeRadius(seekBar.getProgress(), addressLocation, addressName);
            } else {
                mFragmentHomePresenter.applyChangeRadius(seekBar.getProgress(), null, null);
            }

        }
    }

    /**
     * Creates a new snackbar on each call, replacing the stored reference, with an action that
     * re-runs the availability check.
     */
    private void makeNoLocationErrorSnackBar() {

        View.OnClickListener listener = v -> mFragmentHomePresenter.checkLocationAvailable();
        noLocationSnackbar = Snackbar.make(mapView, R.string.location_not_available, Snackbar.LENGTH_INDEFINITE);
        noLocationSnackbar.setAction(R.string.try_again, listener);
        noLocationSnackbar.show();
    }

    /**
     * Its action repeats the same permission request as onMapReady, so the result comes back
     * through onRequestPermissionsResult.
     */
    private void makeRefusedPermissionSnackBar() {
        View.OnClickListener listener = v -> requestPermissions(new String[]{LOCATION_PERMISSION}, REQUEST_LOCATION);
        Snackbar snackbar = Snackbar.make(mapView, R.string.request_location_permission, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction(R.string.try_again, listener);
        snackbar.show();
    }

    /**
     * Only toilet markers carry a tag, an index into nearbyToilets, and tapping one opens its
     * details screen with the id passed as a string extra. Returning true consumes the tap;
     * returning false for untagged markers lets the map apply its default marker behavior.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        if (marker.getTag() != null) {

            NearbyToilet nearbyToilet = nearbyToilets.get((Integer) marker.getTag());

            Intent toiletDetailsIntent = new Intent(getContext(), ToiletDetailsActivity.class);
            toiletDetailsIntent.putExtra("extra.toilet.id", String.valueOf(nearbyToilet.getPOIId()));
            startActivity(toiletDetailsIntent);

            if (getActivity() != null)
                getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);

            return true;
        }

        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Fires only if the fragment is both visible and resumed, so a visibility change before
        // onResume asks nothing of the presenter.
        if (isVisibleToUser && isResumed()) {
            mFragmentHomePresenter.getNearbyToilets();
            Timber.w("Resumed");
        }
    }

    @OnClick(R.id.map_refresh)
    public void refreshMap(View v) {
        refreshMap();
    }

    /**
     * Fetches around the user, empties the search box, and leaves address mode; the clear and
     * refresh buttons both end here.
     */
    private void refreshMap() {
        mFragmentHomePresenter.fetchNearbyToilets();
        placeAutoComplete.setText("");
        mFragmentHomePresenter.setIsInAddressMode(false);
    }

    private void setupAutoCompleteFragment() {

        placeAutoComplete = (SupportPlaceAutocompleteFragment)
                getChildFragmentManager().findFragmentById(R.id.place_autocomplete);

        // Suggestions are filtered by type 1007 (TYPE_FILTER_GEOCODE: addresses and areas) and by
        // country "BD".
        AutocompleteFilter typeFilter = new AutocompleteFilter.Builder()
                .setTypeFilter(1007)
                .setCountry("BD")
                .build();

        // The listener set below turns a chosen place into an address search, and shows a generic
        // error toast if autocomplete fails.
        placeAutoComplete.setFilter(typeFilter);

        placeAutoComplete.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {
                showPlace(place);
            }

            @Override
            public void onError(Status status) {
                Toast.makeText(getContext(), R.string.error_something_happened, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Wraps the place's coordinates in a Location with an empty provider name, and stores the
     * place here and in the presenter. It then fetches around that place, which later resumes and
     * radius changes repeat while address mode is on.
     */
    private void showPlace(Place place) {
        addressLocation = new Location("");
        addressName = place.getName().toString();
        addressLocation.setLatitude(place.getLatLng().latitude);
        addressLocation.setLongitude(place.getLatLng().longitude);

        mFragmentHomePresenter.setIsInAddressMode(true);
        mFragmentHomePresenter.setAddressLocation(addressLocation);
        mFragmentHomePresenter.setAddressName(addressName);

        mFragmentHomePresenter.fetchNearbyToilets(addressLocation, addressName);

    }

}
