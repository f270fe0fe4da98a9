// Stand-in for the androidx wear watchface client library's ListenableWatchFaceControlClient (not served by any registry):
// binds a watch face package's control service and makes headless and interactive instances through it. The
// instance parameters travel as Bundles under the keys written below.
package androidx.wear.watchface.client;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import androidx.wear.complications.DefaultComplicationProviderPolicy;
import androidx.wear.complications.data.ComplicationType;
import androidx.wear.watchface.control.IHeadlessWatchFace;
import androidx.wear.watchface.control.IInteractiveWatchFace$Stub$Proxy;
import androidx.wear.watchface.control.IPendingInteractiveWatchFace;
import androidx.wear.watchface.control.IWatchFaceControlService;
import androidx.wear.watchface.control.IWatchFaceControlService$Stub$Proxy;
import androidx.wear.watchface.control.data.DefaultProviderPoliciesParams;
import androidx.wear.watchface.control.data.HeadlessWatchFaceInstanceParams;
import androidx.wear.watchface.control.data.IdTypeAndDefaultProviderPolicyWireFormat;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;
import androidx.wear.watchface.style.UserStyleData;

import com.google.android.aidl.BaseStub;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.util.HashMap;
import java.util.Map;

/** A connection to a watch face package's control service, made as a future. Closing unbinds it. */
public class ListenableWatchFaceControlClient implements WatchFaceControlClient {
  /** The service action a watch face package's control service answers. */
  private static final String ACTION_WATCH_FACE_CONTROL = "com.google.android.wearable.action.WATCH_FACE_CONTROL";

  private final Context context;
  private final ServiceConnection connection;
  private final IWatchFaceControlService service;

  private ListenableWatchFaceControlClient(
      Context context, ServiceConnection connection, IWatchFaceControlService service) {
    this.context = context;
    this.connection = connection;
    this.service = service;
  }

  /**
   * Binds the control service that {@code watchFacePackageName} declares. The future fails when the
   * package declares none or the bind is refused.
   */
  public static ListenableFuture<ListenableWatchFaceControlClient> createWatchFaceControlClient(
      Context context, String watchFacePackageName) {
    Intent intent = new Intent(ACTION_WATCH_FACE_CONTROL).setPackage(watchFacePackageName);
    ResolveInfo resolved = context.getPackageManager().resolveService(intent, 0);
    if (resolved == null) {
      return Futures.immediateFailedFuture(new IllegalStateException(
          "No watch face control service to bind in " + watchFacePackageName));
    }
    intent.setClassName(resolved.serviceInfo.packageName, resolved.serviceInfo.name);
    SettableFuture<ListenableWatchFaceControlClient> future = SettableFuture.create();
    ServiceConnection connection = new ServiceConnection() {
      @Override
      public void onServiceConnected(ComponentName name, IBinder binder) {
        IInterface local = binder.queryLocalInterface("androidx.wear.watchface.control.IWatchFaceControlService");
        IWatchFaceControlService controlService = local instanceof IWatchFaceControlService
            ? (IWatchFaceControlService) local : new IWatchFaceControlService$Stub$Proxy(binder);
        // A caller that gave up waiting gets nothing, so the binding is dropped.
        if (!future.set(new ListenableWatchFaceControlClient(context, this, controlService))) {
          context.unbindService(this);
        }
      }

      // Empty in this stub, so a disconnect that comes before the connection leaves the returned
      // future pending; the library fails that future instead, which has no effect once it has
      // been set.
      @Override
      public void onServiceDisconnected(ComponentName name) {}
    };
    if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
      context.unbindService(connection);
      return Futures.immediateFailedFuture(new IllegalStateException(
          "Could not bind the watch face control service " + intent.getComponent()));
    }
    return future;
  }

  private static Bundle deviceConfigBundle(DeviceConfig deviceConfig) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("hasLowBitAmbient", deviceConfig.getHasLowBitAmbient());
    bundle.putBoolean("hasBurnInProtection", deviceConfig.getHasBurnInProtection());
    bundle.putLong("analogPreviewReferenceTimeMillis", deviceConfig.getAnalogPreviewReferenceTimeMillis());
    bundle.putLong("digitalPreviewReferenceTimeMillis", deviceConfig.getDigitalPreviewReferenceTimeMillis());
    return bundle;
  }

  @Override
  public Map<Integer, DefaultComplicationProviderPolicyAndType>
      getDefaultComplicationProviderPoliciesAndType(ComponentName watchFaceName) {
    Bundle params = new Bundle();
    params.putParcelable("watchFaceName", watchFaceName);
    Map<Integer, DefaultComplicationProviderPolicyAndType> result = new HashMap<>();
    try {
      IdTypeAndDefaultProviderPolicyWireFormat[] slots =
          service.getDefaultProviderPolicies(new DefaultProviderPoliciesParams(params));
      for (IdTypeAndDefaultProviderPolicyWireFormat slot : slots == null
          ? new IdTypeAndDefaultProviderPolicyWireFormat[0] : slots) {
        Bundle data = slot.data;
        result.put(data.getInt("id"), new DefaultComplicationProviderPolicyAndType(
            new DefaultComplicationProviderPolicy(data.getParcelable("primaryProvider"),
                data.getParcelable("secondaryProvider"), data.getInt("systemProviderFallback", -1)),
            ComplicationType.fromWireType(data.getInt("type"))));
      }
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
    return result;
  }

  @Override
  public HeadlessWatchFaceClient createHeadlessWatchFaceClient(ComponentName watchFaceName,
      DeviceConfig deviceConfig, int surfaceWidth, int surfaceHeight) {
    Bundle params = deviceConfigBundle(deviceConfig);
    params.putParcelable("watchFaceName", watchFaceName);
    params.putInt("width", surfaceWidth);
    params.putInt("height", surfaceHeight);
    try {
      IHeadlessWatchFace face =
          service.createHeadlessWatchFaceInstance(new HeadlessWatchFaceInstanceParams(params));
      return face == null ? null : new HeadlessWatchFaceClientImpl(face);
    } catch (RemoteException e) {
      throw new IllegalStateException(e);
    }
  }

  /**
   * The running instance named {@code id}, made with the given config and style if new. When the
   * watch face has no such instance yet, the future completes once the face reports it created.
   */
  public ListenableFuture<InteractiveWatchFaceClient> listenableGetOrCreateInteractiveWatchFaceClient(
      String id, DeviceConfig deviceConfig, WatchUiState watchUiState, UserStyleData userStyle) {
    Bundle params = deviceConfigBundle(deviceConfig);
    params.putString("instanceId", id);
    if (userStyle != null) {
      Bundle style = new Bundle();
      userStyle.getUserStyleMap().forEach(style::putByteArray);
      params.putBundle("userStyle", style);
    }
    SettableFuture<InteractiveWatchFaceClient> future = SettableFuture.create();
    PendingInteractiveWatchFace pending = new PendingInteractiveWatchFace(future);
    try {
      IInteractiveWatchFace$Stub$Proxy face = service.getOrCreateInteractiveWatchFace(
          new WallpaperInteractiveWatchFaceInstanceParams(params), pending);
      if (face != null) {
        pending.onInteractiveWatchFaceCreated(face);
      }
    } catch (RemoteException e) {
      future.setException(e);
    }
    return future;
  }

  @Override
  public void close() {
    context.unbindService(connection);
  }

  /** Told by the watch face when the interactive instance asked for exists; completes the future. */
  private static final class PendingInteractiveWatchFace extends BaseStub
      implements IPendingInteractiveWatchFace {
    private final SettableFuture<InteractiveWatchFaceClient> future;

    PendingInteractiveWatchFace(SettableFuture<InteractiveWatchFaceClient> future) {
      super("androidx.wear.watchface.control.IPendingInteractiveWatchFace");
      this.future = future;
    }

    @Override
    public void onInteractiveWatchFaceCreated(IInteractiveWatchFace$Stub$Proxy face) {
      future.set(new InteractiveWatchFaceClientImpl(face));
    }

    @Override
    protected boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
      if (code != IPendingInteractiveWatchFace.ON_INTERACTIVE_WATCH_FACE_CREATED) {
        return false;
      }
      onInteractiveWatchFaceCreated(new IInteractiveWatchFace$Stub$Proxy(data.readStrongBinder()));
      return true;
    }
  }
}
