/*
 * Resolves named image resources from a settings bundle into drawables, keeps one proto data store
 * holder per URI, and wires providers from an app component. getOrCreateDataStore builds a holder
 * the first time a .pb URI is asked for and records its config beside it; later requests for that
 * URI must bring an equal config. loadDrawableAsync looks a name up in the bundle, tries
 * resolveDrawable on the calling thread, and falls back to resolving a content URI on a resolver's
 * executor. getPlaceholder follows an entry's tag to another bundle entry and resolves that on the
 * calling thread. The methods share the same fields, each casting them to the type it needs, so
 * each depends on the constructor that filled them.
 */
package unnamed;

import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import com.google.common.util.concurrent.Futures;

import com.google.common.base.Strings;

import android.app.AlarmManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.wear.ambient.AmbientDelegate;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.AmbientMode;
import androidx.wear.ambient.WearableControllerProvider;

import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.ConcurrentHashMap;

import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The constructor of ImageResourceLoader that nothing calls and whose dependencies type is
 * declared nowhere: it wires the loader into the newer app component's graph (split from it).
 * Also getOrCreateDataStore, withoutRefresh and getPlaceholder, which nothing calls and whose types are declared
 * nowhere; and the registry constructor (its key type is declared nowhere, and only the orphan
 * CollectionHelpers.newRegistry calls it) and loadDrawableAsync with resolveDrawable (nothing calls
 * them; their resource types are declared nowhere); and hasPlaceholder with
 * getPlaceholderResourceName (nothing in the build calls them; they read the resources bundle as a
 * map by name, which its message does not declare). Out of the build.
 */
public final class ImageResourceLoaderOrphans {
    /**
     * Builds four providers over the component, told apart only by the index 0 to 3 passed to
     * each; the component and dependencies are kept as given, and the instance itself is stored as
     * the context.
     */
    public ImageResourceLoaderOrphans(AppComponent component, ComponentDependencies h) {
        this.context = this;
        this.enabled = component;
        this.receiver = h;
        this.cache = new AmbientControllerProvider(component, this, 0);
        this.counter = new AmbientControllerProvider(component, this, 1);
        this.alarmManager = new AmbientControllerProvider(component, this, 3);
        this.bundle = new AmbientControllerProvider(component, this, 2);
    }

    /**
     * Synchronized so two callers asking for the same URI cannot both create a holder; the holder
     * map and the config map are read and written together under this lock.
     */
    public final synchronized DataStoreHolder getOrCreateDataStore(DataStoreConfig config) {
        DataStoreHolder holder;
        String name;
        int start;
        String extension;
        ListenableFuture uriFuture;
        Uri uri = config.uri;
        holder = (DataStoreHolder) ((Map) enabled).get(uri);
        if (holder == null) {
            Uri uri2 = config.uri;
            // These checks run only on first creation: the URI must be hierarchical and its last
            // segment's extension must be pb, so settings.pb passes while a name with no dot
            // yields an empty extension and fails.
            Preconditions.checkArgument(uri2.isHierarchical(), "Uri must be hierarchical: %s", uri2);
            name = Strings.nullToEmpty(uri2.getLastPathSegment());
            start = name.lastIndexOf('.');
            extension = start == -1 ? "" : name.substring(start + 1);
            Preconditions.checkArgument(extension.equals("pb"), "Uri extension must be .pb: %s", uri2);
            Preconditions.checkArgument(config.schema != null, "Proto schema cannot be null");
            Preconditions.checkArgument(config.handler != null, "Handler cannot be null");
            // The store factory is taken from the map held in receiver under the fixed id
            // singleproc; if none is registered, creation stops with IllegalArgumentException.
            DataStoreFactory variant = (DataStoreFactory) ((Map) receiver).get("singleproc");
            Preconditions.checkArgument(variant != null, "No XDataStoreVariantFactory registered for ID %s", "singleproc");
            // The store name is the last segment with only its final extension removed, so
            // settings.pb becomes settings and a.b.pb becomes a.b.
            name = Strings.nullToEmpty(config.uri.getLastPathSegment());
            start = name.lastIndexOf('.');
            if (start != -1) {
                name = name.substring(0, start);
            }
            // The URI is wrapped in an already completed future and transformed by the async
            // function held in context on the direct executor, so the transform starts on the
            // calling thread; the holder keeps the resulting future.
            uriFuture = Futures.transformAsync(CommonUtils.immediateFuture(config.uri), (AsyncFunction) context, MoreExecutors.directExecutor());
            FileDataStore dataStore = variant.create(config, name, (Executor) cache, (ApiKey) alarmManager, ProcessPolicy.ALLOWED);
            variant.getName(ProcessPolicy.ALLOWED);
            holder = new DataStoreHolder(dataStore, uriFuture);
            List migrations = config.migrations;
            // An initializer is added only for a non-empty migration list, and it is built with
            // the same executor the store was given.
            if (!migrations.isEmpty()) {
                holder.addInitializer(new MigrationRunner(migrations, (Executor) cache));
            }
            ((Map) enabled).put(uri, holder);
            ((Map) counter).put(uri, config);
        } else {
            // On a repeat call the saved config is compared with the new one; an equal config
            // simply returns the cached holder.
            DataStoreConfig pre = (DataStoreConfig) ((Map) counter).get(uri);
            if (!config.equals(pre)) {
                // On a mismatch each field is checked in turn and the first differing one throws,
                // with that field's name appended to the message by lenient formatting; if none of
                // the checked fields differ, the message gets unknown appended and is thrown
                // anyway.
                extension = Preconditions.lenientFormat("ProtoDataStoreConfig<%s> doesn't match previous call [uri=%s] [%s]", config.schema.getClass().getSimpleName(), config.uri);
                Preconditions.checkArgument(config.uri.equals(pre.uri), extension, "uri");
                Preconditions.checkArgument(config.schema.equals(pre.schema), extension, "schema");
                Preconditions.checkArgument(config.handler.equals(pre.handler), extension, "handler");
                Preconditions.checkArgument(Objects.equals(config.migrations, pre.migrations), extension, "migrations");
                Preconditions.checkArgument(config.variantConfig.equals(pre.variantConfig), extension, "variantConfig");
                Preconditions.checkArgument(config.useGeneratedExtensionRegistry == pre.useGeneratedExtensionRegistry, extension, "useGeneratedExtensionRegistry");
                Preconditions.checkArgument(true, extension, "enableTracing");
                extension = Preconditions.lenientFormat(extension, "unknown");
                throw new IllegalArgumentException(extension);
            }
        }
        return holder;
    }

    public static UpdateRequest withoutRefresh(UpdateRequest request) {
        return request.withRefresh(false);
    }

    /**
     * A placeholder is the bundle entry named by the image resource's tag, and it must resolve on
     * the calling thread; an entry that only has a tag or a content URI value is rejected with a
     * message saying which.
     */
    public final Drawable getPlaceholder(String imageResourceName) {
        try {
            String placeholderName = getPlaceholderResourceName(imageResourceName);
            if (placeholderName != null) {
                SettingsListMessage bundle = (SettingsListMessage) this.bundle;
                SettingsMessage placeholderResource = (SettingsMessage) Collections.unmodifiableMap(bundle.items_).get(placeholderName);
                if (placeholderResource != null) {
                    Drawable result = resolveDrawable(placeholderResource);
                    if (result != null) {
                        return result;
                    }
                    // Once resolveDrawable gives null, the entry's contents pick the error: a tag
                    // means an HTTP image, a value means a content URI, and otherwise no resolver
                    // fits.
                    TagMessage tagMessage = placeholderResource.tag_;
                    if (tagMessage != null) {
                        throw new ImageLoadException("HTTP images cannot be used as placeholders.");
                    } else if (placeholderResource.value != null) {
                        throw new ImageLoadException("Content URI images cannot be used as placeholders");
                    } else {
                        throw new ImageLoadException("Can't find resolver for image resource.");
                    }
                } else {
                    // A tag that names an entry missing from the bundle raises
                    // IllegalArgumentException, unlike the other failures here, which are
                    // ImageLoadException.
                    throw new IllegalArgumentException(TimerEvent.wrapString(placeholderName, "Resource ", " is not defined in resources bundle"));
                }
            } else {
                throw new ImageLoadException(TimerEvent.wrapString(imageResourceName, "Resource ", " does not have a placeholder resource."));
            }
        } catch (Throwable thrown) {
            // Every failure, the checked ImageLoadException included, goes to sneakyThrow and its
            // result is thrown, which is why the method declares no checked exception.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts with empty holder and config maps, requires a non-null executor and key, and rejects
     * an empty factory map with IllegalArgumentException; the async URI function is fixed to
     * ResultMapper.URI.
     */
    public ImageResourceLoaderOrphans(Executor executor, ApiKey key, SingletonHolder holder, Map map) {
        this.enabled = new HashMap<>();
        this.counter = new HashMap<>();
        Preconditions.checkNotNull(executor);
        this.cache = executor;
        Preconditions.checkNotNull(key);
        this.alarmManager = key;
        this.bundle = holder;
        this.receiver = map;
        Preconditions.checkArgument(!map.isEmpty());
        this.context = ResultMapper.URI;
    }

    /**
     * Tries the resource's kinds in a fixed order: extras, range, count_, paging, then name_. It
     * returns null when none of them applies, which leaves the caller to try a content URI.
     */
    final Drawable resolveDrawable(SettingsMessage imageResource) throws ImageLoadException {
        Bitmap bitmap;
        int frameCount;
        Bitmap.Config config;
        Resources resource;
        AnimatedImageResource videoResource = imageResource.extras;
        // The extras branch is taken only when receiver is set; only format value 3 is accepted,
        // and its resourceId is loaded from the Resources that receiver wraps.
        if (videoResource != null && this.receiver != null) {
            int format = WearableControllerProvider.a(videoResource.format);
            if (format == 0 || format != 3) {
                throw new ImageLoadException("Unsupported animated image format");
            }
            resource = (Resources) ((Shim) this.receiver).delegate;
            frameCount = videoResource.resourceId;
            return resource.getDrawable(frameCount, null);
        }
        RemoteChannels clipResource = imageResource.range;
        // A set range is loaded through counter only when counter is present; with counter null,
        // the code goes on to the remaining kinds instead.
        if (clipResource == null || this.counter == null) {
            MediaChannels aniResource = imageResource.count_;
            if (aniResource != null) {
                return ((Shim) this.context).loadDrawable(aniResource);
            }
            PageResult structuredImage = imageResource.paging;
            if (structuredImage != null) {
                config = null;
                bitmap = null;
                // The kind read from total picks the decoding: 2 decodes compressed bytes and
                // scales them to page by pageSize, while 3 and 4 copy raw pixels; any other value
                // leaves bitmap null and fails below as unsupported.
                switch (AmbientLifecycleObserverKt.j(structuredImage.total)) {
                    case 2:
                        Bitmap structuredBitmap = BitmapFactory.decodeByteArray(structuredImage.filter.toByteArray(), 0, structuredImage.filter.size());
                        // A decode failure is only logged here; the null bitmap then fails below
                        // as an unsupported format.
                        if (structuredBitmap == null) {
                            Log.e("InlineImageResolver", "Unable to load structured bitmap.");
                        } else {
                            bitmap = Bitmap.createScaledBitmap(structuredBitmap, structuredImage.page, structuredImage.pageSize, true);
                        }
                        break;
                    case 3:
                    case 4:
                        // Raw pixel data: pick the bitmap config matching the declared format.
                        switch (AmbientLifecycleObserverKt.j(structuredImage.total)) {
                            case 3:
                                config = Bitmap.Config.RGB_565;
                                break;
                            case 4:
                                config = Bitmap.Config.ARGB_8888;
                                break;
                        }
                        if (config == null) {
                            throw new ImageLoadException("Unknown image format in image resource.");
                        }
                        int width = structuredImage.page;
                        int height = structuredImage.pageSize;
                        int length = -1;
                        if (config == Bitmap.Config.RGB_565) {
                            length = 2;
                        } else if (config == Bitmap.Config.ARGB_8888) {
                            length = 4;
                        }
                        // The raw data must be exactly width times height times bytes per pixel: a
                        // 10 by 20 image needs 10*20*2 = 400 bytes as RGB_565 and 800 bytes as
                        // ARGB_8888.
                        frameCount = width * height;
                        if (structuredImage.filter.size() != frameCount * length) {
                            throw new ImageLoadException("Mismatch between image data size and dimensions in image resource.");
                        }
                        bitmap = Bitmap.createBitmap(width, height, config);
                        bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(structuredImage.filter.toByteArray()));
                        break;
                }
                if (bitmap == null)
                    throw new ImageLoadException("Unsupported image format in image resource.");
                // The bitmap is wrapped with the Resources of the context held in cache, so the
                // drawable takes that display's density.
                Resources resources = ((Context) ((Shim) this.cache).delegate).getResources();
                return new BitmapDrawable(resources, bitmap);
            }
            NameMessage nameResource = imageResource.name_;
            if (nameResource != null) {
                PackageDescriptor androidResources = (PackageDescriptor) this.alarmManager;
                // The name is looked up as a drawable in the package held in first, using the
                // Resources held in second; getIdentifier returns 0 when there is no such name,
                // which is reported as an error.
                int identifier = ((Resources) androidResources.second).getIdentifier(nameResource.name_, "drawable", (String) androidResources.first);
                if (identifier == 0) {
                    throw new ImageLoadException("No android resource with name ".concat(String.valueOf(nameResource.name_)));
                }
                return ((Resources) androidResources.second).getDrawable(identifier);
            }
            return null;
        }
        return ((Shim) this.counter).loadAnimatedDrawable(clipResource);
    }

    /**
     * Lookup failures come back as failed futures rather than thrown exceptions: an unknown name
     * gives IllegalArgumentException, and a load error or a missing resolver gives
     * ImageLoadException.
     */
    public final ListenableFuture loadDrawableAsync(String imageResourceName) {
        SettableFuture callback = null;
        SettingsListMessage bundle = (SettingsListMessage) this.bundle;
        SettingsMessage imageResource = (SettingsMessage) Collections.unmodifiableMap(bundle.items_).get(imageResourceName);
        if (imageResource != null) {
            try {
                Drawable d = resolveDrawable(imageResource);
                if (d != null) {
                    return CommonUtils.immediateFuture(d);
                }
            } catch (ImageLoadException e) {
                return CommonUtils.immediateFailedFuture(e);
            }
            // A content URI is resolved only when synchronous resolution gave null and the entry
            // has a value; the work runs on the resolver's executor and completes the settable
            // future later, and with no resolver in enabled the call fails.
            StringValueMessage valueResource = imageResource.value;
            if (valueResource != null) {
                ProviderHolder resolver = (ProviderHolder) this.enabled;
                if (resolver != null) {
                    callback = SettableFuture.create();
                    ((Executor) resolver.executor).execute(new NamedRunnable("AndroidContentUriResolver", new DispatchRunnable(resolver, valueResource, callback, 0)));
                }
            }
            if (callback != null) {
                return callback;
            }
            String valueOf = String.valueOf(imageResourceName);
            return CommonUtils.immediateFailedFuture(new ImageLoadException("Can't find resolver for image resource ".concat(valueOf)));
        }
        return CommonUtils.immediateFailedFuture(new IllegalArgumentException(TimerEvent.wrapString(imageResourceName, "Resource ", " is not defined in resources bundle")));
    }

    public final boolean hasPlaceholder(String imageResourceName) {
        return getPlaceholderResourceName(imageResourceName) != null;
    }

    /**
     * An entry whose tag is missing or empty has no placeholder and gives null, while a name
     * absent from the bundle throws IllegalArgumentException; hasPlaceholder relies on this.
     */
    protected final String getPlaceholderResourceName(String imageResourceName) {
        SettingsListMessage bundle = (SettingsListMessage) this.bundle;
        SettingsMessage imageResource = (SettingsMessage) Collections.unmodifiableMap(bundle.items_).get(imageResourceName);
        if (imageResource != null) {
            TagMessage tagMessage = imageResource.tag_;
            if (tagMessage != null && !tagMessage.tag_.isEmpty()) {
                return imageResource.tag_.tag_;
            }
            return null;
        }
        throw new IllegalArgumentException(TimerEvent.wrapString(imageResourceName, "Resource ", " is not defined in resources bundle"));
    }
}
