package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.wearable.app.R;

/**
 * The inbox section ui containing a section for displaying the contents of the body of the
 * notification.
 */
public final class InboxSectionUi extends SectionUi {
    public final TextView titleTextView;
    public final InboxSectionUiContents contents;

    /** The current context. */
    public final Context context;

    private final ViewGroup rootView;

    InboxSectionUi(Context context, ViewGroup container) {
        this.context = context;

        // Inflated against the container for layout parameters only, not attached.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(
                R.layout.w2_appoid_section, container, /** attachToRoot= */ false);

        titleTextView = (TextView) rootView.findViewById(R.id.notification_title_text);
        // The contents read their views from the inflated root, so this must follow the inflation.
        contents = new InboxSectionUiContents(rootView);
    }

    @Override
    public View getRootView() {
        return rootView;
    }
}
