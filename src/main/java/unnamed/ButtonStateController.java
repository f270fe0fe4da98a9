/*
 * Turns clicks on or off for the first two cells of an EmojiRowView item, leaving any other kind
 * of item view untouched.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A ViewHolder that toggles whether the cells of an emoji row are clickable.
 */
@Deprecated
public class ButtonStateController extends RecyclerView.ViewHolder {
    public void setButtonsClickable(boolean isClickable, boolean ignoredFlag) {
        View itemView = this.itemView;
        // Holders bound to any other view type return early, so the call has no effect on them.
        if (!(itemView instanceof EmojiRowView)) {
            return;
        }
        EmojiRowView emojiRowView = (EmojiRowView) itemView;
        if (isClickable) {
            TextView[] cells = emojiRowView.cells;
            // Only indexes 0 and 1 are touched, so cells must hold at least two entries; any
            // further cells keep their current state.
            for (int i = 0; i < 2; i++) {
                cells[i].setClickable(true);
            }
            return;
        }
        TextView[] cells = emojiRowView.cells;
        for (int i = 0; i < 2; i++) {
            cells[i].setClickable(false);
        }
    }

    public ButtonStateController(View view) {
        super(view);
    }
}
