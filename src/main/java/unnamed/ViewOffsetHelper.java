package unnamed;

import android.view.View;

/**
 * Keeps a view and the top and left it had after its last layout, so offsets can be reapplied
 * relative to that position.
 */
final class ViewOffsetHelper {
    final View view;
    int layoutTop;
    int layoutLeft;

    ViewOffsetHelper(View view) {
        this.view = view;
    }
}
