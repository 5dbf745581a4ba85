/*
 * Lists the user's reviewed or pending places, one row per MyPendingReview, and reports taps on a
 * row's write-review button through MyReviewClickListener with that place's POI id. A row with no
 * comment shows only the button; a row with a comment shows its rating, text, date and an optional
 * local image instead. The name and address come from the plain or the Bn getters according to the
 * flag fixed at construction, and the type icon is drawn for every row. swapItems replaces the
 * whole list and redraws it.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.MyPendingReview;
import raldelix.com.toilettracker.util.ImageUtils;

public class MyPendingReviewsAdapter extends RecyclerView.Adapter<MyPendingReviewsAdapter.ToiletHolder> {
    /**
     * The click handler indexes into this list, so it must match what the adapter last reported to
     * the RecyclerView.
     */
    private List<MyPendingReview> reviews = new ArrayList<>();
    private MyReviewClickListener listener;
    /**
     * Set at construction and read only in onBindViewHolder, so a change made later shows only on
     * rows that are bound again.
     */
    boolean isLanguageEnglish;

    public interface MyReviewClickListener {
        void onWriteReviewClick(String poiId);
    }

    public MyPendingReviewsAdapter(MyReviewClickListener myReviewClickListener, boolean isLanguageEnglish) {
        this.listener = myReviewClickListener;
        this.isLanguageEnglish = isLanguageEnglish;
    }

    /**
     * Copies the elements, so later edits to the caller's list are not seen until the next swap.
     */
    public void swapItems(List<MyPendingReview> list) {
        this.reviews.clear();
        this.reviews.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyPendingReviewsAdapter.ToiletHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new MyPendingReviewsAdapter.ToiletHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_my_reviews_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ToiletHolder toiletHolder, int position) {
        MyPendingReview myPendingReview = this.reviews.get(position);
        // No comment yet: show the "write review" button instead of the review
        if (myPendingReview.getComment() == null) {
            // Only null selects this branch: an empty comment still shows the review container,
            // with blank text.
            toiletHolder.mReviewContainer.setVisibility(View.GONE);
            toiletHolder.mButtonContainer.setVisibility(View.VISIBLE);
        } else {
            toiletHolder.mReviewContainer.setVisibility(View.VISIBLE);
            toiletHolder.mButtonContainer.setVisibility(View.GONE);
            toiletHolder.reviewRating.setRating(myPendingReview.getRankScore());
            toiletHolder.reviewComment.setText(myPendingReview.getComment());
            toiletHolder.reviewDate.setText(myPendingReview.getRankDateTime());
            // The image path is loaded from local storage; with no path the view is cleared, so a
            // recycled row shows no older image.
            if (myPendingReview.getRankImages() != null && myPendingReview.getRankImages().length() > 0) {
                // fit and centerCrop scale the file's image to the view's measured size before it
                // is shown.
                Picasso.with(toiletHolder.mReviewImage.getContext()).load(new File(myPendingReview.getRankImages())).fit().centerCrop().into(toiletHolder.mReviewImage);
            } else {
                // Cancelling first stops a load started for this view's previous item from
                // finishing later and overwriting the cleared image.
                Picasso.with(toiletHolder.mReviewImage.getContext()).cancelRequest(toiletHolder.mReviewImage);
                toiletHolder.mReviewImage.setImageDrawable(null);
            }
        }

        // The flag chooses between the plain getters and the Bn getters, and the same choice
        // applies to both the name and the address.
        if (isLanguageEnglish){
            toiletHolder.mName.setText(myPendingReview.getPOIName());
            toiletHolder.mAddress.setText(myPendingReview.getPOIfullAddress());
        }

        else {
            toiletHolder.mName.setText(myPendingReview.getPOINameBn());
            toiletHolder.mAddress.setText(myPendingReview.getPOIfullAddressBn());
        }

        // This runs outside both branches, so the type icon is refreshed on every bind whatever
        // the review state.
        toiletHolder.mImage.setImageDrawable(ImageUtils.combineDrawable(myPendingReview.getPOITypeId(), toiletHolder.mImage.getContext()));
    }

    @Override
    public int getItemCount() {
        return this.reviews.size();
    }

    class ToiletHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_review_row_address)
        TextView mAddress;
        @BindView(R.id.my_review_row_button_container)
        LinearLayout mButtonContainer;
        @BindView(R.id.my_review_row_type)
        ImageView mImage;
        @BindView(R.id.my_review_row_name)
        TextView mName;
        @BindView(R.id.my_review_row_review_container)
        LinearLayout mReviewContainer;
        @BindView(R.id.my_review_row_image)
        ImageView mReviewImage;
        @BindView(R.id.my_review_row_write_review)
        Button mWriteReview;
        @BindView(R.id.my_review_row_comment)
        TextView reviewComment;
        @BindView(R.id.my_review_row_date)
        TextView reviewDate;
        @BindView(R.id.my_review_row_rating)
        RatingBar reviewRating;

        ToiletHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // One listener is set per holder and kept as the holder is recycled for other rows.
            this.mWriteReview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not captured at creation, because a
                    // recycled holder shows different items over its life.
                    MyPendingReviewsAdapter.this.listener.onWriteReviewClick(MyPendingReviewsAdapter.this.reviews.get(ToiletHolder.this.getAdapterPosition()).getPOIId());
                }
            });
        }
    }
}
