/*
 * Lays out two string lists as a RecyclerView grid of two-cell rows, with every primaryItems row
 * first and then the secondaryItems rows. Each bound row records its list and first item index,
 * which the per-cell RowClickListener reads when tapped.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import java.util.ArrayList;
import java.util.List;

public final class EmojiCategoryAdapter extends BaseListAdapter {

    public final MultiTargetHolder controller;
    public final List<String> primaryItems;
    public final List<String> secondaryItems;
    /**
     * Starts false; RowClickListener acts on a tap only while this is true and clears it on the
     * first tap.
     */
    public boolean clickEnabled;

    public EmojiCategoryAdapter(MultiTargetHolder controller) {
        this.controller = controller;
        this.primaryItems = new ArrayList<>();
        this.secondaryItems = new ArrayList<>();
    }

    /** Number of two-cell rows needed for the given items. */
    private static int rowCount(List<String> items) {
        // Rounds up so an odd last item gets its own row: 3 items give (3+1)/2 = 2 rows, and 0
        // items give 0.
        return (items.size() + 1) / 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EmojiRowView rowView = new EmojiRowView(parent.getContext());
        for (int i = 0; i < 2; i++) {
            // Listeners are attached once per created row and read its offset and selected flag at
            // click time, so a recycled row needs no new listeners.
            rowView.getCell(i).setOnClickListener(new RowClickListener(this, rowView, i));
        }
        return new ScalingViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmojiRowView rowView = (EmojiRowView) holder.itemView;

        List<String> items;
        int primaryCount = rowCount(primaryItems);
        boolean primary = position < primaryCount;
        if (primary) {
            items = primaryItems;
            rowView.setBackgroundColor(rowView.getResources().getColor(R.color.ambient_disabled));
        } else {
            // Rebases into secondaryItems: with 3 primary items (2 rows), position 2 becomes
            // secondary row 0.
            position -= primaryCount;
            items = secondaryItems;
            rowView.setBackgroundColor(Color.TRANSPARENT);
        }
        rowView.selected = primary;

        rowView.offset = position * 2;
        for (int i = 0; i < 2; i++) {
            TextView cell = rowView.getCell(i);
            int itemsSize = items.size();
            int index = rowView.offset + i;
            if (index < itemsSize) {
                cell.setText(items.get(index));
                cell.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the cell's space: 3 items at row offset 2 hide cell 1, whose
                // index 3 is out of range.
                cell.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return rowCount(primaryItems) + rowCount(secondaryItems);
    }
}
