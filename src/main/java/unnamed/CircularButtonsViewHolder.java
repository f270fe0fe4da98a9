/*
 * Looks up the primary and secondary circular buttons inside the row once, so that binding can
 * show, hide and wire them without repeated lookups, and keeps the controller on the holder.
 */
package unnamed;

import android.view.View;

import android.support.v7.widget.RecyclerView;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearCircularButton;

public final class CircularButtonsViewHolder extends RecyclerView.ViewHolder {
    public final WearCircularButton primaryButton;
    public final WearCircularButton secondaryButton;
    public final MultiTargetHolder controller;

    public CircularButtonsViewHolder(View itemView, MultiTargetHolder ambientController) {
        super(itemView);
        // The row layout must contain both ids, because binding dereferences both buttons.
        this.primaryButton = (WearCircularButton) itemView.findViewById(R.id.primary_button);
        this.secondaryButton = (WearCircularButton) itemView.findViewById(R.id.secondary_button);
        this.controller = ambientController;
    }
}
