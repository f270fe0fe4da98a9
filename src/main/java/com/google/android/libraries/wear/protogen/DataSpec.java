package com.google.android.libraries.wear.protogen;

/**
 * Declares no members. FeatureSpec$Builder accepts instances through
 * setAllDataSpecs$ar$ds$9a30f1cc_0.
 */
public final class DataSpec {
}
