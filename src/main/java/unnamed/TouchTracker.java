package unnamed;

import android.content.res.Resources;

import com.google.android.wearable.app.R;

/**
 * Remembers where a touch went down, so the media screen can tell a long, mostly vertical swipe
 * when the touch ends and show a hint toast for it.
 */
public final class TouchTracker {
    public final Resources resources;
    public final ToastFactory toastFactory;
    /** Largest angle from vertical, in radians, that still counts as a vertical swipe. */
    public final float angleCutoff;
    /** Smallest vertical distance, in pixels, that counts as a swipe. */
    public final int distanceCutoff;
    /** Text color of the hint toast. */
    public final int textColor;
    public float downX;
    public float downY;

    public TouchTracker(Resources resources, ToastFactory toastFactory, float angleCutoff,
            int distanceCutoff) {
        this.resources = resources;
        this.toastFactory = toastFactory;
        this.angleCutoff = angleCutoff;
        this.distanceCutoff = distanceCutoff;
        this.textColor = resources.getColor(R.color.media_control_hint_toast_text, null);
    }
}
