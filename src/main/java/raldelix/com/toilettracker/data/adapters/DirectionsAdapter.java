/*
 * Shows a list of route segments as rows, each with a turn icon, the instruction text and a
 * formatted distance. Callers replace the whole list with swapItems or empty it with clear, and
 * both then redraw every row. Binding picks the icon by keyword matching on the lowercased
 * instruction. Butter Knife binds each holder's views once, when its row is created.
 */
package raldelix.com.toilettracker.data.adapters;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.directions.route.Segment;

import java.util.ArrayList;
import java.util.List;

import raldelix.com.toilettracker.R;

import timber.log.Timber;

public class DirectionsAdapter extends RecyclerView.Adapter<DirectionsAdapter.SegmentHolder> {
    /**
     * The adapter's own list is emptied and refilled in place, never reassigned, so getItemCount
     * and binding read the same object.
     */
    private List<Segment> segments = new ArrayList<>();

    public void swapItems(List<Segment> list) {
        // Clearing and then copying means later changes to the caller's list don't reach the
        // adapter; a null list throws from addAll.
        this.segments.clear();
        this.segments.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public SegmentHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        return new SegmentHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_directions_row, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SegmentHolder segmentHolder, int position) {
        Segment segment = this.segments.get(position);
        // Logs each bound instruction at warn level.
        Timber.w("Segment: " + segment.getInstruction());
        // Pick the turn icon from English or Bengali keywords in the instruction
        if (segment.getInstruction().toLowerCase().contains("right") || segment.getInstruction().toLowerCase().contains("ডান")) {
            // Order matters because the checks stop at the first match: "Turn left at the
            // roundabout" gets the left icon rather than the roundabout one, and "Head east, then
            // keep right" gets the right icon rather than continue.
            segmentHolder.icon.setImageResource(R.drawable.ic_turn_right);
        } else if (segment.getInstruction().toLowerCase().contains("left") || segment.getInstruction().toLowerCase().contains("বাঁ")) {
            segmentHolder.icon.setImageResource(R.drawable.ic_turn_left);
        } else if (segment.getInstruction().toLowerCase().contains("continue") || segment.getInstruction().toLowerCase().contains("head")) {
            segmentHolder.icon.setImageResource(R.drawable.ic_continue);
        } else if (segment.getInstruction().toLowerCase().contains("roundabout")) {
            segmentHolder.icon.setImageResource(R.drawable.ic_roundabout);
        } else {
            // No keyword matched, so the icon is cleared; otherwise a recycled row would keep the
            // previous segment's arrow.
            segmentHolder.icon.setImageDrawable(null);
        }
        segmentHolder.instruction.setText(segment.getInstruction());
        // The distance is boxed as a Double and passed to String.format with the format held in a
        // string resource.
        segmentHolder.distance.setText(String.format(segmentHolder.distance.getContext().getString(R.string.settings_km_decimal), Double.valueOf(segment.getDistance())));
    }

    @Override
    public int getItemCount() {
        return this.segments.size();
    }

    public void clear() {
        this.segments.clear();
        notifyDataSetChanged();
    }

    class SegmentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.directions_row_distance)
        TextView distance;
        @BindView(R.id.directions_row_icon)
        ImageView icon;
        @BindView(R.id.directions_row_instructions)
        TextView instruction;

        SegmentHolder(View view) {
            super(view);
            // bind looks up the matching _ViewBinding class and fills the three @BindView fields
            // from this row's view.
            ButterKnife.bind(this, view);
        }
    }
}
