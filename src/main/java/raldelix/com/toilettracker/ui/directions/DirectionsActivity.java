/*
 * Shows the route from the user, or from a saved address, to one toilet on a map, with the step
 * list, travel time and distance. Dagger injects the toilet ID and the presenter. onResume
 * attaches this view and asks the presenter for directions, and the presenter then calls back
 * showToilet, followed by showDirectionsSuccess or one of the error methods. The map arrives
 * asynchronously through onMapReady, so the toilet marker is added there if the toilet is already
 * known, and again each time a route is drawn. Picking a travel mode in the radio group sets it on
 * the presenter and requests the route again.
 */
package raldelix.com.toilettracker.ui.directions;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.directions.route.AbstractRouting;
import com.directions.route.Route;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.adapters.DirectionsAdapter;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;
import raldelix.com.toilettracker.util.ImageUtils;

import timber.log.Timber;

public class DirectionsActivity extends DaggerAppCompatActivity implements
        DirectionsContract.View,
        OnMapReadyCallback {

    /**
     * Comes from the launching intent's "extra.toilet.id" extra through DirectionsModule, and is
     * passed to every getDirections call.
     */
    @Inject
    @ToiletID
    String toiletID;

    /**
     * The same presenter receives takeView in onResume and dropView in onDestroy, and its
     * callbacks land in the View methods below.
     */
    @Inject
    DirectionsPresenter mPresenter;

    /**
     * Request code handed to startResolutionForResult in showError. onActivityResult matches it to
     * either retry the directions or report that location is unavailable.
     */
    private static final int REQUEST_CHECK_SETTINGS = 99;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    // Text views
    @BindView(R.id.directions_toilet_name)
    TextView mName;
    @BindView(R.id.directions_toilet_address)
    TextView mAddress;
    @BindView(R.id.directions_distance_time)
    TextView mTime;
    @BindView(R.id.directions_distance_km)
    TextView mKm;

    @BindView(R.id.directions_recycler)
    RecyclerView mRecycler;
    /**
     * Created in bindViews and fed the selected route's segments. It is emptied whenever the
     * travel mode changes.
     */
    private DirectionsAdapter mAdapter;

    @BindView(R.id.directions_progress)
    RelativeLayout mProgress;

    // Direction Type
    @BindView(R.id.directions_type)
    RadioGroup mDirectionType;

    // Map variables
    private GoogleMap map;

    /**
     * Set by showToilet and null until the first repository lookup succeeds, which is why
     * onMapReady checks it before adding a marker.
     */
    private NearbyToilet toilet;


    // Route polylines currently drawn on the map
    private List<Polyline> polylines;

    // Color values for the drawn routes (Alternate routes)
    private static final int[] COLORS = new int[] {R.color.colorPrimary};

    /**
     * The order matters here: ButterKnife.bind must run after setContentView and before
     * setSupportActionBar and bindViews, because both of those use the bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        setContentView(R.layout.activity_directions);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // Back button on action bar
        ActionBar supportActionBar = getSupportActionBar();
        // getSupportActionBar returns the toolbar that was just installed, so the up arrow and the
        // title apply to it.
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        supportActionBar.setTitle(R.string.driving_directions);

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.map);
        // The map loads asynchronously, so the map field stays null until onMapReady runs.
        mapFragment.getMapAsync(this);

        bindViews();
    }

    /**
     * Perform initializations for the views
     */
    private void bindViews() {
        // Starts empty so that showDirectionsSuccess can check its size even when it draws the
        // first route.
        polylines = new ArrayList<>();

        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DirectionsAdapter();
        mRecycler.setAdapter(mAdapter);

        // Maps the checked radio ID to a TravelMode. An ID that matches no case keeps the previous
        // mode but still triggers a new request.
        mDirectionType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.directions_bicycle:
                        mPresenter.setTravelMode(AbstractRouting.TravelMode.BIKING);
                        break;
                    case R.id.directions_car:
                        mPresenter.setTravelMode(AbstractRouting.TravelMode.DRIVING);
                        break;
                    case R.id.directions_train:
                        mPresenter.setTravelMode(AbstractRouting.TravelMode.TRANSIT);
                        break;
                    case R.id.directions_walk:
                        mPresenter.setTravelMode(AbstractRouting.TravelMode.WALKING);
                        break;
                }
                // The request is asynchronous, so the clears below run before its result arrives,
                // and the old route and steps vanish while the new one loads.
                mPresenter.getDirections(toiletID);
                if (map != null) {
                    map.clear();
                }
                if (mAdapter != null) {
                    mAdapter.clear();
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // takeView must come before getDirections, because the presenter's callbacks call into
        // mView. Every resume fetches the directions again.
        mPresenter.takeView(this);
        mPresenter.getDirections(toiletID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    //////////////////////////////////////////////

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            getIntent().putExtra("extra.toilet.id", toiletID);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * selected is the route index chosen by the routing library; the presenter passes it through.
     * The steps run in order: hide the progress view, wipe the map, re-add the toilet marker, fit
     * the camera to the selected route, redraw all the routes, then mark the start and fill in the
     * stats and the step list. Before onMapReady the map steps are skipped and only the stats and
     * the step list are filled in.
     */
    @Override
    public void showDirectionsSuccess(List<Route> routes, int selected) {
        // Hide progress bar
        hideProgress();

        // Clear everything, then re-add toilet
        if (map != null) {
            map.clear();
            // map.clear also removes the toilet marker, so it is added back here.
            addMarker(toilet);
        }
        Route route = routes.get(selected);

        // Fits the selected route's bounds with 100 px padding. This animation replaces the
        // zoom-12 move that addMarker has just made.
        if (map != null) {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(route.getLatLgnBounds(), 100));
        }

        // Remove existing polylines
        if (polylines.size() > 0) {
            for (Polyline poly : polylines) {
                // Removes the lines drawn for the previous result before the list is replaced.
                poly.remove();
            }
        }

        // Add polylines
        polylines = new ArrayList<>();
        //add route(s) to the map.
        for (int i = 0; map != null && i < routes.size(); i++) {
            // Cycle through the available colors
            int colorIndex = i % COLORS.length;

            PolylineOptions polyOptions = new PolylineOptions();
            polyOptions.color(getResources().getColor(COLORS[colorIndex]));
            // Each later route is drawn 3 px wider: route 0 is 10, route 1 is 13 and route 2 is
            // 16.
            polyOptions.width(10 + i * 3);
            polyOptions.addAll(routes.get(i).getPoints());
            Polyline polyline = map.addPolyline(polyOptions);
            polylines.add(polyline);

        }

        // Marker at the start of the route
        if (map != null) {
            map.addMarker(new MarkerOptions()
                    .position(routes.get(selected).getSegments().get(0).startPoint())
                    .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils
                            .drawBitmap(ImageUtils.combineDrawable(99, this))))
            );
        }

        // Set stats
        mTime.setText(route.getDurationText());
        // Wraps the distance in parentheses, so "5 km" shows as "(5 km)".
        mKm.setText(String.format("(%s)", route.getDistanceText()));

        // The step list shows only the selected route's segments.
        mAdapter.swapItems(route.getSegments());
    }

    /**
     * Blanks the time and distance so that figures from an earlier route aren't left next to a
     * failed request. The map is left as it was.
     */
    @Override
    public void showDirectionsError(Exception e) {
        // Show error
        hideProgress();
        Timber.e(e);
        Toast.makeText(this, R.string.cannot_retreive_directions, Toast.LENGTH_SHORT).show();
        mTime.setText("");
        mKm.setText("");
    }

    //////////////////////

    @Override
    public void showError(Throwable e) {
        // Hide progress bar
        hideProgress();

        // Show error
        if (e instanceof ResolvableApiException) {
            // A ResolvableApiException opens the system's resolution dialog. Its outcome returns
            // to onActivityResult under REQUEST_CHECK_SETTINGS, and any other error is only logged
            // and shown as a toast.
            try {
                ResolvableApiException resolvable = (ResolvableApiException) e;
                resolvable.startResolutionForResult(this, REQUEST_CHECK_SETTINGS);
            } catch (IntentSender.SendIntentException | ClassCastException e1) {
                Timber.e(e1);
            }
        } else {
            Timber.e(e);
            Toast.makeText(this, getString(R.string.error_something_happened), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the progress view, which stays up until showDirectionsSuccess or one of the error
     * callbacks hides it. It stores the toilet for the markers and picks the plain or the Bn name
     * and address according to the presenter's language preference.
     */
    @Override
    public void showToilet(NearbyToilet toilet) {
        // Show progress
        showProgress();

        // Store local reference
        this.toilet = toilet;

        // Update views
        if (mPresenter.isEnglish()) {
            mName.setText(toilet.getPOIName());
            mAddress.setText(toilet.getPOIfullAddress());
        } else {
            mName.setText(toilet.getPOINameBn());
            mAddress.setText(toilet.getPOIfullAddressBn());
        }
    }

    private void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Sets the map field and turns off the map toolbar before enabling the my-location layer.
        // If showToilet has already run, the marker is added straight away.
        map = googleMap;
        map.getUiSettings().setMapToolbarEnabled(false);
        map.setMyLocationEnabled(true);

        if (toilet != null) {
            addMarker(toilet);
        }
    }

    /**
     * Callers always pass this.toilet, so the position and the icon type come from the same
     * object. The camera jumps to zoom level 12, centred on the toilet.
     */
    private void addMarker(NearbyToilet toilet) {
        // Show marker on map
        map.addMarker(new MarkerOptions()
                .position(new LatLng(toilet.getPOILat(), toilet.getPOILong()))
                .icon(BitmapDescriptorFactory.fromBitmap(ImageUtils
                        .drawBitmap(ImageUtils.combineDrawable(this.toilet.getPOITypeId(), this)))));
        // Zoom to the toilet
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(toilet.getPOILat(), toilet.getPOILong()),
                12f));
    }

    /////////////////////////////////////////

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only REQUEST_CHECK_SETTINGS is handled. RESULT_OK reruns the whole lookup from the
        // repository, cancellation shows a toast, and any other result code is ignored.
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // All required changes were successfully made
                        mPresenter.getDirections(toiletID);
                        break;

                    case Activity.RESULT_CANCELED:
                        // The user was asked to change settings, but chose not to
                        Toast.makeText(this, getString(R.string.location_not_available), Toast.LENGTH_SHORT).show();
                        break;

                    default:
                        break;
                }
                break;
        }
    }

}
