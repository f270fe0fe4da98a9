/*
 * Wraps one untyped delegate and offers members that each read it as a different type. The types
 * are an app component for providers, an executor holder for updater tasks, a weak view reference
 * for animator listeners, a listener registry, a map of clearable models, Resources for drawables,
 * and a metric registry entry. Which members work on an instance depends on which constructor made
 * it and what value it holds. The metric constructor resolves an enum match first and keeps only
 * the registry's lookup result, so withMetric yields a new instance rather than changing this one.
 */
package unnamed;

import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import androidx.core.content.ContextCompat;
import com.google.android.clockwork.common.concurrent.CwStrictMode;
import com.google.common.util.concurrent.Futures;
import com.google.android.clockwork.common.gcore.wearable.TaskFutures;
import com.google.common.util.concurrent.MoreExecutors;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.gms.common.api.GoogleApiClient;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.clockwork.common.wearable.content.SafeServiceStarter$$ExternalSyntheticLambda0;
import com.google.common.base.Suppliers;
import io.reactivex.disposables.Disposable;
import androidx.fragment.app.FragmentActivity;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.icu.util.ULocale;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.LongSparseArray;
import android.util.Xml;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable;
import androidx.wear.ambient.MultiTargetHolder;
import androidx.wear.ambient.WearableControllerProvider;
import androidx.wear.watchface.ComplicationHelperActivity;
import androidx.wear.watchface.control.data.WallpaperInteractiveWatchFaceInstanceParams;
import com.google.android.clockwork.common.calendar.Attendee;
import com.google.android.clockwork.common.calendar.ContactInfo;
import com.google.android.clockwork.common.calendar.EventInstance;
import com.google.android.clockwork.common.system.connection.CellularInfo;
import com.google.android.clockwork.common.system.connection.ConnectionInfo;
import com.google.android.clockwork.common.wearable.wearmaterial.button.WearChipButton;
import com.google.android.clockwork.home.jovi.detail.impl.DetailActivity;
import com.google.android.clockwork.home.notification.compact.ui.CompactStreamLayout;
import com.google.android.clockwork.wcs.util.metric.clearcut.HomeCounter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.CapabilityApi;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamChangeEvent;
import java.util.Optional;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Objects;
import java.util.Queue;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import java.util.function.Predicate;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import javax.inject.Provider;

/**
 * Members of Shim that nothing calls and whose types are declared nowhere (split from it), and
 * the constructor and helper of the newer app component's graph, which nothing calls either.
 * Out of the build.
 */
public final class ShimOrphans {
    /**
     * Holds whatever the constructor stored. Each member casts it to the type it needs, so a
     * member called on an instance built around a different kind of delegate fails with
     * ClassCastException.
     */
    public final Object delegate;

    /**
     * The current delegate must be a SyncManager; the result's delegate is the registry entry the
     * metric constructor below looks up, not that sync manager.
     */
    public final Shim withMetric(MetricName metricName) {
        return new ShimOrphans((SyncManager) delegate, metricName);
    }

    /**
     * The AppComponent stored here is the delegate that createHelper expects.
     */
    public ShimOrphans(AppComponent delegate) {
        this.delegate = delegate;
    }

    /**
     * Each call wraps the stored component in a new AmbientDelegateProvider; nothing is cached, so
     * two calls give two providers.
     */
    public final AmbientDelegateProvider createHelper() {
        return new AmbientDelegateProvider((AppComponent) delegate);
    }

    /**
     * Arguments are evaluated left to right: the ExecutorHolder cast and executor read come first,
     * and then a null updater throws NullPointerException before any JoviUpdater exists. A null
     * action is passed on unchecked.
     */
    public final JoviUpdater createExecutorTask(String action, Provider updater) {
        return new JoviUpdater((Executor) ((ExecutorHolder) delegate).executor, action, Objects.requireNonNull(updater));
    }

    public final void setAnimatorController(MultiTargetHolder animatorController) {
        // The delegate is a WeakReference to the view; once the view has been collected, get()
        // returns null and the call returns without touching any animator.
        View view = (View) ((WeakReference) delegate).get();
        if (view == null) {
            return;
        }

        // A null controller gives a null adapter, and that null is still handed to
        // setUpdateListener rather than the call being skipped.
        AnimatorUpdateAdapter animatorUpdateAdapter =
                animatorController != null ? new AnimatorUpdateAdapter(animatorController, 2) : null;
        // View.animate() gives the view's own ViewPropertyAnimator, so the listener is set on the
        // animator that later animate() calls on this view return too.
        ViewPropertyAnimator propertyAnimator = view.animate();
        AnimatorCompat.setUpdateListener(propertyAnimator, animatorUpdateAdapter);
    }


    public final Cancellable addSubscriber(Subscriber subscriber) {
        // The caller and the registry share this one ListenerCancellable: it is returned below and
        // is also wrapped in the ListenerRunnable (kind 0) given to the registry.
        ListenerCancellable cancellable = new ListenerCancellable(subscriber);
        ((ListenerRegistry) delegate).addListener(new ListenerRunnable(cancellable, 0));
        return cancellable;
    }

    public final ClearableModel getEntry(String key) {
        // A null key throws here, before the map is read; a key with no entry returns null.
        Intrinsics.checkNotNullParameter(key, "key");
        return (ClearableModel) ((Map) delegate).get(key);
    }


    /**
     * Matches the metric by key with a linear scan over the enum values. When no key matches, null
     * is passed to lookup. The sync manager must be an ApplicationSyncManager.
     */
    public ShimOrphans(SyncManager syncManager, MetricName metricName) {
        // Example: with three enum values and a key equal to the second one's, the loop stops at i
        // = 1 with that value as match. With no equal key, i reaches 3 and match becomes null.
        MetricType[] types = MetricType.values();
        int length = types.length;
        int i = 0;
        MetricType match;
        while (true) {
            if (i >= length) {
                match = null;
                break;
            }
            match = types[i];
            // The enum value's key is the receiver, so a null metricName.key simply matches
            // nothing, because equals(null) is false.
            if (match.key.equals(metricName.key)) {
                break;
            }
            i++;
        }
        // The delegate becomes whatever lookup returns, not the sync manager itself.
        this.delegate = ((ApplicationSyncManager) syncManager).metricRegistry().lookup(match);
    }

    /**
     * Each model is marked cleared first. Its tags and closeables are closed while holding their
     * own locks, then onCleared runs. The map is emptied only after every model was handled.
     */
    public final void clearAll() {
        // The loop walks the live values view, so onCleared must not add or remove map entries;
        // maps such as HashMap would throw ConcurrentModificationException. The clear after the
        // loop is what empties the map.
        for (ClearableModel model : (Collection<ClearableModel>) ((Map) delegate).values()) {
            // cleared is set before anything is closed, so it is already true while tags,
            // closeables and onCleared run.
            model.cleared = true;
            // The tags lock is released before the closeables lock is taken, so the two locks are
            // never held together.
            synchronized (model.tags) {
                for (Object tag : model.tags.values()) {
                    ClearableModel.closeIfCloseable(tag);
                }
            }
            synchronized (model.closeables) {
                for (Closeable closeable : (Set<Closeable>) model.closeables) {
                    ClearableModel.closeIfCloseable(closeable);
                }
            }
            // onCleared runs only after both locks are released.
            model.onCleared();
        }
        ((Map) delegate).clear();
    }

    // Moved from Shim: its only caller is ImageResourceLoaderOrphans.
    /**
     * Only type 3 is supported. The first start tag in the XML becomes the drawable root. Parse
     * errors are logged and then reported like any unsupported format, as ImageLoadException.
     */
    public final Drawable loadAnimatedDrawable(RangeMessage message) {
        try {
            // The format comes from the message's start_ field through
            // WearableControllerProvider.a; any value but 3 goes straight to the
            // ImageLoadException below.
            int type = WearableControllerProvider.a(message.start_);
            if (type != 0 && type == 3) {
                try {
                    // The delegate must be Resources here, and message.end is used as the XML
                    // resource id.
                    Resources resources = (Resources) this.delegate;
                    int resId = message.end;
                    XmlPullParser parser = resources.getXml(resId);
                    AttributeSet attributeSet = Xml.asAttributeSet(parser);
                    int next;
                    // Events other than a start tag, such as the start of the document, are
                    // skipped until a start tag or END_DOCUMENT.
                    do {
                        next = parser.next();
                        if (next == XmlPullParser.START_TAG) {
                            return SeekableAnimatedVectorDrawable.createFromXmlInner(
                                    (Resources) this.delegate, parser, attributeSet, null);
                        }
                    } while (next != XmlPullParser.END_DOCUMENT);
                    // This throw is caught just below, so a document with no start tag is logged
                    // and then reported as ImageLoadException.
                    throw new XmlPullParserException("No start tag found");
                } catch (XmlPullParserException | IOException e) {
                    Log.e("SeekableAVD", "Error building pipeline", e);
                }
            }
            // Reached for unsupported types and after a logged parse error.
            throw new ImageLoadException("Unsupported animated image format");
        } catch (Throwable unhandled) {
            // Every Throwable from the block, the ImageLoadException just thrown included, is
            // passed to rethrowUnchecked, and whatever it returns is what gets thrown.
            throw rethrowUnchecked(unhandled);
        }
    }
}
