package com.google.android.libraries.wear.protogen;

/**
 * Declares no members. FeatureSpec$Builder accepts instances through
 * setAllRpcSpecs.
 */
public final class RpcSpec {
}
