/*
 * Row view with two emoji text cells inflated from a row layout, plus the offset and selected flag
 * that the adapter sets on bind and the click listener reads.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

/** Frame to host a row of emoji views. */
public final class EmojiRowView extends FrameLayout {
    public final TextView[] cells;
    public boolean selected;
    public int offset;

    public EmojiRowView(Context context) {
        super(context);

        cells = new TextView[2];

        inflate(context, R.layout.ime_clockwork_emoji_recognizer_row, this);
        cells[0] = findViewById(R.id.emoji_cell_1);
        cells[1] = findViewById(R.id.emoji_cell_2);

        // Lets scaled-up cells draw past the row's bounds instead of being cut off.
        setClipChildren(false);

        addOnLayoutChangeListener(new LayoutChangeHandler(this, 1));
    }

    public float getCellScale() {
        // Reads cell 0 only, relying on setCellScale giving both cells the same scale.
        return cells[0].getScaleX();
    }

    public TextView getCell(int index) {
        return cells[index];
    }

    public void setCellScale(float scale) {
        TextView[] cells = this.cells;
        for (int i = 0, length = cells.length; i < 2; i++) {
            TextView cell = cells[i];
            cell.setScaleX(scale);
            cell.setScaleY(scale);
        }
    }
}
