/*
 * Holds two untyped values, primary and secondary, whose meaning is set by the constructor used.
 * Instance methods cast them back to what their matching constructor stored, so an instance built
 * for one task can fail with ClassCastException in another task's methods. The tasks include
 * encoding DataMap put requests and decoding DataItems through a proto message plus indexed
 * assets, merging license XML into two maps, and choosing and sending a wearable connection
 * configuration. Others are a priority-ordered key handler registry, tray control, tile loading
 * and update broadcasts. Static helpers build audio attributes, random data paths and byte array
 * matches.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;

import com.google.android.gms.wearable.DataItemAsset;

import com.google.android.gms.wearable.DataItem;

import com.google.protobuf.InvalidProtocolBufferException;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.CodedOutputStream;

import com.google.protobuf.Protobuf;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.CodedOutputStreamWriter;

import android.app.Activity;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.wearable.complications.ComplicationData;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.View;

import com.google.android.clockwork.ClockworkSystemLib;
import com.google.android.clockwork.system.media.AudioAttributesHelper;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.ListenerHolders;
import com.google.android.gms.common.api.internal.RegistrationMethods;
import com.google.android.clockwork.wcs.cloudsync.ConnectionConfigRunnable;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ThreadLocalRandom;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.zip.GZIPInputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class WearableHelper {
   /**
    * The constructor fixes what this holds (a map, a client, a handler, a request and so on);
    * being final, its role never changes afterwards.
    */
   public final Object primary;
   /**
    * Cast independently of primary, so both must come from the same constructor's pairing; for
    * loadLicenses, primary maps file names to content ids and this maps ids to text.
    */
   public final Object secondary;

   public WearableHelper() {
      // Both maps are weak-keyed and synchronized, keyed by pending results and tile wrappers with
      // Boolean values as failPendingResults reads them; an entry drops once its key is no longer
      // strongly reachable.
      primary = Collections.synchronizedMap(new WeakHashMap<>());
      secondary = Collections.synchronizedMap(new WeakHashMap<>());
   }

   public static final AudioAttributes notificationAudioAttributes() {
      // From API R on, the notification defaults are the base; with Clockwork system library
      // version 16 or above, flag 0x40 is ORed into the default flags through the helper,
      // otherwise the defaults build unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
         // Flags are read first so the replacement keeps every existing default flag and only adds
         // 0x40.
         int flags = Notification.AUDIO_ATTRIBUTES_DEFAULT.getFlags();
         AudioAttributes.Builder builder = new AudioAttributes.Builder(Notification.AUDIO_ATTRIBUTES_DEFAULT);
         return (ClockworkSystemLib.version() >= 16 ? AudioAttributesHelper.replaceFlags(builder, flags | 0x40)
               : builder).build();
      }
      // Before API R only usage 0 (USAGE_UNKNOWN) is set, with nothing copied from the
      // notification defaults.
      return new AudioAttributes.Builder().setUsage(0).build();
   }

   // Collects consecutive TEXT events following the current tag
   private static final String readText(XmlPullParser parser) throws IOException, XmlPullParserException {
      // Stops at the first non-text event and leaves the parser on it, so a tag with no text gives
      // an empty string and the caller's loop then advances past that event.
      StringBuilder builder = new StringBuilder();
      for (int next = parser.next(); next == 4; next = parser.next()) {
         builder.append(parser.getText());
      }
      return builder.toString();
   }

   /**
    * Fills local maps and merges them into the caller's maps only after the whole document parses,
    * so a parse error leaves both untouched. Empty ids, names or texts are dropped. A repeated
    * name keeps the last id, while a repeated content id keeps the first text: two file-content
    * tags with contentId "a" store only the first.
    */
   private static final void parseLicenses(InputStreamReader reader, Map fileNames, Map contents)
         throws IOException, XmlPullParserException {
      Map parsedNames = new HashMap<>();
      Map parsedContents = new HashMap<>();
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(reader);
      parser.nextTag();
      // Event 2 is START_TAG: the root must be an element named licenses with an empty namespace,
      // or XmlPullParserException is thrown before anything is stored.
      parser.require(2, "", "licenses");
      // Runs until END_DOCUMENT (1), starting on the licenses tag itself; only START_TAG events
      // are examined.
      for (int eventType = parser.getEventType(); eventType != 1; eventType = parser.next()) {
         if (eventType == 2) {
            if ("file-name".equals(parser.getName())) {
               String contentId = parser.getAttributeValue("", "contentId");
               if (!TextUtils.isEmpty(contentId)) {
                  String name = readText(parser).trim();
                  if (!TextUtils.isEmpty(name)) {
                     parsedNames.put(name, contentId);
                  }
               }
            } else if ("file-content".equals(parser.getName())) {
               String contentId = parser.getAttributeValue("", "contentId");
               // An id already in the caller's map or seen earlier in this document is skipped
               // without reading its text.
               if (!TextUtils.isEmpty(contentId) && !contents.containsKey(contentId)
                     && !parsedContents.containsKey(contentId)) {
                  String content = readText(parser);
                  if (!TextUtils.isEmpty(content)) {
                     parsedContents.put(contentId, content);
                  }
               }
            }
         }
      }
      fileNames.putAll(parsedNames);
      contents.putAll(parsedContents);
   }

   /**
    * Builds prefix, an added "/" if missing, "PN" and a random long: "/photos" gives "/photos/PN"
    * plus digits, and since nextLong can be negative the path may read "/photos/PN-12".
    */
   public static WearableHelper createWithAutoPath(String pathPrefix) {
      Preconditions.checkNotNull(pathPrefix, "pathPrefix must not be null");
      Preconditions.checkNotNull(pathPrefix, "pathPrefix must not be null");
      StringBuilder builder = new StringBuilder(pathPrefix);
      if (!pathPrefix.endsWith("/")) {
         builder.append("/");
      }

      return new WearableHelper(PutDataRequest.create(builder.append("PN").append(ThreadLocalRandom.current().nextLong()).toString()));
   }

   /**
    * Returns true as soon as any candidate equals any target by content (Arrays.equals), scanning
    * all targets for each candidate in turn; null or empty candidates, or empty targets, give
    * false, and targets must be non-null. Example: candidates [{1,2}] and targets [{3},{1,2}]
    * match on the second comparison.
    */
   public static boolean containsAnyArray(ImmutableList candidates, ImmutableList targets) {
      if (candidates != null && !candidates.isEmpty() && !targets.isEmpty()) {
         int size = candidates.size();
         int next;
         for (int index = 0; index < size; index = next) {
            byte[] bytes = (byte[]) candidates.get(index);
            int targetSize = targets.size();
            int targetIndex = 0;
            while (true) {
               next = index + 1;
               if (targetIndex >= targetSize) {
                  break;
               }
               boolean equals = Arrays.equals(bytes, (byte[]) targets.get(targetIndex));
               targetIndex++;
               if (equals) {
                  return true;
               }
            }
         }
         return false;
      }
      return false;
   }

   /**
    * Serializes the data map in primary and stores the bytes in the request held in secondary. Assets
    * go under keys "0", "1" and so on, the same keys the DataItem constructor reads back.
    */
   public final PutDataRequest asPutDataRequest() {
      // The converter's result carries the proto message in primary and the asset list in
      // secondary, as the casts below read them; list position becomes the asset key.
      WearableHelper converted = ProtoBundleConverter.toDataItems((DataMap) this.primary);
      Object request = this.secondary;
      Object message = converted.primary;
      byte[] bytes;
      try {
         if (false) {
            throw (IOException) null;
         }
         int memoized = ((GeneratedMessageLite) message).memoizedSerializedSize;
         int serializedSize;
         // The high bit is a flag; the remaining bits cache the serialized size
         if ((memoized & 0x80000000) != 0) {
            // With the flag bit set the size is recomputed on every call and never written back.
            serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
            if (serializedSize < 0) {
               throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
            }
         } else {
            serializedSize = memoized & 0x7fffffff;
            // Low bits equal to Integer.MAX_VALUE mean no size is cached yet: it is computed once
            // and stored with the flag bit kept, so a later call reads, say, 57 straight from the
            // low bits.
            if (serializedSize == Integer.MAX_VALUE) {
               serializedSize = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
               if (serializedSize < 0) {
                  throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
               }
               int updated = 0x80000000 & ((GeneratedMessageLite) message).memoizedSerializedSize | serializedSize;
               ((GeneratedMessageLite) message).memoizedSerializedSize = updated;
            }
         }
         // The array is sized exactly; checkNoSpaceLeft throws if the schema wrote fewer bytes
         // than computed, catching a mismatch between size and content.
         bytes = new byte[serializedSize];
         CodedOutputStream output = CodedOutputStream.newInstance(bytes);
         Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
         output.checkNoSpaceLeft();
      } catch (IOException e) {
         // Any IOException from writing into the fixed array surfaces as an unchecked
         // RuntimeException with the original as cause.
         throw new RuntimeException(TimerEvent.byteArrayIoError((GeneratedMessageLite) message), e);
      }
      ((PutDataRequest) request).setData(bytes);
      // Data is set before assets are added, so a null asset thrown below leaves the request
      // holding the new data and any earlier assets.
      int size = ((List) converted.secondary).size();
      for (int i = 0; i < size; i++) {
         String key = Integer.toString(i);
         Asset asset = (Asset) ((List) converted.secondary).get(i);
         if (key == null) {
            throw new IllegalStateException("asset key cannot be null: "
                  .concat(String.valueOf(String.valueOf(asset))));
         }
         if (asset == null) {
            String message1 = "asset cannot be null: key=".concat(key);
            throw new IllegalStateException(message1);
         }
         // The log line appears only when the DataMap tag is enabled at that
         // level.
         if (Log.isLoggable("DataMap", Log.DEBUG)) {
            Log.d("DataMap", TimerEvent.joinObjects(asset, key, "asPutDataRequest: adding asset: ", " "));
         }
         ((PutDataRequest) this.secondary).putAsset(key, asset);
      }
      // The same request object is returned on every call, so calling again re-sets its data and
      // overwrites assets under the same keys.
      return (PutDataRequest) this.secondary;
   }

   /**
    * Copies each map under its own lock, one at a time, and then works on the copies, so callbacks
    * fired by the failures can change the live maps without ConcurrentModificationException or a
    * held lock. With all false, only entries whose value is true are failed. Pending results are
    * failed only if not already ready, and tile wrappers receive an ApiException wrapping status.
    */
   public final void failPendingResults(boolean all, Status status) {
      Map results;
      synchronized (primary) {
         results = new HashMap<>((Map) primary);
      }
      Map wrappers;
      synchronized (secondary) {
         wrappers = new HashMap<>((Map) secondary);
      }
      for (Map.Entry entry : (Set<Map.Entry>) results.entrySet()) {
         // Unboxing needs non-null values here; with all true the value is never read.
         if (!all && !(Boolean) entry.getValue()) {
            continue;
         }
         ((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
      }
      for (Map.Entry entry : (Set<Map.Entry>) wrappers.entrySet()) {
         if (!all && !(Boolean) entry.getValue()) {
            continue;
         }
         ((TileWrapper) entry.getKey()).setException(new ApiException(status));
      }
   }

   /**
    * Needs the char[] constructor's HashMaps. A null, missing or empty file is ignored; ".gz"
    * names are read through GZIP, others with FileReader's default charset. Parse and IO failures
    * are logged and swallowed, and a failure inside parsing leaves both maps unchanged; unchecked
    * exceptions propagate after the reader is closed.
    */
   public final void loadLicenses(File file) {
      if (file != null && file.exists() && file.length() != 0L) {
         if (file.getName().endsWith(".gz")) {
            try {
               FileInputStream fileStream = new FileInputStream(file);
               GZIPInputStream gzipStream;
               try {
                  gzipStream = new GZIPInputStream(fileStream);
               } catch (IOException | RuntimeException e) {
                  // If the GZIP header cannot be read, no wrapper exists to close the file, so the
                  // raw stream is closed here before rethrowing.
                  fileStream.close();
                  throw e;
               }
               InputStreamReader reader = new InputStreamReader(gzipStream);
               try {
                  parseLicenses(reader, (Map) primary, (Map) secondary);
               } catch (Throwable e) {
                  // Works as try-with-resources does: a close failure is attached as suppressed so
                  // the parse failure stays the reported one; closing the reader also closes the
                  // GZIP and file streams.
                  try {
                     reader.close();
                  } catch (Throwable closeError) {
                     e.addSuppressed(closeError);
                  }
                  throw e;
               }
               reader.close();
               return;
            } catch (XmlPullParserException | IOException e) {
               LogUtil.warn("LicenseHtmlFromXml", "Failed to parse ".concat(file.toString()));
               return;
            }
         }
         try {
            InputStreamReader reader = new FileReader(file);
            try {
               parseLicenses(reader, (Map) primary, (Map) secondary);
            } catch (Throwable e) {
               try {
                  reader.close();
               } catch (Throwable closeError) {
                  e.addSuppressed(closeError);
               }
               throw e;
            }
            reader.close();
            return;
         } catch (XmlPullParserException | IOException e) {
            LogUtil.warn("LicenseHtmlFromXml", "Failed to parse ".concat(file.toString()));
            return;
         }
      }
   }

   /**
    * Needs the (Context, GoogleApi) constructor. Modes 0 and 1 use fixed configurations. Any other
    * mode builds a BLE client configuration when phone switching is supported, passing whether the
    * status equals 6, and otherwise falls through to ConnectionConfiguration(1, 2). The chosen
    * configuration goes to a background executor, so this returns before it is applied.
    */
   public final void putConfigToWearableHost(int mode) {
      LogUtil.info("ConnectionSetupHelper", "putConfigToWearableHost:start");
      ConnectionConfiguration configuration;
      switch (mode) {
         case 0:
            configuration = new ConnectionConfiguration(2, 1);
            break;
         case 1:
            configuration = new ConnectionConfiguration("BLE", null, 3, 1, true, false, null, true, null, null, 0,
                  null, false, true);
            break;
         default:
            if (ConnectionSetupHelper.isPhoneSwitchingSupported()) {
               boolean migrating;
               if (ConnectionSetupHelper.getPhoneSwitchingStatus((Context) secondary) == 6) {
                  migrating = true;
               } else {
                  migrating = false;
               }
               LogUtil.debug("ConnectionSetupHelper", TimerEvent.appendBoolean(migrating, "isMigrating = "));
               configuration = ConnectionConfiguration.createBluetoothLEClientConfig(migrating);
               // When migrating, the status moves to 8 and this helper registers for connection
               // state broadcasts; the registration result is only logged, and the configuration
               // is sent whatever its outcome.
               if (migrating) {
                  ConnectionSetupHelper.setPhoneSwitchingStatus((Context) secondary, 8);
                  Object clientObject = this.primary;
                  IntentFilter[] filters = {new IntentFilter("com.google.android.gms.wearable.CONNECTION_STATE_CHANGED")};
                  GoogleApi client = (GoogleApi) clientObject;
                  ListenerHolder handle = ListenerHolders.createListenerHolder(this, client.zzrZ, "OnConnectionSetupStateChangedListener");
                  RegistrationMethods.Builder builder = RegistrationMethods.builder();
                  builder.holder = handle;
                  builder.register = new RegisterListenerCall(this, handle, filters, 3);
                  builder.unregister = new UnregisterListenerCall(this, 9);
                  builder.methodKey = 24036;
                  client.doRegisterEventListener(builder.build()).addOnCompleteListener(
                        task -> LogUtil.debug("ConnectionSetupHelper", "registerListener success = " + task.isSuccessful()));
               }
               break;
            }
            configuration = new ConnectionConfiguration(1, 2);
            break;
      }
      LogUtil.infoFormat("ConnectionSetupHelper", "sendConfigToConnectionApi: config= %s", configuration);
      ((ExecutorProvider) ExecutorManager.flags.get((Context) secondary)).getBackgroundExecutor()
            .execute(new ConnectionConfigRunnable(((GoogleApi) this.primary).mWrapper, configuration));
   }

   /**
    * Targets only the wearable app package, and carries the provider component from primary.
    */
   public final Intent buildUpdateAllIntent() {
      Intent intent = new Intent("android.support.wearable.tiles.ACTION_REQUEST_UPDATE_ALL");
      intent.setPackage("com.google.android.wearable.app");
      intent.putExtra("android.support.wearable.tiles.EXTRA_PROVIDER_COMPONENT", (Parcelable) primary);
      Object context = this.secondary;
      // The pending intent wraps an intent with an empty action and request code 0; FLAG_IMMUTABLE
      // stops whoever fires it from filling in its fields.
      Intent emptyIntent = new Intent("");
      intent.putExtra("android.support.wearable.tiles.EXTRA_PENDING_INTENT",
            PendingIntent.getActivity((Context) context, 0, emptyIntent, PendingIntent.FLAG_IMMUTABLE));
      return intent;
   }

   /**
    * Creates the handler list and an empty priority list together for a new mode, keeping both
    * EnumMaps in step for addHandler's parallel indexes; the live list is returned, not a copy.
    */
   public final List getHandlers(DisplayMode mode) {
      List handlers = (List) ((EnumMap) primary).get(mode);
      if (handlers == null) {
         handlers = new ArrayList<>();
         ((EnumMap) primary).put(mode, handlers);
         Object priorities = this.secondary;
         ArrayList priorityList = new ArrayList<>();
         ((EnumMap) priorities).put(mode, priorityList);
      }
      return handlers;
   }

   // Keeps handlers ordered by descending priority; equal priorities keep insertion order
   public final void addHandler(DisplayMode mode, Object handler, int priority) {
      List handlers = (List) ((EnumMap) primary).get(mode);
      List priorities = (List) ((EnumMap) secondary).get(mode);
      if (handlers == null) {
         handlers = new ArrayList<>();
         priorities = new ArrayList<>();
         ((EnumMap) primary).put(mode, handlers);
         ((EnumMap) secondary).put(mode, priorities);
      }
      int size = handlers.size();
      int index;
      // Skips every entry whose priority is at least the new one: with priorities [5, 1, 1],
      // priority 1 lands at index 3 after its equals, and priority 3 lands at index 1.
      for (index = 0; index < size && ((Integer) priorities.get(index)).intValue() >= priority; index++) {}
      handlers.add(index, handler);
      priorities.add(index, Integer.valueOf(priority));
   }

   public final void handleMainButtonPress(DisplayMode mode) {
      LogUtil.infoFormat("KeyHandlerRegistry", "handleMainButtonPress, uiMode[%s]", mode.name());
      // Handlers are asked in list order, highest priority first, until one returns true, and the
      // rest are skipped; a mode with no handlers just gets empty lists. Each stored handler must
      // be a UiModeInputHandler, though addHandler accepts any object.
      Iterator iterator = getHandlers(mode).iterator();
      while (iterator.hasNext() && !((UiModeInputHandler) iterator.next()).onMainButtonPress(mode)) {}
   }

   public final void loadTiles(String key, TilesListener listener) {
      // Needs the (TileConfigAccess, Executor) constructor; the callback gets the future itself
      // with the listener and key, so both result and failure are handled there.
      ListenableFuture future = ((TileConfigAccess) primary).getTileList();
      Object executor = this.secondary;
      // The callback runs on the executor held in secondary.
      future.addListener(new EditModeTilesLoaderCallback(future, listener, key), (Executor) executor);
   }

   /**
    * The wearable API client is kept in primary (its connection configurations and listeners),
    * the context in secondary.
    */
   public WearableHelper(Context context, GoogleApi client) {
      this.primary = client;
      this.secondary = context;
   }

   public WearableHelper(Context context, ComponentName component) {
      // Only the context is checked; a null component is stored as given.
      if (context == null) {
         throw new IllegalArgumentException("Context cannot be null");
      }
      this.secondary = context;
      this.primary = component;
   }

   public WearableHelper(Context context, byte[] tag) {
      this.secondary = context;
      // Stores the ShortcutManager from the "shortcut" system service for removeMediaShortcut.
      primary = (ShortcutManager) context.getSystemService("shortcut");
   }

   public WearableHelper(Context context, char[] tag) {
      secondary = new HashMap<>();
      // registerListener registers receivers on this application context, and secondary maps each
      // listener to its receiver to reject duplicates.
      primary = context.getApplicationContext();
   }

   /**
    * Callbacks posted through primary run on the main thread.
    */
   public WearableHelper(Vibrator vibrator) {
      this.secondary = vibrator;
      primary = new Handler(Looper.getMainLooper());
   }

   public WearableHelper(TelephonyManager telephonyManager, BluetoothModeProvider modeProvider) {
      // Only the telephony manager is null-checked; the mode provider is stored as given.
      NullChecks.checkNotNull(telephonyManager);
      this.secondary = telephonyManager;
      this.primary = modeProvider;
   }

   /**
    * Backs create and createWithAutoPath. primary starts as a fresh DataMap, which asPutDataRequest
    * serializes.
    */
   private WearableHelper(PutDataRequest request) {
      this.secondary = request;
      primary = new DataMap();
   }

   public WearableHelper(TrayStateMachine tray) {
      // The main-thread handler serves the delayed posts; the tray in secondary serves the tray
      // methods.
      primary = new Handler(Looper.getMainLooper());
      this.secondary = tray;
   }

   public WearableHelper(TileConfigAccess wrapper, Executor executor) {
      this.primary = wrapper;
      // The executor is null-checked after primary is set; a null wrapper is accepted.
      NullChecks.checkNotNull(executor);
      this.secondary = executor;
   }

   /**
    * Reads from the frozen copy of the item. Data with no assets gives an empty DataMap, and assets
    * with no data are rejected.
    */
   private WearableHelper(DataItem item) {
      // The URI comes from the original item before freezing; secondary ends as an empty DataMap
      // or the decoded bundle.
      this.primary = item.getUri();
      DataItem frozen = item.freeze();
      Object result = frozen;
      byte[] data = frozen.getData();
      if (data == null && !frozen.getAssets().isEmpty()) {
         throw new IllegalArgumentException("Cannot create DataMapItem from a DataItem  that wasn't made with DataMapItem.");
      }
      if (data == null) {
         result = new DataMap();
      } else {
         try {
            List assets = new ArrayList<>();
            // Assets must be keyed "0" to "n-1" as asPutDataRequest writes them: with assets keyed
            // "0" and "2", the lookup of "1" finds nothing and throws.
            int size = frozen.getAssets().size();
            for (int i = 0; i < size; i++) {
               DataItemAsset assetInfo = (DataItemAsset) frozen.getAssets().get(Integer.toString(i));
               if (assetInfo == null) {
                  throw new IllegalStateException("Cannot find DataItemAsset referenced in data at " + i + " for "
                        + result.toString());
               }
               assets.add(Asset.createFromRef(assetInfo.getId()));
            }
            ExtensionRegistryLite registry = ExtensionRegistryLite.EMPTY_REGISTRY_LITE;
            // The partial parse skips required-field checks, which the block below performs.
            GeneratedMessageLite parsed = GeneratedMessageLite.parsePartialFrom(EntryList.DEFAULT_INSTANCE, data, 0, data.length, registry);
            checked: {
               if (parsed != null) {
                  boolean memoize = Boolean.TRUE;
                  GeneratedMessageLite none = null;
                  byte initializedState = (Byte) parsed.bT(1, null);
                  // A state of 1 accepts the message at once and 0 rejects it; any other value
                  // runs the schema's isInitialized check, passes the outcome back through bT(2,
                  // ...) since memoize is true, and rejects only if the check fails.
                  if (initializedState != 1) {
                     if (initializedState != 0) {
                        boolean initialized = Protobuf.INSTANCE.schemaFor(parsed).isInitialized(parsed);
                        if (memoize) {
                           parsed.bT(2, true == initialized ? parsed : none);
                        }
                        if (initialized) {
                           break checked;
                        }
                     }
                     throw new InvalidProtocolBufferException("Message was missing required fields.");
                  }
               }
            }
            EntryList proto = (EntryList) parsed;
            result = ProtoBundleConverter.toBundle(new WearableHelper(proto, assets));
         } catch (InvalidProtocolBufferException | NullPointerException e) {
            // Malformed bytes and a NullPointerException during conversion both become
            // IllegalStateException, after the URI and raw data are logged as Base64.
            Log.w("DataItem",
                  "Unable to parse datamap from dataItem. uri=" + frozen.getUri() + ", data="
                  + Base64.encodeToString(data, 0));
            throw new IllegalStateException("Unable to parse datamap from dataItem.  uri="
                  .concat(String.valueOf(String.valueOf(frozen.getUri()))), e);
         }
      }
      secondary = result;
   }

   public WearableHelper(String name) {
      primary = new ArrayList<>();
      this.secondary = name;
   }

   public WearableHelper(ExecutorService executor, PackageManager packageManager) {
      NullChecks.checkNotNull(executor);
      NullChecks.checkNotNull(packageManager);
      this.secondary = executor;
      this.primary = packageManager;
   }

   public WearableHelper(Provider2 firstProvider, Provider2 secondProvider, byte[] tag) {
      // getClass() throws NullPointerException on a null provider, so this overload rejects nulls,
      // unlike the two-argument one.
      firstProvider.getClass();
      this.primary = firstProvider;
      secondProvider.getClass();
      this.secondary = secondProvider;
   }

   public WearableHelper(byte[] tag) {
      primary = new ArrayList<>();
      secondary = new ArrayList<>();
   }

   public WearableHelper(byte[] tag, byte[] otherTag) {
      // Both collections are concurrent, so readers and writers need no outer lock.
      primary = new ConcurrentHashMap<>();
      secondary = Collections.newSetFromMap(new ConcurrentHashMap());
   }

   /**
    * primary is a plain lock object, because SparseArray is not thread-safe. getDrawable reads under
    * it.
    */
   public WearableHelper(byte[] tag, char[] otherTag) {
      primary = new Object();
      secondary = new SparseArray<>(10);
   }

   public WearableHelper(char[] tag) {
      // Targets for loadLicenses: file name to content id in primary, content id to text in
      // secondary.
      primary = new HashMap<>();
      secondary = new HashMap<>();
   }

   public WearableHelper(short[] tag) {
      // Back the handler registry, with handlers in primary and their priorities in secondary;
      // EnumMap rejects a null mode.
      primary = new EnumMap<>(DisplayMode.class);
      secondary = new EnumMap<>(DisplayMode.class);
   }

   public WearableHelper(Activity activity, TileWrapper wrapper) {
      this.primary = activity;
      this.secondary = wrapper;
   }

   public WearableHelper(Vibrator vibrator, PackageManager packageManager) {
      this.secondary = vibrator;
      this.primary = packageManager;
   }

   public WearableHelper(ComplicationData complicationData, ComponentName component) {
      this.primary = complicationData;
      this.secondary = component;
   }

   public WearableHelper(EntryList proto, List assets) {
      // The decoded proto and its assets, indexed to match their keys, as the DataItem constructor
      // hands them to the converter.
      this.primary = proto;
      this.secondary = assets;
   }

   public WearableHelper(File directory, String name) {
      // iconFile and cacheInfoFile build their names from primary and place them in this
      // directory.
      this.secondary = directory;
      this.primary = name;
   }

   public WearableHelper(Supplier secondValue, Supplier firstValue) {
      // The first argument goes to secondary and the second to primary, the reverse of the
      // parameter order.
      this.secondary = secondValue;
      this.primary = firstValue;
   }

   public WearableHelper(Provider2 firstProvider, Provider2 secondProvider) {
      this.primary = firstProvider;
      this.secondary = secondProvider;
   }

   private static final String iconName(String name) {
      return "appicon-".concat(name);
   }

   private static final String withExtension(String name, String extension) {
      return TimerEvent.concatThree(extension, name, ".");
   }

   public static WearableHelper create(String path) {
      Preconditions.checkNotNull(path, "path must not be null");
      // Unlike createWithAutoPath, the path is used as given, with no separator or random suffix.
      return new WearableHelper(PutDataRequest.create(path));
   }

   public static WearableHelper fromDataItem(DataItem item) {
      return new WearableHelper(item);
   }

   public static String mediaShortcutLocusId(String id) {
      // String.valueOf turns a null id into "null", giving "media_shortcut_locus/null".
      return "media_shortcut_locus/".concat(String.valueOf(id));
   }

   public final Drawable getDrawable(int key) {
      synchronized (primary) {
         return (Drawable) ((SparseArray) secondary).get(key);
      }
   }

   public final void addTrayListener(TrayStateListener listener) {
      ((TrayStateMachine) secondary).addListener(listener);
   }

   public final void retractIfOpen(boolean animate) {
      // Does nothing if the tray is closed or a drag is in progress, so an ongoing drag is not
      // overridden.
      if (isTrayOpen()) {
         TrayStateMachine tray = (TrayStateMachine) this.secondary;
         if (!tray.dragging) {
            tray.retract(animate);
         }
      }
   }

   /** Theater mode turning on closes the tray at once, without animation. */
   public final void handle(UiRequest request) {
      switch (request) {
         case THEATER_MODE_ENABLED:
            retractIfOpen(false);
            return;
      }
   }

   public final void openIfClosed(boolean animate) {
      // Does nothing when the tray is already open or while dragging.
      if (!isTrayOpen()) {
         TrayStateMachine tray = (TrayStateMachine) this.secondary;
         if (!tray.dragging) {
            tray.open(animate);
         }
      }
   }

   public final void setNestedScrollDisabled(boolean disabled) {
      ((TrayStateMachine) secondary).nestedScrollDisabled = disabled;
   }

   public final boolean isDragging() {
      return ((TrayStateMachine) secondary).dragging;
   }

   public final boolean isTrayOpen() {
      return ((TrayStateMachine) secondary).isOpen();
   }

   public final void postDelayedDispatch(Duration duration) {
      Object handler = this.primary;
      DispatchRunnable5 runnable = new DispatchRunnable5(this, 13);
      // toMillis truncates, so 1.5 ms posts as a 1 ms delay; needs the Handler in primary from the
      // Vibrator or TrayStateMachine constructor.
      long toMillis = duration.toMillis();
      ((Handler) handler).postDelayed(runnable, toMillis);
   }

   /**
    * Repeat index -1 plays the pattern once; needs a Vibrator in secondary.
    */
   public final void vibrate(long[] pattern, AudioAttributes attributes) {
      ((Vibrator) secondary).vibrate(pattern, -1, attributes);
   }

   /**
    * Marks the same request that asPutDataRequest returns, so it works before or after the data is
    * set.
    */
   public final void setUrgent() {
      ((PutDataRequest) secondary).setUrgent();
   }

   public final void snapshotValues() {
      // ImmutableList.copyOf throws NullPointerException if any map value is null.
      ImmutableList.copyOf(((Map) primary).values());
   }

   public final void removeMediaShortcut() {
      Object shortcutManager = this.primary;
      ImmutableList ids = ImmutableList.of("launch_media_shortcut");
      ((ShortcutManager) shortcutManager).removeDynamicShortcuts(ids);
   }

   /**
    * Both files share the "appicon-" prefixed name from primary and the directory in secondary,
    * differing only by extension, "png" or "cacheinfo".
    */
   public final File iconFile() {
      Object directory = this.secondary;
      String name = withExtension(iconName((String) primary), "png");
      File dir = (File) directory;
      return new File(dir, name);
   }

   public final File cacheInfoFile() {
      Object directory = this.secondary;
      String name = withExtension(iconName((String) primary), "cacheinfo");
      File dir = (File) directory;
      return new File(dir, name);
   }

   public final void requestUpdateAll() {
      Object context = this.secondary;
      // The broadcast reaches only the wearable app package set on the intent.
      Intent intent = buildUpdateAllIntent();
      ((Context) context).sendBroadcast(intent);
   }

   public final void addDefaultHandler(DisplayMode mode, Object handler) {
      // Priority 1: handlers added with a higher priority run first, and equal priorities keep
      // insertion order.
      addHandler(mode, handler, 1);
   }

   public final void postDelayedViewAction(View view, int action, long delayMillis) {
      Object handler = this.primary;
      DelayedAction delayedAction = new DelayedAction(view, action, 11);
      ((Handler) handler).postDelayed(delayedAction, delayMillis);
   }

   public final boolean hasTelephony() {
      int phoneType = ((TelephonyManager) secondary).getPhoneType();
      int simState = ((TelephonyManager) secondary).getSimState();
      LogUtil.infoFormat("Contacts", " phoneType: %s, simState %s", phoneType, simState);
      // Phone type 0 is PHONE_TYPE_NONE and SIM state 1 is SIM_STATE_ABSENT, so a GSM phone (1)
      // with SIM state 0 (unknown) still returns true.
      return phoneType != 0 && simState != 1;
   }

   public final boolean isBluetoothModeTwo() {
      return ((BluetoothModeProvider) primary).getBluetoothMode() == 2;
   }



   /**
    * Logs and returns null when the package or resource is missing; otherwise returns the pipe's
    * read side right after submitting its write task, without waiting for it.
    */
   public final ParcelFileDescriptor openRawResourceFd(String packageName, int resId) {
      Resources resourcesForApplication;
      try {
         resourcesForApplication = ((PackageManager) primary).getResourcesForApplication(packageName);
      } catch (PackageManager.NameNotFoundException e) {
         LogUtil.errorWithThrowable("RawResourceAssetLoader", e, "Fail to get resource for ".concat(packageName));
         return null;
      }
      InputStream stream;
      try {
         stream = resourcesForApplication.openRawResource(resId);
      } catch (Resources.NotFoundException e) {
         LogUtil.warnWithThrowable("RawResourceAssetLoader", e, "Not able to load image from package: ".concat(packageName));
         return null;
      }
      StreamPipe pipe = new StreamPipe((ExecutorService) secondary, stream);
      Object executor = pipe.executor;
      PipeWriteTask task = new PipeWriteTask(pipe);
      ((ListeningExecutorService) executor).submit(task);
      return (ParcelFileDescriptor) pipe.readSide;
   }


   /**
    * A duplicate listener throws before any receiver is registered; the map entry is stored before
    * registerReceiver runs.
    */
   public final void registerListener(IntentReceiver listener, IntentFilter filter) {
      NullChecks.checkNotNull(listener);
      ListenerReceiver receiver = new ListenerReceiver(this, listener);
      if (((Map) secondary).containsKey(listener)) {
         throw new IllegalStateException("Listener already registered");
      }
      ((Map) secondary).put(listener, receiver);
      Intent intent = ((Context) primary).registerReceiver(receiver, filter);
      // registerReceiver returns the current sticky broadcast matching the filter, if any, and it
      // is delivered to the listener at once.
      if (intent != null) {
         listener.onIntent(intent);
      }
   }
}
