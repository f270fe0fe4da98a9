/*
 * Immutable event wrapping one integer preview mode, which alone decides equality and hashing.
 */
package com.google.android.clockwork.sysui.events;

import java.util.Objects;

import unnamed.SysUiEvent;

public final class StreamPreviewModeChangeEvent implements SysUiEvent {
    /**
     * Shared array of three slots; the static block below allocates it and leaves every entry
     * null.
     */
    public static final StreamPreviewModeChangeEvent instances[];
    public final int streamPreviewMode;

    public StreamPreviewModeChangeEvent(int streamPreviewMode) {
        this.streamPreviewMode = streamPreviewMode;
    }

    public final boolean equals(Object o) {
        boolean result = true;
        if(this == o) return true;
        if(!(o instanceof StreamPreviewModeChangeEvent)) return false;
        // A differing mode clears the flag; otherwise it stays true.
        if(streamPreviewMode != ((StreamPreviewModeChangeEvent) o).streamPreviewMode) result = false;
        return result;
    }

    public final int hashCode() {
        // Objects.hash over one value yields 31 + mode, e.g. mode 2 hashes to 33.
        return Objects.hash(new Object[]{Integer.valueOf(streamPreviewMode)});
    }

    public final String toString() {
        return "StreamPreviewModeChangeEvent(streamPreviewMode=" + streamPreviewMode + ")";
    }

    static {
        instances = new StreamPreviewModeChangeEvent[3];
    }
}
