/*
 * Single boolean switch, backed by CompanionPeripheralManagementFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface CompanionPeripheralManagementFlags {
  boolean enabled();
}
