/*
 * Gives list items side padding sized as a fraction of screen width, plus fixed spacing below each
 * item except the last.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.google.android.wearable.app.R;

public final class WearPreferenceItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalPadding;
    private final int verticalPadding;

    public WearPreferenceItemDecoration(Context context) {
        Resources res = context.getResources();
        int pixelsInWidth = res.getDisplayMetrics().widthPixels;
        // A fraction of 0.1 on a 450 px wide display gives 45 px on each side, rounded to the
        // nearest pixel.
        horizontalPadding = Math.round(ResourcesCompat.getFloat(res, R.dimen.wear_preference_fragment_horizontal_padding_percent) * pixelsInWidth);
        verticalPadding = res.getDimensionPixelSize(R.dimen.wear_preference_padding_vertical);
    }


    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) means the view has no adapter position, so outRect is left unchanged.
        if (itemPosition == -1) {
            return;
        }

        // With 5 items, positions 0 to 3 get bottom spacing and position 4 gets none.
        outRect.set(horizontalPadding, 0, horizontalPadding,
                itemPosition < state.getItemCount() - 1 ? verticalPadding : 0);
    }

}
