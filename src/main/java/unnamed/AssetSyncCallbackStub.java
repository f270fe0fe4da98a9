/*
 * Receiving side of AssetSyncCallback. dispatchTransaction reads each incoming call's arguments in
 * the order the proxy wrote them, checks that nothing is left over, and returns true. The four
 * callback methods have empty bodies.
 */
package unnamed;

import android.os.Parcel;
import com.google.android.aidl.BaseStub;

public final class AssetSyncCallbackStub extends BaseStub implements AssetSyncCallback {
    @Override
    protected final boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) {
        switch (i) {
            case 1:
                parcel.readString();
                parcel.enforceNoDataAvail();
                return true;
            case 2:
                parcel.readString();
                parcel.readInt();
                parcel.enforceNoDataAvail();
                return true;
            case 3:
                parcel.readString();
                parcel.enforceNoDataAvail();
                return true;
            case 4:
                parcel.readString();
                parcel.readInt();
                parcel.enforceNoDataAvail();
                return true;
            // Any other code returns false, which marks the transaction as not handled here.
            default:
                return false;
        }
    }

    @Override
    public final void onAssetDone(String str) {
    }

    @Override
    public final void onAssetFailed(String str) {
    }

    @Override
    public final void onAssetProgress(String str, int i) {
    }

    @Override
    public final void onAssetStarted(String str) {
    }

    public AssetSyncCallbackStub() {
        super("com.google.android.clockwork.appsync.IAssetSyncCallback");
    }
}
