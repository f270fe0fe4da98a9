/*
 * Draws a bar tinted with the card group's styling color in the strip above a card's view, the
 * strip that getItemOffsets reserves as a top inset. When the group's styling has an icon, two
 * bars flank a circled icon centered across the list; otherwise one bar spans between the side
 * margins. drawDecoration computes the strip height with the same formula as getItemOffsets, so
 * the two must change together. The pill drawable, icon drawable and bounds rect are shared across
 * calls and reconfigured before each draw.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;

public final class BadgeRenderer implements DecorationRenderer {
    private final Rect bounds = new Rect();
    private final CircledIconDrawable iconDrawable;
    private final int iconSpacing;
    private final int innerPadding;
    private final int outerPadding;
    private final GradientDrawable pillDrawable;
    private final float widthFraction;
    private final int gapSize;

    public BadgeRenderer(Resources resources) {
        this.widthFraction = resources.getFraction(2131361821, 1, 1);
        this.innerPadding = resources.getDimensionPixelSize(2131165683);
        this.iconSpacing = resources.getDimensionPixelSize(2131165684);
        this.outerPadding = resources.getDimensionPixelSize(2131165686);
        this.gapSize = resources.getDimensionPixelSize(2131165685);
        this.pillDrawable = (GradientDrawable) resources.getDrawable(2131231167, null);
        this.iconDrawable = new CircledIconDrawable(resources);
    }

    /**
     * Expanded means the group styling carries an icon; this one test picks both the strip height
     * and the drawing layout.
     */
    private static final boolean isExpanded(IndexedCard indexedCard) {
        return indexedCard.cardGroup.styling.icon.isPresent();
    }

    @Override
    public final void drawDecoration(Canvas canvas, RecyclerView recyclerView, View view, IndexedCard indexedCard) {
        int sideMargin;
        if (isExpanded(indexedCard)) {
            // Two lines on either side of a centered icon.
            int headerHeight = this.iconSpacing + (this.gapSize + this.gapSize);
            // Example: width 400 and widthFraction 0.1 give sideMargin 40; with innerPadding 4 and
            // iconSpacing 20, iconGap is 28, lineSpace is 400 - 80 - 28 = 292 and each bar is 146
            // wide.
            sideMargin = Math.round(recyclerView.getWidth() * this.widthFraction);
            int top = view.getTop() - headerHeight;
            int centerX = recyclerView.getWidth() / 2;
            int padding = this.innerPadding;
            int spacing = this.iconSpacing;
            int iconGap = padding + padding + spacing;
            int iconRadius = spacing / 2;
            int lineSpace = (recyclerView.getWidth() - (sideMargin + sideMargin)) - iconGap;
            int lineLength = lineSpace / 2;
            int intrinsicHeight = this.pillDrawable.getIntrinsicHeight();
            Styling styling = indexedCard.cardGroup.styling;
            this.pillDrawable.setColor(styling.color);
            Rect rect = this.bounds;
            int halfHeight = intrinsicHeight / 2;
            int oddHeight = intrinsicHeight % 2;
            int centerY = top + (headerHeight / 2);
            // Integer halving loses a pixel on odd heights, so oddHeight is added to the bottom:
            // height 5 spans centerY - 2 to centerY + 3.
            rect.set(sideMargin, centerY - halfHeight, sideMargin + lineLength, centerY + halfHeight + oddHeight);
            this.pillDrawable.setBounds(this.bounds);
            this.pillDrawable.draw(canvas);
            // Shifting by iconGap + lineLength moves the first bar to the right side: in the
            // example 40..186 becomes 214..360, ending sideMargin short of the right edge.
            this.bounds.offset(iconGap + lineLength, 0);
            this.pillDrawable.setBounds(this.bounds);
            this.pillDrawable.draw(canvas);
            CircledIconDrawable circledIconDrawable = this.iconDrawable;
            circledIconDrawable.configure((Drawable) styling.icon.get(), styling.color);
            // The icon square has side iconSpacing and is centered in the gap; in the example
            // 190..210 leaves innerPadding 4 on each side between the bars.
            circledIconDrawable.setBounds(centerX - iconRadius, centerY - iconRadius, centerX + iconRadius, centerY + iconRadius);
            circledIconDrawable.draw(canvas);
            return;
        }
        int intrinsicHeight = this.pillDrawable.getIntrinsicHeight();
        int padding = this.outerPadding;
        sideMargin = Math.round(recyclerView.getWidth() * this.widthFraction);
        int right = recyclerView.getWidth() - sideMargin;
        // The collapsed strip is intrinsicHeight plus outerPadding above and below, and the bar is
        // centered half that height above the view's top.
        int centerY = view.getTop() - ((padding + padding + intrinsicHeight) / 2);
        this.pillDrawable.setColor(indexedCard.cardGroup.styling.color);
        GradientDrawable gradientDrawable = this.pillDrawable;
        int halfHeight = intrinsicHeight / 2;
        gradientDrawable.setBounds(sideMargin, centerY - halfHeight, right, centerY + halfHeight + (intrinsicHeight % 2));
        this.pillDrawable.draw(canvas);
    }

    @Override
    public final void getItemOffsets(Rect rect, IndexedCard indexedCard) {
        // Top inset only, equal to the strip drawDecoration centers in: iconSpacing + 2 * gapSize
        // when expanded, else the bar height plus outerPadding twice.
        rect.set(0, isExpanded(indexedCard) ? this.iconSpacing + (this.gapSize + this.gapSize) : this.pillDrawable.getIntrinsicHeight() + this.outerPadding + this.outerPadding, 0, 0);
    }
}
