package com.google.android.libraries.wear.protogen;

/**
 * Declares no members. FeatureSpec$Builder accepts instances through
 * setAllCapabilitySpecs.
 */
public final class CapabilitySpec {
}
