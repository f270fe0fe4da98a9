/*
 * Runs one of many small jobs through a single Runnable: each constructor stores a target and a
 * kind, and run switches on the kind. Jobs include finishing an activity, firing a long press,
 * vibrating, starting the retail loop, requesting the A2DP proxy, refreshing cellular and carrier
 * state, posting an external-tools event and syncing tiles. Kinds without a case here, such as 3
 * and 4, do nothing.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.PersistableBundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.telephony.CarrierConfigManager;
import android.view.View;

import com.google.android.clockwork.sysui.events.ExternalToolsEvent;

import java.util.Objects;

import java.lang.reflect.Method;
import java.util.List;
import com.google.common.base.Preconditions;

/**
 * Dispatches on kind. Each kind casts target to one fixed type, so a wrong constructor and kind
 * pairing throws ClassCastException in run. Kind 18, which nothing constructs, is in
 * TaskRunnerOrphans; the watch face kinds 14 to 17 are WatchFaceTaskRunner, the picker's kind 19
 * and the picker layout's default PickerTaskRunner.
 */
public final class TaskRunner implements Runnable {
  public final Object target;
  private final int kind;

  @Override
  public final void run() {
    int kind = this.kind;
    int volteMode;
    switch (kind) {
      case 0:
        ((Activity)target).finish();
        return;
      case 1:
        LongPressHelper longPressHelper = (LongPressHelper)target;
        // The flag is set before the long click so LongPressHelper.handleTouch returns true for
        // the rest of the gesture.
        longPressHelper.longPressTriggered = true;
        longPressHelper.view.performLongClick();
        return;
      case 2:
        Vibrator vibrator = (Vibrator)((WearableHelper)target).secondary;
        // A 200 ms one-shot at the default amplitude (-1).
        VibrationEffect effect = VibrationEffect.createOneShot(200L, -1);
        vibrator.vibrate(effect);
        return;
      case 5:
        ((AttractModeModule)target).launchRetailAttractLoop();
        return;
      case 6:
        // A null owner skips the request entirely.
        A2dpConnectionStateManager stateController = ((A2dpServiceListener)target).getOwner();
        if (stateController != null) {
          BluetoothAdapter adapter = Objects.requireNonNull(stateController.adapter);
          Context appContext = stateController.context.getApplicationContext();
          BluetoothProfile.ServiceListener listener = (BluetoothProfile.ServiceListener)target;
          // Requests the A2DP profile proxy (profile 2) with this listener.
          adapter.getProfileProxy(appContext, listener, 2);
          // After the call the owner is read again under the listener's lock. connected is set
          // either way, and a null owner only logs.
          synchronized (listener) {
            stateController = ((A2dpServiceListener)target).owner;
            ((A2dpServiceListener)target).connected = true;
          }
          if (stateController == null) {
            LogUtil.error("A2dpConnStateManager", "Destroyed while in getProfileProxy call");
            return;
          }
        }
        return;
      case 7:
        CellularStatusModule module = (CellularStatusModule)target;
        module.isRoaming = module.telephonyManager.isNetworkRoaming();
        TileWrapper tileWrapper = module.cellularInfoHelper;
        boolean imsRegistered = false;
        // Reflection failures, including a null result from checkNotNull, are logged and count as
        // not registered.
        try {
          // Looked up by reflection on the wrapped object.
          Method getImsRegistration = tileWrapper.wrapped.getClass().getMethod("isImsRegistered");
          Object result = getImsRegistration.invoke(tileWrapper.wrapped);
          Preconditions.checkNotNull(result);
          imsRegistered = ((Boolean) result).booleanValue();
        } catch (Exception e) {
          LogUtil.warnWithThrowable("TelephonyManagerHelper", e,
              "Failed to get IMS registration status.");
        }
        // The VoLTE icon mode comes from the carrier config only when IMS is registered,
        // defaulting to 0 with no bundle or no key.
        if (imsRegistered) {
          Object bundle = module.carrierConfigProvider.state;
          volteMode = 0;
          if (bundle != null) {
            volteMode = ((PersistableBundle) bundle).getInt("show_volte_icon", 0);
          }
        } else {
          volteMode = 0;
        }
        module.volteIconMode = volteMode;
        module.show4gForLte = module.carrierConfigProvider.shouldShow4gForLte();
        module.showCarrierNameOnly = module.carrierConfigProvider.shouldShowNetworkIcon();
        UiModeController uiModeController = module.host;
        // The refreshed state is posted only when a host is attached; the fields are updated
        // regardless.
        if (uiModeController != null) {
          uiModeController.postEvent(module.produceEvent());
          return;
        }
        return;
      case 8:
        SysUiStateHolder holder = (SysUiStateHolder) target;
        // Replaces the cached carrier config with a fresh read from the CarrierConfigManager held
        // in source.
        holder.state = SysUiStateHolder.getCarrierConfig((CarrierConfigManager) holder.source);
        return;
      case 9:
        ((DebugController)target).host.postEvent(new ExternalToolsEvent());
        return;
      case 10:
        CommonTilesDataController commonTilesDataController = (CommonTilesDataController)target;
        // Each registered tiles listener is synced in list order.
        for (TilesController tilesController : (List<TilesController>) commonTilesDataController.tileListeners) {
          commonTilesDataController.syncTiles(tilesController);
        }
        return;
    }
  }

  /**
   * Pairings by target type: Activity 0, LongPressHelper 1, WearableHelper 2, AttractModeModule 5,
   * A2dpServiceListener 6, CellularStatusModule 7, SysUiStateHolder 8, DebugController 9,
   * CommonTilesDataController 10.
   */
  public TaskRunner(Activity target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(LongPressHelper target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(AttractModeModule target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(A2dpServiceListener target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(CellularStatusModule target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(DebugController target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(CommonTilesDataController target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(WearableHelper target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  public TaskRunner(SysUiStateHolder target, int kind) {
    this.kind = kind;
    this.target = target;
  }
}
