// Stand-in for the Play services wearable data layer's callbacks binder base: the wearable
// service answers a call through it. There is no wearable service on these machines (the data
// layer is kept on the watch side, see WatchDataLayer), so no call arrives but the answers the
// watch gives itself (WearableClientImpl); each answer does nothing unless a subclass overrides it.
package com.google.android.gms.wearable.internal;

import android.os.Parcel;

import com.google.android.aidl.BaseStub;
import com.google.android.gms.common.api.Status;

public class AbstractWearableCallbacks extends BaseStub {
    public AbstractWearableCallbacks() {
        super("com.google.android.gms.wearable.internal.IWearableCallbacks");
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        return false;
    }

    public void onStatus(Status status) {}

    public void onGetLocalNode(GetLocalNodeResponse response) {}

    public void onGetConnectedNodes(GetConnectedNodesResponse response) {}

    public void onAddLocalCapability(AddLocalCapabilityResponse response) {}

    public void onRemoveLocalCapability(RemoveLocalCapabilityResponse response) {}

    public void onCloseChannel(CloseChannelResponse response) {}

    public void onChannelReceiveFile(ChannelReceiveFileResponse response) {}

    public void onChannelSendFile(ChannelSendFileResponse response) {}

    public void onGetConfigs(GetConfigsResponse response) {}

    public void onGetConfig(GetConfigResponse response) {}

    public void onGetFdForAsset(GetFdForAssetResponse response) {}

    public void onGetChannelInputStream(GetChannelInputStreamResponse response) {}

    public void onGetChannelOutputStream(GetChannelOutputStreamResponse response) {}

    public void onGetCloudSyncSetting(GetCloudSyncSettingResponse response) {}

    public void onGetCloudSyncOptInOutDone(GetCloudSyncOptInOutDoneResponse response) {}

    public void onDeleteDataItem(DeleteDataItemsResponse response) {}

    public void onChannelRemoved() {}

    public void onSendMessage(SendMessageResponse response) {}

    public void onGetCapabilityResponse(GetCapabilityResponse response) {}
}
