package com.google.android.clockwork.common.accountsync;

/**
 * ChannelResources sets only the node id, taken from the channel.
 */
public abstract class RemoteDeviceInfo {

    /** Info that knows only the node id, as a channel gives it. */
    public static RemoteDeviceInfo create(String nodeId) {
        return new AutoValue_RemoteDeviceInfo(nodeId);
    }

    public abstract String getNodeId();

    public abstract void getSdkVersion();

    public abstract void getProductName();

    public abstract void getGmsCoreVersion();
}
