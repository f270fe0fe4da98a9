/*
 * Single boolean switch for the reflection snapshotter feature.
 */
package googledata.experiments.mobile.wear.features;

public interface ReflectionSnapshotterFlags {

    boolean enabled();
}
