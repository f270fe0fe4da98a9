/*
 * Turns battery stats and history messages from the settings service into one data item, which it
 * then puts through the Wearable Data API. A stats message (what 3) starts a new request in the
 * shared BatteryStatusState and fills its primary map. History messages (what 4) add items to the
 * state until one is marked last, and that message packs them into an asset. When the last message
 * arrives, the request is written and the state's fetcher is released.
 */
package unnamed;

import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataMap;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.battery.WearableBatteryEntry;
import com.google.android.clockwork.battery.WearableBatteryStats;
import com.google.android.clockwork.battery.WearableHistoryItem;
import com.google.android.clockwork.battery.WearableUserInfo;
import com.google.android.clockwork.battery.wear.WearableBatterySipper;
import com.google.android.gms.wearable.Asset;

import com.google.common.base.Preconditions;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

// Handles battery stats and history messages sent by the settings service.
public final class BatteryStatusHandler extends Handler {
  final BatteryStatusFetcher fetcher;

  public BatteryStatusHandler(BatteryStatusFetcher fetcher, Looper looper) {
    super(looper);
    this.fetcher = fetcher;
    Preconditions.checkNotNull(looper);
  }

  @Override
  public final void handleMessage(Message message) {
    // disconnect() sets this reference to null, so messages still queued after a disconnect return
    // here without touching any state.
    MultiTargetHolder controller =
        (MultiTargetHolder) fetcher.controllerRef.get();
    if (controller == null) {
      return;
    }
    int what = message.what;
    boolean last;
    Bundle data;
    MultiTargetHolder result;

    switch (what) {
      case 3:
        data = message.getData();
        result = controller;
        // The class loader must be set before the bundle is read, or the parcelable sippers in it
        // cannot be unmarshalled.
        data.setClassLoader(WearableBatterySipper.class.getClassLoader());
        // Without history items no further messages follow.
        last = !data.getBoolean("EXTRA_HAS_HISTORY");
        // The service is unbound as soon as no history is expected, but the stats already in this
        // bundle are still processed below.
        if (last) {
          fetcher.disconnect();
        }
        LogUtil.debug(
            "BatteryStatusFetcher", "Received battery stats. EXTRA_HISTORY_ITEMS=" + !last);
        // The holder's field is cast to the shared BatteryStatusState, which the history messages
        // and the final write also use.
        BatteryStatusState state = (BatteryStatusState) result.a;
        if (data == null) {
          LogUtil.warn("BatteryStatusListener", "Received a null battery data bundle.");
        } else {
          // Each stats message replaces the request and empties the collected history, so items
          // from an earlier round are not mixed into the new data item.
          WearableHelper request =
              WearableHelper.create(BatteryPaths.BATTERY_SIPPERS_PATH);
          state.dataItemRequest = request;
          state.historyItems.clear();
          data.setClassLoader(WearableBatterySipper.class.getClassLoader());
          List sippers = data.getParcelableArrayList("EXTRA_BATTERY_SIPPERS");
          // The class loader is switched before the nested stats bundle is read.
          data.setClassLoader(WearableHistoryItem.class.getClassLoader());
          DataMap statsInfo = DataMap.fromBundle(data.getBundle("EXTRA_STATS_INFO"));
          int plugged = statsInfo.getInt("plugged");
          int batteryLevel = statsInfo.getInt("battery_level");
          int status = statsInfo.getInt("status");
          long timeRemaining = statsInfo.getLong("time_remaining");
          Resources res = state.context.getResources();
          // The base label is the level as a percent, for example battery_level 87 gives 0.87,
          // which formats as "87%" in an English locale.
          String timeLeftString = NumberFormat.getPercentInstance().format(batteryLevel / 100.0D);
          String statusStr;
          int formatRes;
          // When unplugged, the label gains a time-left phrase only when timeRemaining is
          // positive; otherwise it stays the plain percent.
          if (plugged == 0) {
            if (timeRemaining > 0) {
              timeLeftString =
                  res.getString(
                      R.string.battery_time_left,
                      timeLeftString,
                      DurationFormatter.formatDuration(
                          state.context, timeRemaining / 1000L));
            }
         } else {
            // Status 2 with plugged 1, 2 or 4 picks the AC, USB or wireless charging text, and any
            // other plug value picks the unknown one. Statuses 3, 4 and 5 have their own strings,
            // and anything else reads as unavailable.
            if (status == 2) {
              if (plugged == 1) {
                statusStr = res.getString(R.string.battery_charging_ac);
              } else if (plugged == 2) {
                statusStr = res.getString(R.string.battery_charging_usb);
              } else if (plugged == 4) {
                statusStr = res.getString(R.string.battery_charging_wireless);
              } else {
                statusStr = res.getString(R.string.battery_charging_unknown);
              }
            } else if (status == 3) {
              statusStr = res.getString(R.string.battery_discharging);
            } else if (status == 4) {
              statusStr = res.getString(R.string.battery_not_charging);
            } else if (status == 5) {
              statusStr = res.getString(R.string.battery_full);
            } else {
              statusStr = res.getString(R.string.battery_status_unavailable);
            }
            // With time remaining and a status other than 5, the label becomes a
            // time-until-charged phrase for the plug type. Otherwise it combines the percent and
            // the status text, for example plugged 2 with status 5 gives the charge-level string
            // with "100%" and the full text.
            if (timeRemaining > 0 && status != 5) {
              if (plugged == 1) {
                formatRes = R.string.battery_time_until_charged_ac;
              } else if (plugged == 2) {
                formatRes = R.string.battery_time_until_charged_usb;
              } else if (plugged == 4) {
                formatRes = R.string.battery_time_until_charged_wireless;
              } else {
                formatRes = R.string.battery_time_until_charged_unknown;
              }
              timeLeftString =
                  res.getString(
                      formatRes,
                      timeLeftString,
                      DurationFormatter
                          .formatDuration(state.context, timeRemaining / 1000L));
            } else {
              timeLeftString = res.getString(R.string.battery_charge_level_status, timeLeftString, statusStr);
            }
          }
          // The label travels inside statsInfo, which is stored under "stats_info" at the end.
          statsInfo.putString("charge_label", timeLeftString);
          ArrayList<DataMap> sipperList =
              new ArrayList<>();
          int length = sippers.size();
          int i = 0;
          Drawable icon;
          // statusStr is reused here as each entry's label. Each usage type yields either a label
          // plus a drawable resource id, a bitmap and name from the user info (type 12), or the
          // package's own label and icon (type 1).
          while (i < length) {
            WearableBatterySipper sipper = (WearableBatterySipper) sippers.get(i);
            Context context = state.context;
            int iconRes;
            switch (sipper.usageType) {
              case 6:
                statusStr = context.getResources().getString(R.string.battery_usage_screen);
                iconRes = 2131231436;
                icon = null;
                break;
              case 3:
                statusStr = context.getResources().getString(R.string.battery_usage_bluetooth);
                iconRes = 2131231441;
                icon = null;
                break;
              case 12:
                WearableUserInfo userInfo = sipper.userInfo;
                if (userInfo != null) {
                  icon = new BitmapDrawable(context.getResources(), userInfo.icon);
                  statusStr = userInfo.name;
                } else {
                  statusStr = context.getResources().getString(R.string.battery_usage_unknown_user);
                  icon = null;
                }
                iconRes = 0;
                break;
              case 11:
                statusStr = context.getResources().getString(2132018066);
                iconRes = 2131231376;
                icon = null;
                break;
              case 8:
                statusStr = context.getResources().getString(R.string.battery_usage_wifi);
                iconRes = 2131231443;
                icon = null;
                break;
              case 7:
                statusStr = context.getResources().getString(R.string.battery_usage_cell);
                iconRes = 2131231443;
                icon = null;
                break;
              case 4:
                statusStr = context.getResources().getString(R.string.battery_usage_cellular_standby);
                iconRes = 2131231446;
                icon = null;
                break;
              case 5:
                statusStr = context.getResources().getString(R.string.battery_usage_cpu);
                iconRes = 2131231447;
                icon = null;
                break;
              case 10:
                statusStr = context.getResources().getString(R.string.battery_usage_suspended_or_idle);
                iconRes = 2131231376;
                icon = null;
                break;
              case 1:
                PackageManager packageManager = context.getPackageManager();
                Integer uid = sipper.uid;
                // Uid 1000 is looked up as the "android" package rather than by the sipper's
                // package name.
                String pkgName =
                    uid.intValue() != 1000 ? sipper.packageName : "android";
                try {
                  ApplicationInfo appInfo =
                      packageManager.getApplicationInfo(pkgName, PackageManager.GET_META_DATA);
                  statusStr = packageManager.getApplicationLabel(appInfo).toString();
                  icon = packageManager.getApplicationIcon(appInfo);
                  iconRes = 0;
                } catch (PackageManager.NameNotFoundException e) {
                  LogUtil.warnWithThrowable(
                      "WearableBatteryUtils",
                      e,
                      "Failed to get ApplicationInfo for package: ".concat(String.valueOf(pkgName)));
                  iconRes = 0;
                  icon = null;
                  statusStr = null;
                }
                break;
              case 2:
                statusStr = context.getResources().getString(R.string.battery_usage_phone);
                iconRes = 2131231444;
                icon = null;
                break;
              default:
                iconRes = 0;
                icon = null;
                statusStr = null;
            }
            int usage = sipper.usageType;
            // The fallback runs only while no drawable is set. A positive resource id is loaded
            // first, and when the label is still null or the id is 0 the uid decides.
            if (icon == null) {
              if (iconRes > 0) {
                icon = context.getDrawable(iconRes);
              }
              if (statusStr == null || iconRes == 0) {
                Integer uid = sipper.uid;

                if (uid != null) {
                  int intValue = uid.intValue();

                  PackageManager packageManager2 = context.getPackageManager();
                  String[] packagesForUid = packageManager2.getPackagesForUid(intValue);
                  Drawable icon3 = packageManager2.getDefaultActivityIcon();

                  // A uid with no packages gets the generic device-info icon: uid 0 becomes the
                  // kernel entry with usage 9, and a "mediaserver" label is swapped for its
                  // string. A uid that owns packages gets the default activity icon instead.
                  if (packagesForUid == null) {
                    if (intValue == 0) {
                      statusStr = context.getResources().getString(R.string.battery_usage_kernel);
                      usage = 9;
                    } else if ("mediaserver".equals(statusStr)) {
                      statusStr = context.getResources().getString(R.string.battery_user_mediaserver);
                    }
                    icon = context.getDrawable(R.drawable.ic_perm_device_info_white_36dp);
                  } else {
                    icon = icon3;
                  }
                }
              }
            }
            WearableBatteryEntry batteryEntry = new WearableBatteryEntry(statusStr, usage, sipper.packageName, sipper.stats, icon);
            // Entries whose label ends up null or empty are dropped, for example an unknown usage
            // type whose uid owns packages.
            if (!TextUtils.isEmpty(batteryEntry.label)) {
              sipperList.add(WearableBatteryEntry.toMap(batteryEntry));
            }
            i++;
          }
          // The primary map of the request receives the request id, the entry list, the state's
          // clock timestamp and the stats.
          DataMap dataMap = (DataMap) state.dataItemRequest.primary;
          long requestId = state.requestId;

          dataMap.putLong("request_id", requestId);
          dataMap.putDataMapArrayList("sippers", sipperList);
          dataMap.putLong("timestamp", state.clock.getCreatedAt());
          dataMap.putDataMap("stats_info", statsInfo);
        }
        break;
      case 4:
        data = message.getData();
        result = controller;
        data.setClassLoader(WearableHistoryItem.class.getClassLoader());
        // A history message marked last unbinds the service at once, before its items are
        // processed.
        last = data.getBoolean("EXTRA_LAST", false);
        if (last) {
          fetcher.disconnect();
        }
        LogUtil.debug(
            "BatteryStatusFetcher", TimerEvent.appendBoolean(last, "Received history item. EXTRA_LAST="));
        state = (BatteryStatusState) result.a;
        // History that arrives with no request from a stats message is dropped and not collected.
        if (state.dataItemRequest == null) {
          LogUtil.warn("BatteryStatusListener", "Not writing history data, request bundle is null.");
          break;
        } else {
          data.setClassLoader(WearableHistoryItem.class.getClassLoader());
          ArrayList<WearableHistoryItem> historyItems2 =
              data.getParcelableArrayList("EXTRA_HISTORY_ITEMS");
          // Items accumulate in the shared state across messages until the one marked last
          // arrives.
          state.historyItems.addAll(historyItems2);

          if (data.getBoolean("EXTRA_LAST", false)) {
            ArrayList<DataMap> historyItems =
                new ArrayList<>();
            ArrayList items = state.historyItems;
            int in = items.size();
            // Each item is copied field by field into a DataMap. The whole list is serialized to
            // bytes and attached to the request as the asset "asset_map".
            for (int i2 = 0; i2 < in; i2++) {
              WearableHistoryItem historyItem = (WearableHistoryItem) items.get(i2);
              DataMap item = new DataMap();
              item.putInt("version", historyItem.version);
              item.putLong("time", historyItem.time);
              item.putLong("current_time", historyItem.currentTime);
              item.putByte("battery_level", historyItem.batteryLevel);
              item.putInt("state", historyItem.state);
              item.putInt("state2", historyItem.state2);
              item.putByte("cmd", historyItem.cmd);
              historyItems.add(item);
            }
            DataMap historyMap = new DataMap();
            historyMap.putDataMapArrayList("history", historyItems);
            DataMap primary = (DataMap) state.dataItemRequest.primary;
            Asset a = Asset.createFromBytes(historyMap.toByteArray());
            primary.putAsset("asset_map", a);
          }
        }
        break;
      default:
        // Any other what value goes to the default Handler handling.
        super.handleMessage(message);
        return;
    }
    // On the last message the request, if present, is put as a data item with the battery status
    // result callback.
    if (last) {
      LogUtil.debugFormat(
          "BatteryStatusListener",
          "Fetcher finished, has DataItem request = %b",
          ((BatteryStatusState) result.a).dataItemRequest != null);
      BatteryStatusState state2 = (BatteryStatusState) result.a;
      if (state2.dataItemRequest != null) {
        WearableHost.setCallback(
            Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), state2.dataItemRequest.asPutDataRequest()),
            DataItemResultHandler.BATTERY_STATUS_RESULT);
      }
      // This local fetcher is the one held by the state, which may differ from the handler's
      // field; disconnecting it again is harmless because of getAndSet. Clearing it means the next
      // round needs a new fetcher.
      BatteryStatusFetcher fetcher = ((BatteryStatusState) result.a).fetcher;
      if (fetcher != null) {
        fetcher.disconnect();
        ((BatteryStatusState) result.a).fetcher = null;
      }
    }
  }
}
