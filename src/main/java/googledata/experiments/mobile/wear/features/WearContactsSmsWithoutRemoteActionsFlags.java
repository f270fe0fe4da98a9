/*
 * Single boolean switch for contacts SMS without remote actions.
 */
package googledata.experiments.mobile.wear.features;

public interface WearContactsSmsWithoutRemoteActionsFlags {

    boolean enabled();
}
