/*
 * Lets the user change a stored toilet on the add-toilet layout and sends the result to the
 * presenter. onCreate binds the views, attaches this view to the presenter and asks for the toilet
 * whose id was injected. prepareToiletData fills the text fields, checkboxes and coordinates, and
 * prepareMetadata builds the type, ownership and route spinners from the shared metadata,
 * selecting the stored toilet's entries when it is known. clickSave validates the form, builds a
 * new Toilet and passes it to saveToilet; showSuccess or showFailure then ends the screen.
 */
package raldelix.com.toilettracker.ui.edit_toilet;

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
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.ChamberType;
import raldelix.com.toilettracker.data.model.Ownership;
import raldelix.com.toilettracker.data.model.Route;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.model.ToiletGender;
import raldelix.com.toilettracker.data.model.ToiletType;
import raldelix.com.toilettracker.data.source.local.ToiletSingleton;
import raldelix.com.toilettracker.ui.add_toilet.ToiletContract;
import raldelix.com.toilettracker.util.FlexRadioGroup;

import timber.log.Timber;

/**
 * The add toilet form, filled from a stored toilet; saving replaces that toilet under its own id
 * and user and returns RESULT_OK.
 */
@SuppressWarnings("ConstantConditions")
public class EditToiletActivity extends DaggerAppCompatActivity
    implements ToiletContract.EditView {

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
    @BindView(R.id.add_toilet_progress_bar)
    RelativeLayout mProgress;
    /**
     * Attached in onCreate with takeView and detached in onDestroy with dropView, so it holds this
     * screen from creation to destruction.
     */
    @Inject
    EditToiletPresenter mPresenter;
    /**
     * Read once, in onCreate, as the id of the toilet to load.
     */
    @Inject
    @ToiletID
    String toiletID;

    /**
     * Both stay null until prepareMetadata builds them, which is why the touch listeners test for
     * null before attaching them.
     */
    ArrayAdapter<String> typesAdapter;
    ArrayAdapter<String> routeAdapter;

    /**
     * 1 for free and 2 for paid, as the radio listener sets it; it stays 1 until a button is
     * checked.
     */
    private int accessTypeValue = 1;
    /**
     * 0.0 stands for no location: clickSave rejects the form if either coordinate is exactly 0.0.
     */
    private double mLocationLat = 0.0;
    private double mLocationLong = 0.0;

    /**
     * Each list is in the same order as its spinner's labels, so a spinner's selected position
     * indexes straight into it.
     */
    private ArrayList<ToiletType> toiletTypes;
    private ArrayList<Ownership> ownerships;
    private ArrayList<Route> routes;

    /**
     * True once the spinner has its adapter. Saving requires the type flag, and while the route
     * flag is false the stored area is kept.
     */
    private boolean typeSpinnerPopulated = false;
    private boolean routeSpinnerPopulated = false;

    // The stored toilet; its id and user are kept when saving.
    private Toilet mStoredToilet;

    /**
     * Kept so that a later successful location report can dismiss it.
     */
    private Snackbar noLocationSnackbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_toilet);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.edit);

        bindViews();

        // Loaded once, so coming back to the screen does not undo the user's changes; the
        // presenter fetches the metadata after the toilet.
        mPresenter.takeView(this);
        mPresenter.fetchToilet(toiletID);
    }

    private void bindViews() {
        // The type list is attached on the first touch if prepareMetadata did not already attach
        // it for the stored type, so an unset spinner shows nothing until the user opens it.
        findViewById(R.id.add_toilet_type).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Populate list on touch
                if (!typeSpinnerPopulated && typesAdapter != null) {
                    mToiletType.setAdapter(typesAdapter);
                    typeSpinnerPopulated = true;
                }
                // Returning false leaves the touch unconsumed, so the spinner still handles it and
                // opens its list.
                return false;
            }
        });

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
                // Any other id leaves the value unchanged.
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
                    try {
                        // Sums the three counts, treating empty text as 0, so "3", "2" and "" give
                        // 5. Non-numeric or out-of-range text gives -1, which onNext ignores, so
                        // the total keeps its last value. combineLatest waits until all three
                        // fields have emitted, and RxTextView emits each field's current text on
                        // subscribe, so a total is computed at once.
                        return (!TextUtils.isEmpty(charSequence) ? Integer.valueOf(charSequence.toString()) : 0)
                            + (!TextUtils.isEmpty(charSequence2) ? Integer.valueOf(charSequence2.toString()) : 0)
                            + (!TextUtils.isEmpty(charSequence3) ? Integer.valueOf(charSequence3.toString()) : 0);
                    } catch (NumberFormatException e) {
                        return -1;
                    }
                }
            })
            .subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Integer integer) {
                if (integer != null && integer >= 0) {
                    mToiletTotal.setText(integer+"");
                }
            }

            @Override
            public void onError(Throwable e) {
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
     * The checks run in this order, and the first one that fails shows its message and returns
     * without saving: type chosen, name, address, synced ownership and route lists, then location.
     */
    @OnClick(R.id.add_toilet_save)
    public void clickSave(View v) {

        // Nothing is saved until the toilet and the metadata have been loaded.
        if (mStoredToilet == null || ToiletSingleton.getInstance().getMetadata() == null)
            return;

        // A new Toilet is built instead of editing mStoredToilet, so any field not set below is
        // sent with its default value.
        Toilet mToilet = new Toilet();
        // Same toilet and owner: the save replaces it locally and on the server.
        mToilet.setPOIId(mStoredToilet.getPOIId());
        mToilet.setUserId(mStoredToilet.getUserId());

        if (!typeSpinnerPopulated) {
            Toast.makeText(this, R.string.pick_a_type, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mToiletName.getText().toString())) {
            Toast.makeText(this, R.string.name_cant_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        if (TextUtils.isEmpty(mToiletAddress.getText().toString())) {
            Toast.makeText(this, R.string.address_cant_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }

        // The selected position indexes toiletTypes because the adapter's labels were built from
        // that list in the same order.
        mToilet.setPOITypeId(toiletTypes.get(mToiletType.getSelectedItemPosition()).getPOITypeId());
        mToilet.setPOIName(mToiletName.getText().toString());
        mToilet.setPOINameBn(mToiletNameBangla.getText().toString());
        mToilet.setPOIfullAddress(mToiletAddress.getText().toString());
        mToilet.setPOIfullAddressBn(mToiletAddressBangla.getText().toString());

        // Toilet Gender
        ToiletGender mToiletGender = new ToiletGender();
        mToiletGender.setMALE(count(mToiletMale));
        mToiletGender.setFEMALE(count(mToiletFemale));
        mToiletGender.setUNMARKUNIT(count(mToiletUnisex));
        mToilet.setNoOfChamber(count(mToiletTotal));
        mToilet.setToiletGender(mToiletGender);

        // Chamber Type
        ChamberType mChamberType = new ChamberType();
        mChamberType.setHIGH(count(mToiletHigh));
        mChamberType.setLOW(count(mToiletLow));
        mChamberType.setURINAL(count(mToiletUrinal));
        mToilet.setChamberType(mChamberType);

        // Ownership and route metadata must be synced
        if (ToiletSingleton.getInstance().getMetadata().getOwnership().size() == 0
            || ToiletSingleton.getInstance().getMetadata().getRoutes().size() == 0) {
            showSyncFailureSnackbar();
            return;
        }

        // Both spinners share one adapter built from ownerships, so the same index rule holds for
        // each.
        mToilet.setOwnershipId(ownerships.get(mToiletOwnership.getSelectedItemPosition()).getOwnershipId());
        mToilet.setManagedById(ownerships.get(mToiletManagedBy.getSelectedItemPosition()).getOwnershipId());
        // If the route spinner never got its adapter, the stored toilet's area is kept.
        mToilet.setAreaId(routeSpinnerPopulated
            ? routes.get(mToiletHighwayRoute.getSelectedItemPosition()).getAreaId()
            : mStoredToilet.getAreaId());
        mToilet.setAccessTypeId(accessTypeValue);
        mToilet.setOpeningHour(mToiletOpeningHours.getText().toString());

        StringBuilder ame = new StringBuilder();

        // Every child of the amenities group is cast to CheckBox and read by its tag. For example,
        // checked tags "1" and "3" give "1,3," before the trailing comma is removed.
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

        if (mLocationLat == 0.0 || mLocationLong == 0.0) {
            Toast.makeText(this, R.string.location_not_set, Toast.LENGTH_SHORT).show();
            return;
        }

        mToilet.setPOILat(mLocationLat);
        mToilet.setPOILong(mLocationLong);

        mPresenter.saveToilet(mToilet);
        // Disabled so a second tap cannot send the toilet again; both result callbacks finish the
        // screen.
        toiletSave.setEnabled(false);
    }

    /**
     * Empty text counts as 0 and any other text is parsed as an int, so "" gives 0 and "12" gives
     * 12. Non-numeric text makes Integer.valueOf throw NumberFormatException, which this method
     * does not catch.
     */
    private int count(TextInputEditText field) {
        return TextUtils.isEmpty(field.getText().toString()) ? 0 : Integer.valueOf(field.getText().toString());
    }

    @OnClick(R.id.add_toilet_get_location)
    public void clickFindLocation(View v) {
        // The results come back through showLocationDialog, showUserLocation and
        // showLocationAvailability.
        mPresenter.getUserLocation();
    }

    @Override
    public void prepareToiletData(Toilet toilet) {
        // Kept for clickSave, which reuses its id, user and area, and for prepareMetadata, which
        // selects its stored entries.
        mStoredToilet = toilet;

        mToiletName.setText(toilet.getPOIName());
        mToiletNameBangla.setText(toilet.getPOINameBn());
        mToiletAddress.setText(toilet.getPOIfullAddress());
        mToiletAddressBangla.setText(toilet.getPOIfullAddressBn());
        mToiletOpeningHours.setText(toilet.getOpeningHour());

        // Without a gender or chamber-type object, those fields keep their current text.
        if (toilet.getToiletGender() != null) {
            mToiletMale.setText(String.valueOf(toilet.getToiletGender().getMALE()));
            mToiletFemale.setText(String.valueOf(toilet.getToiletGender().getFEMALE()));
            mToiletUnisex.setText(String.valueOf(toilet.getToiletGender().getUNMARKUNIT()));
        }
        // Setting the counts above makes the combined observer write their sum into the total.
        // This line runs after them, so the stored total replaces that sum until a count is
        // edited.
        mToiletTotal.setText(String.valueOf(toilet.getNoOfChamber()));

        if (toilet.getChamberType() != null) {
            mToiletHigh.setText(String.valueOf(toilet.getChamberType().getHIGH()));
            mToiletLow.setText(String.valueOf(toilet.getChamberType().getLOW()));
            mToiletUrinal.setText(String.valueOf(toilet.getChamberType().getURINAL()));
        }

        // The listener sets accessTypeValue
        mAccessType.check(toilet.getAccessTypeId() == 2 ? R.id.type_paid : R.id.type_free);

        // Amenities are stored as the checkbox tags joined by ","
        List<String> amenities = Arrays.asList(
            (toilet.getAmenities() == null ? "" : toilet.getAmenities()).split("\\s*,\\s*"));
        // The split allows spaces around commas, so "1, 3" gives "1" and "3". A box is checked
        // exactly when its tag is in that list, so boxes not listed are cleared.
        for (int i = 0; i < mToiletAmenities.getChildCount(); i++) {
            CheckBox cb = (CheckBox) mToiletAmenities.getChildAt(i);
            cb.setChecked(amenities.contains(cb.getTag().toString()));
        }

        // If the stored coordinates are 0.0, saving asks for a new location.
        mLocationLat = toilet.getPOILat();
        mLocationLong = toilet.getPOILong();
        mLocation.setText(mLocationLat + ", " + mLocationLong);
    }

    @Override
    public void prepareMetadata() {
        String[] arraySpinner;

        // This only warns; the spinners are still built from whatever lists are present.
        if (ToiletSingleton.getInstance().getMetadata().getOwnership().size() == 0
            || ToiletSingleton.getInstance().getMetadata().getRoutes().size() == 0) {
            showSyncFailureSnackbar();
        }

        toiletTypes = (ArrayList<ToiletType>) ToiletSingleton.getInstance().getMetadata().getToiletTypes();
        arraySpinner = new String[toiletTypes.size()];
        // -1 means the stored type was not found, so the adapter waits for the first touch and a
        // type must be picked before saving.
        int typePos = -1;
        for (int i = 0; i < toiletTypes.size(); i++) {
            if (mStoredToilet != null && toiletTypes.get(i).getPOITypeId() == mStoredToilet.getPOITypeId())
                typePos = i;

            // Labels are in English or Bangla, as the presenter reports.
            if (mPresenter.isEnglish())
                arraySpinner[i] = toiletTypes.get(i).getPOITypeName();
            else
                arraySpinner[i] = toiletTypes.get(i).getPOITypeNameBn();
        }

        typesAdapter = new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, arraySpinner);
        typesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The stored type is shown right away
        if (typePos != -1) {
            mToiletType.setAdapter(typesAdapter);
            mToiletType.setSelection(typePos);
            typeSpinnerPopulated = true;
        }

        ownerships = (ArrayList<Ownership>) ToiletSingleton.getInstance().getMetadata().getOwnership();
        arraySpinner = new String[ownerships.size()];
        // Falls back to position 0 when no entry is labelled as self.
        int selfPos = 0;
        int ownershipPos = -1;
        int managedPos = -1;
        for (int i = 0; i < ownerships.size(); i++) {
            // When several entries match, the last one whose Bangla name equals the literal or
            // whose English name is "Self" wins.
            if (ownerships.get(i).getOwnershipNameBn().equals("নিজ")
                || ownerships.get(i).getOwnershipName().equals("Self")) {
                selfPos = i;
            }
            if (mStoredToilet != null && ownerships.get(i).getOwnershipId() == mStoredToilet.getOwnershipId())
                ownershipPos = i;
            if (mStoredToilet != null && ownerships.get(i).getOwnershipId() == mStoredToilet.getManagedById())
                managedPos = i;

            if (mPresenter.isEnglish())
                arraySpinner[i] = ownerships.get(i).getOwnershipName();
            else
                arraySpinner[i] = ownerships.get(i).getOwnershipNameBn();
        }

        ArrayAdapter<String> ownershipAdapter = new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, arraySpinner);
        ownershipAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // One adapter backs both spinners, and each spinner keeps its own selection.
        mToiletOwnership.setAdapter(ownershipAdapter);
        mToiletManagedBy.setAdapter(ownershipAdapter);

        // The stored choices, else "Self" as when adding
        mToiletOwnership.setSelection(ownershipPos != -1 ? ownershipPos : selfPos);
        mToiletManagedBy.setSelection(managedPos != -1 ? managedPos : selfPos);

        routes = (ArrayList<Route>) ToiletSingleton.getInstance().getMetadata().getRoutes();
        arraySpinner = new String[routes.size()];
        // As with the type, -1 leaves the route spinner empty until it is touched; clickSave keeps
        // the stored area only while it stays untouched.
        int routePos = -1;
        for (int i = 0; i < routes.size(); i++) {
            if (mStoredToilet != null && routes.get(i).getAreaId() == mStoredToilet.getAreaId())
                routePos = i;

            if (mPresenter.isEnglish())
                arraySpinner[i] = routes.get(i).getAreaName();
            else
                arraySpinner[i] = routes.get(i).getAreaNameBn();
        }

        routeAdapter = new ArrayAdapter<String>(
            this, android.R.layout.simple_spinner_item, arraySpinner);
        routeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // The stored route is shown right away
        if (routePos != -1) {
            mToiletHighwayRoute.setAdapter(routeAdapter);
            mToiletHighwayRoute.setSelection(routePos);
            routeSpinnerPopulated = true;
        }
    }

    public void showSyncFailureSnackbar() {
        // The snackbar stays until its action is tapped, which asks the presenter to fetch the
        // metadata again, passing true.
        View.OnClickListener listener = v -> mPresenter.fetchMetadata(true);
        Snackbar.make(toolbar,
            getString(R.string.metadata_sync_failure),
            Snackbar.LENGTH_INDEFINITE).setAction(R.string.try_again, listener).show();
    }

    @Override
    public void showLocationAvailability(boolean available) {
        // Each unavailable report builds and shows a new snackbar. The field keeps only the newest
        // one, and that is the one an available report dismisses.
        if (!available) {
            makeNoLocationErrorSnackBar();
        } else {
            if (noLocationSnackbar != null)
                noLocationSnackbar.dismiss();
        }
    }

    private void makeNoLocationErrorSnackBar() {
        View.OnClickListener listener = v -> mPresenter.getUserLocation();
        noLocationSnackbar = Snackbar.make(mParentView,
            getString(R.string.location_not_available),
            Snackbar.LENGTH_INDEFINITE);

        noLocationSnackbar.setAction(R.string.try_again, listener);
        noLocationSnackbar.show();

        // Hides the progress shown by showLocationDialog, since the lookup has ended.
        mProgress.setVisibility(View.GONE);
    }

    @Override
    public void showLocationDialog() {
        mProgress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showUserLocation(Location location) {
        mProgress.setVisibility(View.GONE);
        // The new point replaces the coordinates loaded from the stored toilet.
        mLocation.setText(location.getLatitude() + ", " + location.getLongitude());
        mLocationLat = location.getLatitude();
        mLocationLong = location.getLongitude();
    }

    @Override
    public void showSuccess(String pointId) {
        // My toilets reloads its list on RESULT_OK
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFailure(String message) {
        // Saved on this device only, or the toilet could not be loaded; either way My toilets
        // reloads from the local database.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the presenter no longer holds this screen.
        mPresenter.dropView();
    }
}
