/*
 * Each delegate wraps one preference, and bindPreference redraws its row on every bind. The text
 * and icon are set first, then the layout is updated, and the checked state is copied last.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

/** Binds a preference's title, summary, icon and checked state onto its WearChipButton row. */
public final class WearPreferenceDelegate {
    private final Preference delegate;

    public WearPreferenceDelegate(Preference delegate) {
        this.delegate = delegate;
    }

    public void bindPreference(androidx.preference.PreferenceViewHolder rowViewHolder) {
        View rowView = rowViewHolder.itemView;
        // Rows of any other view type are left unchanged.
        if (!(rowView instanceof WearChipButton)) {
            return;
        }

        final WearChipButton chipButton = (WearChipButton) rowView;
        chipButton.setPrimaryText(((Preference) delegate).getTitle());
        chipButton.setSecondaryText(((Preference) delegate).getSummary());
        Drawable icon = ((Preference) delegate).getIcon();
        // Both branches below use iconView, so it is only read after this call.
        chipButton.ensureIconView();
        if (icon == null) {
            // A recycled row that showed an icon before hides it, and a gone view takes no space
            // in the chip's layout.
            chipButton.iconView.setVisibility(View.GONE);
        } else {
            chipButton.iconView.setImageDrawable(icon);
            chipButton.iconView.setVisibility(View.VISIBLE);
            // The icon takes its pressed and checked states from the chip, so state-list drawables
            // change with the chip.
            chipButton.iconView.setDuplicateParentStateEnabled(true);
        }
        // Runs after the texts and the icon's visibility are set, so the layout sees the final
        // content.
        chipButton.updateLayout();

        Object preference = delegate;
        if (preference instanceof TwoStatePreference) {
            chipButton.setChecked(((TwoStatePreference) preference).isChecked());
        }
    }
}
