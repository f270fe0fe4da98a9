/*
 * Single boolean switch, read through RampUpPolicy's shared flags object.
 */
package googledata.experiments.mobile.wear.features;

public interface RampUpPolicyFlags {

    boolean enabled();
}
