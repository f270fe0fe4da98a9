/*
 * A switch and two timing values, in seconds, for restoring watch faces.
 */
package googledata.experiments.mobile.wear.features;

public interface RestoreWatchFaceFlags {

    boolean enabled();

    long minTimeSincePreviousRestoreSeconds();

    long restoreDelaySeconds();
}
