/*
 * Shows a checkable preference with radio-button styling by marking its chip-button row as a radio
 * kind after the normal checkbox binding.
 */
package com.google.android.clockwork.common.wearable.wearmaterial.preference;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;

import androidx.preference.PreferenceViewHolder;

import unnamed.CheckableKind;

public class WearRadioButtonPreference extends WearCheckBoxPreference {
    public WearRadioButtonPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onBindViewHolder(PreferenceViewHolder holder) {
        // The parent binding runs first, so the checkable kind set below overrides whatever the
        // checkbox binding applied to the same view.
        super.onBindViewHolder(holder);
        View view = holder.itemView;
        // Rows whose item view is not a WearChipButton are left exactly as the parent bound them.
        if (view instanceof WearChipButton) {
           ((WearChipButton) view).setCheckableKind(CheckableKind.RADIO);
        }
    }
}
