/*
 * Collects the five properties of a feature spec one setter at a time and copies each varargs
 * array into an immutable list. build then checks that every property has been set before it
 * constructs the value object. featureName is a public field that callers assign directly rather
 * than through a setter.
 */
package com.google.android.libraries.wear.protogen;

import com.google.common.collect.ImmutableList;

public final class AutoValue_FeatureSpec$Builder extends FeatureSpec$Builder {
    public String featureName;
    private Boolean isLeSupported;
    private ImmutableList<RpcSpec> allRpcSpecs;
    private ImmutableList<DataSpec> allDataSpecs;
    private ImmutableList<CapabilitySpec> allCapabilitySpecs;

    @Override
    public final void setIsLeSupported() {
        // Takes no argument and always records false.
        this.isLeSupported = Boolean.valueOf(false);
    }

    @Override
    public final void setAllRpcSpecs(RpcSpec... rpcSpecArr) {
        this.allRpcSpecs = ImmutableList.copyOf(rpcSpecArr);
    }

    @Override
    public final void setAllDataSpecs(DataSpec... dataSpecArr) {
        this.allDataSpecs = ImmutableList.copyOf(dataSpecArr);
    }

    @Override
    public final void setAllCapabilitySpecs(CapabilitySpec... capabilitySpecArr) {
        this.allCapabilitySpecs = ImmutableList.copyOf(capabilitySpecArr);
    }

    @Override
    public final void build() {
        if (this.featureName != null && this.isLeSupported != null && this.allRpcSpecs != null && this.allDataSpecs != null && this.allCapabilitySpecs != null) {
            // The constructed object is neither returned nor kept, so build only validates and
            // constructs.
            new AutoValue_FeatureSpec(this.featureName, this.isLeSupported.booleanValue(), this.allRpcSpecs, this.allDataSpecs, this.allCapabilitySpecs);
            return;
        }
        // Each unset property is appended with a leading space. For example, if only featureName
        // and allDataSpecs are missing, the message is "Missing required properties: featureName
        // allDataSpecs".
        StringBuilder stringBuilder = new StringBuilder();
        if (this.featureName == null) {
            stringBuilder.append(" featureName");
        }
        if (this.isLeSupported == null) {
            stringBuilder.append(" isLeSupported");
        }
        if (this.allRpcSpecs == null) {
            stringBuilder.append(" allRpcSpecs");
        }
        if (this.allDataSpecs == null) {
            stringBuilder.append(" allDataSpecs");
        }
        if (this.allCapabilitySpecs == null) {
            stringBuilder.append(" allCapabilitySpecs");
        }
        String valueOf = String.valueOf(stringBuilder);
        // 28 is the length of the fixed prefix, so the initial capacity fits the message exactly.
        StringBuilder stringBuilder2 = new StringBuilder(28 + String.valueOf(valueOf).length());
        stringBuilder2.append("Missing required properties:");
        stringBuilder2.append(valueOf);
        throw new IllegalStateException(stringBuilder2.toString());
    }
}
