/*
 * Form screen that gathers a new toilet record and hands it to an injected presenter, acting as
 * that presenter's view. The presenter is attached in onResume, and metadata and the user's
 * location are requested there; prepareMetadata fills the spinners from the metadata held in
 * ToiletSingleton, and showUserLocation stores the coordinates. clickSave checks the inputs in a
 * fixed order, builds a Toilet from the fields and spinner positions, and passes it to the
 * presenter. Both showSuccess and showFailure open AddPhotoActivity with the returned id and the
 * entered name, address and type, then close this screen. Spinner positions index the toiletTypes,
 * ownerships and routes lists that built their adapters, so a position maps straight back to an
 * id.
 */
package raldelix.com.toilettracker.ui.add_toilet;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.widget.RxTextView;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function3;

import java.util.ArrayList;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.Ownership;
import raldelix.com.toilettracker.data.model.Route;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletGender;
import raldelix.com.toilettracker.data.model.ToiletType;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.ui.add_photo.AddPhotoActivity;
import raldelix.com.toilettracker.util.FlexRadioGroup;

import timber.log.Timber;

/**
 * The warning suppression covers calls such as getSupportActionBar() whose result is used without
 * a null check.
 */
@SuppressWarnings("ConstantConditions")
public class AddToiletActivity extends DaggerAppCompatActivity
    implements ToiletContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_toilet_toilet_name)
    TextInputEditText mToiletName;
    @BindView(R.id.add_toilet_toilet_name_bangla)
    TextInputEditText mToiletNameBangla;
    @BindView(R.id.add_toilet_type)
    Spinner mToiletType;
    @BindView(R.id.add_toilet_address)
    TextInputEditText mToiletAddress;
    @BindView(R.id.add_toilet_address_in_bangla)
    TextInputEditText mToiletAddressBangla;
    @BindView(R.id.add_toilet_type_group)
    FlexRadioGroup mType;
    /**
     * Every child is cast to CheckBox in clickSave, and each checked box contributes its tag to
     * the amenities string.
     */
    @BindView(R.id.add_toilet_amenities_group)
    FlexRadioGroup mToiletAmenities;
    @BindView(R.id.add_toilet_managed_by)
    Spinner mToiletManagedBy;
    @BindView(R.id.add_toilet_access_type)
    RadioGroup mAccessType;
    @BindView(R.id.add_toilet_opening_hours)
    TextInputEditText mToiletOpeningHours;
    @BindView(R.id.add_toilet_male)
    TextInputEditText mToiletMale;
    @BindView(R.id.add_toilet_female)
    TextInputEditText mToiletFemale;
    @BindView(R.id.add_toilet_unisex)
    TextInputEditText mToiletUnisex;
    @BindView(R.id.add_toilet_total)
    TextInputEditText mToiletTotal;
    @BindView(R.id.add_toilet_high)
    TextInputEditText mToiletHigh;
    @BindView(R.id.add_toilet_low)
    TextInputEditText mToiletLow;
    @BindView(R.id.add_toilet_urinal)
    TextInputEditText mToiletUrinal;
    @BindView(R.id.add_toilet_location)
    TextView mLocation;
    @BindView(R.id.add_toilet_ownership)
    Spinner mToiletOwnership;
    @BindView(R.id.add_toilet_highway_route)
    Spinner mToiletHighwayRoute;
    @BindView(R.id.add_toilet_save)
    Button toiletSave;
    @BindView(R.id.add_toilet_parent)
    RelativeLayout mParentView;
    /**
     * Overlay shown while a location is being fetched; showUserLocation and the no-location
     * snackbar hide it again.
     */
    @BindView(R.id.add_toilet_progress_bar)
    RelativeLayout mProgress;
    /**
     * Set by the members injector during super.onCreate, so it is ready before any listener or
     * click handler can call it.
     */
    @Inject
    AddToiletPresenter mPresenter;

    /**
     * Null until prepareMetadata runs; the type spinner receives it only on its first touch after
     * that.
     */
    ArrayAdapter<String> typesAdapter;
    ArrayAdapter<String> routeAdapter;

    /**
     * Access type id sent with the toilet: 1 for the free button, 2 for the paid button, and 1 if
     * the user never changes the group.
     */
    private int accessTypeValue = 1;
    /**
     * 0.0 means no location yet; clickSave refuses to save while either coordinate is still
     * exactly 0.0.
     */
    private double mLocationLat = 0.0;
    private double mLocationLong = 0.0;

    /**
     * Kept in metadata order so a spinner's selected position indexes the matching entry and its
     * id.
     */
    private ArrayList<ToiletType> toiletTypes;
    private ArrayList<Ownership> ownerships;
    private ArrayList<Route> routes;

    /**
     * Flip to true once an adapter is installed on touch, and never go back to false.
     */
    private boolean typeSpinnerPopulated = false;
    private boolean routeSpinnerPopulated = false;

    /**
     * Kept so a later successful location report can dismiss it.
     */
    private Snackbar noLocationSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first so injection sets mPresenter; ButterKnife.bind must follow
        // setContentView because it looks the views up in that layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_toilet);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        // Not null here because setSupportActionBar was just called with the toolbar.
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.add_toilet);

        // Needs the views bound above, since the listeners and text streams attach to them.
        bindViews();
    }

    private void bindViews() {
        // The type spinner gets its adapter only on the first touch after the metadata has loaded,
        // so before that it shows nothing and clickSave refuses to save.
        findViewById(R.id.add_toilet_type).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Populate list on touch
                if (!typeSpinnerPopulated && typesAdapter != null) {
                    // Set inside the touch handler so the list appears before the spinner opens
                    // its dropdown.
                    mToiletType.setAdapter(typesAdapter);
                    typeSpinnerPopulated = true;
                }
                // Returning false leaves the touch unconsumed, so the spinner still opens
                // normally.
                return false;
            }
        });

        // Same lazy filling as the type spinner.
        findViewById(R.id.add_toilet_highway_route).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Populate list on touch
                if (!routeSpinnerPopulated && routeAdapter != null) {
                    mToiletHighwayRoute.setAdapter(routeAdapter);
                    routeSpinnerPopulated = true;
                }
                return false;
            }
        });

        mAccessType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves accessTypeValue as it was.
                switch (checkedId) {
                    case R.id.type_free:
                        // Free
                        accessTypeValue = 1;
                        break;
                    case R.id.type_paid:
                        // Paid
                        accessTypeValue = 2;
                        break;
                }
            }
        });

        // Keep the total in sync with the male, female and unisex counts
        Observable.combineLatest(
            RxTextView.textChanges(mToiletMale),
            RxTextView.textChanges(mToiletFemale),
            RxTextView.textChanges(mToiletUnisex),
            new Function3<CharSequence, CharSequence, CharSequence, Integer>() {
                @Override
                public Integer apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) throws Exception {
                    // Empty fields count as 0, e.g. "3", "", "2" gives 5; text that is not an
                    // int gives -1, which leaves the total as it is and keeps the stream going.
                    try {
                        // A value too large for int, such as 3000000000, also throws and yields
                        // -1; a sum beyond Integer.MAX_VALUE wraps, so 2147483647 plus 1 comes out
                        // negative and is not shown.
                        return (!TextUtils.isEmpty(charSequence) ? Integer.valueOf(charSequence.toString()) : 0)
                            + (!TextUtils.isEmpty(charSequence2) ? Integer.valueOf(charSequence2.toString()) : 0)
                            + (!TextUtils.isEmpty(charSequence3) ? Integer.valueOf(charSequence3.toString()) : 0);
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            })
            .subscribe(new Observer<Integer>() {
            // The Disposable is not kept, so the subscription stays tied to the bound views for as
            // long as they exist.
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {
                Timber.w("Integer: " + integer);
                if (integer != null && integer >= 0) {
                    // Replaces whatever is typed in the total field; the total is not one of the
                    // combined sources, so this write does not feed back into the stream.
                    mToiletTotal.setText(integer+"");
                }
            }

            @Override
            public void onError(Throwable e) {
                // An error ends the subscription, after which the total stops following the three
                // counts.
                Timber.w("Integer: " + e);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @OnClick(R.id.add_toilet_cancel)
    public void clickCancel(View v) {
        // Cancel and finish
        finish();
    }

    /**
     * Each check returns before the presenter is called, so a failed check sends nothing. The
     * order is metadata, type, name, address, ownership, routes, location, and each failure shows
     * its own message.
     */
    @OnClick(R.id.add_toilet_save)
    public void clickSave(View v) {

        // Returns silently when no metadata has arrived yet.
        if (ToiletSingleton.getInstance().getMetadata() == null)
            return;

        Toilet mToilet = new Toilet();

        // typeSpinnerPopulated is false until the user touches the type spinner after metadata
        // loads, so a type must be chosen explicitly.
        if (!typeSpinnerPopulated) {
            Toast.makeText(this, R.string.pick_a_type, Toast.LENGTH_SHORT).show();
            return;
        } else {

            if (TextUtils.isEmpty(mToiletName.getText().toString())) {
                Toast.makeText(this, R.string.name_cant_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }

            if (TextUtils.isEmpty(mToiletAddress.getText().toString())) {
                Toast.makeText(this, R.string.address_cant_be_empty, Toast.LENGTH_SHORT).show();
                return;
            }

            // The selected position indexes toiletTypes because typesAdapter was built from it in
            // the same order.
            mToilet.setPOITypeId(toiletTypes.get(mToiletType.getSelectedItemPosition()).getPOITypeId());
            mToilet.setPOIName(mToiletName.getText().toString());
            mToilet.setPOINameBn(mToiletNameBangla.getText().toString());
            mToilet.setPOIfullAddress(mToiletAddress.getText().toString());
            mToilet.setPOIfullAddressBn(mToiletAddressBangla.getText().toString());

            // Toilet Gender
            ToiletGender mToiletGender = new ToiletGender();

            // Empty count fields become 0; any other text goes through Integer.valueOf, which
            // throws NumberFormatException on text that is not an int.
            if (TextUtils.isEmpty(mToiletMale.getText().toString())) {
                mToiletGender.setMALE(0);
            } else {
                mToiletGender.setMALE(Integer.valueOf(mToiletMale.getText().toString()));
            }

            if (TextUtils.isEmpty(mToiletFemale.getText().toString())) {
                mToiletGender.setFEMALE(0);
            } else {
                mToiletGender.setFEMALE(Integer.valueOf(mToiletFemale.getText().toString()));
            }

            if (TextUtils.isEmpty(mToiletUnisex.getText().toString())) {
                mToiletGender.setUNMARKUNIT(0);
            } else {
                mToiletGender.setUNMARKUNIT(Integer.valueOf(mToiletUnisex.getText().toString()));
            }

            // Normally the sum kept by the text stream, e.g. 3 male, 2 female and 1 unisex give 6
            // chambers, unless the user typed over it.
            if (TextUtils.isEmpty(mToiletTotal.getText().toString())) {
                mToilet.setNoOfChamber(0);
            } else {
                mToilet.setNoOfChamber(Integer.valueOf(mToiletTotal.getText().toString()));
            }

            mToilet.setToiletGender(mToiletGender);

            // Chamber Type
            ChamberType mChamberType = new ChamberType();

            if (TextUtils.isEmpty(mToiletHigh.getText().toString())) {
                mChamberType.setHIGH(0);
            } else {
                mChamberType.setHIGH(Integer.valueOf(mToiletHigh.getText().toString()));
            }

            if (TextUtils.isEmpty(mToiletLow.getText().toString())) {
                mChamberType.setLOW(0);
            } else {
                mChamberType.setLOW(Integer.valueOf(mToiletLow.getText().toString()));
            }

            if (TextUtils.isEmpty(mToiletUrinal.getText().toString())) {
                mChamberType.setURINAL(0);
            } else {
                mChamberType.setURINAL(Integer.valueOf(mToiletUrinal.getText().toString()));
            }

            mToilet.setChamberType(mChamberType);

            // Ownership metadata must be synced
            if (ToiletSingleton.getInstance().getMetadata().getOwnership().size() == 0) {
                showSyncFailureSnackbar();
                return;
            }
            // Both spinners share the ownership adapter, so both positions index ownerships; the
            // managed-by value is also an ownership id.
            mToilet.setOwnershipId(ownerships.get(mToiletOwnership.getSelectedItemPosition()).getOwnershipId());
            mToilet.setManagedById(ownerships.get(mToiletManagedBy.getSelectedItemPosition()).getOwnershipId());

            mToilet.setAccessTypeId(accessTypeValue);
            mToilet.setOpeningHour(mToiletOpeningHours.getText().toString());

            // Route metadata must be synced
            if (ToiletSingleton.getInstance().getMetadata().getRoutes().size() == 0) {
                showSyncFailureSnackbar();
                return;
            }
            // The route is optional: the area id is set only if the route spinner was touched, but
            // non-empty route metadata is still required above.
            if (routeSpinnerPopulated)
                mToilet.setAreaId(routes.get(mToiletHighwayRoute.getSelectedItemPosition()).getAreaId());

            // User id
            mToilet.setUserId(Long.valueOf(mPresenter.getUserId()));

            StringBuilder ame = new StringBuilder();

            // Joins the tags of the checked boxes with commas, e.g. boxes tagged "1" and "4" give
            // "1,4", and no checked box gives "".
            for (int i = 0; i < mToiletAmenities.getChildCount(); i++) {
                CheckBox cb = (CheckBox) mToiletAmenities.getChildAt(i);

                if (cb.isChecked()) {
                    ame.append(cb.getTag().toString());
                    ame.append(",");
                }
            }

            // Drop the trailing comma
            if (ame.length() > 0) {
                ame.deleteCharAt(ame.length() - 1);
            }

            mToilet.setAmenities(ame.toString());

            // A real coordinate of exactly 0.0 on either axis is treated as unset as well.
            if (mLocationLat == 0.0 || mLocationLong == 0.0) {
                Toast.makeText(this, R.string.location_not_set, Toast.LENGTH_SHORT).show();
                return;
            }

            mToilet.setPOILat(mLocationLat);
            mToilet.setPOILong(mLocationLong);

            // The button is disabled right after sending so a second tap cannot submit the same
            // toilet again.
            mPresenter.addToilet(mToilet);
            toiletSave.setEnabled(false);
        }
    }

    @OnClick(R.id.add_toilet_get_location)
    public void clickFindLocation(View v) {
        // Also triggered from onResume and from the retry action of the no-location snackbar.
        mPresenter.getUserLocation();
    }

    @Override
    public void showLocationAvailability(boolean available) {
        // Unavailable shows an indefinite snackbar with a retry; available dismisses the last one
        // shown, if any.
        if (!available) {
            makeNoLocationErrorSnackBar();
        } else {
            if (noLocationSnackbar != null)
                noLocationSnackbar.dismiss();
        }
    }

    /**
     * Each call builds a new snackbar and overwrites the stored reference, and it hides the
     * progress overlay so the screen is usable again.
     */
    private void makeNoLocationErrorSnackBar() {
        View.OnClickListener listener = v -> mPresenter.getUserLocation();
        noLocationSnackbar = Snackbar.make(mParentView,
            getString(R.string.location_not_available),
            Snackbar.LENGTH_INDEFINITE);

        noLocationSnackbar.setAction(R.string.try_again, listener);
        noLocationSnackbar.show();

        mProgress.setVisibility(View.GONE);
    }

    /**
     * The type extra is read again from the spinner position, so toiletTypes must still match the
     * type adapter.
     */
    @Override
    public void showSuccess(String id) {
        Intent intent = new Intent(this, AddPhotoActivity.class);
        intent.putExtra("extra.toilet.id", id);
        intent.putExtra("extra.toilet.name", mToiletName.getText().toString());
        intent.putExtra("extra.toilet.address", mToiletAddress.getText().toString());
        intent.putExtra("extra.toilet.type", toiletTypes.get(mToiletType.getSelectedItemPosition()).getPOITypeId());
        startActivity(intent);
        finish();
    }

    /**
     * Shows a toast, then moves on to the photo step with the same extras as showSuccess, using
     * the id it was given.
     */
    @Override
    public void showFailure(String id) {
        Toast.makeText(this, R.string.toilet_saved_locally, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, AddPhotoActivity.class);
        intent.putExtra("extra.toilet.id", id);
        intent.putExtra("extra.toilet.name", mToiletName.getText().toString());
        intent.putExtra("extra.toilet.address", mToiletAddress.getText().toString());
        intent.putExtra("extra.toilet.type", toiletTypes.get(mToiletType.getSelectedItemPosition()).getPOITypeId());
        startActivity(intent);
        finish();
    }

    /**
     * Rebuilds all three lists and adapters from ToiletSingleton. The ownership adapter is
     * installed at once, while the type and route adapters wait for the first touch. Empty
     * ownership or route metadata triggers the sync snackbar but does not stop the build.
     */
    @Override
    public void prepareMetadata() {
        String[] arraySpinner;

        if (ToiletSingleton.getInstance().getMetadata().getOwnership().size() == 0
            || ToiletSingleton.getInstance().getMetadata().getRoutes().size() == 0) {
            showSyncFailureSnackbar();
        }

        // Spinner drop down elements

        toiletTypes = (ArrayList<ToiletType>) ToiletSingleton.getInstance().getMetadata().getToiletTypes();
        arraySpinner = new String[toiletTypes.size()];
        for (int i = 0; i < toiletTypes.size(); i++) {
            Timber.w("ToiletType: " + toiletTypes.get(i).getPOITypeName());
            if (mPresenter.isEnglish())
                arraySpinner[i] = toiletTypes.get(i).getPOITypeName();
            else
                arraySpinner[i] = toiletTypes.get(i).getPOITypeNameBn();
        }

        typesAdapter = new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, arraySpinner);
        typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        ownerships = (ArrayList<Ownership>) ToiletSingleton.getInstance().getMetadata().getOwnership();
        arraySpinner = new String[ownerships.size()];
        // Defaults to 0; the last entry whose English or Bengali name matches the values below
        // wins, e.g. [Govt, Self, Private] gives 1.
        int managedPos = 0;
        for (int i = 0; i < ownerships.size(); i++) {
            if (ownerships.get(i).getOwnershipNameBn().equals("নিজ")
                || ownerships.get(i).getOwnershipName().equals("Self")) {
                managedPos = i;
            }

            if (mPresenter.isEnglish())
                arraySpinner[i] = ownerships.get(i).getOwnershipName();
            else
                arraySpinner[i] = ownerships.get(i).getOwnershipNameBn();
        }

        ArrayAdapter<String> ownershipAdapter = new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, arraySpinner);
        ownershipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Installed right away, unlike the type and route adapters, so an ownership is always
        // selected when saving.
        mToiletOwnership.setAdapter(ownershipAdapter);
        // Both spinners share one adapter, so they always offer the same ownership list.
        mToiletManagedBy.setAdapter(ownershipAdapter);

        // Both spinners start on the same matched entry.
        mToiletManagedBy.setSelection(managedPos);
        mToiletOwnership.setSelection(managedPos);

        routes = (ArrayList<Route>) ToiletSingleton.getInstance().getMetadata().getRoutes();
        arraySpinner = new String[routes.size()];
        for (int i = 0; i < routes.size(); i++) {
            if (mPresenter.isEnglish())
                arraySpinner[i] = routes.get(i).getAreaName();
            else
                arraySpinner[i] = routes.get(i).getAreaNameBn();
        }

        // Once routeSpinnerPopulated is true, a later call only replaces this field; the spinner
        // keeps the adapter it was first given.
        routeAdapter = new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, arraySpinner);
        routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Each call shows a new indefinite snackbar anchored to the toolbar, and its retry action
     * requests the metadata again.
     */
    public void showSyncFailureSnackbar() {
        View.OnClickListener listener = v -> mPresenter.fetchMetadata();
        Snackbar.make(toolbar,
            getString(R.string.metadata_sync_failure),
            Snackbar.LENGTH_INDEFINITE).setAction(R.string.try_again, listener).show();
    }

    @Override
    public void showLocationDialog() {
        // Only shows the progress overlay; showUserLocation or a no-location report hides it.
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserLocation(Location location) {
        mProgress.setVisibility(View.GONE);
        // Shows the coordinates as "latitude, longitude", e.g. "12.5, 45.25", and stores them for
        // clickSave.
        mLocation.setText(location.getLatitude() + ", " + location.getLongitude());
        mLocationLat = location.getLatitude();
        mLocationLong = location.getLongitude();
    }

    /**
     * takeView comes before the two requests so their results have a view to report to; these
     * calls run on every resume, so returning to the screen fetches both again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.takeView(this);
        mPresenter.fetchMetadata();
        mPresenter.getUserLocation();
    }

    /**
     * Detaches the view only on destroy, while takeView runs on every resume.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }
}
