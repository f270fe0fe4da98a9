/*
 * Declares the one boolean ClientSideLoggingFlagsImpl serves through ClientSideLogging.
 */
package googledata.experiments.mobile.wear.features;

public interface ClientSideLoggingFlags {
  boolean enabled();
}
