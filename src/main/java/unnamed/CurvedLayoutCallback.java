package unnamed;

import android.content.Context;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v7.widget.RecyclerView;
import android.support.wear.widget.WearableLinearLayoutManager;

/**
 * Base of the launcher's row layout callbacks: the curve that rows follow on round screens and the
 * parent size it was built for. ArcCarouselTransformer.onLayoutFinished builds the path and places
 * each row on it; this class holds that state between layouts.
 */
public abstract class CurvedLayoutCallback extends WearableLinearLayoutManager.LayoutCallback {
    static boolean isScreenRound;
    static float curveBottom;
    static float lineGradient;
    static final float[] pathTangent = new float[2];

    protected final Path path = new Path();
    protected final PathMeasure pathMeasure = new PathMeasure();
    protected final float[] pathPoints = new float[2];
    protected final float[] anchorOffset = new float[2];
    /** Horizontal distance of a row's anchor from its left edge; the rows' left edges follow the curve. */
    protected float curveXOffset;
    protected float pathLength;
    protected float curveTop;
    protected int curveHeight = -1;
    protected RecyclerView parentView;
    protected int parentWidth;
    protected int parentHeight;

    public CurvedLayoutCallback(Context context) {
        super(context);
        isScreenRound = context.getResources().getConfiguration().isScreenRound();
    }
}
