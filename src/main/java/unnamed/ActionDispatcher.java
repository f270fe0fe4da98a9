/*
 * Lets one Consumer class stand in for many unrelated callbacks. The constructor stores a target
 * object and an integer kind. accept casts the target and the incoming value to the types that
 * kind expects, then acts on them. The branches route a stream alert to an alerter, add or remove
 * collection entries, convert muted-app records between two app-type numberings, detach a tile
 * renderer, record a paired phone's name, send a node message, reset a complication slot and write
 * watch-face keys into a data map. Each kind must be paired with the target type its branch casts
 * to, or accept throws ClassCastException.
 */
package unnamed;

import android.os.Bundle;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;

import androidx.wear.ambient.AmbientLifecycleObserverKt;

import com.google.android.libraries.wear.wcs.contract.complications.ComplicationConfig;
import com.google.android.libraries.wear.wcs.contract.notification.MuteAppInfo;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;


import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** Consumer whose action is selected by {@code kind}, applied against {@code target}. */
public final class ActionDispatcher implements Consumer {
  /**
   * Selects the branch in accept(); 0 to 13 have their own cases, and any other value uses the
   * Bundle boolean branch.
   */
  private final int kind;
  /**
   * Set once by the constructor; each branch casts it to the type that branch needs.
   */
  public final Object target;

  @Override
  public void accept(Object value) {
    switch (kind) {
      case 0:
        {
          StreamAlertingRegulator regulator = (StreamAlertingRegulator) target;
          StreamAlertInfo alertInfo = (StreamAlertInfo) value;
          if (LogUtil.isDebuggable("StreamAlerterNotifier")) {
            LogUtil.debugLoggable("StreamAlerterNotifier", "alerting: " + alertInfo.item);
          }

          // The active alerter takes precedence when set; with neither alerter set, the alert is
          // not delivered anywhere.
          StreamAlertHandler handler =
              regulator.activeAlerter != null ? regulator.activeAlerter : regulator.defaultAlerter;
          if (handler != null) {
            handler.handleAlert(alertInfo);
          }
        }
        break;

      case 1:
        {
          // Removes the matching id-and-revision entry from the target set; an absent entry leaves
          // the set unchanged.
          StreamItemIdAndRevision revision = (StreamItemIdAndRevision) value;
          ((HashSet) target).remove(revision);
        }
        break;

      case 2:
        {
          ((Set) target).add(((MuteAppInfo) value).getPackageName());
        }
        break;

      case 3:
        {
          MutedApp mutedApp = (MutedApp) value;
          MuteAppInfo.Builder builder = MuteAppInfo.newBuilder();
          // Maps the stored app type to the MuteAppInfo app type.
          // The stored enum's number plus one (0 for a number outside it, 0 to 3).
          int storedType = mutedApp.status >= 0 && mutedApp.status <= 3 ? mutedApp.status + 1 : 0;
          // Trace: status 2 becomes 3, then 2 after the decrement below, giving app type 2. Status
          // 0 or an out-of-range status ends at 0, hits the default branch, logs and uses 1.
          if (storedType == 0) {
            storedType = 1;
          }
          int type = 3;
          switch (--storedType) {
            case 1:
              type = 1;
              break;
            case 2:
              type = 2;
              break;
            case 3:
              break;
            default:
              LogUtil.error(
                  "MutedAppsListHelper", "Receiving unknown app type, assuming PHONE_PERSONAL");
              type = 1;
              break;
          }
          builder.setAppType(type);
          builder.setPackageName(mutedApp.packageName);

          ((Set) target).add(builder.build());
        }
        break;

      case 4:
        {
          MuteAppInfo info = (MuteAppInfo) value;
          GeneratedMessageLite.Builder appBuilder = new MutedAppBuilder();
          String packageName = info.getPackageName();
          // The high bit of memoizedSerializedSize flags the builder's instance as mutable; when
          // it is clear, copyOnWrite first swaps in a private copy so an already built message is
          // not altered.
          if ((appBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            appBuilder.copyOnWrite();
          }
          MutedApp app = (MutedApp) appBuilder.instance;
          // Fails with NullPointerException on a null package name before anything is stored.
          packageName.getClass();
          // Bit 1 records that packageName is set; bit 2 below does the same for status.
          app.bitField0 = 1 | app.bitField0;
          app.packageName = packageName;
          // Maps the MuteAppInfo app type to the stored app type.
          int type = 3;
          // Reverses kind 3 for types 1 to 3: type 1 becomes 2 and is stored as status 1 after the
          // decrement; type 3 becomes 4 and is stored as 3; unknown types log and fall back to
          // status 1.
          switch (info.getAppType()) {
            case 1:
              type = 2;
              break;
            case 2:
              break;
            case 3:
              type = 4;
              break;
            default:
              LogUtil.error(
                  "MutedAppsListHelper", "Receiving unknown app type, assuming TYPE_PHONE_PERSONAL");
              type = 2;
              break;
          }
          if ((appBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            appBuilder.copyOnWrite();
          }
          MutedApp typedApp = (MutedApp) appBuilder.instance;
          type--;
          typedApp.status = type;
          typedApp.bitField0 |= 2;
          MutedApp builtApp = (MutedApp) appBuilder.build();

          GeneratedMessageLite.Builder listBuilder = (GeneratedMessageLite.Builder) target;
          if ((listBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            listBuilder.copyOnWrite();
          }
          // The target must be a MutedAppsBuilder; the built app is appended to its apps list.
          MutedApps appList = (MutedApps) ((MutedAppsBuilder) target).instance;
          builtApp.getClass();
          Internal.ProtobufList apps = appList.apps;
          // A list that is not modifiable is replaced by a copy with room to grow: capacity 10
          // when empty, otherwise double the size, so 4 entries give capacity 8.
          if (!apps.isModifiable()) {
            int size = apps.size();
            appList.apps = apps.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
          }
          appList.apps.add(builtApp);
        }
        break;

      case 5:
        {
          ProtoTileRenderer renderer = (ProtoTileRenderer) value;
          ProtoTilesManagerImpl manager = (ProtoTilesManagerImpl) target;
          // Holding the map's lock keeps the lookup and the removal together with respect to other
          // code that synchronizes on the same map.
          synchronized (manager.renderersByComponent) {
            List renderers = (List) manager.renderersByComponent.get(renderer.componentName);
            // Warns when the component has no list or the renderer is not in it; nothing else
            // changes.
            if (renderers == null || !renderers.remove(renderer)) {
              LogUtil.warn(
                  "ProtoTilesManagerImpl",
                  "No tile renderer found during removal for "
                  + renderer.componentName
                  + "; tileId: "
                  + renderer.tileId);
            }
          }
        }
        break;

      case 6:
        {
          TileRendererDelegate delegate = (TileRendererDelegate) value;
          ProtoTileRenderer renderer = (ProtoTileRenderer) target;
          delegate.F(renderer.attached);
          delegate.E(renderer.visibility);
        }
        break;

      case 7:
        {
          BluetoothDevice device = (BluetoothDevice) value;
          // Only phones are recorded as the paired handset.
          BluetoothClass bluetoothClass = device.getBluetoothClass();
          if (bluetoothClass != null
              && bluetoothClass.getMajorDeviceClass() == BluetoothClass.Device.Major.PHONE) {
            // Only the name is stored in the reference; the log line calls getName a second time.
            String name = device.getName();
            ((AtomicReference) target).set(name);
            LogUtil.info(
                "BluetoothStatusModule",
                "Updated last paired handset device name: " + device.getName());
          }
        }
        break;

      case 8:
        {
          TileResourceHandler request = (TileResourceHandler) value;
          LockScreenChangeReceiver receiver = (LockScreenChangeReceiver) request.renderer;
          // The node id is cached on the receiver before sending, so the cached id matches the
          // message's destination.
          receiver.cachedNodeId = (String) target;
          receiver.sendMessageWithTimeout(
              receiver.cachedNodeId, (String) request.tile, (byte[]) request.expectedVersion);
        }
        break;

      case 9:
        {
          ComplicationConfig config = (ComplicationConfig) value;
          LogUtil.debugFormat(
              "ComplicationController", "updating active config [%s] to Not configured", config);

          // Only a config that has a provider is registered; the slot is reset either way.
          if (config.getProvider() != null) {
            ((ComplicationManager) target).registerConfig(config);
          }

          // The slot's data is cleared for the active watch face first, and then its active entry
          // is replaced by the config getOrCreateConfig returns for that face and slot.
          int slotId = config.getWatchFaceSlotId();
          ComplicationManager manager = (ComplicationManager) target;
          manager.sendEmptyOrTypedData(1, manager.activeWatchFaceId, slotId, null);
          manager.activeConfigs.put(slotId, manager.getOrCreateConfig(manager.activeWatchFaceId, slotId));
        }
        break;

      case 10:
        ((List) target).add((ComponentName) value);
        break;

      case 11:
        {
          MediaSessionId item = (MediaSessionId) value;
          ((MediaControlManager) target).topItemId = item;
        }
        break;

      // Each name is followed by a space, so successive calls build a space-separated list that
      // ends with a space.
      case 12:
        ((StringBuilder) target).append(((ComponentName) value).flattenToString()).append(" ");
        break;

      // Kind 13 expects a String value.
      case 13:
        ((SimpleDataMap) target).putString("KEY_WATCH_FACE_CONFIG_ACTION_COMPANION", (String) value);
        break;
      // Every kind outside 0 to 13 lands here and expects a Boolean value.
      default:
        ((SimpleDataMap) target)
            .putBoolean(
                "KEY_WATCH_FACE_COMPANION_BUILTIN_CONFIGURATION_ENABLED", (Boolean) value);
        break;
    }
  }

  /**
   * All constructors store the same two fields; the overloads differ only in the declared type of
   * the target.
   */
  public ActionDispatcher(MutedAppsBuilder kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(Bundle kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  /** Kinds 13 and 14: the watch face data item's map (WatchFaceNotifier). */
  public ActionDispatcher(SimpleDataMap kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(StreamAlertingRegulator kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(ProtoTilesManagerImpl kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(ProtoTileRenderer kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(ComplicationManager kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(MediaControlManager kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(String kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(StringBuilder kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(HashSet kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(List kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(Set kind, int i) {
    this.kind = i;
    this.target = kind;
  }

  public ActionDispatcher(AtomicReference kind, int i) {
    this.kind = i;
    this.target = kind;
  }
}
