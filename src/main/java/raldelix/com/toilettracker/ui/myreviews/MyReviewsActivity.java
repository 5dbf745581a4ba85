/*
 * Shows a list of pending reviews and opens the write-review screen for the toilet the user taps.
 * onCreate inflates the layout, binds the views, sets up the toolbar and builds the adapter. Each
 * onResume attaches this activity to the presenter and asks it for the list. The presenter answers
 * through showMyReviews, which hands the list to the adapter. onDestroy detaches the activity
 * again.
 */
package raldelix.com.toilettracker.ui.myreviews;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.adapters.MyPendingReviewsAdapter;
import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.ui.write_review.WriteReviewActivity;

import timber.log.Timber;

public class MyReviewsActivity extends DaggerAppCompatActivity implements MyReviewsContract.View {

    /**
     * Request code passed to startActivityForResult when the write-review screen is launched from
     * a list item.
     */
    private static final int REQUEST_WRITE_REVIEW = 98;

    @BindView(R.id.my_reviews_recycler)
    RecyclerView mRecycler;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Inject
    MyReviewsPresenter mPresenter;
    /**
     * Created once in bindViews during onCreate; showMyReviews dereferences it, which works
     * because onCreate always runs before the onResume that triggers loading.
     */
    private MyPendingReviewsAdapter mAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_reviews);
        // Fills the @BindView fields, so it must run before the toolbar or recycler is touched
        // below.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // Returns the toolbar installed on the line above, so it is non-null here.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.nav_my_reviews);

        bindViews();
    }

    private void bindViews() {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The language flag is read once, when the adapter is built; a later change is only picked
        // up when the activity is created again.
        mAdapter = new MyPendingReviewsAdapter(new MyPendingReviewsAdapter.MyReviewClickListener() {
            @Override
            public void onWriteReviewClick(String toiletId) {
                Timber.w("OnWriteReview " + toiletId);
                Intent intent = new Intent(MyReviewsActivity.this, WriteReviewActivity.class);
                intent.putExtra("extra.toilet.id", toiletId);
                startActivityForResult(intent, REQUEST_WRITE_REVIEW);
            }
        }, mPresenter.isLanguageEnglish());
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // takeView must come before getMyReviews because the presenter's success callback calls
        // back into the view; reloading on every resume refreshes the list after returning from
        // another screen.
        mPresenter.takeView(this);
        mPresenter.getMyReviews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the presenter's reference so it no longer points at a destroyed activity.
        mPresenter.dropView();
    }

    @Override
    public void showMyReviews(List<MyPendingReview> reviews) {
        // Replaces the adapter's contents with the latest list from the presenter.
        mAdapter.swapItems(reviews);
    }

    @Override
    public void showWriteReview(String toiletId) {

    }
}
