/*
 * Shows the toilets belonging to the stored user ID in a list and lets each row be edited or
 * deleted. Injection fills the presenter and language preference, the views are bound, and then
 * the list adapter is wired to the edit and delete click handlers. On every resume the activity
 * attaches itself to the presenter and asks for the list. The presenter answers through the View
 * callbacks, and a successful delete or edit triggers another load so the list stays current.
 */
package raldelix.com.toilettracker.ui.my_toilets;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.adapters.MyToiletsAdapter;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.local.prefs.Qualifiers.Language;
import raldelix.com.toilettracker.ui.edit_toilet.EditToiletActivity;

import timber.log.Timber;

public class MyToiletsActivity extends DaggerAppCompatActivity implements MyToiletsContract.View {

    /**
     * Request code checked in onActivityResult so only results coming back from the edit screen
     * trigger a reload.
     */
    private static final int REQUEST_EDIT_TOILET = 1;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.my_toilets_recycler)
    RecyclerView mRecycler;

    private MyToiletsAdapter.MyToiletClickListener listener;

    private MyToiletsAdapter mAdapter;

    @Inject
    @Language
    BooleanPreference isLanguageEnglish;

    @Inject
    MyToiletsPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate of DaggerAppCompatActivity performs injection, so mPresenter and
        // isLanguageEnglish are set before bindViews hands the preference to the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_toilets);
        // Must follow setContentView, because the views are looked up in the layout that was just
        // inflated.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        final ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setTitle(R.string.my_toilets);
        bindViews();
    }

    private void bindViews() {
        mAdapter = new MyToiletsAdapter(new MyToiletsAdapter.MyToiletClickListener() {
            @Override
            public void onEditClick(String toiletId) {
                Timber.w("Clicked: " + toiletId);
                Intent intent = new Intent(MyToiletsActivity.this, EditToiletActivity.class);
                // The id travels under this exact key, so the edit screen has to read it back with
                // the same string.
                intent.putExtra("extra.toilet.id", toiletId);
                startActivityForResult(intent, REQUEST_EDIT_TOILET);
            }
            @Override
            public void onDeleteClick(String toiletId) {
                mPresenter.deleteToilet(toiletId);
            }
        }, isLanguageEnglish);
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // takeView has to come before getMyToilets, since the presenter's callbacks call straight
        // into the attached view.
        mPresenter.takeView(this);
        mPresenter.getMyToilets();
    }

    @Override
    public void showEditToilet() {

    }

    @Override
    public void showMyToilets(List<Toilet> list) {
        mAdapter.swapItems(list);
    }

    @Override
    public void showDeleteSuccess() {
        Toast.makeText(this, R.string.toilet_deleted, Toast.LENGTH_SHORT).show();
        // Reloads after a delete so the removed row disappears, because the adapter only changes
        // when showMyToilets delivers a new list.
        mPresenter.getMyToilets();
    }

    @Override
    public void showDeleteFailure() {
        Toast.makeText(this, R.string.toilet_not_deleted, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadFailure() {
        Toast.makeText(this, R.string.error_something_happened, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_TOILET && resultCode == RESULT_OK) {
            mPresenter.getMyToilets();
        }
    }
}
