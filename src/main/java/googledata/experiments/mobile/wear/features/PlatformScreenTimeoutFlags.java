/*
 * Read-only view of the screen timeout length, in seconds.
 */
package googledata.experiments.mobile.wear.features;

public interface PlatformScreenTimeoutFlags {

    long lengthInSeconds();
}
