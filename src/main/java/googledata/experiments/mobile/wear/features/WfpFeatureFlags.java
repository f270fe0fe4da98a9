/*
 * Single boolean switch for warm start.
 */
package googledata.experiments.mobile.wear.features;

public interface WfpFeatureFlags {

    boolean warmStartEnabled();
}
