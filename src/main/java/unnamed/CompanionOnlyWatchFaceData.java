/*
 * Value holder for two optional companion-only watch face values, with equality, hash and string
 * forms built from both fields; WatchFaceNotifier.addWatchFace writes each value into its data
 * bundle only when present.
 */
package unnamed;

import java.util.Optional;

/** Watch face data used only by the companion: its config action and built-in configuration flag. */
public final class CompanionOnlyWatchFaceData {
    /**
     * Both fields are public and mutable, and the no-argument constructor leaves them null; they
     * must be set to Optional instances before hashCode, equals or addWatchFace runs, since each
     * of these calls methods on them.
     */
    public Optional companionConfigAction;
    public Optional companionBuiltinConfigurationEnabled;

    public CompanionOnlyWatchFaceData() {}

    @Override
    public final int hashCode() {
        // Mixes the two hashes as ((h1 ^ 1000003) * 1000003) ^ h2, because * binds tighter than ^.
        return (companionConfigAction.hashCode() ^ 1000003) * 1000003
                ^ companionBuiltinConfigurationEnabled.hashCode();
    }

    public CompanionOnlyWatchFaceData(
            Optional companionConfigAction,
            Optional companionBuiltinConfigurationEnabled) {
        this.companionConfigAction = companionConfigAction;
        this.companionBuiltinConfigurationEnabled = companionBuiltinConfigurationEnabled;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CompanionOnlyWatchFaceData) {
            CompanionOnlyWatchFaceData other = (CompanionOnlyWatchFaceData) o;
            if (companionConfigAction.equals(other.companionConfigAction)
                    && companionBuiltinConfigurationEnabled.equals(
                            other.companionBuiltinConfigurationEnabled)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return "CompanionOnlyWatchFaceData{companionConfigAction=" + companionConfigAction
                + ", companionBuiltinConfigurationEnabled=" + companionBuiltinConfigurationEnabled
                + "}";
    }
}
