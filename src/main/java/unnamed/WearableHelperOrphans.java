/*
 * Wraps two untyped fields, primary and secondary, whose contents depend on which constructor ran:
 * a callback and repository, a renderer and context, an event source and consumer, or a context
 * and a new ContextCache. The two launcher-item builders treat these fields as providers.
 * createItem needs both fields to hold Provider2 objects, and createSimpleItem needs only primary
 * to hold one. When the fields hold other types, the casts throw ClassCastException.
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
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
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

/**
 * Members of the WearableHelper placeholder that no start calls and whose types are declared
 * nowhere (split from it): two launcher-item builders, a receiver-registering registerListener (the
 * built BroadcastBus.registerListener does that job) and constructors whose callers hand in
 * types declared nowhere (SyncFeatureSupplier, WearableApiClient) or that nothing calls. Out of the build.
 */
public final class WearableHelperOrphans {
   /**
    * Holds a callback, renderer, event source or context, depending on the constructor.
    */
   public final Object primary;
   /**
    * Holds a repository, context, event consumer or new ContextCache, depending on the
    * constructor.
    */
   public final Object secondary;

   /**
    * Context comes from the provider in primary on every call, and the icon loader from the holder
    * in secondary.
    */
   public final LauncherItem createItem(LauncherItemType type, boolean enabled, String title, int primaryValue,
         int secondaryValue, StreamPipe pipe) {
      // get() is called again for every item, so each item receives the provider's current value
      // rather than one captured at construction.
      Object context = ((Provider2) this.primary).get();
      Object loader = ((Provider2) secondary).get();
      int staticValue = StaticConfig.VALUE;
      IconLoader iconLoader = (IconLoader) loader;
      Context appContext = (Context) context;
      return new LauncherItem(appContext, iconLoader, type, enabled, title, primaryValue, secondaryValue, pipe);
   }

   /**
    * Only the repository goes through NullChecks.checkNotNull; the callback is stored as given.
    */
   public WearableHelperOrphans(ItemRepository repository, ItemCallback callback) {
      this.primary = callback;
      NullChecks.checkNotNull(repository);
      this.secondary = repository;
   }

   /**
    * The argument order is reversed in storage: the context goes to secondary and the renderer to
    * primary.
    */
   public WearableHelperOrphans(Context context, ContentRenderer renderer) {
      this.secondary = context;
      this.primary = renderer;
   }

   /**
    * Only primary is read here; this simpler form passes no icon loader, type or enabled flag.
    */
   public final LauncherItem createSimpleItem(String title, int primaryValue, int secondaryValue, StreamPipe pipe) {
      return new LauncherItem((Context) ((Provider2) primary).get(), title, primaryValue, secondaryValue, pipe);
   }

   /**
    * Both arguments go through NullChecks.checkNotNull before they are stored.
    */
   public WearableHelperOrphans(EventSource source, EventConsumer consumer) {
      NullChecks.checkNotNull(source);
      this.primary = source;
      NullChecks.checkNotNull(consumer);
      this.secondary = consumer;
   }

   /**
    * Each instance gets its own new ContextCache, so instances do not share one.
    */
   public WearableHelperOrphans(Context context) {
      secondary = new ContextCache();
      this.primary = context;
   }
}
