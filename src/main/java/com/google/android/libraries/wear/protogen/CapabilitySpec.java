package com.google.android.libraries.wear.protogen;

/**
 * Declares no members. FeatureSpec$Builder accepts instances through
 * setAllCapabilitySpecs$ar$ds$d60578c4_0.
 */
public final class CapabilitySpec {
}
