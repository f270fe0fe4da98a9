/*
 * Stateless singleton set as the bytes-to-message converter of the auto-launch media-controls data
 * spec in MediaControlsApi; callers share INSTANCE.
 */
package com.google.android.clockwork.api.common.mediacontrols;

import com.google.android.clockwork.common.api.DataSpec$FromBytesConverter;

public final class MediaControlsApi$$ExternalSyntheticLambda0 implements DataSpec$FromBytesConverter {
    public static final MediaControlsApi$$ExternalSyntheticLambda0 INSTANCE = new MediaControlsApi$$ExternalSyntheticLambda0();

    private MediaControlsApi$$ExternalSyntheticLambda0() {
    }

}
