/*
 * Serves two binder calls for tile update requests. Code 1 replies with interface version 1. Code
 * 2 reads a tile's component and request data and checks that the calling uid owns the component's
 * package. For a protobuf payload it then posts a TileUpdateRequestTask to the service's main
 * handler, so the update runs there rather than on the binder thread. Every failure in code 2 is
 * logged and still reported as handled.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;

import androidx.wear.tiles.TileUpdateRequestData;

import com.google.android.aidl.BaseStub;
import com.google.android.clockwork.sysui.common.prototiles.ProtoTilesUpdateRequesterService;

/**
 * The tile update requester service's binder (split from HotwordConfigBinder, whose kind 1 it
 * was): code 1 answers the interface version, code 2 updates a tile for its owning package.
 */
public final class TileUpdateRequesterBinder extends BaseStub implements IInterface {
    public final ProtoTilesUpdateRequesterService delegate;

    public TileUpdateRequesterBinder(ProtoTilesUpdateRequesterService service) {
        super("androidx.wear.tiles.TileUpdateRequesterService");
        this.delegate = service;
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        switch (code) {
            case 1:
                reply.writeNoException();
                reply.writeInt(1);
                return true;
            case 2:
                // The component and the request data are read in the order they were written.
                // enforceNoDataAvail then rejects a parcel that carries extra bytes after them.
                ComponentName componentName = (ComponentName) com.google.android.aidl.Codecs.createParcelable(data, ComponentName.CREATOR);
                TileUpdateRequestData requestData = (TileUpdateRequestData) com.google.android.aidl.Codecs.createParcelable(data, TileUpdateRequestData.CREATOR);
                data.enforceNoDataAvail();
                PackageManager pm = this.delegate.appContext.getPackageManager();
                int packageUid;
                try {
                    packageUid = pm.getPackageUid(componentName.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    LogUtil.warnWithThrowable("ProtoTilesUpdateRequesterService", e, "Package not found for tile ".concat(String.valueOf(String.valueOf(componentName))));
                    return true;
                }
                // The package's uid must equal the calling uid, so one app cannot request updates
                // for another app's tile. For example, a call from uid 10123 for a package with
                // uid 10200 is only logged. Any payload version other than protobuf is logged as
                // an error and dropped.
                if (packageUid == Binder.getCallingUid()) {
                    if (requestData.getVersion() == TileUpdateRequestData.VERSION_PROTOBUF) {
                        LogUtil.debugFormat("ProtoTilesUpdateRequesterService", "Updating tile %s", componentName);
                        this.delegate.mainHandler.post(new TileUpdateRequestTask(this, componentName));
                        return true;
                    }
                    LogUtil.error("ProtoTilesUpdateRequesterService", "Unknown payload version for TileUpdateRequestData");
                    return true;
                }
                LogUtil.warn("ProtoTilesUpdateRequesterService", TimerEvent.wrapObject(componentName, "Tile request for tile ", " sent by non-owning package"));
                return true;
            // Any code other than 1 or 2 is reported as not handled.
            default:
                return false;
        }
    }
}
