/*
 * Shows one toilet's name, address, average rating and review count, and lists its reviews in a
 * RecyclerView that can grow by paging. On each resume the activity registers itself with the
 * injected presenter and asks it to reload the toilet. The presenter answers through the
 * ReviewsContract.View callbacks. A tap on the write-review button goes to the presenter and back
 * into showWriteReview, which requests the next page from offset start; each page that arrives is
 * appended and moves start forward. Tapping a review image opens a dialog with the full picture.
 */
package raldelix.com.toilettracker.ui.reviews;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerAppCompatActivity;

import java.util.List;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.adapters.ToiletReviewsAdapter;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;
import raldelix.com.toilettracker.util.Constants;

import timber.log.Timber;

public class ReviewsActivity extends DaggerAppCompatActivity implements ReviewsContract.View
{
    private static final int REQUEST_REVIEW_PHOTO = 98;

    @Inject
    @ToiletID
    String toiletID;

    @Inject
    FragmentManager manager;

    @BindView(R.id.toilet_reviews_toilet_name)
    TextView mToiletName;

    @BindView(R.id.toilet_reviews_address)
    TextView mToiletAddress;

    @BindView(R.id.toilet_reviews_rating)
    RatingBar mToiletRating;

    @BindView(R.id.toilet_reviews_reviews)
    TextView mToiletReviews;

    @Inject
    ReviewsPresenter mPresenter;

    @BindView(R.id.toilet_reviews_recycler)
    RecyclerView mRecycler;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Paging offset for fetchReviews: each showReviews sets it to the number of latest comments
     * shown, e.g. 5, so the first request asks for offset 5 with limit 20, and if it returns 20
     * reviews the next one asks for offset 25.
     */
    private int start = 5;
    private int limit = 20;

    private ToiletReviewsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reviews);
        // Binding must come after setContentView, because the @BindView fields are looked up in
        // the layout that call inflates; setSupportActionBar needs toolbar to be bound already.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toilet_reviews);
        bindViews();
    }

    private void bindViews()
    {
        mRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter holds listener, which opens the full-size image dialog when a review image
        // is tapped.
        mAdapter = new ToiletReviewsAdapter(listener);
        mRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // The view has to be attached before the request starts, because the presenter's callbacks
        // call back into it.
        mPresenter.takeView(this);
        // Runs on every resume, so returning to this screen reloads the header and replaces the
        // list through swapItems.
        mPresenter.getReviews(toiletID);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Detaches this view so the presenter no longer holds a reference to the destroyed
        // activity.
        mPresenter.dropView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // Writes the toilet id back into this activity's own launch intent, the same extra key
            // that ReviewsModule reads it from, before finishing.
            getIntent().putExtra("extra.toilet.id", toiletID);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        getIntent().putExtra("extra.toilet.id", toiletID);
        super.onBackPressed();
    }


    @Override
    public void showReviews(NearbyToilet toilet)
    {
        // The presenter's language preference picks between the English fields and the Bn fields
        // of the toilet.
        if (mPresenter.isEnglish())
        {
            mToiletName.setText(toilet.getPOIName());
            mToiletAddress.setText(toilet.getPOIfullAddress());
        }
        else
        {
            mToiletName.setText(toilet.getPOINameBn());
            mToiletAddress.setText(toilet.getPOIfullAddressBn());
        }
        mToiletRating.setRating(toilet.getAvgRankScore());
        // The total is cast to int before it is formatted into the reviews-count string.
        mToiletReviews.setText(String.format(getString(R.string.nearby_toilets_list_reviews), (int) toilet.getTotalRank()));

        mAdapter.swapItems(toilet.getLastComments());
        // The list now holds only the latest comments, so paging starts again after them.
        start = toilet.getLastComments().size();
    }

    @Override
    public void showError(int messageId)
    {
        Toast.makeText(this, getString(messageId), Toast.LENGTH_SHORT).show();
    }

    // Loads the next page of reviews, starting after those already shown
    @Override
    public void showWriteReview()
    {
        mPresenter.fetchReviews(toiletID, start, limit);
    }

    @Override
    public void showFetchedReviews(List<ToiletReview> reviews)
    {
        mAdapter.insertItems(reviews);
        // Moves the offset forward by the number of reviews actually received, so a short or empty
        // page moves it less or not at all.
        start += reviews.size();
    }

    @Override
    public void showSuccess()
    {

    }

    /**
     * Click flow: openWriteReview on the presenter calls back showWriteReview, which loads the
     * next page.
     */
    @OnClick(R.id.toilet_reviews_write_review)
    public void onWriteReviewClick(View view)
    {
        mPresenter.openWriteReview();
    }

    ReviewImageListener listener = new ReviewImageListener()
    {
        @Override
        public void onImageClick(String url)
        {
            Timber.w("URL: " + url);
            AlertDialog.Builder builder = new AlertDialog.Builder(ReviewsActivity.this);
            builder.setView(R.layout.dialog_image);
            AlertDialog dialog = builder.create();
            // A transparent window background leaves only the image layout visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The lookup comes after show() because AlertDialog inflates a layout given to setView
            // only when it is shown, and before that the image view is not found.
            ImageView imageView = dialog.findViewById(R.id.review_full_image);
            // The review's image path is appended to the RANK_IMAGES_URL prefix, and Picasso loads
            // the result into the dialog's image view.
            Picasso.with(ReviewsActivity.this).load(Constants.RANK_IMAGES_URL + url).into(imageView);
        }
    };

    /**
     * Callback from the reviews adapter that receives the image path of the review that was
     * tapped.
     */
    public interface ReviewImageListener
    {
        void onImageClick(String url);
    }
}
