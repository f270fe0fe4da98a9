/*
 * Handles a tap on one emoji cell: it finds the tapped item, hands its text to the recognizer
 * activity's mode controller, then starts the activity's animations.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;

/** Hands a character chosen from the picker to the recognizer activity. */
public final class RowClickListener implements View.OnClickListener {
    public final EmojiCategoryAdapter adapter;
    public final EmojiRowView rowView;
    public final int index;

    @Override
    public void onClick(View v) {
        EmojiCategoryAdapter adapter = this.adapter;
        EmojiRowView rowView = this.rowView;
        int index = this.index;

        if (adapter.clickEnabled) {
            // Cleared before acting so further taps are ignored until the flag is set again.
            adapter.clickEnabled = false;
            MultiTargetHolder controller = adapter.controller;
            TextView characterSequence = (TextView) v;
            // Index within the row's own list: offset 4 and cell 1 give item 5.
            int characterIndex = rowView.offset + index;
            // True when the row was bound from primaryItems.
            boolean frequent = rowView.selected;

            EmojiRecognizerActivity activity = (EmojiRecognizerActivity) controller.a;
            activity.modeController.F(characterSequence.getText().toString(), characterIndex, frequent);

            activity.animateTextFrom(characterSequence, false);
            // Fades the swipe-dismiss layout out; passing null drops any listener left on that
            // view's animator by an earlier animation.
            activity.swipeDismissLayout.animate().alpha(0).setListener(null);
        }
    }

    public RowClickListener(EmojiCategoryAdapter adapter, EmojiRowView rowView, int index) {
        this.adapter = adapter;
        this.rowView = rowView;
        this.index = index;
    }
}
