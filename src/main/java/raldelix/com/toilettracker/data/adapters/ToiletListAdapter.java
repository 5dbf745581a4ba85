/*
 * Lists nearby toilets as tappable cards, each showing the name and address in the chosen
 * language, the distance, a review count, the average rating, a type pin and one small icon per
 * amenity. swapItems supplies both the rows and the language preference. A tap on a card reports
 * that row's POI id, turned into a String, to ToiletListClickListener.
 */
package raldelix.com.toilettracker.data.adapters;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.data.source.remote.responses.NearbyToilet;
import raldelix.com.toilettracker.util.ImageUtils;

public class ToiletListAdapter extends RecyclerView.Adapter<ToiletListAdapter.ToiletHolder> {

    private ArrayList<NearbyToilet> nearbyToilets = new ArrayList<>();
    /**
     * Used to build the amenity icons and to read screen density; views inflated in
     * onCreateViewHolder use the parent's context instead.
     */
    private Context context;
    private ToiletListClickListener listener;
    /**
     * Set only by swapItems. Before the first swapItems the list is empty, so getItemCount is 0
     * and onBindViewHolder, which reads this preference, is not reached.
     */
    private BooleanPreference isLanguageEnglish;

    public ToiletListAdapter(Context context, ToiletListClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void swapItems(ArrayList<NearbyToilet> nearbyToilets, BooleanPreference isLanguageEnglish) {
        this.isLanguageEnglish = isLanguageEnglish;
        this.nearbyToilets.clear();
        this.nearbyToilets.addAll(nearbyToilets);
        notifyDataSetChanged();
    }

    @Override
    public ToiletHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_toilet_list_row, parent, false);
        return new ToiletHolder(view);
    }

    @Override
    public void onBindViewHolder(ToiletHolder holder, int position) {
        NearbyToilet toilet = nearbyToilets.get(position);
        if (isLanguageEnglish.get()) {
            holder.name.setText(toilet.getPOIName());
            holder.address.setText(toilet.getPOIfullAddress());
        } else {
            holder.name.setText(toilet.getPOINameBn());
            holder.address.setText(toilet.getPOIfullAddressBn());
        }
        holder.distance.setText(String.format(holder.distance.getContext().getString(R.string.settings_km_decimal), (float) toilet.getDistanceInKm()));
        holder.reviews.setText(String.format(holder.reviews.getContext().getString(R.string.nearby_toilets_list_reviews),
                (int) toilet.getTotalRank()));
        holder.rating.setRating(toilet.getAvgRankScore());
        holder.pin.setImageDrawable(ImageUtils.combineDrawable(toilet.getPOITypeId(), holder.pin.getContext()));

        // Rows are recycled, so icons left over from the item this holder showed before are
        // removed before the new ones are added.
        holder.amenities.removeAllViews();
        // Density is the dp-to-pixel factor: at a density of 2.0, each icon below is 26 dp, or 52
        // px, and each 5 dp margin is 10 px.
        float px = context.getResources().getDisplayMetrics().density;
        // Amenities arrive as one comma-separated string, so "a,,b" splits into "a", "" and "b".
        // The empty entry, or one of only spaces, is skipped by the trim test; kept entries reach
        // getResourceForAmenity as written.
        String[] allAmenities = toilet.getAmenities().split(",");
        for (String amenity : allAmenities) {
            if (amenity.trim().length() > 0) {
                ImageView image = new ImageView(context);
                image.setLayoutParams(new ViewGroup.LayoutParams((int) (26 * px), (int) (26 * px)));
                image.setImageResource(ImageUtils.getResourceForAmenity(amenity));
                holder.amenities.addView(image);
                // The margins are set after addView because FlexboxLayout swaps the plain
                // ViewGroup.LayoutParams for its own margin-capable params when the view is added,
                // which is what lets this cast succeed.
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) image.getLayoutParams();
                layoutParams.setMargins((int) (5 * px), (int) (5 * px), (int) (5 * px), (int) (5 * px));
            }
        }
    }

    @Override
    public int getItemCount() {
        return nearbyToilets.size();
    }

    class ToiletHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.nearby_toilet_list_name)
        TextView name;
        @BindView(R.id.nearby_toilet_list_address)
        TextView address;
        @BindView(R.id.nearby_toilet_list_reviews)
        TextView reviews;
        @BindView(R.id.nearby_toilet_list_distance)
        TextView distance;
        @BindView(R.id.nearby_toilet_list_type)
        ImageView pin;
        @BindView(R.id.nearby_toilet_list_rating)
        RatingBar rating;
        @BindView(R.id.nearby_toilet_list_amenities)
        FlexboxLayout amenities;
        @BindView(R.id.nearby_toilet_list_card)
        CardView card;

        ToiletHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is looked up at click time. A click during a data change sees
                    // NO_POSITION (-1) and is ignored.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        listener.onToiletClick(String.valueOf(nearbyToilets.get(getAdapterPosition()).getPOIId()));
                }
            });
        }
    }

    /**
     * Receives the tapped toilet's POI id, converted with String.valueOf.
     */
    public interface ToiletListClickListener {
        void onToiletClick(String poiId);
    }
}
