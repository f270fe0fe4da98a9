/*
 * Static helpers for a Wear OS app, grouped loosely by task: list layout offsets, notification
 * priority, debug dumps, Wearable capability and data-item calls, calendar intents, bitmap
 * scaling, setup-wizard properties and small argument checks. The largest part is a round trip
 * between SimpleDataMap and a protobuf EntryList: serializeBundle and toFieldValue turn each value
 * into a typed FieldValue, and parseDataBundle and populateBundle turn the bytes back into a map.
 * isHighPriority combines getDefaultImportance and isAudible, and both streamItemToProto and
 * hasImportantItemOrParent rely on it. intentToBundle and bundleToIntent share one set of DataMap
 * keys. The class has no fields, so its calls need no particular order.
 */
package unnamed;

import com.google.android.clockwork.common.io.Dumpables$ParsedArgs;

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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.ByteString;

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

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

public class WearUtils {

  /**
   * Asks the shared Wearable client for every data item under the Bluetooth path on the wear URI
   * scheme. The call returns at once; CallbackDispatcher receives the result later.
   */
  public static void requestDataSync(Context context) {
    Uri uri = new Uri.Builder()
        .scheme("wear")
        .path(BluetoothPaths.BLUETOOTH_PATH)
        .build();

    WearableHost.setCallback(
        Wearable.DataApi.getDataItems(WearableHost.getSharedClient(), uri),
        new CallbackDispatcher(context, 2)
    );
  }

  /** Wraps the passed in View with a {@link TextTarget}. */
  public static TextTarget createTextAdapter(View target) {
    // TextView and CurvedTextView get separate adapters, so callers can set text through a single
    // TextTarget type. Any other view type throws.
    if (target instanceof TextView) {
      return new TextViewAdapter((TextView) target);
    } else if (target instanceof CurvedTextView) {
      return new CurvedTextAdapter((CurvedTextView) target);
    } else {
      throw new IllegalArgumentException(
          "Parameter must be of type TextView or CurvedTextView");
    }
  }

  /** Returns half the difference between the opposing item decorations of the given child. */
  public static Point getItemDecorationOffset(RecyclerView.LayoutManager mPositionLayoutManager, View child) {
    // With no layout manager there are no decorations to measure, so the offset is zero on both
    // axes.
    if (mPositionLayoutManager == null) {
      return new Point(0,0);
    }

    Rect decorations = new Rect();
    mPositionLayoutManager.calculateItemDecorationsForChild(child, decorations);

    // A positive value means the left or top decoration is larger. For example, left 10 and right
    // 4 give an x offset of 3. Integer division truncates odd differences toward zero.
    int xOffset = (decorations.left - decorations.right) / 2;
    int yOffset = (decorations.top - decorations.bottom) / 2;

    return new Point(xOffset, yOffset);
  }

  /**
   * Returns the offset that centers the children of the given RecyclerView.
   *
   * @param layoutMetrics LayoutAxis to be used
   * @param host RecyclerView
   * @param forcedStart whether to use half of the host size
   */
  public static int getCenteringOffset(LayoutAxis layoutMetrics, RecyclerView host, boolean forcedStart) {
    // Example: two children centered at 50 and 150, each 40 wide, give a span from 30 to 170,
    // which is 140. In a 400-wide host the offset is (400 - 140) / 2 = 130.
    int count = host.getChildCount();

    // if first is flush to start
    if (count > 0) {
      View start = host.getChildAt(0);
      // The first child sitting flush with the start returns 0 before forcedStart is checked, so
      // forcedStart never overrides a list that is already at its start.
      if (layoutMetrics.isAtStart(start)) {
        return 0;
      }
    }

    if (forcedStart) {
      return layoutMetrics.getSize(host) / 2;
    }

    if (count != 0) {
      int minStart = Integer.MAX_VALUE;
      // The loop lowers minStart and raises maxEnd from these sentinels. Each child extends half
      // its size on either side of its center along the axis.
      int maxEnd = -Integer.MAX_VALUE;

      for (int i = 0; i < count; i++) {
        View child = host.getChildAt(i);
        int pos = layoutMetrics.getCenter(child);
        int size = layoutMetrics.getSize(child) / 2;

        minStart = Math.min(minStart, pos - size);
        maxEnd = Math.max(maxEnd, pos + size);
      }
      return (layoutMetrics.getSize(host) - (maxEnd - minStart)) / 2;
    }
    // An empty host with forcedStart false has nothing to center, so it gets no offset.
    return 0;
  }

  public static void applyChipStyle(WearChipButton button,
      int chipStyle) {

    // The two attribute ids are read from the resolved chip style. Index 0 supplies the chip color
    // and index 1 the primary text color.
    int[] attrs = {
        2130968834,
        2130969996
    };
    Context context = button.getContext();
    // chipStyle is a theme attribute. It is first resolved to a style resource, and the attributes
    // are then read from that style.
    TypedArray ta =
        context.obtainStyledAttributes(
            resolveThemeResourceId(context, chipStyle),
            attrs);

    // Each value is applied only when the style defines it, so anything the style leaves unset
    // keeps the button's current value.
    if (ta.hasValue(0)) {
      button.setChipColor(ta.getColorStateList(0));
    }
    if (ta.hasValue(1)) {
      button.primaryTextView.setTextColor(ta.getColor(1, 0));
    }

    // The TypedArray must be recycled once both values have been read.
    ta.recycle();
  }

  /** Converts the given StreamItem to an EntryConfig builder, returning an empty builder for null. */
  public static EntryDetailsBuilder streamItemToProto(StreamItem item) {
    // A null item gets a fresh, empty config builder. The caller still receives a builder, not a
    // built message.
    if (item == null) {
      EntryConfig defaultInstance = EntryConfig.DEFAULT_INSTANCE;
      return new EntryDetailsBuilder();
    }
    EntryConfig defaultInstance = EntryConfig.DEFAULT_INSTANCE;
    EntryDetailsBuilder configBuilder = new EntryDetailsBuilder();

    EntryDetails defaultDetails = EntryDetails.DEFAULT_INSTANCE;
    // Protobuf-lite builders copy their instance before a write unless the sign bit of
    // memoizedSerializedSize marks it as already mutable. That is why every field write below is
    // preceded by this check.
    GeneratedMessageLite.Builder builder = new EntryRecordBuilder();
    int id = item.getId().id;
    if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      builder.copyOnWrite();
    }
    EntryDetails entryDetails = (EntryDetails) builder.instance;
    // Each assignment also sets its presence bit: item id uses 4, package name 1, post time 16 and
    // tag 2.
    entryDetails.bitField0_ = 4 | entryDetails.bitField0_;
    entryDetails.itemId = id;

    String originalPackageName =
            item.getData().getOriginalPackageName();
    if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      builder.copyOnWrite();
    }
    EntryDetails entryDetails2 =
        (EntryDetails) builder.instance;
    // getClass() is used as a null check, so a null original package name throws a
    // NullPointerException here.
    originalPackageName.getClass();
    entryDetails2.bitField0_ = 1 | entryDetails2.bitField0_;
    entryDetails2.packageName = originalPackageName;

    long postTime = item.getData().getPostTime();
    if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      builder.copyOnWrite();
    }
    EntryDetails entryDetails3 =
        (EntryDetails) builder.instance;
    entryDetails3.bitField0_ = 16 | entryDetails3.bitField0_;
    entryDetails3.postTime = postTime;
    // The tag field and its presence bit are set only when the id carries a tag, so an untagged
    // item leaves the tag absent.
    if (item.getId().tag != null) {

      String tag = item.getId().tag;
      if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        builder.copyOnWrite();
      }
      EntryDetails entryDetails4 =
          (EntryDetails) builder.instance;
      tag.getClass();
      entryDetails4.bitField0_ = 2 | entryDetails4.bitField0_;
      entryDetails4.tag = tag;
    }
    if ((configBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      configBuilder.copyOnWrite();
    }
    EntryConfig entryConfig = (EntryConfig) configBuilder.instance;
    // The details message is built and frozen before it is attached as the config's details, under
    // presence bit 1.
    EntryDetails entryDetails5 = (EntryDetails) builder.build();
    entryDetails5.getClass();

    entryConfig.details_ = entryDetails5;
    entryConfig.bitField0_ |= 1;
    long ageMs = item.getData().getAgeMs();
    if ((configBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      configBuilder.copyOnWrite();
    }
    EntryConfig entryConfig2 = (EntryConfig) configBuilder.instance;
    // Age uses presence bit 2048 and the high-priority flag uses bit 1024. The method returns the
    // config builder unbuilt, so callers can add more fields.
    entryConfig2.bitField0_ = 2048 | entryConfig2.bitField0_;
    entryConfig2.ageMs = ageMs;
    boolean isImportant = isHighPriority(item.getData());
    if ((configBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      configBuilder.copyOnWrite();
    }
    EntryConfig entryConfig3 = (EntryConfig) configBuilder.instance;
    entryConfig3.bitField0_ |= 1024;
    entryConfig3.highPriority = isImportant;
    return configBuilder;
  }

  public static boolean isHighPriority(StreamItemData item) {
    // Channel importance decides when a channel is present. Without a channel, importance is
    // derived from the item's interruptive flag and priority.
    CwChannel channel = item.getChannel();
    int importance;
    if (channel == null) {
      importance = getDefaultImportance(item);
    } else if (channel.isDefaultChannel()) {
      importance = channel.getImportance();
      // -1000 marks an unspecified channel importance.
      if (importance == -1000) {
        // When a default channel leaves importance unspecified, this branch always returns
        // isAudible(item). A silent item is capped at 2 and fails the check below. An audible item
        // returns true, either here or through the final isAudible.
        importance = getDefaultImportance(item);
        if (!isAudible(item) && importance > 2) {
          importance = 2;
        }
        if (isAudible(item) && importance < 3) {
          return isAudible(item);
        }
      }
    } else {
      importance = channel.getImportance();
    }
    // Importance must be at least 3 and the item must also be audible. For example, importance 4
    // on a channel without sound returns false.
    if (importance < 3) {
      return false;
    }
    return isAudible(item);
  }

  public static void dumpFiltered(PrintWriter writer, String[] args, String str,
      StateDumpable stateDumpable) {
    try {
      // Any throwable from parsing or dumping is written to the same writer together with its
      // stack trace instead of propagating. A broken dumper therefore does not abort the dump.
      Dumpables$ParsedArgs dumpArgs = Dumpables$ParsedArgs.parse(args);
      // A name that matches none of the filters returns without writing anything, not even the
      // section header.
      if (!matchesFilter((Set) dumpArgs.nameFilters, str)) {
        return;
      }
      dumpSection(writer, dumpArgs.verbose, str, stateDumpable);
      return;
    } catch (Throwable th) {
      writer.println("caught exception while dumping: ".concat(String.valueOf(th.getMessage())));
      th.printStackTrace(writer);
      return;
    }
  }

  /** Dumps the state of relevant objects. */
  public static void dumpAll(Map map,
      PrintWriter writer,
      String[] args) {
    try {
      Dumpables$ParsedArgs dumpArgs = Dumpables$ParsedArgs.parse(args);
      for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
        // Map values are weak references. An entry whose object has already been collected is
        // skipped, not treated as an error.
        StateDumpable stateDumpable = (StateDumpable) ((WeakReference) entry.getValue()).get();
        String str = (String) entry.getKey();
        if (stateDumpable != null && matchesFilter((Set) dumpArgs.nameFilters, str)) {
          dumpSection(writer, dumpArgs.verbose, str, stateDumpable);
        }
      }
    } catch (Throwable th) {
      writer.println("caught exception while dumping: ".concat(String.valueOf(th.getMessage())));
      th.printStackTrace(writer);
    }
  }

  /** Retrieves the ids of the nodes registered with a capability. */
  public static ImmutableSet fetchCapabilities(int filter,
                                                                  String capability,
                                                                  Shim shim)
      throws WearableIoException {

    // This is a blocking call that waits up to 15 seconds for the capability lookup on the shim's
    // GoogleApiClient.
    CapabilityApi.GetCapabilityResult result = Wearable.CapabilityApi.getCapability((GoogleApiClient) shim.delegate, capability, filter).await(15000L, TimeUnit.MILLISECONDS);
    if (result.getStatus().isSuccess()) {
      Collection nodes = result.getCapability().getNodes();
      // Only node ids are kept, in an immutable set sized to the node count. Each id appears once
      // even if nodes repeat.
      ImmutableSet.Builder builder2 = ImmutableSet.builderWithExpectedSize(nodes.size());
      for (Node n : (Collection<Node>) nodes) {
        builder2.add(n.getId());
      }
      return builder2.build();
    } else {
      Status status = result.getStatus();
      // In this branch the status is known to have failed. The exception message includes the
      // status's string form so callers can see why.
      Preconditions.checkState(!status.isSuccess());
      int code = status.getStatusCode();
      String msg =
          "An error occurred fetching capabilities: ".concat(String.valueOf(String.valueOf(status)));
      WearableIoException exception = new WearableIoException(msg);
      throw exception;
    }
  }

  /** Creates a new ChannelIo client. */
  public static ChannelIoProvider newChannelClient(ExecutorProvider executorProvider, MessageParser2 parser, Channel channel, ChannelIoListener listener, Shim shim) {
    Preconditions.checkArgument(
        (channel != null)
            || (!TextUtils.isEmpty(null) && !TextUtils.isEmpty(null)));
    // A null parser fails here, before any ChannelIoProvider is created.
    Preconditions.checkNotNull(parser);
    return new ChannelIoProvider(shim, parser, executorProvider, channel, listener);
  }

  private static FieldValue toFieldValue(Object object) {
    FieldValue defaultInstance = FieldValue.DEFAULT_INSTANCE;
    GeneratedMessageLite.Builder valueBuilder = new FieldValueBuilder();
    if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      valueBuilder.copyOnWrite();
    }
    FieldValue fieldValue = (FieldValue) valueBuilder.instance;
    // Type code 14 is the null marker. It is set first so a null input produces a value with that
    // type and no data field.
    fieldValue.type = 14;
    fieldValue.bitField0 |= 1;

    if (object == null) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue2 = (FieldValue) valueBuilder.instance;
      fieldValue2.type = 14;
      fieldValue2.bitField0 |= 1;
      return (FieldValue) valueBuilder.build();
    }
    // dataBuilder collects the payload for whichever branch below matches. It is attached as the
    // data field only after the branch has run.
    FieldData defaultData = FieldData.DEFAULT_INSTANCE;
    FieldDataBuilder dataBuilder = new FieldDataBuilder();
    // Each branch sets a type code and one payload field with its own presence bit: String 2,
    // Integer 6, Long 5, Double 3, Float 4, Boolean 8 and Byte 7.
    if (object instanceof String) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue3 = (FieldValue) valueBuilder.instance;
      fieldValue3.type = 2;
      fieldValue3.bitField0 |= 1;
      String str = (String) object;
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData = (FieldData) dataBuilder.instance;
      fieldData.bitField0 |= 2;
      fieldData.stringValue = str;
    } else if (object instanceof Integer) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue4 = (FieldValue) valueBuilder.instance;
      fieldValue4.type = 6;
      fieldValue4.bitField0 |= 1;
      int intValue = ((Integer) object).intValue();
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData dataField = (FieldData) dataBuilder.instance;
      dataField.bitField0 |= 32;
      dataField.intValue = intValue;
    } else if (object instanceof Long) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue5 = (FieldValue) valueBuilder.instance;
      fieldValue5.type = 5;
      fieldValue5.bitField0 |= 1;
      long longValue = ((Long) object).longValue();
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData3 = (FieldData) dataBuilder.instance;
      fieldData3.bitField0 |= 16;
      fieldData3.longValue = longValue;
    } else if (object instanceof Double) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue6 = (FieldValue) valueBuilder.instance;
      fieldValue6.type = 3;
      fieldValue6.bitField0 |= 1;
      double doubleValue = ((Double) object).doubleValue();
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData4 = (FieldData) dataBuilder.instance;
      fieldData4.bitField0 |= 4;
      fieldData4.doubleValue = doubleValue;
    } else if (object instanceof Float) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue7 = (FieldValue) valueBuilder.instance;
      fieldValue7.type = 4;
      fieldValue7.bitField0 |= 1;
      float floatValue = ((Float) object).floatValue();
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData5 = (FieldData) dataBuilder.instance;
      fieldData5.bitField0 |= 8;
      fieldData5.floatValue = floatValue;
    } else if (object instanceof Boolean) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue8 = (FieldValue) valueBuilder.instance;
      fieldValue8.type = 8;
      fieldValue8.bitField0 |= 1;
      boolean booleanValue = ((Boolean) object).booleanValue();
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData6 = (FieldData) dataBuilder.instance;
      fieldData6.bitField0 |= 128;
      fieldData6.booleanValue = booleanValue;
    } else if (object instanceof Byte) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue9 = (FieldValue) valueBuilder.instance;
      fieldValue9.type = 7;
      fieldValue9.bitField0 |= 1;
      byte byteValue = ((Byte) object).byteValue();
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData7 = (FieldData) dataBuilder.instance;
      fieldData7.bitField0 |= 64;
      fieldData7.byteValue = byteValue;
    } else if (object instanceof byte[]) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue10 = (FieldValue) valueBuilder.instance;
      fieldValue10.type = 1;
      fieldValue10.bitField0 |= 1;
      ByteString byteArraysM =
          ByteString.copyFrom((byte[]) object);
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData8 = (FieldData) dataBuilder.instance;
      fieldData8.bitField0 |= 1;
      fieldData8.bytesValue = byteArraysM;
    } else if (object instanceof String[]) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue11 = (FieldValue) valueBuilder.instance;
      fieldValue11.type = 11;
      fieldValue11.bitField0 |= 1;
      dataBuilder.addAllStringArrayValues(Arrays.asList((String[]) object));
    } else if (object instanceof long[]) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue12 = (FieldValue) valueBuilder.instance;
      fieldValue12.type = 12;
      fieldValue12.bitField0 |= 1;
      dataBuilder.addAllLongArrayValues(CommonUtils.asList((long[]) object));
    } else if (object instanceof float[]) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue13 = (FieldValue) valueBuilder.instance;
      fieldValue13.type = 15;
      fieldValue13.bitField0 |= 1;
      dataBuilder.addAllFloatArrayValues(CommonUtils.asFloatList((float[]) object));
    } else if (object instanceof SimpleDataMap$AssetReference) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue14 = (FieldValue) valueBuilder.instance;
      fieldValue14.type = 13;
      fieldValue14.bitField0 |= 1;
      long id2 = ((SimpleDataMap$AssetReference) object).assetId;
      if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        dataBuilder.copyOnWrite();
      }
      FieldData fieldData12 = (FieldData) dataBuilder.instance;
      fieldData12.bitField0 |= 256;
      fieldData12.assetIndex = id2;
    } else if (object instanceof SimpleDataMap) {
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue15 = (FieldValue) valueBuilder.instance;
      fieldValue15.type = 9;
      fieldValue15.bitField0 |= 1;
      SimpleDataMap bundle = (SimpleDataMap) object;
      // Keys are visited through a TreeSet, so nested entries are written in sorted key order and
      // the same map always gives the same bytes.
      for (String str2 : new TreeSet<String>(bundle.keySet())) {
        DataEntry defaultEntry = DataEntry.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder entryBuilder = new DataEntryBuilder();
        if ((entryBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
          entryBuilder.copyOnWrite();
        }
        DataEntry dataEntry = (DataEntry) entryBuilder.instance;
        str2.getClass();
        dataEntry.bitField0 |= 1;
        dataEntry.key = str2;
        // Nested values recurse through this method, so maps inside maps and lists inside maps use
        // the same encoding.
        FieldValue entryValue = toFieldValue(bundle.get(str2));
        if ((entryBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
          entryBuilder.copyOnWrite();
        }
        DataEntry dataEntry2 = (DataEntry) entryBuilder.instance;
        entryValue.getClass();
        dataEntry2.value = entryValue;
        dataEntry2.bitField0 |= 2;
        if ((dataBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
          dataBuilder.copyOnWrite();
        }
        FieldData fieldData13 = (FieldData) dataBuilder.instance;
        DataEntry dataEntryM =
            (DataEntry) entryBuilder.build();
        dataEntryM.getClass();
        Internal.ProtobufList protobufArrayList =
            fieldData13.bundleEntries;
        // A protobuf list that cannot be modified is replaced by a mutable copy before adding.
        // Capacity starts at 10 for an empty list and doubles otherwise.
        if (!protobufArrayList.isModifiable()) {
          int size = protobufArrayList.size();
          fieldData13.bundleEntries = protobufArrayList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        fieldData13.bundleEntries.add(dataEntryM);
      }
    } else {
      // Every supported type has been tried by now. Only ArrayList is left; any other class fails
      // with its simple name in the message.
      if (!(object instanceof ArrayList)) {
        Class<?> cls2 = object.getClass();
        throw new RuntimeException(
            "newFieldValueFromValue: unexpected value "
                .concat(String.valueOf(cls2.getSimpleName())));
      }
      if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        valueBuilder.copyOnWrite();
      }
      FieldValue fieldValue16 = (FieldValue) valueBuilder.instance;
      fieldValue16.type = 10;
      fieldValue16.bitField0 |= 1;
      List list = (ArrayList) object;
      int size2 = list.size();
      Object obj = null;
      // i holds the list's element type. It starts at the null code 14 and stays there until the
      // first non-null element appears.
      int i = 14;
      for (int i2 = 0; i2 < size2; i2++) {
        Object obj2 = list.get(i2);
        FieldValue fieldValueView =
            toFieldValue(obj2);
        int number =
            fieldValueView.type;
        int elementType = ProtoBundleConverter.toFieldType(number);
        // List elements may only be null, String, Integer or nested map, which are codes 14, 2, 6
        // and 9. A Long element, for example, throws.
        if (elementType != 14 && elementType != 2 && elementType != 6 && elementType != 9) {
          throw new IllegalArgumentException(
              "The only ArrayList element types supported by DataBundleUtil are String, Integer, Bundle, and null, but this ArrayList contains a "
                  .concat(String.valueOf(String.valueOf(obj2.getClass()))));
        }
        // Leading nulls are accepted while no type is fixed. Once a non-null element has fixed the
        // type, every later element must map to that same code. [null, "a", "b"] passes; ["a", 5]
        // throws.
        if (i == 14 && elementType != 14) {
          // The first non-null element decides the element type of the list.
          i = elementType;
          if (i == 0) {
            i = 1;
          }
          obj = obj2;
        } else {
          int checkedType = elementType == 0 ? 1 : elementType;
          if (checkedType != i) {
            throw new IllegalArgumentException(
                "ArrayList elements must all be of the sameclass, but this one contains a "
                    + String.valueOf(obj.getClass())
                    + " and a "
                    + String.valueOf(obj2.getClass()));
          }
        }
        dataBuilder.addListValues(fieldValueView);
      }
    }
    if ((valueBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      valueBuilder.copyOnWrite();
    }
    FieldValue fieldValue17 = (FieldValue) valueBuilder.instance;
    // The payload is built and attached under presence bit 2. The null case has already returned,
    // so only null inputs lack a data field.
    FieldData fieldData15 = (FieldData) dataBuilder.build();
    fieldData15.getClass();
    fieldValue17.data = fieldData15;
    fieldValue17.bitField0 |= 2;
    return (FieldValue) valueBuilder.build();
  }

  private static void populateBundle(SimpleDataMap bundle,
                                               String str, FieldValue fieldValue) {
    // fieldType follows the type codes written by toFieldValue. Code 0 is read as 1, the
    // byte-array code.
    int fieldType = ProtoBundleConverter.toFieldType(fieldValue.type);
    if (fieldType == 0) {
      fieldType = 1;
    }
    // A null marker is stored as a null String, so the key exists but has no typed value.
    if (fieldType == 14) {
      bundle.putString(str, null);
      return;
    }
    // A missing data field falls back to the default instance, so absent payloads read as zero,
    // false, empty or empty-string values instead of throwing.
    FieldData fieldData = fieldValue.data;
    if (fieldData == null) {
      fieldData = FieldData.DEFAULT_INSTANCE;
    }
    if (fieldType == 1) {
      bundle.putByteArray(str, fieldData.bytesValue.toByteArray());
      return;
    }
    if (fieldType == 11) {
      bundle.putStringArray(str, (String[]) fieldData.stringArrayValues.toArray(new String[0]));
      return;
    }
    if (fieldType == 12) {
      bundle.putLongArray(str, CommonUtils.toLongArray(fieldData.longArrayValues));
      return;
    }
    if (fieldType == 15) {
      bundle.putFloatArray(str, CommonUtils.toFloatArray(fieldData.floatArrayValues));
      return;
    }
    if (fieldType == 2) {
      bundle.putString(str, fieldData.stringValue);
      return;
    }
    if (fieldType == 3) {
      bundle.putDouble(str, fieldData.doubleValue);
      return;
    }
    if (fieldType == 4) {
      bundle.putFloat(str, fieldData.floatValue);
      return;
    }
    if (fieldType == 5) {
      bundle.putLong(str, fieldData.longValue);
      return;
    }
    if (fieldType == 6) {
      bundle.putInt(str, fieldData.intValue);
      return;
    }
    if (fieldType == 7) {
      bundle.putByte(str, (byte) fieldData.byteValue);
      return;
    }
    if (fieldType == 8) {
      bundle.putBoolean(str, fieldData.booleanValue);
      return;
    }
    if (fieldType == 13) {
      // Asset ids are written as longs by toFieldValue and narrowed back to int here.
      bundle.putObject(str, new SimpleDataMap$AssetReference((int) fieldData.assetIndex));
      return;
    }
    if (fieldType == 9) {
      // A nested map is filled recursively through this method and then stored under the key.
      SimpleDataMap p = new SimpleDataMap();
      for (DataEntry dataEntry : (Iterable<DataEntry>) fieldData.bundleEntries) {
        String str2 = dataEntry.key;
        FieldValue entryValue = dataEntry.value;
        if (entryValue == null) {
          entryValue = FieldValue.DEFAULT_INSTANCE;
        }
        populateBundle(p, str2, entryValue);
      }
      bundle.putBundle(str, p);
      return;
    }
    // Every type except the list code has returned by now. Any other code is rejected.
    if (fieldType != 10) {
      throw new RuntimeException(
          "populateBundle: unexpected type ".concat(Integer.toString(fieldType)));
    }
    // The element type of the whole list is decided once, up front. Each element is then decoded
    // by that type, except for null markers.
    int typeOfArrayList = FieldValueLists.getUniformListType(str, fieldData.listValues);
    ArrayList arrayList = new ArrayList<>(fieldData.listValues.size());
    for (FieldValue fieldValue2 : (Iterable<FieldValue>) fieldData.listValues) {
      int fieldType3 = ProtoBundleConverter.toFieldType(fieldValue2.type);
      // Null markers become null list entries whatever the list type, so nulls inside a String
      // list survive the round trip.
      if (fieldType3 == 14) {
        arrayList.add(null);
      } else if (typeOfArrayList == 9) {
        SimpleDataMap p2 = new SimpleDataMap();
        FieldData fieldData2 = fieldValue2.data;
        if (fieldData2 == null) {
          fieldData2 = FieldData.DEFAULT_INSTANCE;
        }
        for (DataEntry dataEntry2 : (Iterable<DataEntry>) fieldData2.bundleEntries) {
          String str3 = dataEntry2.key;
          FieldValue entryValue = dataEntry2.value;
          if (entryValue == null) {
            entryValue = FieldValue.DEFAULT_INSTANCE;
          }
          populateBundle(p2, str3, entryValue);
        }
        arrayList.add(p2);
      } else if (typeOfArrayList == 2) {
        FieldData fieldData3 = fieldValue2.data;
        if (fieldData3 == null) {
          fieldData3 = FieldData.DEFAULT_INSTANCE;
        }
        arrayList.add(fieldData3.stringValue);
      } else if (typeOfArrayList == 6) {
        FieldData fieldData4 = fieldValue2.data;
        if (fieldData4 == null) {
          fieldData4 = FieldData.DEFAULT_INSTANCE;
        }
        arrayList.add(Integer.valueOf(fieldData4.intValue));
      } else {
        throw new IllegalArgumentException("Unexpected typeOfArrayList: ".concat(Integer.toString(typeOfArrayList)));
      }
    }
    // A list of only nulls (type 14) is stored as a String list. Map lists go in as parcelable
    // lists and Integer lists as integer lists.
    if (typeOfArrayList == 14) {
      bundle.putStringArrayList(str, arrayList);
    } else if (typeOfArrayList == 9) {
      bundle.putParcelableArrayList(str, arrayList);
    } else if (typeOfArrayList != 2) {
      if (typeOfArrayList != 6) {
        throw new IllegalStateException("Unexpected typeOfArrayList: ".concat(Integer.toString(typeOfArrayList)));
      }
      bundle.putIntegerArrayList(str, arrayList);
    } else {
      bundle.putStringArrayList(str, arrayList);
    }
  }

  private static int getDefaultImportance(StreamItemData streamItemData) {
    // Items that are not interruptive are always 2, whatever their priority.
    if (!streamItemData.isInterruptive()) {
      return 2;
    }
    // Priority is clamped to the range -2 to 2. -2 maps to 1, -1 to 2, 0 to 3, and 1 or 2 to 4. A
    // priority of 5, for example, clamps to 2 and gives 4.
    switch (Math.max(Math.min(streamItemData.getPriority(), 2), -2)) {
      case -2:
        return 1;
      case -1:
        return 2;
      case 0:
        return 3;
      case 1:
      case 2:
        return 4;
      default:
        return 3;
    }
  }

  private static boolean matchesFilter(Set filters, String str) {
    // An empty filter set matches every name, which makes an unfiltered dump print all sections.
    if (filters.isEmpty()) {
      return true;
    }
    // Only the name is lowercased. Filters are used as given, so a filter with uppercase letters
    // never matches.
    String lowerCase = str.toLowerCase(Locale.US);
    for (String filter : (Set<String>) filters) {
      if (lowerCase.contains(filter)) {
        return true;
      }
    }
    return false;
  }

  static boolean isAudible(StreamItemData item) {
    // An explicit sound flag on the item wins. After that, a missing or default channel falls back
    // to the interruptive flag, and any other channel decides through its own sound setting.
    if (item.getHasSound()) {
      return true;
    }
    CwChannel channel = item.getChannel();
    if (channel == null || channel.isDefaultChannel()) {
      return item.isInterruptive();
    } else {
      return channel.getHasSound();
    }
  }

  public static String[] getStringArrayResource(Context context, int id) {
    Resources resources = context.getResources();
    // The array's first entry must itself be an array resource. If it is, that inner array
    // supplies the strings.
    TypedArray preCachedIds = resources.obtainTypedArray(id);
    try {
      int count = preCachedIds.length();
      if (count > 0) {
        int resId = preCachedIds.getResourceId(0, 0);
        if (resId != 0) {
          String resourceType = resources.getResourceTypeName(resId);
          if (resourceType.equals("array")) {
            return resources.getStringArray(resId);
          }
        }
      }
    } finally {
      // Recycling runs in finally, so the TypedArray is released even if a lookup throws.
      preCachedIds.recycle();
    }
    // An empty typed array, a first entry with no resource id, or a first entry of another
    // resource type all give an empty array instead of null.
    return new String[0];
  }

  public static androidx.wear.complications.data.ComplicationText createTimeRangeComplication(long start, long end) {
    ComplicationText.TimeDifferenceBuilder complicationTextBuilder = new ComplicationText.TimeDifferenceBuilder();

    // The builder is given style 3 and a reference period from start to end, both as passed in. It
    // is then wrapped in the androidx complication text type.
    complicationTextBuilder.setStyle(3);
    complicationTextBuilder.setReferencePeriodStart(start);
    complicationTextBuilder.setReferencePeriodEnd(end);
    ComplicationText text = complicationTextBuilder.build();
    return new androidx.wear.complications.data.DelegatingComplicationText(text);
  }

  public static String formatDuration(long duration, TimeUnit sourceUnit) {
    // Example: 3,723,456 ms gives 1 hour, 2 minutes, 3 seconds and 456 ms, formatted as
    // "01:02:03.456". 62,005 ms gives "01:02.005" and 5,007 ms gives "5.007".
    long millis = sourceUnit.toMillis(duration);
    long hour = TimeUnit.MILLISECONDS.toHours(millis);
    long forLeftOver = millis;
    // Each step subtracts the larger unit already taken, leaving the remainder for the next
    // smaller unit.
    long h = forLeftOver - TimeUnit.HOURS.toMillis(hour);
    long forLeftOver2 = TimeUnit.MILLISECONDS.toMinutes(h);
    long h2 = h - TimeUnit.MINUTES.toMillis(forLeftOver2);
    long forLeftOver3 = TimeUnit.MILLISECONDS.toSeconds(h2);
    long forLeftOver4 = h2 - TimeUnit.SECONDS.toMillis(forLeftOver3);
    boolean showHours = hour > 0;
    // Minutes appear whenever hours do, even when the minute count is zero. 3,600,000 ms, for
    // example, gives "01:00:00.000".
    boolean showMins = showHours || forLeftOver2 > 0;
    if (showHours) {
      Object[] objArr = {Long.valueOf(hour), Long.valueOf(forLeftOver2), Long.valueOf(forLeftOver3),
          Long.valueOf(forLeftOver4)};
      return String.format("%02d:%02d:%02d.%03d", objArr);
    } else if (showMins) {
      Object[] objArr2 = {Long.valueOf(forLeftOver2), Long.valueOf(forLeftOver3), Long.valueOf(forLeftOver4)};
      return String.format("%02d:%02d.%03d", objArr2);
    } else {
      Object[] objArr3 = {Long.valueOf(forLeftOver3), Long.valueOf(forLeftOver4)};
      return String.format("%d.%03d", objArr3);
    }
  }

  public static void addSystemInfo(SystemInfo systemInfo, DataMap dataMap) {
    // The version key is filled from the SystemInfo timestamp, and both capability lists are
    // copied into new ArrayLists before being stored.
    dataMap.putLong("system_android_wear_version", systemInfo.timestamp);
    ArrayList systemCapabilities = new ArrayList<>();
    systemCapabilities.addAll(systemInfo.primaryTypes);
    dataMap.putIntegerArrayList("system_capabilities", systemCapabilities);
    // The flag is true only when networkState equals 2.
    dataMap.putBoolean("is_china_edition", systemInfo.networkState == 2);
    dataMap.putInt("setup_capabilities_version", systemInfo.extraState);
    dataMap.putIntegerArrayList("setup_capabilities", new ArrayList<>(
        systemInfo.secondaryTypes));
    // Platform versions go in a separate DataMap. It is stored as serialized bytes, not as a
    // nested map.
    DataMap systemVersionsDataMap = new DataMap();
    systemVersionsDataMap.putInt("platform_version", Build.VERSION.SDK_INT);
    systemVersionsDataMap.putInt("maintenance_release_version", systemInfo.networkFlags);
    dataMap.putByteArray("wear_platform_versions", new WrappedMessage(systemVersionsDataMap).message.toByteArray());
  }

  public static DeviceSetupConfig buildSetupEvent(CommandType type, long value) {

    DeviceSetupConfig defaultInstance = DeviceSetupConfig.defaultInstance;
    GeneratedMessageLite.Builder configBuilder = new DeviceSetupConfigBuilder();
    if ((configBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      configBuilder.copyOnWrite();
    }
    DeviceSetupConfig deviceSetupConfig = (DeviceSetupConfig) configBuilder.instance;
    // The config type is 2 with presence bit 1. The nested status carries the command type's
    // number (bit 1) and the supplied value as its timestamp (bit 4).
    deviceSetupConfig.type = 2;
    deviceSetupConfig.bitField0 |= 1;

    SetupStatus defaultInstance2 = SetupStatus.defaultInstance;
    GeneratedMessageLite.Builder builder = new CommandResultBuilder();
    if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      builder.copyOnWrite();
    }
    SetupStatus setupStatus = (SetupStatus) builder.instance;
    setupStatus.version_ = type.number;
    setupStatus.bitField0 |= 1;
    if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      builder.copyOnWrite();
    }
    SetupStatus setupStatus2 = (SetupStatus) builder.instance;
    setupStatus2.bitField0 = 4 | setupStatus2.bitField0;
    setupStatus2.timestampMillis_ = value;

    if ((configBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      configBuilder.copyOnWrite();
    }
    DeviceSetupConfig deviceSetupConfig2 = (DeviceSetupConfig) configBuilder.instance;
    // The status message is built and frozen before being attached under bit 4, and the whole
    // config is built on return.
    SetupStatus setupStatus3 = (SetupStatus) builder.build();
    setupStatus3.getClass();
    deviceSetupConfig2.setupStatus_ = setupStatus3;
    deviceSetupConfig2.bitField0 |= 4;
    LogUtil.debugFormat("SetupController", "built event: %d", type.number);
    return (DeviceSetupConfig) configBuilder.build();
  }

  public static Intent bundleToIntent(DataMap dataMap) {
    Intent intent = new Intent();
    String action = dataMap.getString("action");
    String data = dataMap.getString("uri_data");
    String packageName = dataMap.getString("package_name");
    String mimeType = dataMap.getString("mime_type");
    // categories is read as an untyped value so that a stored value of the wrong type is logged
    // through typeWarning and ignored instead of throwing.
    Object categoriesObject = dataMap.get("categories");
    String[] categories = null;
    if (categoriesObject != null) {
      try {
        categories = (String[]) categoriesObject;
        categoriesObject = categories;
      } catch (ClassCastException e) {
        DataMap.typeWarning("categories", categoriesObject, "String[]", e);
      }
    }
    DataMap dataMap2 = dataMap.getDataMap("extras");
    if (action != null) {
      intent.setAction(action);
    }
    if (data != null) {
      // Data and type are set together because Intent.setType and setData each clear the other
      // field. The MIME type is applied alone only when there is no data URI.
      intent.setDataAndType(Uri.parse(data), mimeType);
    }
    if (packageName != null) {
      intent.setPackage(packageName);
    }
    if (mimeType != null && data == null) {
      intent.setType(mimeType);
    }
    if (categories != null) {
      for (int i = 0; i < categories.length; i++) {
        intent.addCategory(categories[i]);
      }
    }
    if (dataMap2 != null) {
      // Extras travel as a nested DataMap and are turned back into a Bundle here. A missing extras
      // map leaves the intent without extras.
      intent.putExtras(dataMap2.toBundle());
    }
    return intent;
  }

  /**
   * Converts an intent to a data map. The component name of the intent is not copied.
   *
   * @param intent the intent to convert
   * @return the data map for the intent
   */
  public static DataMap intentToBundle(Intent intent) {
    Preconditions.checkNotNull(intent);
    Uri data = intent.getData();
    String packageName = intent.getPackage();
    String type = intent.getType();

    Set categories = intent.getCategories();
    Bundle extras = intent.getExtras();

    DataMap dataMap = new DataMap();
    // The action is always written, even when null. The other fields are written only when
    // present, and bundleToIntent reads them under the same keys.
    dataMap.putString("action", intent.getAction());
    if (data != null) {
      dataMap.putString("uri_data", data.toString());
    }
    if (packageName != null) {
      dataMap.putString("package_name", packageName);
    }
    if (type != null) {
      dataMap.putString("mime_type", type);
    }
    if (categories != null) {
      // The category set is copied into a String array because a DataMap cannot hold a Set.
      dataMap.putStringArray("categories", (String[]) categories
          .toArray(new String[categories.size()]));
    }
    if (extras != null) {
      dataMap.putDataMap("extras", DataMap.fromBundle(extras));
    }
    return dataMap;
  }

  public static String getWrongDeviceMessage(ComponentType consentScoper, ConsentTarget consentTarget) {
    DeviceType deviceType = consentTarget.getDeviceType();
    // A companion-scoped counter must target the companion device and a home-scoped counter must
    // target the wearable. Any other pairing returns null, meaning no mismatch.
    if ((consentScoper == ComponentType.CW_COMPONENT_COMPANION && deviceType != DeviceType.COMPANION)
        || (consentScoper == ComponentType.CW_COMPONENT_HOME && deviceType != DeviceType.WEARABLE)) {
      return String.format("Counter %s used on wrong device %s", consentTarget, consentScoper);
    }
    return null;
  }

  public static ByteArrayPredicate selectVariant(boolean enabled) {
    return enabled ? ConsentFlagPredicate.LOGGING_ENABLED_CHECK : ConsentFlagPredicate.DEFAULT_CHECK;
  }

  /** Creates intent used to view calendar app for a particular event. */
  public static Intent buildCalendarIntent(EventInstance eventInstance) {
    // The event id is appended to the calendar events URI. getEventIdFromIntent parses it back
    // from that URI.
    return new Intent("android.intent.action.VIEW")
        .setData(ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventInstance.eventId))
        .putExtra("beginTime", eventInstance.begin)
        .putExtra("event_instance", eventInstance)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
  }

  /**
   * Retrieves the event ID from the intent that was created by {@link #buildCalendarIntent}.
   *
   * @return the appropriate event ID, or null for invalid intent.
   */
  public static Long getEventIdFromIntent(Intent intent) {
    // A nonzero tile_event_id extra is used first. A value of 0 counts as missing, and the method
    // then falls back to the data URI.
    long eventId = intent.getLongExtra("tile_event_id", 0L);
    if (eventId != 0) {
      return eventId;
    } else {
      Uri dataUri = intent.getData();
      // Only URIs whose host is the calendar provider authority are parsed. Anything else, or no
      // data at all, gives null.
      if (dataUri == null || !"com.android.calendar".equals(dataUri.getHost())) {
        return null;
      } else {
        try {
          // The id comes from the last path segment. A non-numeric segment is logged with its path
          // and gives null instead of throwing.
          return ContentUris.parseId(dataUri);
        } catch (NumberFormatException | UnsupportedOperationException e) {
          LogUtil.warn(
              "EventDetailsIntents", "Cannot open event; unexpected path: ".concat(String.valueOf(dataUri.getPath())));
          return null;
        }
      }
    }
  }

  /**
   * Escapes a String to be used in a SQL LIKE expression.
   */
  public static String escapeLikePattern(String input) {
    StringBuilder sb = new StringBuilder(input.length());
    for (int i = 0; i < input.length(); i++) {
      char c = input.charAt(i);
      // Backslash, percent and underscore each get a leading backslash, so "50%_off" becomes
      // "50\%\_off". The LIKE clause must declare backslash as its ESCAPE character for this to
      // take effect.
      if ((c == '\\') || (c == '%') || (c == '_')) {
        sb.append('\\');
      }
      sb.append(c);
    }
    return sb.toString();
  }

  public static Uri buildWearUri(String path) {
    // The path is checked before the URI is built, so an invalid path throws instead of producing
    // a wear URI.
    AnimatorResources.checkPathValid(path);
    return new Uri.Builder().scheme("wear").path(path).build();
  }

  /** Returns the path for a particular device feature. */
  public static String buildFeaturePath(String str, String str2) {
    AnimatorResources.checkPathValid(str2);
    if (TextUtils.isEmpty(str)) {
      throw new IllegalArgumentException("You must supply a non-empty feature.");
    }
    // The feature becomes the first segment. Feature "calendar" with path "/events", for example,
    // gives "/calendar/events".
    return "/" + str + str2;
  }

  public static ListenableFuture chainWithPath(ListenableFuture future,
      Function function2, ListeningExecutorService taskExecutor, String str) {
    // The transform runs on the task executor wrapped with the given name, not on the thread that
    // completes the input future.
    return Futures.transform(future, function2,
        wrapWithPath(taskExecutor, str));
  }

  public static ListenableFuture chainWithPathFilter(ListenableFuture future,
      AsyncFunction asyncTransformer, ListeningExecutorService taskExecutor, String str) {
    // The async version follows the same rule as chainWithPath, but the transformer returns a
    // future that is flattened into the result.
    return Futures.transformAsync(future, asyncTransformer,
        wrapWithPath(taskExecutor, str));
  }

  public static ListeningExecutorService wrapWithPath(ListeningExecutorService taskExecutor,
      String str) {
    return new NamedExecutorService(taskExecutor, str);
  }

  public static DataMap eventInstanceToBundle(EventInstance eventInstance) {
    DataMap dataMap = new DataMap();
    // Fields are written under fixed keys. Null description and location are stored as empty
    // strings, while title, owner account and url are stored as they are.
    dataMap.putString("dataItem_name", eventInstance.dataItemName);
    dataMap.putLong("id", eventInstance.id);
    dataMap.putLong("event_id", eventInstance.eventId);
    dataMap.putString("title", eventInstance.title);
    dataMap.putLong("begin", eventInstance.begin);
    dataMap.putLong("end", eventInstance.end);
    dataMap.putBoolean("all_day", eventInstance.allDay);
    dataMap.putString(
        "description", Strings.nullToEmpty(eventInstance.description));
    dataMap.putString(
        "location", Strings.nullToEmpty(eventInstance.location));
    ByteString byteArray = eventInstance.profileAssetData;
    // The map and owner-profile assets are added only when their bytes are present, so readers
    // must allow those keys to be missing.
    if (byteArray != null) {
      dataMap.putAsset("map", Asset.createFromBytes(byteArray.toByteArray()));
    }
    dataMap.putInt("event_color", eventInstance.eventColor);
    dataMap.putInt("cal_color", eventInstance.calColor);
    dataMap.putInt("status", eventInstance.status);
    dataMap.putString("owner_account", eventInstance.ownerAccount);
    ByteString byteArray2 = eventInstance.ownerProfileAssetData;
    if (byteArray2 != null) {
      dataMap.putAsset("owner_profile_asset", Asset.createFromBytes(byteArray2.toByteArray()));
    }
    List list = eventInstance.reminders;
    // A null reminder list leaves the key absent. An empty list still writes an empty list, so
    // these two cases stay distinct.
    if (list != null) {
      ArrayList arrayList = new ArrayList<>(list.size());
      for (Reminder reminder2 : (List<Reminder>) eventInstance.reminders) {
        DataMap dataMap2 = new DataMap();
        dataMap2.putLong("event_id", reminder2.getEventId());
        dataMap2.putInt("minute", reminder2.getMinute());
        dataMap2.putInt("method", reminder2.getMethod());
        arrayList.add(dataMap2);
      }
      dataMap.putDataMapArrayList("reminders", arrayList);
    }
    List list2 = eventInstance.attendees;
    if (list2 != null) {
      ArrayList arrayList2 = new ArrayList<>(list2.size());
      for (Attendee attendee : (List<Attendee>) eventInstance.attendees) {
        DataMap dataMap3 = new DataMap();
        dataMap3.putLong("event_id", attendee.getEventId());
        // Attendee email and name are stored as empty strings when null. Contact info is nested
        // only when present, with its profile picture attached only when it has data.
        dataMap3.putString(
            "email", Strings.nullToEmpty(attendee.getEmail()));
        dataMap3.putString(
            "name", Strings.nullToEmpty(attendee.getName()));
        dataMap3.putInt("status", attendee.getStatus());
        dataMap3.putInt("relationship", attendee.getRelationship());
        if (attendee.getContactInfo() != null) {
          ContactInfo contactInfo = attendee.getContactInfo();
          DataMap dataMap4 = new DataMap();
          dataMap4.putInt("contact_id", contactInfo.getContactId());
          dataMap4.putString("email", contactInfo.getEmail());
          dataMap4.putString(
              "display_name",
              contactInfo.getDisplayName());
          if (contactInfo.getProfileAssetData() != null) {
            dataMap4.putAsset("profile_picture", Asset.createFromBytes(contactInfo.getProfileAssetData().toByteArray()));
          }
          dataMap3.putDataMap(
              "contact_info", dataMap4);
        }
        arrayList2.add(dataMap3);
      }
      dataMap.putDataMapArrayList("attendees", arrayList2);
    }
    dataMap.putInt("event_type", eventInstance.type);
    dataMap.putString("url", eventInstance.url);
    return dataMap;
  }

  public static Bitmap drawableToBitmap(Drawable drawable) {
    // A BitmapDrawable returns its own bitmap, not a copy. Other drawables are rendered through
    // drawableToBitmapSized with size -1.
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    }
    return drawableToBitmapSized(-1, drawable);
  }

  public static Bitmap decodeScaledResource(Resources res, int resid,
      int mWidth, int mHeight, int warnSize, String debug) {
    // Resource id 0 means there is nothing to decode and gives null without touching
    // BitmapFactory.
    if (resid == 0) {
      return null;
    }
    BitmapFactory.Options options = new BitmapFactory.Options();
    // The first pass reads only the dimensions. BitmapFactory reports -1 for them when the
    // resource cannot be decoded.
    options.inJustDecodeBounds = true;
    BitmapFactory.decodeResource(res, resid, options);
    if (options.outHeight == -1 || options.outWidth == -1) {
      // failed decode
      return null;
    }
    // warn if asset is too large
    if (warnSize > 0 && (options.outHeight > warnSize || options.outWidth > warnSize)) {
      Log.w("Bitmaps", "Warning: overly large asset: "
          + debug + " " + options.outWidth + "x" + options.outHeight);
    }
    // calculate a scale factor
    int widthTarget = Math.max(mWidth, mHeight);
    // Both targets take the larger of the requested width and height. Sampling therefore only
    // coarsely shrinks toward the longer requested side, and the exact fit is done afterwards by
    // scaleBitmapToFit.
    int heightTarget = Math.max(mWidth,mHeight);

    int w = options.outWidth;
    int h = options.outHeight;
    int powerOfTwo = 1;
    if (h > heightTarget || w > widthTarget) {
      // Example: a 1000x800 image with targets of 200 gives halves of 500 and 400. The loop
      // doubles the sample size to 2, then stops because 400/2 is not above 200, so the decode
      // yields about 500x400.
      int halfHeight = h / 2;
      int halfWidth = w / 2;
      // Calculate the largest power-of-2-sized inSampleSize that keeps both
      // height and width larger than the requested height and width
      while ((halfHeight / powerOfTwo) > heightTarget && (halfWidth / powerOfTwo) > widthTarget) {
        powerOfTwo *= 2;
      }
    }
    // The second pass decodes real pixels at the chosen power-of-two sample size.
    options.inSampleSize = powerOfTwo;
    options.inJustDecodeBounds = false;
    Bitmap bitmap = BitmapFactory.decodeResource(res, resid, options);
    if (bitmap == null) {
      return null;
    }
    // scale down a bitmap that is still too large
    if (bitmap.getHeight() > mHeight || bitmap.getWidth() > mWidth) {
      bitmap = scaleBitmapToFit(bitmap, mWidth, mHeight);
    }
    return bitmap;
  }

  public static Bitmap scaleBitmapToFit(Bitmap bitmap, int mWidth, int mHeight) {
    float w = bitmap.getWidth();
    float h = bitmap.getHeight();
    // The smaller of the two ratios keeps the aspect ratio within both limits. 500x400 into
    // 200x200 gives min(0.4, 0.5) = 0.4.
    float scale = (float) Math.min(mWidth / w, mHeight / h);
    // Scales of 1 or more return the input unchanged, so bitmaps are never enlarged. Math.max(1,
    // ...) keeps each dimension at least one pixel.
    if (scale < 1.0f) {
      // bitmap is too big - resize to fit
      return Bitmap.createScaledBitmap(bitmap,
          Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
    }
    return bitmap;
  }

  public static SimpleDataMap parseDataBundle(byte[] bArr) {
    try {
      ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
      // The bytes are parsed as an EntryList with an empty extension registry. Any parse failure
      // surfaces as an InvalidProtocolBufferException, caught below.
      GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(EntryList.DEFAULT_INSTANCE,
          bArr, 0, bArr.length, registry);
      if (message != null) {
        boolean booleanValue = Boolean.TRUE;
        GeneratedMessageLite uninitialized = null;
        // dynamicMethod(1, null) returns a cached byte. A value of 1 skips the check, 0 fails it,
        // and any other value makes the schema decide, after which the outcome is passed back
        // through dynamicMethod(2, ...).
        byte byteValue = ((Byte) message.dynamicMethod(1, null)).byteValue();
        if (byteValue != 1) {
          boolean initialized = false;
          if (byteValue != 0) {
            initialized = Protobuf.INSTANCE.schemaFor(message).isInitialized(message);
            if (booleanValue) {
              message.dynamicMethod(2,
                  initialized ? message : uninitialized);
            }
          }
          if (!initialized) {
            throw new UninitializedMessageException().asInvalidProtocolBufferException();
          }
        }
      }

      EntryList entryList = (EntryList) message;
      SimpleDataMap bundle = new SimpleDataMap();
      // Each entry is decoded by populateBundle. A missing value becomes the default FieldValue,
      // which has type code 0 and is read as a byte array.
      for (DataEntry dataEntry : (Iterable<DataEntry>) entryList.entries_) {
        String str = dataEntry.key;
        FieldValue fieldValue = dataEntry.value;
        if (fieldValue == null) {
          fieldValue = FieldValue.DEFAULT_INSTANCE;
        }
        populateBundle(bundle, str, fieldValue);
      }
      return bundle;
    } catch (InvalidProtocolBufferException e) {
      // Parse failures are rethrown as IllegalArgumentException with the cause attached.
      throw new IllegalArgumentException("Unable to convert data", e);
    }
  }

  public static ListenableFuture asFuture(Task3 task) {
    SettableFuture output = SettableFuture.create();
    // ResultForwarder completes the settable future on the direct executor, on whichever thread
    // finishes the task.
    task.addOnCompleteListener(
        MoreExecutors.directExecutor(),
        new ResultForwarder(output)
    );
    return output;
  }

  /**
   * Whether setupwizard should run on this device. Determines by reading sysprops
   * ro.setupwizard.mode and ro.boot.setupwizard_mode
   */
  public static boolean isSetupWizardRequired() {
    // Emulators default to mode 3 and devices to mode 1.
    int defaultProperty = AnimatorResources.isEmulator() ? 3 : 1;
    int setupWizardMode = getSetupWizardModeProperty("ro.setupwizard.mode", defaultProperty);
    // The boot property is read second and takes the first property's result as its default, so a
    // set boot value overrides the other one.
    setupWizardMode = getSetupWizardModeProperty("ro.boot.setupwizard_mode", setupWizardMode);
    // Both REQUIRED (1) and OPTIONAL (2) count as requiring the wizard. DISABLED (3) and EMULATOR
    // (4) do not.
    return (setupWizardMode == 1) || (setupWizardMode == 2);
  }

  private static int getSetupWizardModeProperty(String name, int defaultValue) {
    String defString;
    // The numeric default is turned into the string the property would hold. Any unknown number
    // becomes "EMULATOR".
    switch (defaultValue) {
      case 1:
        defString = "REQUIRED";
        break;
      case 2:
        defString = "OPTIONAL";
        break;
      case 3:
        defString = "DISABLED";
        break;
      default:
        defString = "EMULATOR";
    }
    String value = defString;
    try {
      // SystemProperties is reached by reflection. Any failure leaves the string at its default.
      Class<?> clazz = Class.forName("android.os.SystemProperties");
      Method get = clazz.getMethod("get", String.class, String.class);
      value = (String) get.invoke(null, name, defString);
    } catch (Exception e) {
    }
    try {
      // Example: "OPTIONAL" gives 2. An unrecognized string throws inside the switch, is caught,
      // and leaves the default number unchanged.
      switch (value) {
        case "REQUIRED":
          defaultValue = 1;
          break;
        case "OPTIONAL":
          defaultValue = 2;
          break;
        case "DISABLED":
          defaultValue = 3;
          break;
        case "EMULATOR":
          defaultValue = 4;
          break;
        default:
          throw new IllegalArgumentException();
      }
    } catch (IllegalArgumentException e) {
    }
    return defaultValue;
  }

  public static byte[] serializeBundle(SimpleDataMap callParameters) {
    SparseBooleanArray assetIds = new SparseBooleanArray();
    // Only top-level values are checked. An asset id that appears twice throws before anything is
    // encoded.
    for (Object next : callParameters.map.values()) {
      if (next instanceof SimpleDataMap$AssetReference) {
        int assetId = ((SimpleDataMap$AssetReference) next).assetId;
        if (assetIds.indexOfKey(assetId) >= 0) {
          throw new IllegalStateException(TimerEvent.wrapInt(assetId, "Asset reference ", " appears twice"));
        }
        assetIds.put(assetId, true);
      }
    }
    // SparseBooleanArray keeps keys in ascending order, so each key must equal its index. Ids {0,
    // 1, 2} pass, while {0, 2} fail at index 1.
    for (int i = 0; i < assetIds.size(); i++) {
      if (assetIds.keyAt(i) != i) {
        throw new IllegalStateException("Asset references should be contiguous: 0, 1, 2, ...");
      }
    }
    EntryList defaultInstance = EntryList.DEFAULT_INSTANCE;
    EntryListBuilder listBuilder = new EntryListBuilder();
    // Entries are added in sorted key order, so the same map always serializes to the same bytes.
    TreeSet<String> treeSet = new TreeSet<>(callParameters.keySet());
    List arrayList = new ArrayList<>();
    for (String str : treeSet) {
      Object value = callParameters.get(str);
      DataEntry defaultInstance2 = DataEntry.DEFAULT_INSTANCE;
      GeneratedMessageLite.Builder entryBuilder = new DataEntryBuilder();
      if ((entryBuilder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
        entryBuilder.copyOnWrite();
      }
      DataEntry dataEntry = (DataEntry) entryBuilder.instance;
      str.getClass();
      dataEntry.bitField0 |= 1;
      dataEntry.key = str;
      FieldValue fieldValue = toFieldValue(value);
      if ((0x80000000 & entryBuilder.instance.memoizedSerializedSize) == 0) {
        entryBuilder.copyOnWrite();
      }
      DataEntry dataEntry2 = (DataEntry) entryBuilder.instance;
      fieldValue.getClass();
      dataEntry2.value = fieldValue;
      dataEntry2.bitField0 |= 2;
      arrayList.add((DataEntry) entryBuilder.build());
    }
    listBuilder.addAllEntries(arrayList);
    GeneratedMessageLite messageLite = (EntryList) listBuilder.build();
    try {
      int memoized = messageLite.memoizedSerializedSize;
      int size;
      // A set sign bit marks a mutable message, whose size is computed without caching. Otherwise
      // the low 31 bits hold the cached size, and Integer.MAX_VALUE there means it has not been
      // computed yet.
      if ((memoized & 0x80000000) != 0) {
        size = Protobuf.INSTANCE.schemaFor(messageLite).getSerializedSize(messageLite);
        if (size < 0) {
          throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
        }
      } else {
        size = memoized & 0x7fffffff;
        if (size == Integer.MAX_VALUE) {
          size = Protobuf.INSTANCE.schemaFor(messageLite).getSerializedSize(messageLite);
          if (size < 0) {
            throw new IllegalStateException(TimerEvent.appendInt(size, "serialized size must be non-negative, was "));
          }
          // The computed size is stored in the low bits and the sign bit is kept, so later calls
          // reuse it.
          messageLite.memoizedSerializedSize = messageLite.memoizedSerializedSize & 0x80000000 | size;
        }
      }
      // The buffer is sized exactly. checkNoSpaceLeft then confirms the write filled it, so a
      // wrong size estimate fails instead of returning padded bytes.
      byte[] bArr = new byte[size];
      CodedOutputStream output = CodedOutputStream.newInstance(bArr);
      Protobuf.INSTANCE.schemaFor(messageLite).writeTo(messageLite, CodedOutputStreamWriter.forCodedOutput(output));
      output.checkNoSpaceLeft();
      return bArr;
    } catch (IOException e) {
      throw new RuntimeException(TimerEvent.byteArrayIoError(messageLite), e);
    }
  }

  public WearUtils(byte[] first, byte[] second) {
    new ConcurrentHashMap<>();
  }

  public WearUtils(byte[] first, byte[] second, byte[] third) {
    new ConcurrentHashMap<>();
  }

  public WearUtils() {}

  public static void checkStringNotEmpty(String value) {
    // TextUtils.isEmpty treats null and "" alike, so both throw.
    if (TextUtils.isEmpty(value)) {
      throw new IllegalArgumentException("Must not be null or empty");
    }
  }

  public static void checkCollectionNotEmpty(Collection collection) {
    // A null collection throws NullPointerException here, not IllegalArgumentException.
    if (collection.isEmpty()) {
      throw new IllegalArgumentException("Must not be empty.");
    }
  }

  public static void checkArgumentNotNull(Object value) {
    AnimatorResources.requireNonNullWithMessage(value, "Argument must not be null");
  }

  public static FileChannel getFileChannel(RandomAccessFile file) {
    return file.getChannel();
  }

  /** Reads an int at the given index, or returns -1 if not enough bytes remain. */
  public static int readIntSafely(int index, ByteBuffer buffer) {
    // Example: with 10 bytes remaining, index 6 leaves 4, enough for an int, while index 7 returns
    // -1.
    if (hasBytes(index, 4, buffer)) {
      return buffer.getInt(index);
    }
    return -1;
  }

  /** Reads a short at the given index, or returns -1 if not enough bytes remain. */
  public static short readShortSafely(int index, ByteBuffer buffer) {
    // A short needs 2 bytes. The check is the same as for ints, using remaining minus index.
    if (hasBytes(index, 2, buffer)) {
      return buffer.getShort(index);
    }
    return -1;
  }

  public static String formatFileSize(int size, Context context) {
    // The size is widened from int and formatted as a human-readable string for the context's
    // locale.
    return Formatter.formatFileSize(context, size);
  }

  /** Returns the app's dialog preference style if the theme defines it, else the platform one. */
  public static int getDialogPreferenceStyle(Context context) {
    TypedValue value = new TypedValue();
    context.getTheme().resolveAttribute(2130969176, value, true);
    // A type of 0 means the theme does not define the attribute, so the platform's dialog
    // preference style is used instead.
    if (value.type != 0) {
      return 2130969176;
    }
    return android.R.attr.dialogPreferenceStyle;
  }

  public static int getFallbackResourceId(TypedArray array) {
    // Index 2 is tried first and index 6 second. If neither holds a resource id, the result is 0.
    return array.getResourceId(2, array.getResourceId(6, 0));
  }

  public static int resolveColorAttribute(Context context, int attr) {
    TypedArray array = context.obtainStyledAttributes(new TypedValue().data, new int[]{attr});
    // A missing color attribute gives 0, and the array is recycled before returning.
    int color = array.getColor(0, 0);
    array.recycle();
    return color;
  }

  public static float clampFloat(float value, float min, float max) {
    // If min exceeds max, the result is min. For example, clampFloat(5, 3, 1) gives 3.
    return Math.max(min, Math.min(max, value));
  }

  public static int clampInt(int value, int min, int max) {
    // Follows the same ordering rule as clampFloat: the lower bound wins when the bounds are
    // reversed.
    return Math.max(min, Math.min(max, value));
  }

  public static int[] getTypeValues() {
    return new int[]{1, 2};
  }

  public static int resolveThemeResourceId(Context context, int attr) {
    Resources.Theme theme = context.getTheme();
    TypedValue value = new TypedValue();
    // References are resolved. An attribute that does not resolve to a resource leaves resourceId
    // at 0.
    theme.resolveAttribute(attr, value, true);
    return value.resourceId;
  }

  /** Whether the item, or the parent it had when it was posted, is high priority. */
  public static boolean hasImportantItemOrParent(TopLevelStreamItem item) {
    StreamItem streamItem = item.getItem();
    // The parent is the one recorded when the child was posted, and it may be null.
    StreamItem parentAtChildPostTime = item.getParentAtChildPostTime();
    boolean highPriority = isHighPriority(streamItem.getData());
    boolean result = true;
    // The result is true when the item itself is high priority, or when it has a recorded parent
    // that is. Otherwise it is false.
    if (!highPriority) {
      if (parentAtChildPostTime != null) {
        if (!isHighPriority(parentAtChildPostTime.getData())) {
          return false;
        }
      } else {
        result = false;
      }
    }
    return result;
  }

  public static int modeFor(boolean enabled) {
    if (enabled) {
      return 2;
    }
    return 3;
  }

  public static boolean isSystemLoggingEnabled(byte[] data) {
    return getBooleanFlag(data, "system_logging_enabled");
  }

  public static boolean getBooleanFlag(byte[] data, String key) {
    // Null data gives false without parsing. Otherwise the bytes are parsed as a DataMap and the
    // flag is read from it.
    return data != null && DataMap.fromByteArray(data).getBoolean(key);
  }

  private static boolean hasBytes(int index, int count, ByteBuffer buffer) {
    // remaining() counts from the buffer's position, and index is subtracted from it.
    return buffer.remaining() - index >= count;
  }

  private static void dumpSection(PrintWriter writer, boolean verbose, String name, StateDumpable stateDumpable) {
    IndentingPrinter dumpWriter = new IndentingPrinter(writer);
    // Each section is a separator line, the section name, then the object's own state at the
    // requested verbosity. A trailing blank line and a flush keep sections apart.
    dumpWriter.println("#####################################");
    dumpWriter.println(name);
    stateDumpable.dumpState(dumpWriter, verbose);
    dumpWriter.newline();
    dumpWriter.flush();
  }

  public static PreferenceAccessor intPreference(SharedPreferences preferences, String key) {
    Objects.requireNonNull(preferences);
    // Mode 0 marks the int variant for both getter and putter, with 0 as the default value. The
    // editor is created once and shared by the returned preference.
    SharedPreferencesGetter reader = new SharedPreferencesGetter(preferences, 0);
    SharedPreferences.Editor editor = preferences.edit();
    Objects.requireNonNull(editor);
    SharedPreferencesPutter writer = new SharedPreferencesPutter(editor, 0);
    Integer defaultValue = 0;
    return new Preference2(key, reader, writer, defaultValue);
  }

  public static PreferenceAccessor stringPreference(SharedPreferences preferences, String key) {
    Objects.requireNonNull(preferences);
    // Mode 1 marks the string variant, with an empty string as the default.
    SharedPreferencesGetter reader = new SharedPreferencesGetter(preferences, 1);
    SharedPreferences.Editor editor = preferences.edit();
    Objects.requireNonNull(editor);
    SharedPreferencesPutter writer = new SharedPreferencesPutter(editor, 1);
    return new Preference2(key, reader, writer, "");
  }

  public static String getSysUiPackage(Context context) {
    String string = Settings.Global.getString(context.getContentResolver(), "clockwork_sysui_package");
    // When the global setting is unset, the fallback package name is used.
    return string == null ? "com.google.android.wearable.app" : string;
  }

  public static int getDensityScaledWidth(DisplayMetrics metrics) {
    // From API 30 on, the width scales with the font-scaled density, so a scaledDensity of 2 gives
    // 640. Earlier versions always return 320.
    return (int) (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? 320.0F * metrics.scaledDensity : 320.0F);
  }

  public static ConnectionInfo toConnectionInfo(CellularInfo info) {
    return new ConnectionInfo(info);
  }

  public static Integer getDefaultVersion() {
    return 1;
  }

  public static Bitmap decodeScaledResourceNoPath(Resources resources, int resid, int width, int height) {
    return decodeScaledResource(resources, resid, width, height, 0, "");
  }

  public static Bitmap drawableToBitmapSized(int size, Drawable drawable) {
    // The same size is passed for width and height, so the output is square.
    return ScaledBitmaps.drawableToBitmapScaled(null, size, size, drawable);
  }

  public static void closeIfNotNull(Closeable closeable) throws IOException {
    if (closeable == null) {
      return;
    }
    closeable.close();
  }

  public static int normalizeStateCode(int value) {
    switch (value) {
      // 0 maps to 1 and 1 maps to 2. Every other input gives 0.
      case 0:
        return 1;
      case 1:
        return 2;
      default:
        return 0;
    }
  }

  public static int normalizeTypeCode(int value) {
    // Only 1, 2, 3, 4 and 6 pass through unchanged. Any other value, including 5, becomes 0.
    switch (value) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      case 4:
        return 4;
      case 6:
        return 6;
      default:
        return 0;
    }
  }

  public static int normalizeStatusCode(int value) {
    // Only 1, 2, 3 and 5 pass through unchanged. Any other value, including 4, becomes 0.
    switch (value) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      case 5:
        return 5;
      default:
        return 0;
    }
  }

  public static void checkArgument(boolean condition, String message) {
    if (!condition) {
      throw new IllegalArgumentException(message);
    }
  }


  public static void setupPreDrawLayout(TextView view) {
    // The listener is attached to the view's tree observer and receives the view and mode 2.
    view.getViewTreeObserver().addOnPreDrawListener(new PreDrawListenerAdapter(view, 2));
  }

}
