/*
 * Receiving side of IAssetSyncCallback. dispatchTransaction accepts the four codes the proxy
 * sends, reads each call's arguments off the parcel and reports the call as handled. The four
 * callback methods are empty, and dispatch does not call them.
 */
package com.google.android.clockwork.appsync;

import android.os.Parcel;

import com.google.android.aidl.BaseStub;

public final class IAssetSyncCallback$Stub extends BaseStub implements IAssetSyncCallback {
    /**
     * The byte argument is ignored, and construction goes through the no-argument constructor.
     */
    public IAssetSyncCallback$Stub(byte b) {
        this();
    }

    public IAssetSyncCallback$Stub() {
        super("com.google.android.clockwork.appsync.IAssetSyncCallback");
    }

    @Override
    public final void onDownloadComplete(String packageName) {
    }

    @Override
    public final void onDownloadError(String packageName, int statusCode) {
    }

    @Override
    public final void onInstallError(String packageName, int errorCode) {
    }

    @Override
    public final void onInstallComplete(String packageName) {
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Reads the arguments in the order the proxy wrote them, string before int, and throws
        // them away; any other code returns false.
        switch (code) {
            case 1:
                data.readString();
                return true;
            case 2:
                data.readString();
                data.readInt();
                return true;
            case 3:
                data.readString();
                return true;
            case 4:
                data.readString();
                data.readInt();
                return true;
            default:
                return false;
        }
    }
}
