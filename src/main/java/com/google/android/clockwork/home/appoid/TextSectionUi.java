/*
 * Gives a notification section whose body is plain text: the constructor inflates the section
 * layout, finds the title view and hands the root to TextSectionUiContents, which fills in the
 * content area. Callers set the title through the public field and the body through contents.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.wearable.app.R;

public final class TextSectionUi extends SectionUi {
    private final ViewGroup rootView;
    public final TextView titleTextView;
    public final TextSectionUiContents contents;

    TextSectionUi(Context ctx, ViewGroup container) {
        // Passing false with the container lets the layout take its parameters from the container
        // without attaching it, so whoever calls getRootView adds the view.
        this.rootView = (ViewGroup) LayoutInflater.from(ctx).inflate(
                R.layout.w2_appoid_section, container, false);

        this.titleTextView = (TextView) this.rootView.findViewById(R.id.notification_title_text);

        this.contents = new TextSectionUiContents(this.rootView);
    }

    @Override
    public final View getRootView() {
        return this.rootView;
    }
}
