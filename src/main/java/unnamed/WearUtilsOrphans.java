/*
 * Small static wiring helpers, and one that decides whether to ask settings to turn on HFP. Most
 * helpers return a new object around their arguments, or attach a logging callback to a pending
 * call. enableHfpIfUnset reads the user's HFP setting from the source that fits the SDK level. It
 * then reads the data item's support flag and broadcasts an explicit enable intent only when both
 * conditions hold. Nothing here caches state between calls.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
import android.content.Loader;
import com.google.android.clockwork.home.contacts.photo.ImageLoader;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap$AssetReference;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import androidx.core.app.RemoteInput;
import androidx.core.app.NotificationCompat;
import com.google.common.collect.ImmutableList;
import com.google.protobuf.ProtobufArrayList;
import com.google.common.base.Function;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.gms.wearable.Wearable;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.util.concurrent.SettableFuture;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.Protobuf;
import com.google.protobuf.GeneratedMessageLite;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.CalendarContract;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.wearable.complications.ComplicationText;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import androidx.core.graphics.drawable.IconCompat;
import androidx.wear.widget.CurvedTextView;
import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.ContactInfo;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.calendar.Reminder;
import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import com.google.android.clockwork.common.system.connection.ConnectionInfo;
import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;
import com.google.android.clockwork.home.module.health.HealthKioskAssistActivity;
import com.google.android.clockwork.home.oobe.OobeModule;
import com.google.android.clockwork.sysui.mainui.module.mediacontrol.MediaControlModule;
import com.google.android.clockwork.sysui.mainui.module.tiles.TilesModule;
import com.google.android.clockwork.sysui.mainui.module.watchface.WatchFaceModule;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemData;
import com.google.android.libraries.wear.wcs.contract.notification.TopLevelStreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannel;
import com.google.common.base.Preconditions;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.io.Closeable;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListeningExecutorService;

/**
 * Static helpers of the WearUtils placeholder whose types are declared nowhere and that no start
 * calls (split from it): createDeviceLogger (DefaultConfigProvider wants a DeviceLogger from it),
 * buildRequestManager and attachLogging. Out of the build.
 */
public final class WearUtilsOrphans {

  /**
   * Each call builds a new manager from the four arguments; none is reused between calls.
   */
  public static ImageRequestManager buildRequestManager(ImageLoader imageLoader, LifecycleSource lifecycle,
      RequestTreeNode treeNode, Context context) {
    return new ImageRequestManager(imageLoader, lifecycle, treeNode, context);
  }

  /**
   * Nothing is returned; the logging callback, built with the given name, is attached to the call
   * itself.
   */
  public static void attachLogging(PendingCall pendingCall, String name) {
    pendingCall.setResultCallback(new LoggingResultCallback(name));
  }


  /**
   * Each call returns a new wrapper around the loader it was given.
   */
  public static Loader wrapLoader(Loader loader) {
    return new WrappingLoader(loader);
  }


  public static void enableHfpIfUnset(Context context,
      DataItem dataItem) {
    // The helper is built from the data item so that its data map can be read for the support flag
    // below.
    WearableHelper helper = WearableHelper.fromDataItem(dataItem);

    // This default is overwritten in both SDK branches, so it only marks the starting state.
    boolean isHfpNotSetByUser = false;
    // On SDK 28 and below the setting is read through ChannelContract; later versions read
    // Settings.Global. A value of 0, also the default when unset, counts as not chosen by the
    // user.
    if (Build.VERSION.SDK_INT <= 28) {
      int current =
          ChannelContract.getInt(
              context.getContentResolver(),
              ChannelContract.GLOBAL_SETTINGS,
              "user_hfp_client_setting",
              /* def= */ 0);
      isHfpNotSetByUser = current == 0;
    } else {
      int current =
          Settings.Global.getInt(
              context.getContentResolver(),
              "user_hfp_client_setting",
              /* def= */ 0);
      // Example: on SDK 30 with the setting never written, getInt returns the default 0, so this
      // is true; with a stored value of 1 it is false and no broadcast follows.
      isHfpNotSetByUser = current == 0;
    }

    // DataMap.getBoolean returns false for a missing key, so a data item without
    // "supports_wear_hfp" never triggers the broadcast.
    boolean supportsHfp = ((DataMap) helper.dataMap).getBoolean("supports_wear_hfp");
    LogUtil.debugLoggableFormat("BtSettingsListener", "supports wear hfp: %s", supportsHfp);

    // The broadcast goes out only when the user has not chosen and the data item reports support.
    // Otherwise nothing is sent.
    if (isHfpNotSetByUser && supportsHfp) {
      LogUtil.debugLoggableFormat("BtSettingsListener", "hfp not set by user, setting to: %s", /* value= */ true);
      // setComponent makes the intent explicit, so only the settings component receives it.
      // sendBroadcast returns without waiting for that component to handle it.
      context.sendBroadcast(
          new Intent("com.google.android.clockwork.settings.action.enable_hfp")
              .setComponent(SettingsIntents.SETTINGS_COMPONENT)
              .putExtra("hfpEnabled", /* hfpEnabled= */ true)
              .putExtra("setByUser", /* setByUser= */ true));
    }
  }
}
