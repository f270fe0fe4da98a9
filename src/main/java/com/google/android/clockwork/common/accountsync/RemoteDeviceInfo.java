package com.google.android.clockwork.common.accountsync;

/**
 * ChannelResources sets only the node id, taken from the channel.
 */
public abstract class RemoteDeviceInfo {

    public abstract String getNodeId();

    public abstract void getSdkVersion();

    public abstract void getProductName();

    public abstract void getGmsCoreVersion();
}
