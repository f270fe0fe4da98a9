package com.android.clockwork.gestures;

/**
 * Integer resource IDs, assigned by the resource compiler when the app is built.
 */
public final class R$integer {
    /**
     * This holds a resource ID, not the sampling rate itself. Read the actual value with
     * Resources.getInteger, and never use the ID as a rate.
     */
    public static final int wrist_gestures_sampling_rate = 2131493063;
}
