/*
 * Runnable that replaces a placeholder span in spannable text with styling from the renderer, then
 * pushes the text back into the TextView. Every input is captured at construction, and run copies
 * them into locals before acting.
 */
package unnamed;

import android.text.SpannableStringBuilder;
import android.widget.TextView;

public final class SpanUpdateRunnable implements Runnable {
    public final PlaceholderSpan span;
    public final SpannableStringBuilder text;
    public final TileLayoutInflater renderer;
    public final SpanSource state;
    public final int start;
    public final int end;
    public final SpanOptions options;
    public final TextView view;

    public SpanUpdateRunnable(TileLayoutInflater renderer, SpannableStringBuilder text, PlaceholderSpan span, SpanSource state, int start, int end, SpanOptions options, TextView view) {
        this.renderer = renderer;
        this.text = text;
        this.span = span;
        this.state = state;
        this.start = start;
        this.end = end;
        this.options = options;
        this.view = view;
    }

    @Override
    public final void run() {
        TileLayoutInflater renderer = this.renderer;
        SpannableStringBuilder text = this.text;
        PlaceholderSpan span = this.span;
        SpanSource state = this.state;
        int start = this.start;
        int end = this.end;
        SpanOptions options = this.options;
        TextView view = this.view;
        // Removing the placeholder first leaves the start to end range for applySpan to style from
        // state and options.
        text.removeSpan(span);
        renderer.applySpan(text, state, start, end, options);
        // The text is set again so the view lays out and draws the updated spans.
        view.setText(text);
    }
}
