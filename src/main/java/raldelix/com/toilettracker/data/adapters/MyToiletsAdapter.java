/*
 * Shows the user's own toilets as swipeable RecyclerView rows that reveal edit and delete actions.
 * swapItems replaces the whole list, and onBindViewHolder fills a row with a type icon and with
 * the name and address in English or in the other language, as the preference says at bind time. A
 * tap on edit or delete first closes the row with animation and hands the toilet's id to
 * MyToiletClickListener only once the close finishes. The toilets list is shared by binding and
 * the click callbacks, which read it by the holder's current adapter position.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.chauthai.swipereveallayout.ViewBinderHelper;

import java.util.ArrayList;
import java.util.List;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.Toilet;
import raldelix.com.toilettracker.data.source.local.prefs.BooleanPreference;
import raldelix.com.toilettracker.util.ImageUtils;

public class MyToiletsAdapter extends RecyclerView.Adapter<MyToiletsAdapter.ToiletHolder> {

    /**
     * Tracks which rows are open or closed across view recycling; one instance serves every row,
     * keyed by POI id.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    List<Toilet> toilets = new ArrayList<>();
    MyToiletClickListener listener;
    BooleanPreference isLanguageEnglish;

    public MyToiletsAdapter(MyToiletClickListener listener, BooleanPreference isLanguageEnglish) {
        this.listener = listener;
        this.isLanguageEnglish = isLanguageEnglish;
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * reach it; an empty list clears all rows.
     */
    public void swapItems(List<Toilet> toilets) {
        this.toilets.clear();
        this.toilets.addAll(toilets);
        notifyDataSetChanged();
    }


    @Override
    public ToiletHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_my_toilet_row, parent, false);
        return new ToiletHolder(view);
    }

    @Override
    public void onBindViewHolder(ToiletHolder holder, int position) {
        // Swipe state is keyed by the toilet's id, so it stays with its item after swapItems.
        Toilet toilet = toilets.get(position);
        viewBinderHelper.bind(holder.swipe, toilet.getPOIId());
        if (isLanguageEnglish.get()) {
            holder.mName.setText(toilet.getPOIName());
            holder.mAddress.setText(toilet.getPOIfullAddress());
        } else {
            holder.mName.setText(toilet.getPOINameBn());
            holder.mAddress.setText(toilet.getPOIfullAddressBn());
        }
        holder.mImage.setImageDrawable(ImageUtils.combineDrawable(toilet.getPOITypeId(), holder.mImage.getContext()));
    }

    @Override
    public int getItemCount() {
        return toilets.size();
    }

    /**
     * Holds one row's views and sets up its click handling; as an inner class it reads the
     * adapter's toilets and listener directly.
     */
    class ToiletHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_toilet_row_name)
        TextView mName;
        @BindView(R.id.my_toilet_row_address)
        TextView mAddress;
        @BindView(R.id.my_toilet_row_type)
        ImageView mImage;
        @BindView(R.id.my_toilet_row_delete)
        RelativeLayout mDelete;
        @BindView(R.id.my_toilet_row_edit)
        RelativeLayout mEdit;
        @BindView(R.id.swipe_reveal)
        SwipeRevealLayout swipe;

        ToiletHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Named reference to the holder, needed inside the anonymous swipe listener, where
            // this would mean that listener.
            final ToiletHolder holder = this;

            // The click callbacks fire only once the row has finished closing, and once: each
            // listener removes itself, so a later swipe of the row calls nothing.
            mEdit.setOnClickListener(view -> {
                swipe.close(true);
                // Setting the listener replaces whatever the row had, so if edit and then delete
                // are tapped before the close ends, only the delete callback fires.
                swipe.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                    @Override
                    public void onClosed(SwipeRevealLayout view) {
                        swipe.setSwipeListener(null);
                        // The position is read when the close finishes, not at click time. If the
                        // row was removed in between, getAdapterPosition returns NO_POSITION (-1)
                        // and nothing is called.
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                            listener.onEditClick(toilets.get(holder.getAdapterPosition()).getPOIId());
                    }
                });
            });
            // Same close-then-report flow as edit, but the id goes to onDeleteClick.
            mDelete.setOnClickListener(view -> {
                swipe.close(true);
                swipe.setSwipeListener(new SwipeRevealLayout.SimpleSwipeListener() {
                    @Override
                    public void onClosed(SwipeRevealLayout view) {
                        swipe.setSwipeListener(null);
                        if (holder.getAdapterPosition() != RecyclerView.NO_POSITION)
                            listener.onDeleteClick(toilets.get(holder.getAdapterPosition()).getPOIId());
                    }
                });
            });
        }
    }

    /**
     * Both methods receive the POI id of the tapped row's toilet, looked up from the list when the
     * row's close finishes.
     */
    public interface MyToiletClickListener {
        void onEditClick(String poiId);
        void onDeleteClick(String poiId);
    }
}
