package com.google.android.clockwork.home.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

public final class ViewUtils {
    /**
     * Set a {@link CharSequence} on a {@link TextView} and hide
     * the {@link TextView} if the {@link CharSequence} is empty.
     */
    public static void setAndShowOrHideTextView(final TextView textView,
            final CharSequence contentDescription) {
        // For null or empty input only the visibility changes, and any earlier text stays on the
        // hidden view.
        if (TextUtils.isEmpty(contentDescription)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setText(contentDescription);
            textView.setVisibility(View.VISIBLE);
        }
    }
};
