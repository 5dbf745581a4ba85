/*
 * Shows a toilet's reviews, each with a star rating, a comment, the date text and a photo. Picasso
 * loads the photo over the network from the base image URL plus the review's image path. swapItems
 * replaces the reviews and insertItems appends more, and both redraw every row. Tapping a photo
 * passes that review's image path to the listener.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.ToiletReview;
import raldelix.com.toilettracker.ui.reviews.ReviewsActivity;
import raldelix.com.toilettracker.util.Constants;

import timber.log.Timber;

public class ToiletReviewsAdapter extends RecyclerView.Adapter<ToiletReviewsAdapter.ReviewsHolder> {

    private List<ToiletReview> reviews = new ArrayList<>();
    private ReviewsActivity.ReviewImageListener mListener;

    public ToiletReviewsAdapter(ReviewsActivity.ReviewImageListener listener) {
        this.mListener = listener;
    }

    /**
     * Replaces the reviews with the given list's items; an empty list leaves no rows.
     */
    public void swapItems(List<ToiletReview> reviews) {
        this.reviews.clear();
        this.reviews.addAll(reviews);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReviewsHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_toilet_review_row, parent, false);
        return new ReviewsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ReviewsHolder holder, int position) {
        ToiletReview review = reviews.get(position);
        holder.reviewRating.setRating(review.getRankScore());
        holder.reviewComment.setText(review.getComment());
        holder.reviewDate.setText(review.getRankDateTime());
        Timber.w("Picture path: " + Constants.RANK_IMAGES_URL + review.getRankImages());
        // Picasso loads in the background, and a new request for the same ImageView takes the
        // place of its earlier one, so a recycled row does not end up showing an older review's
        // photo.
        Picasso.with(holder.mReviewImage.getContext())
                .load(Constants.RANK_IMAGES_URL + review.getRankImages())
                .into(holder.mReviewImage);
    }

    @Override
    public int getItemCount() {
        return reviews.size();
    }

    class ReviewsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.review_row_rating)
        RatingBar reviewRating;
        @BindView(R.id.review_row_comment)
        TextView reviewComment;
        @BindView(R.id.review_row_date)
        TextView reviewDate;
        @BindView(R.id.review_row_image)
        ImageView mReviewImage;

        ReviewsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            mReviewImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The raw image path, without the base URL, is passed to the listener. A click
                    // during a data change hits NO_POSITION (-1) and is ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        mListener.onImageClick(reviews.get(getAdapterPosition()).getRankImages());
                }
            });
        }
    }

    /**
     * Appends to the current reviews rather than replacing them: for example, 10 loaded plus 10
     * more gives 20 rows. notifyDataSetChanged rebinds all rows, not just the new ones.
     */
    public void insertItems(List<ToiletReview> reviews) {
        this.reviews.addAll(reviews);
        this.notifyDataSetChanged();
    }

}
