/*
 * Renderer that draws nothing and leaves the offset rect as given; RenderingItemDecoration zeroes
 * the rect before delegating, so cards routed here get no inset.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class NoOpRenderer implements DecorationRenderer {
    @Override
    public final void drawDecoration(Canvas canvas, RecyclerView recyclerView, View view, IndexedCard indexedCard) {
    }

    @Override
    public final void getItemOffsets(Rect rect, IndexedCard indexedCard) {
    }
}
