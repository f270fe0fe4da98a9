/*
 * Value holder pairing a package name with its static and dynamic bridge modes and the tags
 * excluded from the dynamic mode, with equality, hashing and text output over all four fields.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;

import java.util.Optional;

public final class AppBridgeModeConfig {
    public String packageName;
    public Optional staticBridgeMode;
    public Optional dynamicBridgeMode;
    public ImmutableSet dynamicExcludedTags;

    /**
     * Leaves every field null, and equals and hashCode dereference all four, so each must be set
     * before either is used.
     */
    public AppBridgeModeConfig() {
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in with XOR and a multiply by 1000003, in the same field order
        // that equals compares, so equal objects hash alike.
        return ((((((this.packageName.hashCode() ^ 1000003) * 1000003) ^ this.staticBridgeMode.hashCode()) * 1000003) ^ this.dynamicBridgeMode.hashCode()) * 1000003) ^ this.dynamicExcludedTags.hashCode();
    }

    public AppBridgeModeConfig(String packageName, Optional staticBridgeMode, Optional dynamicBridgeMode, ImmutableSet dynamicExcludedTags) {
        this.packageName = packageName;
        this.staticBridgeMode = staticBridgeMode;
        this.dynamicBridgeMode = dynamicBridgeMode;
        this.dynamicExcludedTags = dynamicExcludedTags;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AppBridgeModeConfig) {
            AppBridgeModeConfig appBridgeModeConfig = (AppBridgeModeConfig) obj;
            if (this.packageName.equals(appBridgeModeConfig.packageName) && this.staticBridgeMode.equals(appBridgeModeConfig.staticBridgeMode) && this.dynamicBridgeMode.equals(appBridgeModeConfig.dynamicBridgeMode) && this.dynamicExcludedTags.equals(appBridgeModeConfig.dynamicExcludedTags)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        // The labels differ from the field names, so logs show staticConfigBridgeMode for
        // staticBridgeMode, and likewise for the other mode and tag fields.
        return "AppBridgeModeConfig{packageName=" + this.packageName + ", staticConfigBridgeMode=" + this.staticBridgeMode + ", dynamicConfigBridgeMode=" + this.dynamicBridgeMode + ", dynamicConfigBridgeModeExcludedTags=" + this.dynamicExcludedTags + "}";
    }
}
