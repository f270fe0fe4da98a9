package com.google.android.libraries.wear.protogen;

public abstract class FeatureSpec$Builder {

  /**
   * Every method here returns void, so calls cannot be chained like the setting builders.
   * build hands back no FeatureSpec.
   */
  public abstract void setIsLeSupported();

  public abstract void setAllDataSpecs(DataSpec... dataSpecs);

  public abstract void setAllRpcSpecs(RpcSpec... rpcSpecs);

  public abstract void setAllCapabilitySpecs(CapabilitySpec... capabilitySpecs);

  public abstract void build();
}
