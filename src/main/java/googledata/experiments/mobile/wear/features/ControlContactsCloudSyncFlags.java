/*
 * Declares the cloudSyncDisabled boolean read through ControlContactsCloudSync's INSTANCE.
 */
package googledata.experiments.mobile.wear.features;

public interface ControlContactsCloudSyncFlags {
  boolean cloudSyncDisabled();
}
