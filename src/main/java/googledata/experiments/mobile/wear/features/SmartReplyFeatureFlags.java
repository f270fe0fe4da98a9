/*
 * Single boolean switch for smart reply personalization.
 */
package googledata.experiments.mobile.wear.features;

public interface SmartReplyFeatureFlags {

    boolean personalizationEnabled();
}
