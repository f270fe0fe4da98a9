/*
 * Renderer contract: paint a card's decoration on the list canvas and report the insets it needs.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public interface DecorationRenderer {
    void drawDecoration(Canvas canvas, RecyclerView recyclerView, View view, IndexedCard indexedCard);

    void getItemOffsets(Rect rect, IndexedCard indexedCard);
}
