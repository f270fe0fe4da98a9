package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

/**
 * Only EXACTLY specs pass through; with an UNSPECIFIED or AT_MOST parent, the image's content size
 * cannot grow the view.
 */
public final class MinSizeImageView extends ImageView {
    public MinSizeImageView(Context context) {
        super(context);
    }

    // Any dimension that is not measured EXACTLY is limited to at most 1 px.
    @Override // android.widget.ImageView, android.view.View
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 1073741824 is MeasureSpec.EXACTLY and Integer.MIN_VALUE is AT_MOST, so the replacement
        // spec is AT_MOST 1.
        super.onMeasure(View.MeasureSpec.getMode(widthMeasureSpec) != View.MeasureSpec.EXACTLY ? View.MeasureSpec.makeMeasureSpec(1, Integer.MIN_VALUE) : widthMeasureSpec,
                View.MeasureSpec.getMode(heightMeasureSpec) != View.MeasureSpec.EXACTLY ? View.MeasureSpec.makeMeasureSpec(1, Integer.MIN_VALUE) : heightMeasureSpec);
    }
}
