/*
 * Single boolean switch for remote status icons.
 */
package googledata.experiments.mobile.wear.features;

public interface RemoteStatusIconsFlags {

    boolean enabled();
}
