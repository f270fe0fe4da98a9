/*
 * Immutable event carrying a preview mode number, cached so each mode gets one shared instance,
 * created on first request.
 */
package com.google.android.clockwork.home2.module.streampreviewmode;

public final class StreamPreviewModeChangeEvent {
    public static final StreamPreviewModeChangeEvent[] sInstances = new StreamPreviewModeChangeEvent[3];
    public final int streamPreviewMode;

    private StreamPreviewModeChangeEvent(int streamPreviewMode) {
        this.streamPreviewMode = streamPreviewMode;
    }

    /**
     * The mode must be 0, 1 or 2 to fit the three-slot cache; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    static StreamPreviewModeChangeEvent obtain(int mode) {
        StreamPreviewModeChangeEvent[] streamPreviewModeChangeEventArr = sInstances;
        if (streamPreviewModeChangeEventArr[mode] == null) {
            sInstances[mode] = new StreamPreviewModeChangeEvent(mode);
        }
        return sInstances[mode];
    }
}
