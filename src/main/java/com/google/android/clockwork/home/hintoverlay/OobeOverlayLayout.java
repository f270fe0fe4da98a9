package com.google.android.clockwork.home.hintoverlay;

import android.content.Context;

import unnamed.OverlayLayout;

/** Layout provider for various OOBE hints views. Includes a text label and an icon. */
public abstract class OobeOverlayLayout extends OverlayLayout {
    /**
     * Set once in the constructor; callers read these but cannot change them.
     */
    public final int hintId;
    public final long durationMillis;

    /** Creates a hint that is not marked as a secondary hint. */
    public OobeOverlayLayout(Context context, int logId,
                              int hintId, long durationMillis) {
        this(context, logId, hintId, durationMillis, /* isSecondaryHint= */ false);
    }

    public OobeOverlayLayout(Context context, int logId,
                              int hintId, long durationMillis,
                              boolean isSecondaryHint) {
        // Every OOBE hint passes the same "OobeOverlayHint" name to OverlayLayout; only logId and
        // the secondary flag differ per hint.
        super(context, logId, "OobeOverlayHint", isSecondaryHint);

        this.hintId = hintId;
        this.durationMillis = durationMillis;
    }

    /**
     * Every subclass must implement these setters, unlike the optional subtitle and color setters
     * below.
     */
    public abstract void setHintOffset(int rowOffset, int colOffset);

    public abstract void setHintText(CharSequence text);

    public abstract void setHintIcon(int icon);

    public abstract void setHintPosition(int topPadding, int bottomPadding);

    /**
     * Provide subtitle to hint view. Implementations for this are optional.
     */
    public void setHintSubtitle(CharSequence subtitle) {
    }

    /**
     * Provide color to hint view. Implementations for this are optional.
    */
    public void setHintColor(int color) {
    }
}
