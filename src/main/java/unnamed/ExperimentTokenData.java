/*
 * An immutable value that pairs experiment tokens with a config package name and is compared,
 * hashed and printed by both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.gms.phenotype.ExperimentTokens;

public final class ExperimentTokenData {
    public final ExperimentTokens experimentTokens;
    public final String configPackageName;

    public ExperimentTokenData(ExperimentTokens experimentTokens, String str) {
        this.experimentTokens = experimentTokens;
        this.configPackageName = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExperimentTokenData)) {
            return false;
        }
        ExperimentTokenData experimentTokenData = (ExperimentTokenData) obj;
        // Intrinsics.areEqual treats two nulls as equal, so equality holds field by field even for
        // null values.
        if (!Intrinsics.areEqual(this.experimentTokens, experimentTokenData.experimentTokens) || !Intrinsics.areEqual(this.configPackageName, experimentTokenData.configPackageName)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as tokens * 31 + name, consistent with equals; unlike equals, it
        // needs both fields to be non-null.
        return this.experimentTokens.hashCode() * 31 + this.configPackageName.hashCode();
    }

    @Override
    public final String toString() {
        ExperimentTokens experimentTokens = this.experimentTokens;
        String str = this.configPackageName;
        // The printed label reads experimentToken, singular.
        return "ExperimentTokenData(experimentToken=" + experimentTokens + ", configPackageName=" + str + ")";
    }
}
