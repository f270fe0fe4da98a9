/*
 * Wraps a single delegate object and exposes many unrelated helpers that each cast that delegate
 * to the type they need. The constructor chosen fixes the delegate's runtime type, so only the
 * methods matching that type work on a given instance: a Handler-backed Shim supports post and
 * removeCallbacks, a List-backed one serves the registries, a WeakReference to a View drives the
 * animation setters, a DataClient reads data items, and so on. Marker array parameters (byte[],
 * char[], short[], int[], boolean[]) carry no data; they only tell overloads apart. Static helpers
 * parse an authenticator XML policy, build number formatters and fill protobuf builders, and any
 * instance method called on a Shim holding another type fails with ClassCastException.
 */
package unnamed;

import com.google.android.gms.wearable.DataItem;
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
import android.view.Gravity;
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
import com.google.android.gms.wearable.DataItemAsset;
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

public final class Shim implements ActionArgs {
    /**
     * The only state of a Shim, set once by a constructor and never reassigned. Several
     * constructors store a wrapper rather than their argument (a WeakReference, an EditTextHelper,
     * a TextViewHelper, a GestureDetector, an inner Shim), and every method casts this field
     * without checking, so a method must only be called on a Shim built with the matching
     * constructor.
     */
    public final Object delegate;

    public Shim() {
        // A fresh Rect has all four edges at zero, so scaleX and scaleY return 0 for any fraction
        // until the bounds of the Rect held here are set.
        this.delegate = new Rect();
    }

    public Shim(Handler delegate) {
        this.delegate = delegate;
    }

    public Shim(SyncManager delegate) {
        this.delegate = delegate;
    }

    public Shim(HomeHelper delegate) {
        this.delegate = delegate;
    }

    public Shim(Shim delegate) {
        this.delegate = delegate;
    }

    public Shim(Shim delegate, char[] ignored) {
        this.delegate = delegate;
    }

    public Shim(Map delegate) {
        this.delegate = delegate;
    }

    public Shim(NavigableMap delegate) {
        this.delegate = delegate;
    }

    public Shim(DataClient delegate) {
        this.delegate = delegate;
    }

    public Shim(View delegate) {
        // Holding the view only weakly means this Shim does not keep it alive; each animation
        // method calls get() and does nothing once the view has been collected.
        this.delegate = new WeakReference<>(delegate);
    }

    public Shim(Context delegate) {
        this.delegate = delegate;
    }

    private Shim(String delegate) {
        // Fails with NullPointerException on a null string; forPackage reaches this with the
        // context's package name, and getFallbackComponent reads a String delegate like this one.
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(FragmentActivity delegate) {
        this.delegate = delegate;
        // The listener runs on every back stack change, including the pop of a fragment that
        // replaceFragment pushed, so the fragment then on top of the content area is marked
        // important for accessibility again; the method reference captures this Shim.
        delegate.getSupportFragmentManager().addOnBackStackChangedListener(this::focusCurrentFragment);
    }

    public Shim(File[] delegate) {
        this.delegate = delegate;
    }

    public Shim(Object[] delegate) {
        this.delegate = delegate;
    }

    public Shim(Object delegate) {
        this.delegate = delegate;
    }

    public Shim(Object delegate, byte[] ignored) {
        this.delegate = delegate;
    }

    public Shim(NotificationListenerService delegate) {
        this.delegate = delegate;
    }

    public Shim(CloudSyncModule delegate) {
        this.delegate = delegate;
    }

    public Shim(ProgressBar delegate) {
        this.delegate = delegate;
    }

    public Shim(EditText delegate) {
        // The delegate is the helper built around the EditText, not the EditText itself, so code
        // that reads delegate gets an EditTextHelper.
        this.delegate = new EditTextHelper(delegate);
    }

    public Shim(File delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(DisplayMetrics delegate) {
        this.delegate = delegate;
    }

    public Shim(ConfigHolder delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(Uri requestUrl) {
        // Throws a NullPointerException naming the requestUrl parameter when the Uri is null,
        // before any field is set.
        Intrinsics.checkNotNullParameter(requestUrl, "requestUrl");
        this.delegate = requestUrl;
        Uri uri = requestUrl;
        requestUrl.getQueryParameter("redirect_uri");
    }

    public Shim(Shim shim, byte[] ignored) {
        // Copies the source Shim's map into a new HashMap and wraps it read-only, so later changes
        // to the source map are not seen here and writes through this view throw
        // UnsupportedOperationException; the source delegate must be a Map.
        this.delegate = Collections.unmodifiableMap(new HashMap<>((Map) shim.delegate));
    }

    public Shim(Context delegate, byte[] ignored) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(Context delegate, byte[] ignored1, byte[] ignored2, byte[] ignored3) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(Context context, byte[] ignored1, byte[] ignored2) {
        // The delegate becomes a DependencyBundle created from the context; the two byte[] markers
        // only select this overload over the other Context constructors.
        DependencyBundle dependencyBundle = new DependencyBundle(context);
        this.delegate = dependencyBundle;
    }

    public Shim(Provider3 delegate, byte[] ignored1, char[] ignored2) {
        // Calling getClass() is used purely as a null check: a null provider throws
        // NullPointerException here, while the plain Provider3 constructor accepts null.
        delegate.getClass();
        this.delegate = delegate;
    }

    public Shim(Provider3 delegate, char[] ignored1, byte[] ignored2) {
        delegate.getClass();
        this.delegate = delegate;
    }

    public Shim(Provider3 delegate, int[] ignored) {
        delegate.getClass();
        this.delegate = delegate;
    }

    public Shim(Provider3 delegate, short[] ignored) {
        delegate.getClass();
        this.delegate = delegate;
    }

    public Shim(Provider3 delegate) {
        this.delegate = delegate;
    }

    public Shim(Provider3 delegate, char[] unused1, char[] unused2) {
        this.delegate = delegate;
    }

    /** Holds the tiles controller that the assistant's tiles manager asks for tile updates. */
    public Shim(CommonTilesDataController delegate) {
        this.delegate = delegate;
    }

    /**
     * An updater named action that runs updater on the executor this Shim's Provider3 delegate
     * supplies (the Shim built with two char[] markers).
     */
    public final JoviUpdater createExecutorTask(String action, javax.inject.Provider updater) {
        // The executor is fetched from the provider when this method runs, not when the Shim was
        // built, and its result must be an Executor; a null updater throws NullPointerException
        // before the JoviUpdater is created.
        return new JoviUpdater((java.util.concurrent.Executor) ((Provider3) delegate).get(), action, java.util.Objects.requireNonNull(updater));
    }

    public Shim(short[] unusedArray) {
        this.delegate = new ArrayMap<>();
    }

    public Shim(byte[] unusedArray, short[] unusedShortArray) {
        this.delegate = new LinkedHashMap<>();
    }

    public Shim(byte[] unused1, byte[] unused2, byte[] unused3, byte[] unused4, byte[] unused5) {
        this.delegate = new ResourceTracker();
    }

    public Shim(int[] unusedArray) {
        new CopyOnWriteArraySet<>();
        this.delegate = new CopyOnWriteArraySet<>();
    }

    public Shim(byte[] unused1, byte[] unused2, byte[] unused3, byte[] unused4) {
        this.delegate = new ArrayList<>(0);
    }

    /**
     * With access order on, every get or put moves that entry to the end, so iteration runs from
     * least to most recently used; the initial capacity is 0 with the default load factor of 0.75.
     */
    public Shim(byte[] unused1, byte[] unused2, byte[] unused3) {
        // Access-ordered map.
        this.delegate = new LinkedHashMap<>(0, 0.75F, true);
    }

    public Shim(byte[] unused1, byte[] unused2, char[] unused3) {
        this.delegate = new LinkedHashMap<>();
    }

    public Shim(byte[] unused1, byte[] unused2, short[] unused3) {
        this.delegate = new ArrayList<>();
    }

    public Shim(byte[] unused1, char[] unused2, byte[] unused3) {
        this.delegate = new HashMap<>();
    }

    public Shim(byte[] unused1, int[] unused2) {
        this.delegate = new ArrayList<>();
    }

    public Shim(byte[] unused1, boolean[] unused2) {
        this.delegate = new HashSet<>();
    }

    public Shim(boolean[] unused) {
        // The memoized supplier reads the flag on its first get() and returns that cached value on
        // every later call, so later flag changes are not seen through this Shim.
        this.delegate = Suppliers.memoize(FlagSupplier.USE_LEGACY_DND::get);
    }

    public Shim(char[] unused1, byte[] unused2) {
        this.delegate = new ArrayList<>();
    }

    public Shim(char[] unused1, byte[] unused2, byte[] unused3) {
        this.delegate = new ArrayList<>();
    }

    public Shim(char[] unused1, byte[] unused2, byte[] unused3, byte[] unused4) {
        this.delegate = new HashMap<>();
    }

    public Shim(char[] unused) {
        this.delegate = new ArrayList<>();
    }

    public Shim(char[] unused1, char[] unused2) {
        // Every Shim built this way shares the same Defaults instance instead of owning a new
        // object.
        this.delegate = Defaults.INSTANCE;
    }

    public Shim(List unusedList) {
        // The caller's list is stored as is, not copied, so changes made through either reference
        // are visible to both.
        this.delegate = unusedList;
    }

    public Shim(List delegate, byte[] ignored) {
        this.delegate = delegate;
    }

    public Shim(short[] unusedArray, byte[] unused2) {
        this.delegate = new HashMap<>();
    }

    public Shim(byte[] unused, short[] unused2, byte[] unused3) {
        this.delegate = new HashMap<>();
        new HashMap<>();
    }

    public Shim(JoviIntentLauncher delegate) {
        this.delegate = delegate;
    }

    public Shim(int[] unusedArray, byte[] unused2) {
        // An unbounded ArrayDeque that obtainBuffer and recycle use as a pool of GifHeaderParser
        // objects; it starts empty, so the first obtainBuffer call creates a parser.
        this.delegate = new ArrayDeque<>();
    }

    public Shim(Resources delegate) {
        this.delegate = delegate;
    }

    public Shim(ConsentState delegate) {
        this.delegate = delegate;
    }

    public Shim(ApplicationSyncManager delegate) {
        this.delegate = delegate;
    }

    public Shim(TimerStopper delegate) {
        this.delegate = delegate;
    }

    public Shim(ValueSource delegate) {
        this.delegate = delegate;
    }

    /** Hands the wrapped source's values to the consumer. */
    public final void subscribeTo(ValueConsumer consumer) {
        ((ValueSource) this.delegate).subscribe(consumer);
    }

    /** Subscribes for one value; cancelling the returned handle drops the consumer. */
    public final Cancellable subscribe(ValueConsumer consumer) {
        CancellableConsumer handle = new CancellableConsumer(consumer);
        // The source receives a wrapper around the handle rather than the caller's consumer, so
        // each value passes through the handle that this method returns to the caller.
        subscribeTo(new ConsumerWrapper(handle, 0));
        return handle;
    }

    public Shim(FeatureFlags delegate) {
        this.delegate = delegate;
    }

    public Shim(ComplicationMapper delegate) {
        this.delegate = delegate;
    }

    public Shim(MessageRecycler delegate) {
        this.delegate = delegate;
    }

    public Shim(PackageManager delegate) {
        this.delegate = delegate;
    }

    public Shim(PackageManager delegate, byte[] ignored) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(PackageManager delegate, byte[] ignored1, byte[] ignored2) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(SharedPreferences delegate) {
        this.delegate = delegate;
    }

    public Shim(SyncManager delegate, byte[] ignored1, byte[] ignored2) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(Context delegate, char[] ignored) {
        this.delegate = delegate;
    }

    public Shim(HubProvider delegate) {
        this.delegate = delegate;
    }

    public Shim(ConsentTarget delegate) {
        this.delegate = delegate;
    }

    public Shim(ScrollTarget delegate) {
        this.delegate = delegate;
    }

    public Shim(AccountManager delegate) {
        this.delegate = delegate;
    }

    public Shim(Preference delegate) {
        this.delegate = delegate;
    }

    public Shim(ComplicationHelperActivity delegate) {
        this.delegate = delegate;
    }

    public Shim(WallpaperInteractiveWatchFaceInstanceParams params) {
        Intrinsics.checkNotNullParameter(params, "params");
        this.delegate = params;
    }

    public Shim(SignatureVerifier delegate) {
        this.delegate = delegate;
    }

    public Shim(FragmentController delegate) {
        this.delegate = delegate;
    }

    public Shim(CompactStreamLayout delegate) {
        this.delegate = delegate;
    }

    public Shim(StreamChangeEvent delegate) {
        this.delegate = delegate;
    }

    public Shim(ListenerRegistry delegate) {
        this.delegate = delegate;
    }

    public Shim(HomeVisitsLogger delegate) {
        this.delegate = delegate;
    }

    public Shim(NodeRegistry delegate) {
        this.delegate = delegate;
    }

    public Shim(Provider2 delegate) {
        this.delegate = delegate;
    }

    public Shim(TextView delegate) {
        this.delegate = new TextViewHelper(delegate);
    }

    public Shim(Optional delegate) {
        this.delegate = delegate;
    }

    public Shim(Context delegate, short[] unused2, byte[] unused3) {
        // The delegate is the AccessibilityManager system service, which may be null;
        // isTouchExplorationOn checks for null before using it.
        this.delegate = (AccessibilityManager) delegate.getSystemService("accessibility");
    }

    public Shim(SeekableAnimatedVectorDrawable delegate) {
        this.delegate = delegate;
    }

    public Shim(Context delegate, GestureDetector.OnGestureListener listener) {
        // Passing a null Handler makes the GestureDetector use the calling thread's Looper, so
        // this constructor must run on a thread that has one.
        this.delegate = new GestureDetector(delegate, listener, null);
    }

    public Shim(Context delegate, GestureDetector.OnGestureListener listener, byte[] unused3) {
        // Nests a second Shim that holds the GestureDetector; onTouch unwraps exactly two levels,
        // so it only works on a Shim built with this overload.
        this.delegate = new Shim(delegate, listener);
    }

    public Shim(Context delegate, ExecutorProvider executorProvider) {
        // Both ExecutorProvider overloads build the same AutoCloseServiceConnection from the
        // context and the provider's scheduled executor; the byte[] marker changes nothing.
        this.delegate = new AutoCloseServiceConnection(delegate, executorProvider.getScheduledExecutor());
    }

    public Shim(Context delegate, ExecutorProvider executorProvider, byte[] unused3) {
        this.delegate = new AutoCloseServiceConnection(delegate, executorProvider.getScheduledExecutor());
    }

    public Shim(Context delegate, MediaSession.Token token) {
        // getPackageName2 and getSessionToken2 read from this controller, which is bound to the
        // session that the token identifies.
        MediaController controller = new MediaController(delegate, token);
        this.delegate = controller;
    }

    /**
     * Builds an ordered, immutable list of data migrations: the notification policy one, the
     * unused-file deletion one, the caller's migrator, then the RTL language one, each sharing the
     * combined preferences or context as shown. The list keeps exactly this insertion order, and a
     * null context fails before any service lookup.
     */
    public Shim(Context context, Migration migrator, Provider2 unlockSource) {
        Preconditions.checkNotNull(context);
        ImmutableList.Builder dataMigrations = ImmutableList.builder();
        SharedPreferences sharedPrefs =
                (SharedPreferences) HomePrefsMigrations.COMBINED_PREFS.get(context);

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        dataMigrations.add(new NotificationPolicyMigration(sharedPrefs, notificationManager));

        dataMigrations.add(
                new DeleteUnusedFilesMigration(sharedPrefs, context.getFilesDir()));
        dataMigrations.add(migrator);
        dataMigrations.add(new RtlLanguageMigration(context, unlockSource));

        this.delegate = dataMigrations.build();
    }

    public Shim(Context delegate, byte[] ignored1, byte[] ignored2, char[] ignored3) {
        // From R on the string resource is found by name in the framework's own resources and read
        // through this context; below R a fixed app resource id is used instead. If the name
        // lookup finds nothing, getIdentifier returns 0 and getString then throws
        // Resources.NotFoundException.
        this.delegate = delegate.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Resources.getSystem().getIdentifier(
                "image_wallpaper_component", "string", "android") : 2132017621);
    }

    public Shim(Context delegate, int[] ignored) {
        this.delegate = (SharedPreferences) SharedPreferencesLoader.logger.get(delegate);
    }

    public Shim(GoogleApiClient delegate) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(GoogleApiClient delegate, byte[] ignored) {
        Preconditions.checkNotNull(delegate);
        this.delegate = delegate;
    }

    public Shim(Runnable initialValue) {
        // The AtomicReference starts holding the given Runnable, which may be null, so callers can
        // later swap it atomically.
        this.delegate = new AtomicReference<>(initialValue);
    }

    public Shim(StrictMode.ThreadPolicy policy) {
        // When the wrapper's strict mode is on, the delegate is a copy of the given policy, or a
        // policy with nothing enabled when the argument is null; when it is off the delegate is
        // null and no policy is kept.
        if (CwStrictMode.isEnabled()) {
            this.delegate = policy == null ? new StrictMode.ThreadPolicy.Builder().build()
                    : new StrictMode.ThreadPolicy.Builder(policy).build();
            return;
        }
        this.delegate = null;
    }

    public Shim(View delegate, byte[] ignored) {
        // Accepts only these four scrollable view types and throws for any other view, which lets
        // scrollOrientation and the two scroll-edge checks assume a known view type.
        if (delegate instanceof RecyclerView
                || delegate instanceof ScrollView
                || delegate instanceof HorizontalScrollView
                || delegate instanceof NestedScrollView) {
            this.delegate = delegate;
            return;
        }
        throw new UnsupportedOperationException("RotaryInputHapticsHelper only supports RecyclerView, ScrollView, HorizontalScrollView & NestedScrollView");
    }

    public Shim(CloudSyncModule unused, char[] ignored) {
        this.delegate = unused;
    }

    public Shim(DecimalFormatOptions options, ULocale locale) {
        int minIntegerDigits = 1;
        // Minimum integer digits default to 1 and take the options value only when its oneof case
        // is 4; any other case ignores the field.
        if (options.minDigitsCase == 4) {
            minIntegerDigits = (Integer) options.minDigits;
        }

        int minFractionDigits = options.minFractionDigits;
        int maxIntegerAndFractionDigits = 15;
        // Each digit count is capped at 15 with a warning. For example a minimum of 20 fraction
        // digits logs "MinFractionDigits (20)" and continues with 15.
        if (minFractionDigits > maxIntegerAndFractionDigits) {
            warnOversized("MinFractionDigits", minFractionDigits);
            minFractionDigits = maxIntegerAndFractionDigits;
        }

        // An unset maximum (case other than 2) defaults to 3, and the maximum is raised to at
        // least the minimum: min 2 with no max gives 3, while min 5 with max 2 gives 5.
        int maxFractionDigits = Math.max(options.maxFractionCase == 2 ? (Integer) options.maxFractionDigits : 3,
                minFractionDigits);
        if (maxFractionDigits > maxIntegerAndFractionDigits) {
            warnOversized("MaxFractionDigits", maxFractionDigits);
            maxFractionDigits = maxIntegerAndFractionDigits;
        }

        maxIntegerAndFractionDigits = 15;
        // The minimum integer digit count is capped at 15 with the same warning as the fraction
        // counts.
        if (minIntegerDigits > maxIntegerAndFractionDigits) {
            warnOversized("MinIntegerDigits", minIntegerDigits);
            minIntegerDigits = maxIntegerAndFractionDigits;
        }

        // The grouping flag and locale pass straight through; only the three digit counts are
        // normalized before the formatter is built.
        this.delegate =
                createFormatter(
                        minIntegerDigits,
                        minFractionDigits,
                        maxFractionDigits,
                        options.grouping,
                        locale);
    }

    public Shim(IntegerFormatOptions options, ULocale locale) {
        int minIntegerDigits = 1;
        // Integer formatting uses the same oneof rule for the minimum digit count and the same cap
        // of 15.
        if (options.minDigitsCase == 4) {
            minIntegerDigits = (Integer) options.minDigits;
        }

        int maxIntegerAndFractionDigits = 15;
        if (minIntegerDigits > maxIntegerAndFractionDigits) {
            warnOversized("MinIntegerDigits", minIntegerDigits);
            minIntegerDigits = maxIntegerAndFractionDigits;
        }

        // Both fraction limits are fixed at zero, so the formatter never shows a fractional part.
        this.delegate =
                createFormatter(
                        minIntegerDigits,
                        /* minFractionDigits= */ 0,
                        /* maxFractionDigits= */ 0,
                        options.grouping,
                        locale);
    }

    /**
     * Reads the authenticator XML from the stream using the platform default encoding detection
     * (null input encoding). It wraps a ConfigHolder with a 16-entry cache and returns it in
     * a new Shim. Parser creation errors become XmlConfigException.
     */
    public static Shim parseAuthenticatorConfig(Context context, InputStream stream) {
        try {
            XmlPullParser parser;
            try {
                // Only failures while creating the parser or setting its input are reported with
                // this message; parse errors in the document itself are wrapped inside
                // parseAuthenticatorXml.
                parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(stream, null);
            } catch (XmlPullParserException e) {
                throw new XmlConfigException("Unable to create parser from provided InputStream", e);
            }
            AuthenticatorConfig config = parseAuthenticatorXml(parser);
            String tag = ConfigHolder.TAG;
            Map certDigests = config.certDigests;
            BoundedCache cache = new BoundedCache(16);
            // The ConfigHolder receives the per-permission package digest map, the expected
            // identities map and a cache bounded to 16 entries, together with the context.
            ConfigHolder verifier = new ConfigHolder(context, certDigests, config.expectedIdentities, cache);
            int status = AuthenticatorStatus.INITIAL;
            return new Shim(verifier);
        } catch (Throwable undeclared) {
            // Any Throwable, checked ones included, is rethrown unchanged; rethrowUnchecked never
            // returns normally, and the throw keyword only satisfies the compiler.
            throw rethrowUnchecked(undeclared);
        }
    }

    /**
     * Builds the formatter with the same digit settings on every platform level; only the trailing
     * arguments passed to NumberFormatAdapter differ between R and later and older levels.
     */
    private static NumberFormatter2 createFormatter(
            int minIntegerDigits,
            int minFractionDigits,
            int maxFractionDigits,
            boolean useGrouping,
            ULocale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return new NumberFormatAdapter(
                    minIntegerDigits,
                    minFractionDigits,
                    maxFractionDigits,
                    useGrouping,
                    locale,
                    1,
                    null);
        }
        return new NumberFormatAdapter(
                minIntegerDigits,
                minFractionDigits,
                maxFractionDigits,
                useGrouping,
                locale,
                0);
    }

    /**
     * Only logs the value and the cap of 15; the caller applies the cap itself after this call
     * returns.
     */
    private static void warnOversized(String parameterName, int value) {
        Log.w(
                "NumberFormatter",
                String.format(
                        "%s (%d) is so large. Using the maximum allowed value instead: %d",
                        parameterName, value, 15));
    }

    /**
     * Returns an unbuilt builder whose provider name is the component's short flattened form, such
     * as "com.example/.MyProvider", and whose supported-type list holds the mapped number of each
     * input type in input order, duplicates included.
     */
    public static ComplicationProviderProtoBuilder buildComponentMessage(ComponentName component, int[] supportedTypes) {
        ComplicationProviderProto defaultInstance = ComplicationProviderProto.DEFAULT_INSTANCE;
        ComplicationProviderProtoBuilder builder = new ComplicationProviderProtoBuilder();
        String actualProviderName = component.flattenToShortString();
        // A builder instance whose high size bit is clear is not mutable, so copyOnWrite first
        // gives the builder its own copy; the same guard comes before every field write in this
        // file, which keeps writes off shared or already built messages.
        if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            builder.copyOnWrite();
        }
        ComplicationProviderProto providerProto = (ComplicationProviderProto) builder.instance;
        actualProviderName.getClass();
        // Setting presence bit 1 marks the provider name field as present in the message.
        providerProto.presenceBits |= 1;
        providerProto.providerName = actualProviderName;
        for (int type : supportedTypes) {
            // Each supported type is mapped separately; if the mapper yields null, the getClass()
            // call below throws NullPointerException and building stops.
            ComplicationType complicationType = ComplicationTypeMapper.fromProviderType(type);
            if ((builder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                builder.copyOnWrite();
            }
            ComplicationProviderProto providerProto2 = (ComplicationProviderProto) builder.instance;
            complicationType.getClass();
            Internal.IntList intList = providerProto2.supportedTypes;
            // An unmodifiable list, such as the shared empty default, is replaced by a mutable
            // copy before appending: capacity 10 when it is empty, otherwise double its size, so a
            // list of 3 becomes a copy with room for 6.
            if (!intList.isModifiable()) {
                int size = intList.size();
                int i = 10;
                if (size != 0) {
                    i = size + size;
                }
                providerProto2.supportedTypes = intList.mutableCopyWithCapacity(i);
            }
            providerProto2.supportedTypes.addInt(complicationType.number);
        }
        return builder;
    }

    /**
     * Parses an app-authenticator document into two maps: permission name to (package to
     * cert-digest set), and expected-identity package to digest set. The root may have no
     * attributes, its children may only be permission or expected-identity, and any parser
     * exception is wrapped in XmlConfigException.
     */
    static AuthenticatorConfig parseAuthenticatorXml(XmlPullParser parser) throws IOException, XmlConfigException {
        Map permissions = new ArrayMap();
        Map expectedIdentities = new ArrayMap();
        try {
            int next;
            // Skips events until the first start tag (2) or end of document (1); for an empty
            // document the name read next is null and the root tag check rejects it.
            do {
                next = parser.next();
            } while (next != 2 && next != 1);
            String name = parser.getName();
            // The root name is compared ignoring case, so APP-AUTHENTICATOR is accepted as well.
            if (TextUtils.isEmpty(name) || !name.equalsIgnoreCase("app-authenticator")) {
                throw new XmlConfigException("Provided XML does not contain the expected root tag: app-authenticator");
            }
            // A null allowed attribute with required false means the root must carry no attributes
            // at all.
            checkNoExtraAttributes(parser, "app-authenticator", null, false);
            // nextTag moves past whitespace and stops at each child's start tag; the loop ends at
            // the root's end tag, and non-whitespace text between children makes nextTag throw a
            // parser exception that is wrapped below.
            for (int nextTag = parser.nextTag(); nextTag == 2; nextTag = parser.nextTag()) {
                String tagName = parser.getName();
                if (tagName.equalsIgnoreCase("permission")) {
                    // A permission element must have exactly one attribute, name, matched ignoring
                    // case.
                    checkNoExtraAttributes(parser, "permission", "name", true);
                    String permissionName = parser.getAttributeValue(null, "name");
                    if (TextUtils.isEmpty(permissionName)) {
                        throw new XmlConfigException("The permission tag requires a non-empty value for the name attribute");
                    }
                    Map digests = parseCertDigests(parser, true);
                    // A permission name that appears twice is merged with putAll, so a package
                    // listed under both entries keeps only the digest set from the later entry.
                    if (permissions.containsKey(permissionName)) {
                        ((Map) permissions.get(permissionName)).putAll(digests);
                    } else {
                        permissions.put(permissionName, digests);
                    }
                } else {
                    // Any child tag other than permission or expected-identity stops parsing with
                    // the current line number in the message.
                    if (!tagName.equalsIgnoreCase("expected-identity")) {
                        throw new XmlConfigException("Expected permission or expected-identity under root tag at line "
                                + parser.getLineNumber());
                    }
                    // expected-identity takes no attributes and does not allow all-packages;
                    // several such elements merge into one map, with a later package entry
                    // replacing an earlier one.
                    checkNoExtraAttributes(parser, "expected-identity", null, true);
                    expectedIdentities.putAll(parseCertDigests(parser, false));
                }
            }
            return new AuthenticatorConfig(permissions, expectedIdentities);
        } catch (XmlPullParserException e) {
            // Low-level parser errors are wrapped; XmlConfigException thrown by the checks passes
            // through unchanged.
            throw new XmlConfigException("Caught an exception parsing the provided XML:", e);
        }
    }

    /**
     * Queries instances in the window grouped by event id, queries attendees for those events,
     * drops events the owner account has declined, optionally queries reminders, and finally
     * flattens all instances with their reminders and attendees attached. A missing calendar
     * result yields an empty list.
     */
    public final List queryEventInstances(TimeWindow window, boolean eventsCollated) {
        LogUtil.debugFormat("CwCal", "CalendarEventsResolver:queryCalendarEventInstances:window=%s", window);
        Object queriedInstances;
        try {
            CalendarProvider provider = (CalendarProvider) delegate;
            ContentQueryer contentQueryer = provider.queryer;
            CalendarUris calendarUris = provider.uris;
            long begin = window.start.getTime();
            long end = window.end.getTime();
            // A zero-length window (end equal to begin) is allowed; an end before begin throws
            // IllegalArgumentException.
            Preconditions.checkArgument(end - begin >= 0L, "end cannot be before begin time");

            // The window bounds are appended as two path segments, so a window from 1000 to 5000
            // queries the instances URI followed by /1000/5000.
            Uri.Builder builder = calendarUris.instancesUri.buildUpon();
            ContentUris.appendId(builder, begin);
            ContentUris.appendId(builder, end);
            // Collator mode 0 groups instance rows; the result is later read as a LongSparseArray
            // keyed by event id.
            queriedInstances = contentQueryer.query(
                    builder.build(),
                    CalendarProvider.INSTANCE_PROJECTION,
                    null,
                    null,
                    new CursorCollator(window, 0));
        } catch (SecurityException e) {
            // A SecurityException from the query is logged and turned into an empty list rather
            // than propagated.
            LogUtil.warnWithThrowable("CwCal", e, "Failed to query events.");
            return ImmutableList.of();
        }

        if (queriedInstances == null) {
            return ImmutableList.of();
        }

        LongSparseArray collatedEventInstances = (LongSparseArray) queriedInstances;
        // LongSparseArray keeps its keys sorted, so the event ids come out in ascending order.
        long[] collatedEventIds = keysToArray(collatedEventInstances);

        // Query attendance.
        CursorCollator attendeeCollator = new CursorCollator(new LongArrayList(collatedEventIds), 1);
        CalendarProvider provider = (CalendarProvider) delegate;
        String attendeeSelection;
        String[] attendeeSelectionArgs;
        // With skipSelection set, the attendee query passes no selection or arguments; the
        // collator is still given the id list.
        if (provider.skipSelection) {
            attendeeSelection = null;
            attendeeSelectionArgs = null;
        } else {
            // Builds one placeholder per id with the ids bound as strings, so ids 7 and 9 give
            // "event_id IN (?,?)" with arguments "7" and "9".
            attendeeSelectionArgs = new String[collatedEventIds.length];
            StringBuilder builder = new StringBuilder("event_id");
            builder.append(" IN (");
            for (int i = 0; i < collatedEventIds.length; i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append("?");
                attendeeSelectionArgs[i] = Long.toString(collatedEventIds[i]);
            }
            attendeeSelection = builder.append(")").toString();
        }
        Object queriedAttendees = provider.queryer.query(
                provider.uris.attendeesUri, CalendarProvider.ATTENDEE_PROJECTION, attendeeSelection,
                attendeeSelectionArgs, attendeeCollator);

        // Remove events whose first attendee entry for the owning account is a declined response.
        Set<Long> declinedEvents = new HashSet<>();
        LongSparseArray attendeesByEvent = (LongSparseArray) queriedAttendees;
        for (int i = 0, size = attendeesByEvent.size(); i < size; i++) {
            long eventId = attendeesByEvent.keyAt(i);
            List eventInstances = (List) collatedEventInstances.get(eventId);
            // Attendee rows for an event that has no collated instances are logged and skipped, so
            // no decision is made for that event.
            if (eventInstances == null || eventInstances.isEmpty()) {
                LogUtil.error("CwCal",
                        "b/31471672: Expected event instances but got: ".concat(String.valueOf(String.valueOf(eventInstances))));
                continue;
            }
            // The owner account comes from the event's first instance only.
            String thisAccount = ((EventInstance) eventInstances.get(0)).ownerAccount;
            List<Attendee> attendees = (List<Attendee>) attendeesByEvent.valueAt(i);
            for (Attendee attendee : attendees) {
                // Only the first attendee whose email equals the owner account is examined; the
                // loop breaks after it whether or not that attendee declined.
                if (attendee.getEmail() != null && attendee.getEmail().equals(thisAccount)) {
                    // 2 is the declined attendee status.
                    if (attendee.getStatus() == 2) {
                        declinedEvents.add(eventId);
                    }
                    break;
                }
            }
        }
        // Removal happens after the scan because deleting from a LongSparseArray while walking it
        // by index would shift later entries past the loop.
        for (Long eventId : declinedEvents) {
            collatedEventInstances.remove(eventId);
            attendeesByEvent.remove(eventId);
        }

        // Query reminders.
        Map<String, ContactInfo> contactsByUri = new HashMap<>();
        Object remindersByEvent;

        // When events are not collated no reminder query runs and the map stays empty, so every
        // event gets null reminders.
        if (eventsCollated) {
            long[] remainingEventIds = keysToArray(collatedEventInstances);
            CursorCollator reminderCollator = new CursorCollator(new LongArrayList(remainingEventIds), 2);
            CalendarProvider reminderProvider = (CalendarProvider) delegate;
            String reminderSelection;
            String[] reminderSelectionArgs;
            if (reminderProvider.skipSelection) {
                reminderSelection = null;
                reminderSelectionArgs = null;
            } else {
                reminderSelectionArgs = new String[remainingEventIds.length];
                // Reminder rows are limited to method 1 and to the events that survived the
                // declined filter.
                StringBuilder builder = new StringBuilder("method IN (1)");
                builder.append(" AND event_id IN (");
                for (int i = 0; i < remainingEventIds.length; i++) {
                    if (i > 0) {
                        builder.append(",");
                    }
                    builder.append("?");
                    reminderSelectionArgs[i] = Long.toString(remainingEventIds[i]);
                }
                reminderSelection = builder.append(")").toString();
            }
            remindersByEvent = reminderProvider.queryer.query(
                    reminderProvider.uris.remindersUri, CalendarProvider.REMINDER_PROJECTION, reminderSelection,
                    reminderSelectionArgs, reminderCollator);
        } else {
            remindersByEvent = new LongSparseArray<>();
        }

        List events = new ArrayList<>(collatedEventInstances.size());
        for (int i = 0, size = collatedEventInstances.size(); i < size; i++) {
            long eventId = collatedEventInstances.keyAt(i);
            List<EventInstance> eventInstances = (List<EventInstance>) collatedEventInstances.valueAt(i);
            // A missing entry yields null, and every instance of one event shares the same
            // reminder and attendee list objects.
            List reminders = (List) ((LongSparseArray) remindersByEvent).get(eventId);
            List attendees = (List) attendeesByEvent.get(eventId);
            for (EventInstance event : eventInstances) {
                ContactInfo contactInfo = contactsByUri.get(event.ownerAccount);
                if (contactInfo != null) {
                    event.displayName = contactInfo.getDisplayName();
                }
                event.reminders = reminders;
                event.attendees = attendees;
            }
            events.addAll(eventInstances);
        }
        // The returned list is an immutable copy, but the EventInstance objects in it were updated
        // in place.
        return ImmutableList.copyOf(events);
    }

    /**
     * Entries are appended under this object's lock; getTranscoder and findTranscodeChain scan
     * them in registration order, so for overlapping entries the earlier one wins.
     */
    public final synchronized void registerTranscoder(
            Class transcodeClass, Class availableClass, ResourceTranscoder transcoder) {
        ((List) delegate).add(new TranscoderEntry(transcodeClass, availableClass, transcoder));
    }

    /**
     * Returns true when the view can no longer scroll forward along its axis (at the bottom or
     * right end), and with checkDelta only when the delta also points forward: a vertical list at
     * its bottom gives true for dy 5 and false for dy -5. Views with no scroll axis always give
     * false.
     */
    public final boolean canScrollForward(int dx, int dy, boolean checkDelta) {
        boolean canScroll = false;
        if (scrollOrientation() == 3) {
            canScroll = !((View) delegate).canScrollVertically(1);
            if (checkDelta) {
                canScroll = canScroll && dy > 0;
            }
        } else if (scrollOrientation() == 2) {
            canScroll = !((View) delegate).canScrollHorizontally(1);
            if (checkDelta) {
                canScroll = canScroll && dx > 0;
            }
        }
        return canScroll;
    }

    // Returns 3 for vertical scrolling, 2 for horizontal scrolling and 1 otherwise.
    private int scrollOrientation() {
        // A RecyclerView's orientation comes from its layout manager, with vertical checked first
        // so a manager that scrolls both ways reports 3; a null manager gives 1, and a manager
        // that scrolls neither way falls through to 1.
        if (delegate instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) delegate;
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager == null) {
                return 1;
            } else if (layoutManager.canScrollVertically()) {
                return 3;
            } else if (layoutManager.canScrollHorizontally()) {
                return 2;
            }
        }
        if (delegate instanceof ScrollView) {
            return 3;
        }
        if (delegate instanceof HorizontalScrollView) {
            return 2;
        }
        if (delegate instanceof NestedScrollView) {
            return 3;
        }
        return 1;
    }

    /**
     * Mirrors canScrollForward: true when the view is already at its top or left start, and with
     * checkDelta only when the delta is negative.
     */
    public final boolean canScrollBackward(int dx, int dy, boolean checkDelta) {
        boolean canScroll = false;
        if (scrollOrientation() == 3) {
            canScroll = !((View) delegate).canScrollVertically(-1);
            if (checkDelta) {
                canScroll = canScroll && dy < 0;
            }
        } else if (scrollOrientation() == 2) {
            canScroll = !((View) delegate).canScrollHorizontally(-1);
            if (checkDelta) {
                canScroll = canScroll && dx < 0;
            }
        }
        return canScroll;
    }

    public final void onTouch(MotionEvent motionEvent) {
        // Expects the inner Shim created by the three-argument gesture constructor, whose delegate
        // is the GestureDetector.
        GestureDetector detector = (GestureDetector) ((Shim) delegate).delegate;
        detector.onTouchEvent(motionEvent);
    }

    public static final int getScrollDirection(MotionEvent motionEvent) {
        // The raw scroll axis value is negated, so a negative raw value returns 1 and a positive
        // or zero value returns -1.
        if (-motionEvent.getAxisValue(MotionEvent.AXIS_SCROLL) > 0.0F) {
            return 1;
        }
        return -1;
    }

    /**
     * Reads package and (when allowed by the flag) all-packages children, each holding one or more
     * cert-digest elements, into a map from package name to lowercased digest set; repeated
     * package elements are merged by union.
     */
    private static Map parseCertDigests(XmlPullParser xmlPullParser, boolean z) {
        try {
            Map digestMap = new ArrayMap();
            // The loop runs while nextTag lands on a start tag and ends at the enclosing element's
            // end tag.
            int next = xmlPullParser.nextTag();
            while (next == 2) {
                String name = xmlPullParser.getName();
                String packageName;
                if (name.equalsIgnoreCase("package")) {
                    checkNoExtraAttributes(xmlPullParser, "package", "name", true);
                    packageName = xmlPullParser.getAttributeValue(null, "name");
                    if (TextUtils.isEmpty(packageName)) {
                        throw new XmlConfigException("The package tag requires a non-empty value for the name attribute");
                    }
                } else if (name.equalsIgnoreCase("all-packages")) {
                    if (z) {
                        // all-packages is stored under the literal key "all-packages" in the same
                        // map as named packages.
                        packageName = "all-packages";
                    } else {
                        throw new XmlConfigException("The all-packages tag is not allowed within this element on line " + xmlPullParser.getLineNumber());
                    }
                } else {
                    // The error lists all-packages as an option only when the flag allows it.
                    throw new XmlConfigException("Unexpected tag " + name + " on line " + xmlPullParser.getLineNumber() + "; expected package" + (true != z ? "" : " or all-packages"));
                }
                Set digestSet = new androidx.collection.ArraySet();
                int nextTag = xmlPullParser.nextTag();
                while (nextTag == 2) {
                    if (xmlPullParser.getName().equalsIgnoreCase("cert-digest")) {
                        // nextText reads the element's text and leaves the parser on its end tag,
                        // so the following nextTag moves to the next sibling.
                        String trim = xmlPullParser.nextText().trim();
                        if (TextUtils.isEmpty(trim)) {
                            throw new XmlConfigException("The cert-digest element on line " + xmlPullParser.getLineNumber() + " must have non-empty text containing the certificate digest of the signer");
                        }
                        // Digests are lowercased with a fixed locale, so values differing only in
                        // letter case collapse into one entry on any device locale.
                        digestSet.add(trim.toLowerCase(Locale.US));
                        nextTag = xmlPullParser.nextTag();
                    } else {
                        throw new XmlConfigException("Expected cert-digest on line " + xmlPullParser.getLineNumber());
                    }
                }
                // Each package or all-packages element must contain at least one cert-digest.
                if (digestSet.isEmpty()) {
                    throw new XmlConfigException("No cert-digest tag found within " + name + " element on line " + xmlPullParser.getLineNumber());
                }
                // Unlike the permission merge, repeated package entries here are joined by union
                // of their digest sets.
                if (digestMap.containsKey(packageName)) {
                    ((Set) digestMap.get(packageName)).addAll(digestSet);
                } else {
                    digestMap.put(packageName, digestSet);
                }
                next = xmlPullParser.nextTag();
            }
            return digestMap;
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Checks the tag's attributes: str names the tag, str2 is the only allowed attribute (null
     * allows none) and z makes str2 required. It must be called with the parser on a start tag.
     */
    private static void checkNoExtraAttributes(XmlPullParser xmlPullParser, String str, String str2, boolean z) throws XmlPullParserException, XmlConfigException {
        int attributeCount = xmlPullParser.getAttributeCount();
        // getAttributeCount returns -1 when the parser is not on a start tag, which means the
        // caller broke the precondition, hence an AssertionError instead of a config error.
        if (attributeCount == -1) {
            throw new AssertionError("parser#getAttributeCount called for event type " + xmlPullParser.getEventType() + " on line " + xmlPullParser.getLineNumber());
        } else if (attributeCount == 0 && str2 != null && z) {
            throw new XmlConfigException("The attribute " + str2 + " is required for tag " + str + " on line " + xmlPullParser.getLineNumber());
        } else {
            StringBuilder stringBuilder = null;
            for (int i = 0; i < attributeCount; i++) {
                String attributeName = xmlPullParser.getAttributeName(i);
                // Names are compared ignoring case, and equalsIgnoreCase(null) is false, so with
                // no allowed attribute every attribute found is reported.
                if (!attributeName.equalsIgnoreCase(str2)) {
                    if (stringBuilder == null) {
                        stringBuilder = new StringBuilder();
                    } else {
                        stringBuilder.append(", ");
                    }
                    stringBuilder.append(attributeName);
                }
            }
            // All unsupported attribute names are collected, separated by commas, before a single
            // exception reports them with the line number.
            if (stringBuilder != null) {
                String str3;
                if (str2 == null) {
                    str3 = TimerEvent.wrapString(str, "Tag ", " does not support any attributes");
                } else {
                    str3 = TimerEvent.concatStrings(str2, str, "Tag ", " only supports attribute ");
                }
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(str3);
                stringBuilder3.append("; found the following unsupported attributes on line ");
                stringBuilder3.append(xmlPullParser.getLineNumber());
                stringBuilder3.append(": ");
                stringBuilder3.append(stringBuilder);
                throw new XmlConfigException(stringBuilder3.toString());
            }
        }
    }

    private void startSuggestionActivity(Intent intent) {
        try {
            // The launcher's startService is its activity start (IntentLauncher starts it in a new
            // task); launch sends a broadcast.
            ((JoviIntentLauncher) delegate).startService(intent);
        } catch (ActivityNotFoundException e) {
            // A missing activity is logged and swallowed, so the click has no further effect.
            LogUtil.errorWithThrowable(
                    "SuggestionStarterImpl",
                    e,
                    "Failed to start activity for suggestion with intent ".concat(intent.toString()));
        }
    }

    /**
     * A meta-data id of 0 means no splash color is declared; a declared color is used only when
     * its alpha is above zero, and a missing resource falls back to the theme color.
     */
    private static int readSplashColor(
            Bundle metaData, Resources res, Resources.Theme theme, int themeBgColor) {
        int splashColorId = metaData.getInt("com.google.android.wearable.launcher.splashColor");
        if (splashColorId != 0) {
            try {
                int color = res.getColor(splashColorId, theme);
                if (Color.alpha(color) > 0) {
                    return color;
                }

            } catch (Resources.NotFoundException e) {
                // We're already falling back, so swallow the exception
            }
        }

        return themeBgColor;
    }

    /**
     * Only a window background that resolves to a color with alpha above zero counts; anything
     * else gives Color.TRANSPARENT.
     */
    private static int themeBackgroundColor(Resources.Theme theme) {
        TypedArray themeAttrs = theme.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        try {
            int color = themeAttrs.getColor(0, Color.TRANSPARENT);
            if (Color.alpha(color) > 0) {
                return color;
            }

        } catch (Resources.NotFoundException e) {
            // We're already falling back, so swallow the exception
        } finally {
            // Recycling in finally returns the TypedArray on every path, including the early
            // return.
            themeAttrs.recycle();
        }
        return Color.TRANSPARENT;
    }

    /**
     * Picks the splash color in this order: a non-transparent meta-data color, then the theme's
     * non-transparent window background, then Color.TRANSPARENT. Missing app resources also give
     * Color.TRANSPARENT.
     */
    public final int getSplashColor(ActivityInfo activityInfo) {
        int themeResourceId = activityInfo.getThemeResource();
        Bundle metaData = activityInfo.metaData;
        int transparent = Color.TRANSPARENT;
        // With neither meta-data nor a theme there is nothing to read, so the package's resources
        // are not loaded.
        if (metaData == null && themeResourceId == 0) {
            return Color.TRANSPARENT;
        }

        Resources resources;
        try {
            ApplicationInfo applicationInfo = activityInfo.applicationInfo;
            // The target app's own resources are needed because both the theme and the meta-data
            // color id belong to that package.
            resources = ((PackageManager) delegate).getResourcesForApplication(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.warnWithThrowable(
                    "SplashColorProvider",
                    e,
                    "Couldn't get resources for: ".concat(String.valueOf(activityInfo.packageName)));
            return Color.TRANSPARENT;
        }

        Resources.Theme theme;
        // The theme is built only for a non-zero theme id and applied with force, so its values
        // override any defaults; without a theme the meta-data color is resolved with a null
        // theme.
        if (themeResourceId != 0) {
            try {
                theme = resources.newTheme();
            } catch (ArrayIndexOutOfBoundsException e) {
                throw e;
            }
            if (theme != null) {
                theme.applyStyle(themeResourceId, /* force= */ true);
                transparent = themeBackgroundColor(theme);
            }
        } else {
            theme = null;
        }

        if (activityInfo.metaData != null) {
            return readSplashColor(activityInfo.metaData, resources, theme, transparent);
        }
        return transparent;
    }

    /**
     * Rejects null, the empty string and the "*" wildcard; fetchAllWithPrefix passes "*" directly
     * and never calls this check.
     */
    private static void checkNode(String nodeId) {
        Preconditions.checkNotNull(nodeId);
        String errorMessage = "Node cannot be empty";
        Preconditions.checkArgument(!TextUtils.isEmpty(nodeId), errorMessage);
        errorMessage = "Wildcard match on node not allowed";
        Preconditions.checkArgument(
                !TextUtils.equals(nodeId, "*"),
                errorMessage);
    }

    /**
     * For example "/settings/" passes, while "/settings" throws IllegalArgumentException.
     */
    public static final void checkPrefix(String pathPrefix) {
        String errorMessage = "Prefix must end with a /";

        Preconditions.checkArgument(pathPrefix.endsWith("/"), errorMessage);
    }

    /**
     * Copies the keys in index order, which for LongSparseArray is ascending; an empty array gives
     * an empty result.
     */
    private static final long[] keysToArray(LongSparseArray array) {
        long[] ls = new long[array.size()];
        int i = 0;
        for (int size = array.size(); i < size; ++i) {
            ls[i] = array.keyAt(i);
        }
        return ls;
    }

    @Deprecated
    public final GoogleApiClient.Builder newHelper() {
        return new GoogleApiClient.Builder((Context) delegate);
    }

    /**
     * Despite its name, this adds the capability to the local node through the capability client
     * of the DataClient's context and returns a future of that task.
     */
    public final ListenableFuture getCapability(String capability) {
        Preconditions.checkNotNull(capability);
        Object dataClient = this.delegate;
        WearUtils2.checkNotNullWithMessage(capability, "capability must not be null");
        return TaskFutures.toListenableFuture(
                Wearable.getCapabilityClient(((DataClient) dataClient).mContext).addLocalCapability(capability));
    }

    /**
     * Returns at once; the outcome goes to a ResultCallbackHandler for the capability (mode 2 for
     * add, 3 for remove), which is called within the 15-second limit.
     */
    public final void setCapabilityAsync(String capability, boolean add) {
        com.google.android.gms.tasks.TaskCompletionSource resultSignal = new com.google.android.gms.tasks.TaskCompletionSource();
        if (add) {
            Wearable.CapabilityApi.addLocalCapability((GoogleApiClient) delegate, capability)
                    .setResultCallback(new ResultCallbackHandler(capability, resultSignal, 2), 15L, TimeUnit.SECONDS);
            return;
        }
        Wearable.CapabilityApi.removeLocalCapability((GoogleApiClient) delegate, capability)
                .setResultCallback(new ResultCallbackHandler(capability, resultSignal, 3), 15L, TimeUnit.SECONDS);
    }

    /**
     * Blocks the calling thread for up to 15 seconds per call. Status code 4006 on add and 4007 on
     * remove are accepted like success; any other failure is logged and thrown as StatusException.
     */
    public final void setCapability(String capability, boolean addCapability) throws StatusException {
        if (addCapability) {
            CapabilityApi.AddLocalCapabilityResult result = (CapabilityApi.AddLocalCapabilityResult) Wearable.CapabilityApi.addLocalCapability((GoogleApiClient) delegate, capability)
                    .await(15L, TimeUnit.SECONDS);
            Status status = result.getStatus();
            if (!status.isSuccess() && status.getStatusCode() != 4006) {
                Log.e(
                        "LocalCapabilitySetter",
                        TimerEvent.joinStringAndValue(status, capability, "Failed to add ", " : "));
                throw StatusException.fromResult(new StatusResult(status));
            }
        } else {
            CapabilityApi.RemoveLocalCapabilityResult result = (CapabilityApi.RemoveLocalCapabilityResult) Wearable.CapabilityApi.removeLocalCapability((GoogleApiClient) delegate, capability)
                    .await(15L, TimeUnit.SECONDS);
            Status status = result.getStatus();
            if (!status.isSuccess() && status.getStatusCode() != 4007) {
                Log.e(
                        "LocalCapabilitySetter",
                        TimerEvent.joinStringAndValue(status, capability, "Failed to remove ", " : "));
                throw StatusException.fromResult(new StatusResult(status));
            }
        }
    }

    public final ListenableFuture getDataItemByUri(String node, String path, int flags) {
        DataClient dataClient = (DataClient) delegate;
        Uri uri = new Uri.Builder().authority(node).scheme("wear").path(path).build();
        return Futures.transformAsync(TaskFutures.toListenableFuture(dataClient.getDataItems(uri, flags)),
                ResultMapper.STATUS_RESULT, MoreExecutors.directExecutor());
    }

    /**
     * Both steps use a direct executor, so the mapping functions run on whichever thread completes
     * the previous future.
     */
    public final ListenableFuture fetchDataItems(String node, String prefixPath, int type) {
        return Futures.transformAsync(getDataItemByUri(node, prefixPath, type), new DataItemListFunction(this),
                MoreExecutors.directExecutor());
    }

    /**
     * Reads the local node's items with the prefix filter (1).
     */
    public final ListenableFuture getLocalDataItems(String prefixPath) {
        checkNode("local");
        checkPrefix(prefixPath);
        LogUtil.debug("ListenableDataApiReader", "Fetching data items with node local and prefix ".concat(String.valueOf(prefixPath)));
        return fetchDataItems("local", prefixPath, 1);
    }

    /**
     * Queries the capability named by path with the given filter value and maps the result through
     * ProtoSerializer.INSTANCE_17 on the completing thread.
     */
    public final ListenableFuture fetchNodeItems(String path, int transformType) {
        DataClient dataClient = (DataClient) delegate;
        return Futures.transform(TaskFutures.toListenableFuture(
                        Wearable.getCapabilityClient(dataClient.mContext).getCapability(path, transformType)),
                ProtoSerializer.INSTANCE_17, MoreExecutors.directExecutor());
    }

    /**
     * The "*" node matches every node; checkNode is skipped here because it rejects the wildcard.
     */
    public final ListenableFuture fetchAllWithPrefix(String prefix) {
        checkPrefix(prefix);
        LogUtil.debug("ListenableDataApiReader", "Fetching all data items with prefix ".concat(String.valueOf(prefix)));
        return fetchDataItems("*", prefix, 1);
    }

    /**
     * Uses the literal filter (0), so the path must match exactly and need not end with a slash.
     */
    public final ListenableFuture fetchDataItemsForNode(String node, String prefixPath) {
        checkNode(node);
        Preconditions.checkNotNull(prefixPath);
        LogUtil.debug("ListenableDataApiReader",
                "Fetching data items with node "
                        + node
                        + " and path "
                        + prefixPath);
        return fetchDataItems(node, prefixPath, 0);
    }

    public final ListenableFuture fetchPrefix(String prefix) {
        // Filter 1 asks the capability client for reachable nodes only.
        return fetchNodeItems(prefix, 1);
    }

    /**
     * Converts the item into an in-memory snapshot without writing anything: the data must be
     * non-null, and each asset is paired with this DataClient in a HomeHelper under its key.
     */
    public final DataItemSnapshot putDataItem(DataItem request) {
        Uri uri = request.getUri();
        byte[] data = request.getData();
        Preconditions.checkNotNull(data);
        ImmutableMap assets;
        if (request.getAssets().isEmpty()) {
            assets = ImmutableMap.of();
        } else {
            ImmutableMap.Builder assetsBuilder = ImmutableMap.builder();
            for (Map.Entry entry : (Set<Map.Entry>) (Set) request.getAssets().entrySet()) {
                String key = (String) entry.getKey();
                DataClient dataClient = (DataClient) delegate;
                DataItemAsset value = (DataItemAsset) entry.getValue();
                assetsBuilder.put(key, new HomeHelper(dataClient, value));
            }
            assets = assetsBuilder.build();
        }

        return new DataItemSnapshot(uri, data, assets);
    }

    /**
     * The drawable resource id comes from the message's count_ field and is loaded with no theme;
     * a missing id becomes ImageLoadException.
     */
    public final Drawable loadDrawable(CountMessage message) throws ImageLoadException {
        try {
            return ((Resources) delegate).getDrawable(message.count_, null);
        } catch (Resources.NotFoundException e) {
            throw new ImageLoadException("ResId is not found in the resources", e);
        }
    }

    public final synchronized void registerDecoder(Class returnType, Encoder decoder) {
        ((List) delegate).add(new HomeHelper(returnType, decoder));
    }

    /**
     * Returns the first registered entry whose class is the same as or a supertype of the
     * argument, so an entry registered for Object matches everything and hides later entries;
     * returns null when none matches.
     */
    public final synchronized Encoder findDecoderFor(Class sendingMessageClass) {
        for (HomeHelper deserializer : (List<HomeHelper>) delegate) {
            if (((Class) deserializer.secondary).isAssignableFrom(sendingMessageClass)) {
                return (Encoder) deserializer.primary;
            }
        }

        return null;
    }

    public final synchronized void register(Class modelClass, ResourceEncoder conversions) {
        ((List) delegate).add(new HomeHelper(modelClass, conversions));
    }

    /**
     * Same first-match rule as findDecoderFor, with an index loop over a snapshot of the size
     * taken under the lock.
     */
    public final synchronized ResourceEncoder findFirstMatching(Class capabilityClass) {
        int size = ((List) delegate).size();
        for (int i = 0; i < size; i++) {
            HomeHelper loader = (HomeHelper) ((List) delegate).get(i);
            if (((Class) loader.primary).isAssignableFrom(capabilityClass)) {
                return (ResourceEncoder) loader.secondary;
            }
        }
        return null;
    }

    public final synchronized void add2(com.bumptech.glide.load.ImageHeaderParser deserializerFactory) {
        ((List) delegate).add(deserializerFactory);
    }

    public final synchronized List getList() {
        return (List) delegate;
    }

    /**
     * Reuses a pooled parser when one is available and otherwise creates one, so the pool only
     * ever grows through recycle.
     */
    public final synchronized GifHeaderParser obtainBuffer(ByteBuffer buffer) {
        GifHeaderParser bufferHolder = (GifHeaderParser) ((Queue) delegate).poll();
        if (bufferHolder == null) {
            bufferHolder = new GifHeaderParser();
        }

        // setData resets every field and reads through a read-only little-endian view at
        // position 0, so the caller's buffer keeps its own position and order.
        return bufferHolder.setData(buffer);
    }

    /**
     * clear drops the parser's buffer and header before pooling, so a pooled parser does not hold
     * a previous image's data.
     */
    public final synchronized void recycle(GifHeaderParser bufferHolder) {
        bufferHolder.clear();
        ((Queue) delegate).offer(bufferHolder);
    }

    /**
     * Returns the no-op transcoder when the second class is the same as or a supertype of the
     * first; otherwise the first registered entry that handles the pair, or
     * IllegalArgumentException when none does.
     */
    public final synchronized ResourceTranscoder getTranscoder(Class transcodeClass, Class availableClass) {
        if (availableClass.isAssignableFrom(transcodeClass)) {
            return UnitTranscoder.get();
        }

        for (TranscoderEntry transcoderPair : (List<TranscoderEntry>) delegate) {
            if (transcoderPair.handles(transcodeClass, availableClass)) {
                return (ResourceTranscoder) transcoderPair.transcoder;
            }
        }

        throw new IllegalArgumentException(
                TimerEvent.joinObjects(transcodeClass, availableClass, "No transcoder registered to transcode from ", " to "));
    }

    /**
     * Returns just classTo when no conversion is needed; otherwise each matching entry's target
     * class once, in registration order. Unlike getTranscoder, no match gives an empty list
     * instead of an exception.
     */
    public final synchronized List findTranscodeChain(Class classFrom, Class classTo) {
        List transcodeClasses = new ArrayList<>();

        if (classTo.isAssignableFrom(classFrom)) {
            transcodeClasses.add(classTo);
            return transcodeClasses;
        }

        for (TranscoderEntry transcoder : (List<TranscoderEntry>) delegate) {
            if (transcoder.handles(classFrom, classTo)
                    && !transcodeClasses.contains(transcoder.toClass)) {
                transcodeClasses.add(transcoder.toClass);
            }
        }
        return transcodeClasses;
    }

    /**
     * Builds an ItemInfo whose contentUri holds a PairInfo code chosen from visitType, then
     * appends it to the logger's pending events under its lock. Nothing is built when logging is
     * disabled.
     */
    public final void recordEvent(int visitType) {
        HomeVisitsLogger logger = (HomeVisitsLogger) delegate;
        if (logger.isEnabled()) {
            PairInfo defaultPairInfo = PairInfo.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder pairInfo = new PairInfoBuilder();
            // Visit types map 260 to 1, 261 to 2, 262 to 4 and 263 to 3; any other type leaves the
            // code unset with its presence bit clear.
            switch (visitType) {
                case 260: {
                    if ((pairInfo.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        pairInfo.copyOnWrite();
                    }
                    PairInfo pairInfo26 = (PairInfo) pairInfo.instance;
                    pairInfo26.code_ = 1;
                    pairInfo26.bitField0 |= 1;
                    break;
                }
                case 261: {
                    if ((pairInfo.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        pairInfo.copyOnWrite();
                    }
                    PairInfo pairInfo27 = (PairInfo) pairInfo.instance;
                    pairInfo27.code_ = 2;
                    pairInfo27.bitField0 |= 1;
                    break;
                }
                case 262: {
                    if ((pairInfo.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        pairInfo.copyOnWrite();
                    }
                    PairInfo pairInfo28 = (PairInfo) pairInfo.instance;
                    pairInfo28.code_ = 4;
                    pairInfo28.bitField0 |= 1;
                    break;
                }
                case 263: {
                    if ((pairInfo.instance.memoizedSerializedSize & 0x80000000) == 0) {
                        pairInfo.copyOnWrite();
                    }
                    PairInfo pairInfo29 = (PairInfo) pairInfo.instance;
                    pairInfo29.code_ = 3;
                    pairInfo29.bitField0 |= 1;
                    break;
                }
                default:
                    break;
            }
            // linkedData is set to 0 with presence bit 1, and the built PairInfo is stored with
            // presence bit 2.
            ItemInfo defaultItemInfo = ItemInfo.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder homeAnalytics = new ItemInfoBuilder();
            if ((homeAnalytics.instance.memoizedSerializedSize & 0x80000000) == 0) {
                homeAnalytics.copyOnWrite();
            }
            ItemInfo myItemInfo = (ItemInfo) homeAnalytics.instance;
            myItemInfo.linkedData = 0;
            myItemInfo.bitField0 = 1 | myItemInfo.bitField0;
            if ((homeAnalytics.instance.memoizedSerializedSize & 0x80000000) == 0) {
                homeAnalytics.copyOnWrite();
            }
            ItemInfo myItemInfo2 = (ItemInfo) homeAnalytics.instance;
            PairInfo pairInfo2 = (PairInfo) pairInfo.build();
            pairInfo2.getClass();
            myItemInfo2.contentUri = pairInfo2;
            myItemInfo2.bitField0 |= 2;
            // Enablement is checked again right before appending, so an event built while logging
            // was switched off is dropped.
            if (logger.isEnabled()) {
                synchronized (logger.lock) {
                    logger.streamletEvents.add((ItemInfo) homeAnalytics.build());
                }
            }
        }
    }

    public final FragmentManager getFragmentManager() {
        return ((FragmentController) delegate).getSupportFragmentManager();
    }

    public final void executePendingTransactions() {
        ((FragmentController) delegate).getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Runs the controller's pending actions directly, while executePendingTransactions goes
     * through its support FragmentManager.
     */
    public final void executePending() {
        ((FragmentController) delegate).execPendingActions();
    }

    public static MultiTargetHolder create(NodeParcelable node) {
        return new MultiTargetHolder(node);
    }

    /**
     * Returns the value previously stored for the key, or null when there was none.
     */
    public final Object put3(Object key, Object value) {
        LinkedHashMap map = (LinkedHashMap) delegate;
        return map.put(key, value);
    }

    public final Object remove2(Object key) {
        // A null key throws a NullPointerException naming the parameter before the map is touched.
        Intrinsics.checkNotNullParameter(key, "key");
        return ((LinkedHashMap) delegate).remove(key);
    }

    public final boolean isEmpty2() {
        return ((LinkedHashMap) delegate).isEmpty();
    }

    /**
     * An empty name throws IllegalStateException; a non-empty string without a slash makes
     * unflattenFromString return null.
     */
    public final ComponentName getFallbackComponent() {
        if (((String) delegate).isEmpty()) {
            throw new IllegalStateException("Fallback watchface must be specified.");
        }

        return ComponentName.unflattenFromString((String) delegate);
    }

    /**
     * Finds the fragment currently in the content container and marks its root view important for
     * accessibility, logging when the view is missing.
     */
    public final void focusCurrentFragment() {
        Fragment currentFragment = ((FragmentActivity) delegate).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        if (Log.isLoggable("FullscreenFragHelper", Log.DEBUG)) {
            Log.d("FullscreenFragHelper", "focusCurrentFragment: ".concat(String.valueOf(String.valueOf(currentFragment))));
        }
        if (currentFragment != null) {
            View fragmentView = currentFragment.getView();
            if (fragmentView != null) {
                fragmentView.setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_YES);
            } else if (Log.isLoggable("FullscreenFragHelper", Log.WARN)) {
                Log.w("FullscreenFragHelper", "Could not load root view of fragment");
            }
        }
        // Below API 33 a window-state-changed accessibility event is also sent from the decor
        // view; from 33 on no event is sent.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            ((FragmentActivity) delegate).getWindow().getDecorView().sendAccessibilityEvent(
                    32 /* TYPE_WINDOW_STATE_CHANGED */);
        }
    }

    /**
     * Does nothing for a finishing or destroyed activity; commitAllowingStateLoss avoids the
     * exception a plain commit throws after state has been saved.
     */
    public final void showFragment(Fragment switchTo) {
        if (!((FragmentActivity) delegate).isFinishing() &&
                !((FragmentActivity) delegate).isDestroyed()) {
            FragmentTransaction fragmentTransitionInfo =
                    ((FragmentActivity) delegate).getSupportFragmentManager().beginTransaction();
            fragmentTransitionInfo.show(switchTo);
            fragmentTransitionInfo.commitAllowingStateLoss();
            focusCurrentFragment();
        }
    }

    /**
     * Hides the current content fragment's subtree from accessibility, then adds the new fragment
     * on top without removing the old one and records the transaction on the back stack, so back
     * pops it and the listener from the constructor restores focus. commit throws if the activity
     * state has already been saved.
     */
    public final void replaceFragment(Fragment fragment) {
        Fragment fragmentToDisable = ((FragmentActivity) delegate).getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        if (fragmentToDisable != null) {
            View fragmentToDisableView = fragmentToDisable.getView();
            if (fragmentToDisableView != null) {
                fragmentToDisableView.setImportantForAccessibility(
                        View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
            }
        }
        FragmentTransaction fragmentTransitionInfo =
                ((FragmentActivity) delegate).getSupportFragmentManager().beginTransaction();
        fragmentTransitionInfo.add(android.R.id.content, fragment, null);
        fragmentTransitionInfo.addToBackStack(null);
        fragmentTransitionInfo.commit();
    }

    /**
     * An IllegalStateException from startService, such as a blocked background start, is counted
     * through the Provider2 delegate's SyncManager and logged rather than thrown.
     */
    public final void startServiceSafely(Context context, Intent intent) {
        java.util.Objects.requireNonNull(context);
        SafeServiceStarter$$ExternalSyntheticLambda0 serviceContext = new SafeServiceStarter$$ExternalSyntheticLambda0(context);
        try {
            LogUtil.info("HomeSafeServiceStarter", "startService: Trying to start service - " + intent.getComponent());
            serviceContext.context.startService(intent);
        } catch (IllegalStateException e) {
            // The delegate must be a Provider2 whose value holds a SyncManager in its a field.
            Object syncManager = ((MultiTargetHolder) ((Provider2) delegate).get()).a;
            ((SyncManager) syncManager).logEvent(new WearCounterKey(WearEvent.SAFELY_SWALLOWED_BACKGROUND_SERVICE_START));
            LogUtil.warn("HomeSafeServiceStarter",
                    "startService: failed to start service - ".concat(String.valueOf(e.getLocalizedMessage())));
        }
    }

    /**
     * Tags the intent with a wake lock id, starts the service and, if a component was started,
     * holds a partial wake lock registered under that id; start failures are counted and logged
     * like in startServiceSafely.
     */
    public final void startWakefulServiceSafely(Context context, Intent intent) {
        try {
            LogUtil.info("HomeSafeServiceStarter",
                    "startWakefulService: Trying to start wakeful service - " + intent.getComponent());
            synchronized (WakeLockRegistry.activeWakeLocks) {
                int id = WakeLockRegistry.nextId;
                // Ids increase by one and restart at 1 on overflow: with nextId at
                // Integer.MAX_VALUE that id is used and the next becomes Integer.MIN_VALUE, which
                // is reset to 1.
                if ((WakeLockRegistry.nextId = id + 1) <= 0) {
                    WakeLockRegistry.nextId = 1;
                }
                // The same id is stored under both extra keys so either key can be used to look up
                // the lock.
                intent.putExtra("androidx.contentpager.content.wakelockid", id);
                intent.putExtra("android.support.content.wakelockid", id);
                ComponentName component = context.startService(intent);
                // A null component means no service was started, so no wake lock is taken.
                if (component == null) {
                    return;
                }
                PowerManager.WakeLock lock = ((PowerManager) context.getSystemService("power"))
                        .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "androidx.core:wake:" + component.flattenToShortString());
                // The lock is not reference counted and times out after 60000 ms, so it is
                // released by then even if nothing releases it by id.
                lock.setReferenceCounted(false);
                lock.acquire(60000L);
                WakeLockRegistry.activeWakeLocks.put(id, lock);
            }
        } catch (IllegalStateException e) {
            Object syncManager = ((MultiTargetHolder) ((Provider2) delegate).get()).a;
            ((SyncManager) syncManager).logEvent(new WearCounterKey(WearEvent.SAFELY_SWALLOWED_BACKGROUND_WAKEFUL_SERVICE_START));
            LogUtil.warn("HomeSafeServiceStarter",
                    "startWakefulService: failed to start service - ".concat(String.valueOf(e.getLocalizedMessage())));
        }
    }

    /**
     * Returns null on devices without telephony or with a malformed network operator; otherwise
     * returns a request that carries a result only when both country and network codes are known.
     */
    public final LockConfigurationRequest getConnectionInfo() {
        final Context providerContext = (Context) delegate;
        boolean hasTelephony =
                providerContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        LockConfigurationResult result = null;
        if (!hasTelephony) {
            return null;
        }
        TelephonyManager telephonyManager =
                (TelephonyManager) providerContext.getSystemService(Context.TELEPHONY_SERVICE);
        ActionBuilder cellularInfoBuilder = new ActionBuilder();
        String carrierName = telephonyManager.getNetworkOperatorName();
        cellularInfoBuilder.action = telephonyManager.getNetworkOperator();
        String simOperator = telephonyManager.getNetworkOperator();
        // The operator string is split after three characters: "12345" gives 123 and 45, and
        // "00101" gives 1 and 1 since leading zeros are lost. An empty operator skips parsing and
        // keeps the raw operator as the action.
        if (!TextUtils.isEmpty(simOperator)) {
            try {
                // A string shorter than three characters throws IndexOutOfBoundsException, and
                // exactly three leaves an empty second part that throws NumberFormatException;
                // both return null.
                cellularInfoBuilder.iconToken = Integer.parseInt(simOperator.substring(0, 3));
                cellularInfoBuilder.name = Integer.parseInt(simOperator.substring(3));
                cellularInfoBuilder.action = carrierName;
            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                LogUtil.debugFormat(
                        "ConnectionInfoProvider", "malformed network operator: %s", simOperator);
                return null;
            }
        }
        ConnectionInfo connectionInfo = WearUtils.toConnectionInfo(cellularInfoBuilder.buildCellularInfo());
        LogUtil.debugFormat(
                "ConnectionInfoProvider", "fetched the following connection info: %s", connectionInfo);

        ImmutableBiMap idMap = SystemMappings.idMap;
        LockConfigurationRequest defaultRequest = LockConfigurationRequest.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder lockConfigurationRequestBuilder = new LockConfigurationRequestBuilder();
        CellularInfo cellularInfo = connectionInfo.cellularInfo;
        // The result is built only when both codes exist; carrier goes in with bit 4, the first
        // code with bit 2 and the second with bit 1.
        if (cellularInfo != null && cellularInfo.mcc != null && cellularInfo.mnc != null) {
            LockConfigurationResult defaultResult = LockConfigurationResult.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder resultBuilder = new LockConfigurationResultBuilder();
            String carrier = cellularInfo.carrier;
            if (carrier != null) {
                if ((resultBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    resultBuilder.copyOnWrite();
                }
                LockConfigurationResult resultProto = (LockConfigurationResult) resultBuilder.instance;
                resultProto.status |= 4;
                resultProto.message = carrier;
            }

            Integer mcc = cellularInfo.mcc;
            if (mcc != null) {
                int mccValue = mcc;
                if ((resultBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    resultBuilder.copyOnWrite();
                }
                LockConfigurationResult resultProto = (LockConfigurationResult) resultBuilder.instance;
                resultProto.status |= 2;
                resultProto.retryCount = mccValue;
            }

            Integer mnc = cellularInfo.mnc;
            if (mnc != null) {
                int mncValue = mnc;
                if ((resultBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    resultBuilder.copyOnWrite();
                }
                LockConfigurationResult resultProto = (LockConfigurationResult) resultBuilder.instance;
                resultProto.status |= 1;
                resultProto.errorCode = mncValue;
            }

            result = (LockConfigurationResult) resultBuilder.build();
        }

        // Without a result the request is built empty, with status bit 1 clear.
        if (result != null) {
            if ((lockConfigurationRequestBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                lockConfigurationRequestBuilder.copyOnWrite();
            }
            LockConfigurationRequest request = (LockConfigurationRequest) lockConfigurationRequestBuilder.instance;
            request.result = result;
            request.status |= 1;
        }

        return (LockConfigurationRequest) lockConfigurationRequestBuilder.build();
    }

    /**
     * The listener is added at once; cancelling the returned handle runs a DispatchRunnable of
     * kind 5 bound to this Shim, the prefix and the listener.
     */
    public final Cancellable subscribe(String pathPrefix, DataListener listener) {
        ((CloudSyncModule) delegate).addListener(pathPrefix, listener);
        DispatchRunnable runnable = new DispatchRunnable(this, pathPrefix, listener, 5);
        return new RunnableCancellable(runnable);
    }

    /**
     * Either the privileged or the regular complication data permission is enough.
     */
    public final boolean hasComplicationPermission() {
        return ContextCompat.checkSelfPermission(
                (Context) delegate,
                "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA_PRIVILEGED")
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(
                (Context) delegate,
                "com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA")
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Only the regular permission is requested; the answer arrives in the activity's permission
     * result callback with this request code.
     */
    public final void requestPermission(int requestCode) {
        String[] permissions = {"com.google.android.wearable.permission.RECEIVE_COMPLICATION_DATA"};
        androidx.core.app.ActivityCompat.requestPermissions((Activity) delegate, permissions, requestCode);
    }

    /**
     * Starts the chooser for one complication with request code 6, passing the watch face, the
     * complication id and its supported types.
     */
    public final void launchComplicationChooser() {
        ComplicationHelperActivity complicationHelperActivity = (ComplicationHelperActivity) delegate;
        ComponentName watchFace = complicationHelperActivity.a;
        final int finalComplicationId = complicationHelperActivity.b;
        final int[] finalSupportedTypes = complicationHelperActivity.d;
        Intent intent = new Intent("com.google.android.clockwork.home.complications.ACTION_CHOOSE_PROVIDER");
        intent.putExtra("android.support.wearable.complications.EXTRA_WATCH_FACE_COMPONENT_NAME", watchFace);
        intent.putExtra("android.support.wearable.complications.EXTRA_COMPLICATION_ID", finalComplicationId);
        intent.putExtra("android.support.wearable.complications.EXTRA_SUPPORTED_TYPES", finalSupportedTypes);

        // Starts from the activity's extra bundle and then copies in the intent's extras, so the
        // three fixed extras win over any same-named key.
        Bundle bundle = new Bundle(((ComplicationHelperActivity) delegate).c);
        bundle.putAll(intent.getExtras());
        intent.replaceExtras(bundle);

        ((ComplicationHelperActivity) delegate).startActivityForResult(intent, 6);
    }

    /**
     * The delegate must be a Shim wrapping a SyncManager; the reason value is dispatched with the
     * tutorial-shown histogram.
     */
    public final void logTutorialShown(int reason) {
        Shim shim = (Shim) this.delegate;
        WearHistogram2 histogramEvent =
                WearHistogram2.OOBE_TUTORIAL_SHOWN;
        shim.setFlag(histogramEvent, reason);
    }

    /**
     * False when no accessibility manager was available, otherwise true only when accessibility is
     * on and touch exploration is enabled.
     */
    public final boolean isTouchExplorationOn() {
        return this.delegate != null
                && ((AccessibilityManager) this.delegate).isEnabled()
                && ((AccessibilityManager) this.delegate).isTouchExplorationEnabled();
    }

    /**
     * Creates collection item info with heading and selected both false and stores it in a Shim
     * through the Object constructor.
     */
    public static Shim collectionItem(
            int rowIndex, int rowSpan, int columnIndex, int columnSpan) {
        return new Shim(
                AccessibilityNodeInfo.CollectionItemInfo.obtain(
                        rowIndex,
                        rowSpan,
                        columnIndex,
                        columnSpan,
                        /* heading= */ false,
                        /* selected= */ false));
    }

    public static Shim collectionInfo(
            int rowCount, int columnCount, boolean hierarchical, int selectionMode) {
        return new Shim(
                AccessibilityNodeInfo.CollectionInfo.obtain(
                        rowCount, columnCount, hierarchical, selectionMode));
    }

    public static Shim forPackage(Context context) {
        return new Shim(context.getPackageName());
    }

    /**
     * Timer3.EMPTY stands for no current node, so callers get a non-null handle either way.
     */
    public final Timer3 getCurrentNode() {
        Object node = ((NodeRegistry) delegate).currentNode();
        return node == null ? Timer3.EMPTY : new Timer3(node);
    }

    public final void registerListener(String sourceDataItems) {
        NodeRegistry nodes = (NodeRegistry) delegate;
        AccountableComponent accountableComponent2 = AccountableComponent.of(sourceDataItems);
        nodes.listeners.add(accountableComponent2);
    }

    public final void unregisterListener(String sourceDataItems) {
        NodeRegistry nodes = (NodeRegistry) delegate;
        AccountableComponent accountableComponent2 = AccountableComponent.of(sourceDataItems);
        nodes.listeners.remove(accountableComponent2);
    }

    /**
     * commit writes to disk synchronously, so the strict mode policy is loosened for disk writes
     * and restored in finally even if the write throws.
     */
    public final void putLongPref(String key, long value) {
        StrictMode.ThreadPolicy policy = CwStrictMode.allowDiskWrites();
        try {
            ((SharedPreferences) delegate).edit().putLong(key, value).commit();
        } finally {
            CwStrictMode.restoreStrictMode(policy);
        }
    }

    /**
     * A null value from the provider throws NullPointerException when it is unboxed.
     */
    public final boolean getBooleanValue() {
        return (Boolean) ((Provider) delegate).get();
    }

    public final void putNodeKey(Timer3 nodeHandle, String key) {
        NodeRegistry nodes = (NodeRegistry) delegate;
        Object node = nodeHandle.delegate;
        AccountableComponent accountableComponent2 = AccountableComponent.of(key);
        nodes.put(node, accountableComponent2);
    }

    public final String getPackageName2() {
        return ((MediaController) delegate).getPackageName();
    }

    public final MediaSession.Token getSessionToken2() {
        return ((MediaController) delegate).getSessionToken();
    }

    /**
     * Uses the service's current ranking map when none is given; returns null for a null
     * notification, a key missing from the map, or a SecurityException from the service.
     */
    public final NotificationListenerService.Ranking getRanking(NotificationListenerService.RankingMap map,
            StatusBarNotification notification) {
        NotificationListenerService.Ranking ranking = new NotificationListenerService.Ranking();
        if (map == null) {
            final NotificationListenerService service = (NotificationListenerService) delegate;
            map = service.getCurrentRanking();
        }

        if (notification == null) {
            LogUtil.error("NotificationApi", "Could not determine ranking, notification is null.");
            return null;
        }

        try {
            if (map.getRanking(notification.getKey(), ranking)) {
                return ranking;
            }
            LogUtil.warn("NotificationApi", TimerEvent.wrapObject(notification, "Could not determine ranking for ", ""));
            return null;
        } catch (SecurityException e) {
            LogUtil.errorWithThrowable("NotificationApi", e,
                    "Notifications disabled. service=" + delegate + " can't determine ranking for " + notification.toString());
            return null;
        }
    }

    public final boolean contains2(DisplayMode other) {
        return ((Set) delegate).contains(other);
    }

    public final boolean containsAll2(EnumSet other) {
        return ((Set) delegate).containsAll(other);
    }

    public final void requestListenerHints2(int hints) {
        try {
            LogUtil.debugFormat("NotificationApi", "Updating notification listener hints to: %d", hints);
            ((NotificationListenerService) delegate).requestListenerHints(hints);
        } catch (SecurityException e) {
            LogUtil.errorWithThrowable("NotificationApi", e, TimerEvent.appendInt(hints, "Failed to update listener hints to: "));
        }
    }

    /**
     * Writes home_heap.hprof inside the directory held as delegate and returns that file;
     * platforms without heap dump support surface as IOException.
     */
    public final File dumpHeap() throws IOException {
        try {
            File output = new File((File) delegate, "home_heap.hprof");
            Debug.dumpHprofData(output.getAbsolutePath());
            return output;
        } catch (UnsupportedOperationException e) {
            throw new IOException("Writing heap dump is not supported.", e);
        }
    }

    public final int getFirstVisiblePosition() {
        // The RecyclerView must use a non-null LinearLayoutManager.
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) (((RecyclerView) delegate).getLayoutManager());
        Preconditions.checkNotNull(mLayoutManager);

        // Skip the first visible item when its top is scrolled above the list.
        int firstVisiblePosition = mLayoutManager.findFirstVisibleItemPosition();
        View firstView = mLayoutManager.findViewByPosition(firstVisiblePosition);
        // For example if the first visible item's top is at -12 the next position is returned; an
        // empty list gives -1 and no view, so -1 is returned unchanged.
        if (firstView != null && firstView.getTop() < 0) {
            firstVisiblePosition++;
        }
        return firstVisiblePosition;
    }

    /**
     * The component is created in this context's package for the given class.
     */
    public final ComponentName componentName(Class cls) {
        return new ComponentName((Context) this.delegate, cls);
    }

    public final void postNotification(CwSettingsBuilder event, int value) {
        ((SyncManager) this.delegate).sendEvent(event, value);
    }

    /** Logs one count of the event. */
    public final void logEvent(LabelledCode code) {
        registerObserver(code);
    }

    /**
     * Despite its name, registers nothing: it logs one count of the code through the SyncManager
     * delegate.
     */
    public final void registerObserver(LabelledCode code) {
        SyncManager syncManager = (SyncManager) this.delegate;
        WearCounterKey counterKey = new WearCounterKey(code);
        syncManager.logEvent(counterKey);
    }

    /**
     * Sends the value with the counter key through dispatchEvent instead of counting one
     * occurrence.
     */
    public final void setFlag(LabelledCodeAlias code, int value) {
        SyncManager syncManager = (SyncManager) this.delegate;
        WearCounterKey counterKey = new WearCounterKey(code);
        syncManager.dispatchEvent(counterKey, value);
    }

    public final void flushMetrics() {
        ((SyncManager) delegate).flush();
    }

    /**
     * Starts the logger's timer whose bare name is the given timer's label. flush() on the
     * returned Shim stops it.
     */
    public final Shim withTarget(WearTimer2 timer) {
        // Scans the timer values for one whose name equals the label; when none matches, null is
        // passed to createTimer.
        WearTimer match = null;
        for (WearTimer wearTimer : WearTimer.values()) {
            if (wearTimer.timerName.equals(timer.getLabel())) {
                match = wearTimer;
                break;
            }
        }
        return new Shim(((SyncManager) delegate).createTimer(match));
    }

    /** Stops the timer that withTarget started. */
    public final void flush() {
        ((TimerStopper) delegate).stop();
    }

    public final boolean hasFineLocation() {
        Context context = (Context) delegate;
        return context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION")
                == PackageManager.PERMISSION_GRANTED;
    }

    public final void openDetail(Bundle bundle) {
        Intent intent = new Intent((Context) delegate, DetailActivity.class);
        intent.putExtra("extra-detail-bundle", bundle);
        // NEW_TASK allows starting from a non-activity context, and CLEAR_TOP reuses an existing
        // DetailActivity in that task by clearing the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        ((Context) delegate).startActivity(intent);
    }

    public final int getEmojiOpenCount() {
        SharedPreferences sharedPrefs = (SharedPreferences) delegate;
        // Returns 0 when the count was never stored.
        return sharedPrefs.getInt("com.google.android.clockwork.input.handwriting.emoji_number_times_opened", 0);
    }

    public final void post(Runnable runnable) {
        ((Handler) delegate).post(runnable);
    }

    public final void postDelayed(Runnable runnable, long delayMillis) {
        ((Handler) delegate).postDelayed(runnable, delayMillis);
    }

    public final void removeCallbacks(Runnable runnable) {
        ((Handler) delegate).removeCallbacks(runnable);
    }

    /**
     * Maps a fraction of the rect's width to a pixel x: with left 10 and width 100, fraction 0.5
     * gives round(50 + 10) = 60.
     */
    public final int scaleX(float fraction) {
        return Math.round(fraction * ((Rect) delegate).width() + ((Rect) delegate).left);
    }

    public final int scaleY(float fraction) {
        return Math.round(fraction * ((Rect) delegate).height() + ((Rect) delegate).top);
    }

    /**
     * Converts a fractional RectF into pixel bounds inside the held Rect by scaling each edge
     * independently.
     */
    public final void mapRect(RectF source, Rect rect) {
        rect.set(scaleX(source.left), scaleY(source.top), scaleX(source.right), scaleY(source.bottom));
    }

    public final void disposeAll() {
        // Dispose in reverse order of registration.
        for (int index = ((List) delegate).size() - 1; index >= 0; index--) {
            ((Disposable) ((ArrayList) delegate).get(index)).dispose();
        }
    }

    public final void cancelAnimation() {
        // view.animate() returns the view's single animator, so cancelling here stops whatever the
        // setters below started.
        View view = (View) ((WeakReference) delegate).get();
        if (view != null) {
            ViewPropertyAnimator viewPropertyAnimator = view.animate();
            viewPropertyAnimator.cancel();
        }
    }

    public final void setAlpha(float targetAlpha) {
        View view = (View) ((WeakReference) delegate).get();
        if (view == null) {
            return;
        }
        // Each setter configures the same per-view animator and is silently skipped once the view
        // is gone.
        ViewPropertyAnimator viewPropertyAnimator = view.animate();
        viewPropertyAnimator.alpha(targetAlpha);
    }

    public final void setAnimationListener(androidx.core.view.ViewPropertyAnimatorListener listener) {
        View view = (View) ((WeakReference) delegate).get();
        if (view == null) {
            return;
        }
        // A non-null listener is set through ViewCompat, while null clears the platform animator's
        // listener directly.
        if (listener != null) {
            androidx.core.view.ViewCompat.animate(view).setListener(listener);
        } else {
            ViewPropertyAnimator propertyAnimator = view.animate();
            propertyAnimator.setListener(null);
        }
    }

    public final void setDuration2(long duration) {
        View view = (View) ((WeakReference) delegate).get();
        if (view == null) {
            return;
        }
        ViewPropertyAnimator propertyAnimator = view.animate();
        propertyAnimator.setDuration(duration);
    }

    public final void setTranslationY(float targetTranslationY) {
        View view = (View) ((WeakReference) delegate).get();
        if (view == null) {
            return;
        }
        ViewPropertyAnimator propertyAnimator = view.animate();
        propertyAnimator.translationY(targetTranslationY);
    }


    /**
     * Walks numbered children depth first: each present child is tested and then searched, and a
     * missing index ends that level. A key that is present with a null value is not collected, but
     * its children are still visited.
     */
    public final void collectMatching(String currentPrefix, Predicate collectionPredicate, List collectedEntries) {
        // Walk successive numbered children until a missing one is hit.
        for (int i = 0; ; i++) {
            String childPrefix = ComplicationDataUtils.indexedName(currentPrefix, i);
            if (!((Map) delegate).containsKey(childPrefix)) {
                return;
            }

            DrawableGroup value = (DrawableGroup) ((Map) delegate).get(childPrefix);
            if (value != null && collectionPredicate.test(value)) {
                collectedEntries.add(value);
            }

            collectMatching(childPrefix, collectionPredicate, collectedEntries);
        }
    }

    /**
     * Removes the tree under base bottom up: each child is handled with removeBase true, which
     * clears its descendants before removing the child itself, and base is removed only when
     * asked.
     */
    public final void removeByPrefix(String base, boolean removeBase) {
        // Walk successive numbered children until a missing one is hit.
        for (int i = 0; ; i++) {
            String indexedName = ComplicationDataUtils.indexedName(base, i);
            if (!((Map) delegate).containsKey(indexedName)) {
                if (removeBase) {
                    // The removed group must exist and be non-null, otherwise NullPointerException
                    // is thrown after the map entry is gone; a removed group is reset.
                    DrawableGroup removed = (DrawableGroup) ((Map) delegate).remove(base);
                    Preconditions.checkNotNull(removed);
                    removed.reset();
                }
                return;
            }
            removeByPrefix(indexedName, true);
        }
    }

    /**
     * Returns a copy, so later map changes do not show in it and changes to it do not reach the
     * map.
     */
    public final Set keySet2() {
        return new HashSet<>(((Map) delegate).keySet());
    }

    /**
     * Indexes migrations as start version to a TreeMap of end version to migration, so ends stay
     * sorted: 1 to 2 and 1 to 3 give {1: {2: m12, 3: m13}}.
     */
    public final void addMigrations(android.arch.persistence.room.migration.Migration... migrations) {
        Intrinsics.checkNotNullParameter(migrations, "migrations");
        for (android.arch.persistence.room.migration.Migration migration : migrations) {
            int startVersion = migration.startVersion;
            int endVersion = migration.endVersion;
            Map targetVersions = (Map) delegate;
            Integer start = startVersion;
            Object existing = targetVersions.get(start);
            if (existing == null) {
                existing = new TreeMap<>();
                targetVersions.put(start, existing);
            }
            TreeMap migrationPath = (TreeMap) existing;
            Integer end = endVersion;
            // A second migration for the same start and end replaces the first, and a warning is
            // logged.
            if (migrationPath.containsKey(end)) {
                Log.w(
                        "ROOM",
                        "Overriding migration "
                                + migrationPath.get(end)
                                + " with "
                                + migration);
            }

            migrationPath.put(end, migration);
        }
    }

    /**
     * Removes the key only while it still maps to this same reference, so a newer entry stored
     * under the key is kept.
     */
    public final void removeIfEquals(com.bumptech.glide.load.Key key, WeakReference value) {
        Object map = this.delegate;
        if (value.equals(((Map) map).get(key))) {
            ((Map) map).remove(key);
        }
    }

    public final boolean containsType(Class type) {
        return ((Map) delegate).containsKey(type);
    }

    public final void forEachValue(Consumer consumer) {
        (((Map) delegate).values()).forEach(consumer);
    }

    /**
     * Generic erasure turns the cast into a plain throw, letting checked exceptions leave methods
     * that don't declare them; the declared return type lets callers write throw
     * rethrowUnchecked(e).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /** Same as onSuggestionClicked; chip handlers call it under this name. */
    public final void handleAction(Suggestion suggestion) {
        onSuggestionClicked(suggestion);
    }

    public final void onSuggestionClicked(Suggestion suggestion) {
        SuggestionExecutionInfo action = suggestion.executionInfo;
        // Kinds are 1-based (the resolved execution kinds, see ResolvedExecutionInfoKinds): 1
        // starts an intent, 2 sends a broadcast intent, 3 opens the assistant with the label as
        // its query, and anything else (4, the ambient controller) shows a toast.
        switch (action.getIconResource() - 1) {
            case 0:
                startSuggestionActivity(action.getLaunchIntent());
                return;
            case 1:
                ((JoviIntentLauncher) delegate).launch(action.getLaunchIntent());
                return;
            case 2:
                ((JoviIntentLauncher) delegate).openUrl(action.getLabel());
                return;
            default: {
                // Both branches build the toast from the context of the ToastHost found in the
                // controller's a field and use the same text resource.
                MultiTargetHolder controller = action.getAmbientController();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    Toast.makeText(((ToastHost) controller.a).context, 2132018355, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Center the toast text on older platforms.
                Toast toast = Toast.makeText(((ToastHost) controller.a).context, 2132018355, Toast.LENGTH_SHORT);
                ((TextView) toast.getView().findViewById(android.R.id.message)).setGravity(Gravity.CENTER);
                toast.show();
                return;
            }
        }
    }
}
