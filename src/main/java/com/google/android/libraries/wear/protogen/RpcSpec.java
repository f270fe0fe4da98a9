package com.google.android.libraries.wear.protogen;

/**
 * Declares no members. FeatureSpec$Builder accepts instances through
 * setAllRpcSpecs$ar$ds$ef4c5bd_0.
 */
public final class RpcSpec {
}
