/*
 * Single long setting, backed by WebpImageCompressionFormatFlagsImpl.
 */
package googledata.experiments.mobile.wear.features;

public interface WebpImageCompressionFormatFlags {
  long format();
}
