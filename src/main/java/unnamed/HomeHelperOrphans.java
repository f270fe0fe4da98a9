/*
 * Holds two untyped fields, primary and secondary, whose contents depend on which constructor ran,
 * and every method casts them to the types it needs. A method therefore only works on an instance
 * whose constructor stored those types: for example, the char array constructor fits hashKey, and
 * the tile config store constructor fits observeState, getEntries and isReady. The work itself
 * includes decoding an animated image, reading a settings snapshot from a data item, hex-hashing
 * cache keys through an LRU cache and a digest pool, watching OOBE state and memoizing model
 * loaders per class.
 */
package unnamed;

import com.google.android.clockwork.home.stream.StreamActivityStarter;
import androidx.lifecycle.MutableLiveData;
import androidx.collection.ArrayMap;
import com.google.protobuf.Timestamp;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Futures;
import com.google.android.gms.wearable.DataClient;
import com.google.common.base.Optional;
import javax.inject.Provider;
import androidx.activity.ComponentActivity;
import android.accounts.Account;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.util.LruCache;
import androidx.core.util.Pools;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoaderRegistry;
import android.util.Pair;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.widget.drawer.WearableDrawerLayout;
import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.TransferOptions;
import com.google.android.clockwork.common.system.SystemInfo;
import com.google.android.clockwork.home.module.launcher.LauncherLoggingReceiver;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.clockwork.home.weather.UvProviderService;
import com.google.android.clockwork.home.weather.UvTileProviderService;
import com.google.android.clockwork.home.weather.WeatherProviderService;
import com.google.android.clockwork.home.weather.WeatherTileProviderService;
import com.google.android.gms.wearable.Channel;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.android.libraries.wear.wcs.contract.notification.channel.CwChannels;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Formatter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.TimeZone;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

/**
 * Members of the HomeHelper placeholder that nothing calls and whose types are declared nowhere
 * (split from it): decodeAnimated, fetchAppSpecificProps, hashKey, observeState, getEntries and the
 * constructors taking a ButtonListModel, a tile config store or a char array. Out of the build.
 */
public final class HomeHelperOrphans {
    /**
     * Set by each constructor: a ButtonListModel, a WearableDataStore, the shim's delegate or an
     * LRU cache from key to hex string.
     */
    public final Object primary;
    /**
     * Also set by each constructor: a provider, a tile config store, a relay client or a pool of
     * digest holders.
     */
    public final Object secondary;

    /**
     * The DecodeListener, built from the requested size and options, is passed to ImageDecoder as
     * its listener. Any result that is not an AnimatedImageDrawable is rejected with an
     * IOException naming that drawable, so callers get either an animated wrapper or an exception.
     */
    public static final AnimatedImageResult decodeAnimated(ImageDecoder.Source source, int width, int height, DecodeOptions options) throws IOException {
        var decodeListener = new DecodeListener(width, height, options);
        Drawable decoded = ImageDecoder.decodeDrawable(source, decodeListener);
        if (!(decoded instanceof AnimatedImageDrawable)) {
            String type = String.valueOf(decoded);
            throw new IOException("Received unexpected drawable type for animated image, failing: ".concat(type));
        }
        return new AnimatedImageWrapper((AnimatedImageDrawable) decoded, 2);
    }

    public final SettingsSnapshot fetchAppSpecificProps(SyncManager metrics) throws WearableIoException
    {
        // The data path is derived from the local node id, so each node reads its own settings
        // item.
        Object localNodeIdProvider = this.secondary;
        String dataPath = ChannelUris.getSettingsPath(((LocalNodeIdProvider) localNodeIdProvider).getLocalNodeId());
        DataItemReader dataItemReader = (DataItemReader) this.primary;
        // join blocks the calling thread until the reader's result is ready.
        ImmutableList dataItems = dataItemReader.getDataItems(dataPath).join();

        boolean isEmpty = dataItems.isEmpty();
        // With no data item the result is null; metrics is optional and is only logged to when
        // non-null.
        if (isEmpty)
        {
            if (metrics != null)
            {
                metrics.logEvent(WearEventCode.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_NO_DATA_ITEM);
            }
            return null;
        }

        int size = dataItems.size();
        // More than one item is only logged: with 3 items the event is logged and item 0 is still
        // parsed.
        if (size > 1 && metrics != null)
        {
            metrics.logEvent(WearEventCode.WEAR_PHENOTYPE_APP_SPECIFIC_PROPS_TOO_MANY_DATA_ITEMS);
        }

        DataItem dataItem = (DataItem)dataItems.get(0);

        // The snapshot is parsed from the raw bytes of the first item.
        SettingsSnapshot settingsSnapshot = SettingsSnapshot.fromBytes(dataItem.data);
        return settingsSnapshot;
    }

    /**
     * Returns the key's digest as lowercase-indexed hex from the LRU cache; on a miss the key is
     * digested with a pooled MessageDigest, encoded and stored.
     */
    public final String hashKey(Key key)
    {
        String ret;
        // Every cache read and write is made under the cache object's own monitor.
        synchronized(this.primary) {
            ret = (String) ((com.bumptech.glide.util.LruCache) this.primary).get(key);
        }
        if(ret == null)
        {
            // A digest holder is borrowed from the pool; checkNotNull fails fast if none is given,
            // and the finally block returns it even when hashing throws.
            DigestHolder digestHolder = (DigestHolder) ((Pools.Pool) this.secondary).acquire();
            Preconditions.checkNotNull(digestHolder);

            try
            {
                key.updateDiskCacheKey(digestHolder.messageDigest);
                byte[] digest = digestHolder.messageDigest.digest();

                // All calls write into one shared char buffer, so the String is built inside this
                // lock before another thread can overwrite it.
                synchronized(HexDigits.BUFFER)
                {
                    char[] hexchars = HexDigits.BUFFER;
                    for (int i = 0; i < digest.length; i++)
                    {
                        // Each byte becomes two characters: byte -86 masks to 170, giving
                        // digits[10] at position 2i and digits[10] at 2i+1, so an n-byte digest
                        // fills 2n characters.
                        int unsignedByte = digest[i] & 255;
                        int index = i + i;
                        char[] digits = HexDigits.DIGITS;
                        hexchars[index] = digits[unsignedByte >>> 4];
                        hexchars[index + 1] = digits[unsignedByte & 15];
                    }
                    ret = new String(hexchars);
                }
            }
            finally
            {
                ((Pools.Pool) this.secondary).release(digestHolder);
            }
        }
        // The result is stored on a hit as well as a miss.
        synchronized(this.primary)
        {
            com.bumptech.glide.util.LruCache cache = (com.bumptech.glide.util.LruCache) this.primary;
            cache.put(key, ret);
        }
        return ret;
    }

    /**
     * A null state is ignored.
     */
    public final void observeState(OobeState state)
    {
        if (state == null)
        {
            return;
        }
        // The listener is added before it is notified, so it receives the current state at once
        // and every later change.
        OobeStateListener oobeStateListener = new OobeStateListener(this, state);
        ((DatabaseTileConfigStore) this.secondary).addListener(oobeStateListener);
        ((DatabaseTileConfigStore) this.secondary).notifyListener(oobeStateListener);
    }

    public HomeHelperOrphans(ButtonListModel model, Provider2 provider) {
        super();
        this.primary = model;

        this.secondary = provider;
    }

    /**
     * Unlike the parameter order, the store goes into secondary and the data store into primary.
     */
    public HomeHelperOrphans(DatabaseTileConfigStore store, WearableDataStore dataStore)
    {
        this.secondary = store;
        this.primary = dataStore;
    }

    public final List getEntries()
    {
        DatabaseTileConfigStore configRepository = (DatabaseTileConfigStore) this.secondary;
        // Each of the store's configs is mapped to an entry through TO_ENTRY.
        return ListUtils.transform(configRepository.configs, DataClientHelper.TO_ENTRY);
    }

    public HomeHelperOrphans(Shim shim, CompanionRelayClient client)
    {
        super();
        // checkNotNull gives an early NullPointerException before the shim's delegate is read.
        Preconditions.checkNotNull(shim);

        this.primary = shim.delegate;
        this.secondary = client;

    }

    public HomeHelperOrphans(char[] chars) {
        super();
        // With Glide's default size of one per entry, a limit of 1000 keeps at most 1000 hashed
        // keys.
        this.primary = new com.bumptech.glide.util.LruCache(1000L);

        // The pool holds up to 10 digest holders for hashKey.
        this.secondary = CacheUtils.createPool(10, new ArrayPoolFactory(0));
    }

    /**
     * Memoizes the registry's loaders per model class in the map held by the secondary shim; each
     * entry is a Shim whose delegate is the list.
     */
    public final synchronized List getCachedLoaders(Class model)
    {
        Shim cachedEntry = (Shim) ((Map) ((Shim) this.secondary).delegate).get(model);
        Object cachedResult;
        if(cachedEntry == null)
        {
            // A missing entry and an entry with a null list both count as a miss.
            cachedResult = null;
        }
        else
        {
            cachedResult = cachedEntry.delegate;
        }
        if(cachedResult == null)
        {
            // The list is wrapped unmodifiable, so callers cannot change the cached copy.
            List loaders = Collections.unmodifiableList(((ModelLoaderRegistry) this.primary).build(model));
            cachedResult = loaders;
            // The put must find no earlier mapping for the class; if it replaces one,
            // IllegalStateException names the model.
            if(((Map) ((Shim) this.secondary).delegate).put(model, new Shim(loaders, null)) != null)
            {
                throw new IllegalStateException("Already cached loaders for model: ".concat(String.valueOf(model)));
            }
        }
        return (List) cachedResult;
    }

    /**
     * Synchronized on the same monitor as getCachedLoaders, so registry reads never overlap a
     * cache fill.
     */
    public final synchronized List getLoaders(Class model)
    {
        ModelLoaderRegistry modelLoaderRegistry = (ModelLoaderRegistry) this.primary;
        return modelLoaderRegistry.getLoaders(model);
    }

    public final boolean isReady()
    {
        DatabaseTileConfigStore configRepository = (DatabaseTileConfigStore) this.secondary;
        // True exactly when the config store reports OOBE as enabled.
        return configRepository.isOobeEnabled();
    }
}
