package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.google.android.wearable.app.R;

public final class InboxSectionUiContents {
    private final ViewGroup contents;

    public InboxSectionUiContents(ViewGroup parentView) {
        final ViewStub stub = (ViewStub) parentView.findViewById(R.id.notification_contents);
        stub.setLayoutResource(R.layout.w2_appoid_primary_inbox_section);
        contents = (ViewGroup) stub.inflate();
    }

    /**
     * Each call replaces the previous lines and adds one TextView per entry, in array order. The
     * Context parameter shadows the field, so this.contents is the container.
     */
    final void setTextLines(CharSequence[] textLines, Context contents) {
        this.contents.removeAllViews();
        final LayoutInflater inflater = LayoutInflater.from(contents);
        for (CharSequence line : textLines) {
            final TextView textView =
                    (TextView) inflater.inflate(R.layout.w2_appoid_inbox_line, this.contents, false);
            textView.setText(line);
            this.contents.addView(textView);
        }
    }
}
