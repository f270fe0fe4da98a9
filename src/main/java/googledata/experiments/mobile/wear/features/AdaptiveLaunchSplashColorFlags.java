/*
 * Declares the single boolean that AdaptiveLaunchSplashColorFlagsImpl reads from Phenotype.
 */
package googledata.experiments.mobile.wear.features;

public interface AdaptiveLaunchSplashColorFlags {
  boolean enabled();
}
