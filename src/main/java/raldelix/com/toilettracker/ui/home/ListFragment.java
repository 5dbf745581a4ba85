/*
 * Shows nearby toilets as a list tab: it binds the layout, wires a RecyclerView adapter whose item
 * clicks open the details screen, and forwards pull-to-refresh, the radius menu item and dialog
 * buttons to the injected list presenter. The presenter is attached in onResume and detached in
 * onDestroy, and toilets are requested when the tab becomes visible while resumed. Results and
 * errors come back through the ListView methods, which update the list, the empty-state card and
 * snackbars; a location settings resolution started here is answered in onActivityResult.
 */
package raldelix.com.toilettracker.ui.home;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.common.api.ResolvableApiException;

import dagger.android.support.DaggerFragment;

import java.util.ArrayList;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.adapters.ToiletListAdapter;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;
import raldelix.com.toilettracker.di.ActivityScoped;
import raldelix.com.toilettracker.ui.details.ToiletDetailsActivity;
import raldelix.com.toilettracker.ui.home.qualifiers.RadiusDialog;

import timber.log.Timber;

@ActivityScoped
public class ListFragment extends DaggerFragment implements HomeContract.ListView,
        DialogInterface.OnClickListener{

    @BindView(R.id.fragment_list_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.fragment_list_card)
    CardView mNoToilets;

    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout mSwipeRefresh;

    @Language
    @Inject
    BooleanPreference languagePref;

    @RadiusDialog
    @Inject
    AlertDialog radiusDialog;

    @Inject
    ListPresenter mListPresenter;

    /**
     * Request code shared by showLocationResolveDialog and onActivityResult, so both must keep
     * using this same constant.
     */
    private static final int REQUEST_CHECK_SETTINGS = 97;

    /**
     * Kept so the next successful load can dismiss the indefinite network snackbar; the snackbar
     * from showLocationError is not stored, so showNearbyToilets cannot dismiss it.
     */
    private Snackbar noNetworkSnackbar;

    private TextView radiusTextValue;
    private ToiletListAdapter mAdapter;
    private RecyclerView.LayoutManager manager;
    /**
     * seekBar and radiusTextValue are looked up from the dialog each time it is shown, and onClick
     * reads seekBar, so they hold values only after showChangeRadiusDialog has run.
     */
    private SeekBar seekBar;

    @Inject
    public ListFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so the fragment receives onOptionsItemSelected for the radius menu item.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        ButterKnife.bind(this, view);

        manager = new LinearLayoutManager(getContext());
        mRecycler.setLayoutManager(manager);

        mAdapter = new ToiletListAdapter(getContext(), this::showToiletDetails);
        mRecycler.setAdapter(mAdapter);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.gradientEnd),
                getResources().getColor(R.color.gradientStart));

        // Refresh reruns the search that produced the current list: around the stored address when
        // the presenter is in address mode, otherwise the plain fetch; the presenter is
        // null-checked before use.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mListPresenter != null) {
                    if (mListPresenter.getIsInAddressMode()) {
                        mListPresenter.fetchNearbyToilets(mListPresenter.getAddressLocation(), mListPresenter.getAddressName());
                    } else {
                        mListPresenter.fetchNearbyToilets();
                    }
                }
            }
        });

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the radius item is handled here; the call still goes to super, and its result is
        // returned for every item.
        if (item.getItemId() == R.id.action_radius) {
            mListPresenter.initChangeRadius();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showChangeRadiusDialog(int currentRadius) {
        // Buttons are set before show() because the alert builds its button bar when first shown;
        // this fragment is the listener for both, so onClick sees OK and Cancel alike.
        radiusDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok), this);
        radiusDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), this);
        radiusDialog.show();

        // The dialog's content views exist only after show(), so these lookups must follow it or
        // findViewById returns null.
        radiusTextValue = radiusDialog.findViewById(R.id.dialog_radius_text);
        radiusTextValue.setText(String.format(getString(R.string.dialog_radius_text), currentRadius));

        seekBar = radiusDialog.findViewById(R.id.dialog_radius_seek);

        // Example: with currentRadius 5 the slider starts at 5 and the text is formatted with 5;
        // dragging to 8 reformats the text with 8, and pressing OK passes 8 to the presenter.
        seekBar.setProgress(currentRadius);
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

    @Override
    public void showNearbyToilets(ArrayList<NearbyToilet> nearbyToilets) {
        // Stops a pull-to-refresh spinner whether or not the load was started by a swipe.
        if (mSwipeRefresh.isRefreshing()) {
            mSwipeRefresh.setRefreshing(false);
        }

        mAdapter.swapItems(nearbyToilets, languagePref);

        // A successful load clears a pending network error snackbar.
        if (noNetworkSnackbar != null) {
            noNetworkSnackbar.dismiss();
        }

        // An empty result shows the no-toilets card in place of a blank list, and any non-empty
        // result hides it again.
        if (nearbyToilets.size() > 0) {
            mNoToilets.setVisibility(View.GONE);
        } else {
            mNoToilets.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showToiletDetails(String toiletID) {
        // The toilet ID travels under the "extra.toilet.id" key, so the receiving screen has to
        // read that exact key.
        Intent intent = new Intent(getContext(), ToiletDetailsActivity.class);
        intent.putExtra("extra.toilet.id", toiletID);
        startActivity(intent);

        // getActivity() is null once the fragment is detached, so the transition is applied only
        // when an activity is present.
        if (getActivity() != null) {
            getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
        }
    }

    @Override
    public void showError(int res_id) {
        Toast.makeText(getContext(), getString(res_id), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLocationResolveDialog(Throwable t) {
        Timber.i("Resolve");
        // Only a ResolvableApiException can open the system settings dialog; any other throwable
        // fails the cast and, like a failed send, is only logged, with nothing shown to the user.
        try {
            ResolvableApiException resolvable = (ResolvableApiException) t;
            resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
        } catch (IntentSender.SendIntentException | ClassCastException e) {
            Timber.e(e);
        }
    }

    @Override
    public void showNetworkError(String message) {
        noNetworkSnackbar = Snackbar.make(mRecycler, message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.try_again, view -> mListPresenter.fetchNearbyToilets());
        noNetworkSnackbar.show();
    }

    @Override
    public void showLocationError(String message) {
        Snackbar
                .make(mRecycler, message, Snackbar.LENGTH_INDEFINITE).setAction(R.string.try_again, view -> mListPresenter.fetchNearbyToilets())
                .show();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only OK applies the slider value; Cancel falls through and leaves the radius unchanged.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            mListPresenter.applyChangeRadius(seekBar.getProgress());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // takeView runs on every resume while dropView runs only in onDestroy, so the presenter
        // stays attached across pause and stop.
        mListPresenter.takeView(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mListPresenter.dropView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // The pager sets this hint when the tab changes; the isResumed() check skips calls made
        // before onResume has attached the view, so toilets are requested only for a tab that is
        // both visible and resumed.
        if (isVisibleToUser && isResumed()) {
            mListPresenter.getNearbyToilets();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK means the user accepted the settings change, so the list is fetched again; a
        // cancel shows the location error snackbar, and any other result code is ignored.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case Activity.RESULT_OK:
                    mListPresenter.fetchNearbyToilets();
                    break;
                case Activity.RESULT_CANCELED:
                    showLocationError(getString(R.string.location_not_available));
                    break;
            }
        }
    }
}
