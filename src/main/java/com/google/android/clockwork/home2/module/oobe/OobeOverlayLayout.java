package com.google.android.clockwork.home2.module.oobe;

import android.content.Context;

import com.google.android.clockwork.home.view.OverlayLayout;

/**
 * Displays an Oobe Hint as an overlay over the active application.
 */
public abstract class OobeOverlayLayout extends OverlayLayout {
    /**
     * A unique ID that is used by the OobeHintController for tracking.
     */
    public final int mId;
    /**
     * Type of overlay, and thus the icon to display.
     */
    public int mIconType;
    /**
     * The delay in milliseconds for this hint.
     */
    public final long mDelayMs;

    /**
     * Constructor for the OobeOverlayLayout.
     * @param context A context from which resources can be accessed.
     * @param mainLayoutId The layout to inflate in this layout.
     * @param id A number that uniquely identifies this Hint.
     * @param delayMillis The delay in milliseconds for this Hint.
     */
    public OobeOverlayLayout(Context context, int mainLayoutId, int id, long delayMillis) {
        // mId and mDelayMs are fixed at construction. Only mIconType can change afterwards.
        super(context, mainLayoutId, "OobeOverlayHint");
        mId = id;
        mDelayMs = delayMillis;
    }

    /**
     * Sets the icon type, matching an EventType in HintOverlay.
     * @param iconType  Icon type. This will match an EventType from HintOverlay.
     */
    public void setIconType(int iconType) {
        // The value is stored as given. It should be one of the HintOverlay event types, as the
        // doc above states.
        mIconType = iconType;
    }

    /**
     * Sets the text displayed in the hint overlay.
     * @param text The text to show.
     */
    public abstract void setText(CharSequence text);

    /**
     * Manually sets the dimensions for the hint.
     * @param displayWidth Width of the Hint View.
     * @param displayHeight Height of the Hint View.
     */
    public abstract void setDimensions(int displayWidth, int displayHeight);

    /**
     * Sets the location at which to center the hint.
     * @param centerX The x location on the screen at which to center the Hint.
     * @param centerY The y location on the screen at which to center the Hint.
     */
    public abstract void setCenter(int centerX, int centerY);

    /**
     * Called when the display configuration changes.
     * @param configChangeFlags A bitfield of config changes.
     */
    public abstract void onDisplayChanged(int configChangeFlags);

    /**
     * Fades the hint out and removes it.
     */
    public abstract void animateRemoval();

    static final class OobeOverlayLayoutFactory {}
}
