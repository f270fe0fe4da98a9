/*
 * Fills a section's content slot with a single text view and works out where a scroll should start
 * so the first lines of text show. The stub swap runs once in the constructor, so the text view
 * exists before setText or the scroll method is called.
 */
package com.google.android.clockwork.home.appoid;

import com.google.android.clockwork.home.view.ViewUtils;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.google.android.clockwork.home.storage.StorageStatusListener$DataItemPublisher;
import com.google.android.wearable.app.R;

public final class TextSectionUiContents {
    private final TextView contentTextView;

    public TextSectionUiContents(ViewGroup rootView) {
        ViewStub contentsStub =
                (ViewStub) rootView.findViewById(R.id.notification_contents);
        // The layout must be set before inflate, because inflating replaces the stub, and the
        // returned view is the inflated text view itself.
        contentsStub.setLayoutResource(R.layout.w2_appoid_primary_text_section);
        this.contentTextView = (TextView) contentsStub.inflate();
    }

    public final void setText(CharSequence text) {
        ViewUtils.setAndShowOrHideTextView(
                this.contentTextView, text);
    }

    public final int getDesiredInitialScrollPosition(SectionUi section) {
        int lineCount = this.contentTextView.getLineCount();
        // Starts from the text view's top within the section root, pulled up by a fixed margin.
        int y = section.getViewTopFromRoot(this.contentTextView) - this.contentTextView.getContext().getResources()
                .getDimensionPixelOffset(R.dimen.w2_appoid_section_scroll_top_margin);

        // With no laid-out lines, the result is just the top minus the margin.
        if (lineCount != 0) {
            Rect r = new Rect();
            // Uses at most the third line: with 5 lines, min(5,3)-1 is 2 and the third line's top
            // is added; with 1 line, index 0 adds the first line's top.
            this.contentTextView.getLayout().getLineBounds(Math.min(lineCount, 3) - 1, r);
            y += r.top;
        }

        return y;
    }
}
