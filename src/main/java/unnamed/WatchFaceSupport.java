/*
 * Gives each instance three untyped dependency slots, whose meaning is set by the constructor that
 * built it, and bundles many small helpers that cast those slots back to the types they expect.
 * The helpers cache weather and error data in shared preferences, track OOBE versions, pick and
 * dispatch media-control intents, build stem-button and store intents, choose a cookie cutter from
 * the screen shape, look up a connected phone node by capability, and complete an auth-token
 * future. A method works only on an instance whose slots hold the types it casts to; any other
 * instance fails with ClassCastException at the first cast. Some helpers form pairs:
 * saveLatestWeather writes the keys and Base64 flags that loadLatestWeather reads back,
 * getStemButtonIntent feeds createStemAppIntent, and openPlayStore chooses between
 * createMarketIntent and createSearchIntent.
 */
package unnamed;

import androidx.collection.ArrayMap;

import com.google.android.clockwork.common.api.manager.CapabilityManager$ConnectionStateFilter;

import com.google.android.clockwork.common.concurrent.NamedThreadFactory;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.clockwork.api.common.deeplink.DeeplinkApi;

import com.google.android.gms.fitness.data.DataSource;

import com.google.android.clockwork.common.prefs.PreferenceStore;
import com.google.android.libraries.wear.protogen.App;
import com.google.common.util.concurrent.Futures;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import com.google.common.base.Strings;

import com.google.common.util.concurrent.SettableFuture;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.CodedOutputStream;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.Protobuf;

import com.google.protobuf.GeneratedMessageLite;

import com.google.common.base.Optional;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Geocoder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.decomposablewatchface.WatchFaceDecomposition;
import com.google.android.clockwork.sidekick.SidekickManager;

import com.google.android.gms.wearable.CapabilityInfo;
import com.google.android.clockwork.common.api.CapabilitySpec;
import com.google.android.clockwork.common.api.FeatureSpec;
import com.google.android.clockwork.wcs.media.PackageCertificateHistoryFetcher;
import com.google.android.clockwork.wcs.media.PackageCertificateHistoryValidator;
import com.google.common.base.Preconditions;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class WatchFaceSupport {
    /**
     * The type in this slot differs per constructor: shared preferences, a context, a query
     * string, a set of pending requests, a provider and more. Each method casts it to the type it
     * expects.
     */
    public final Object primaryDependency;
    public final Object secondaryDependency;
    /**
     * This slot also varies per constructor; in the weather constructor it holds the ElapsedTimes
     * clock whose getCreatedAt supplies the timestamps that saveLatestWeather and recordError
     * store.
     */
    public final Object tertiaryDependency;

    /**
     * Completes the settable future exactly once. It gets the token string on success, or an
     * exception when getResult fails, when the result bundle is null, or when the bundle has no
     * authtoken entry.
     */
    public static void handleAuthTokenResult(SettableFuture bitmapCallback2, AccountManagerFuture future) {
        Bundle result;
        try {
            // AccountManagerFuture.getResult blocks until the account manager answers.
            result = (Bundle) future.getResult();
        } catch (OperationCanceledException | IOException | AuthenticatorException e) {
            LogUtil.errorWithThrowable("OAuthOracleImpl", e, "Auth token fetch failed.");
            // The original exception is passed on unchanged, so callers can tell cancellation, I/O
            // and authenticator failures apart.
            bitmapCallback2.setException(e);
            return;
        }
        if (result == null) {
            LogUtil.error("OAuthOracleImpl", "AccountManager returned a null bundle.");
            bitmapCallback2.setException(new RuntimeException("AccountManager returned a null bundle."));
            return;
        }
        String token = result.getString("authtoken");
        if (token == null) {
            LogUtil.error("OAuthOracleImpl", "AccountManager did not return an auth token.");
            bitmapCallback2.setException(new RuntimeException("AccountManager did not return an auth token."));
            return;
        }
        bitmapCallback2.set(token);
    }

    /**
     * bl picks the verb: true gives "start" and false gives "finish". For example (x, true, 42)
     * builds "Imbalanced attempt to start interval for x at 42".
     */
    public static void logImbalancedInterval(Object object, boolean bl, long l) {
        String object2 = String.valueOf(object);
        String message = new StringBuilder().append("Imbalanced attempt to ").append(true != bl ? "finish" : "start").append(" interval for ").append(object2).append(" at ").append(l).toString();
        // On any build type other than user the mismatch throws; user builds only log a warning
        // and go on.
        if (!Build.TYPE.equals("user")) {
            throw new IllegalStateException(message);
        }
        Log.w("IntervalDumper", message);
    }

    /**
     * Every element must be a TileResourceHandler (a pending request); any other element throws
     * ClassCastException partway through the loop.
     */
    private static final void forEachListener(Set set, Consumer consumer) {
        // The consumer runs once per element, in the set's iteration order, which a HashSet does
        // not fix.
        for (TileResourceHandler listener : (Set<TileResourceHandler>) set) {
            consumer.accept(listener);
        }
    }

    /**
     * The stored version is removed before any listener runs, so a listener that calls
     * getOobeVersion during onReset sees 0.
     */
    public final void resetOobeState() {
        ((SharedPreferences)this.primaryDependency).edit().remove("oobe_version.OobeService").apply();
        // The list starts empty in the (Provider3, SharedPreferences) constructor; listeners are
        // called in list order.
        Iterator iterator = ((List)this.secondaryDependency).iterator();
        while (iterator.hasNext()) {
            ((OobeResetListener)iterator.next()).onReset();
        }
    }

    /**
     * When the provider yields false the check is skipped and every version counts as reached.
     * Otherwise the stored version, 0 when never written, is compared: n = 3 with a stored 2 gives
     * false.
     */
    public final boolean isOobeVersionAtLeast(int n) {
        // The provider's value is unboxed, so a null result throws NullPointerException.
        if (!(Boolean)((Provider3)this.tertiaryDependency).get()) {
            return true;
        }
        return this.getOobeVersion() >= n;
    }

    /**
     * Builds a card whose first title is the agenda item's title and whose first content line is a
     * date range, formatted for the device's default time zone at call time.
     */
    public final CardData buildTimeRangeQuery(DisplayAgendaItem displayAgendaItem) {
        CardDataBuilder cardDataBuilder = CardData.newBuilder();
        cardDataBuilder.setTitle1(displayAgendaItem.title);
        Object homeHelper = this.tertiaryDependency;
        long updatedMillis = CompanionUtil.getUpdatedMillis(displayAgendaItem);
        long createdMillis = CompanionUtil.getCreatedMillis(displayAgendaItem);
        String timeZoneId = TimeZone.getDefault().getID();
        // The range is passed as (updated, created) in that order, with the flags value as given.
        cardDataBuilder.setContent1(((HomeHelper)homeHelper).formatDateRange(updatedMillis, createdMillis, timeZoneId, 524289));
        return cardDataBuilder.build();
    }

    /**
     * Passes null to createUpdateTask and runs the task on the background executor taken in the
     * (Context, WatchFaceUpdater, ExecutorProvider) constructor. This returns before any watch
     * face is updated.
     */
    public final void updateWatchFaces() {
        LogUtil.debug("WatchFaceBackgroundJobs", "Updating all watch faces");
        Runnable updateTask = ((WatchFaceUpdater)this.primaryDependency).createUpdateTask(null);
        ((Executor)this.tertiaryDependency).execute(updateTask);
    }

    /**
     * Fetches nodes by the notification-settings capability name and maps the result with
     * FIND_FIRST on the user executor. A failed fetch passes its failure through the transformed
     * future.
     */
    public final ListenableFuture getConfigFuture() {
        Object shim = this.tertiaryDependency;
        String capabilityName = DeeplinkCapabilities.notificationSettingsCapability.getCapability();
        return Futures.transform(((Shim)shim).fetchPrefix(capabilityName), ResultMapper3.FIND_FIRST, ((ExecutorProvider)this.secondaryDependency).getUserExecutor());
    }

    /**
     * Chooses between a third-party media controls activity and the system UI package. The
     * third-party intent is used only when the item opted in, an activity in its package resolves
     * the intent, and that package's certificate history matches the bytes carried in the media
     * id. Each failed condition falls back to setFirstPartyPackage with its own reason.
     */
    public final Intent createMediaControlsIntent(MediaItemData mediaItemData) {
        Intent intent = new Intent("com.google.android.wearable.action.MEDIA_CONTROLS");
        // A null item counts as no opt-in.
        if (mediaItemData != null && mediaItemData.autoLaunchEnabled) {
            String packageName = mediaItemData.mediaId.packageName;
            // The third-party intent is a copy, so the first-party fallback still gets the base
            // intent without the package and extra.
            Intent thirdPartyIntent = new Intent(intent).setPackage(packageName).putExtra("session_extra", mediaItemData.autoLaunchExtra);
            if (thirdPartyIntent.resolveActivity(((Context)this.secondaryDependency).getPackageManager()) != null) {
                // Reaching the end of this labeled block, by a certificate mismatch or a missing
                // package, means validation failed; only break validated skips the fallback below.
                validated: {
                    try {
                        PackageCertificateHistoryValidator wearableHelper = (PackageCertificateHistoryValidator)this.tertiaryDependency;
                        ImmutableList certificates = mediaItemData.mediaId.certBytes;
                        PackageCertificateHistoryFetcher certificateReader = PackageCertificateHistoryFetcher.INSTANCE;
                        Context context = (Context)wearableHelper.context;
                        // The phone and watch app certificates must match.
                        if (PackageCertificateHistoryValidator.hasMatchingCertificateHash(certificateReader.getPackageCertificateHistoryHashBytes(context, packageName), certificates)) {
                            break validated;
                        }
                    }
                    catch (PackageManager.NameNotFoundException nameNotFoundException) {
                        // A missing package is treated like a mismatch: it is logged, then falls
                        // through to the warning and the first-party fallback.
                        LogUtil.errorWithThrowable("MediaIntentProviderUtil", nameNotFoundException, "Failed to find certificates for ".concat(packageName));
                    }
                    LogUtil.warn("MediaIntentProviderUtil", "Failed to validate phone and watch certificates for ".concat(packageName));
                    return this.setFirstPartyPackage(intent, "The installed 3P activity does not have valid certificates.");
                }
                ((TileWrapper)this.primaryDependency).addItem(WearMediaControlEvent.MEDIA_CONTROL_THIRD_PARTY_CONTROLS_LAUNCH_INTENT);
                LogUtil.debugFormat("MediaIntentProviderUtil", "%s", MediaEvent.MEDIA_MANAGER_USING_3P_MEDIA_CONTROLS);
                return thirdPartyIntent;
            }
            return this.setFirstPartyPackage(intent, "A 3P activity able to handle this intent has not been installed.");
        }
        return this.setFirstPartyPackage(intent, "The 3P feature requires explicit opt-in via an extra bridged from the phone app.");
    }

    /**
     * Hands the top item's listener to the callback. With no top item the callback is never
     * invoked and only an error is logged.
     */
    public final void performUiAction(MediaItemCallback mediaItemCallback) {
        MediaActionListener2 mediaActionListener2 = ((MediaControlManager)this.primaryDependency).getTopItemInfo();
        if (mediaActionListener2 != null) {
            mediaItemCallback.onResult(mediaActionListener2);
            return;
        }
        LogUtil.error("MediaBackend", "attempting to perform ui action with undefined media control listener");
    }

    public final void performImmediateAction(MediaItemCallback mediaItemCallback) {
        // pendingUpdate is raised before performUiAction, so it is set even when no top item
        // exists and the callback is skipped.
        ThreadUtils.checkOnMainThread();
        Object mediaControlManager = this.primaryDependency;
        ThreadUtils.checkOnMainThread();
        ((MediaControlManager)mediaControlManager).pendingUpdate = true;
        this.performUiAction(mediaItemCallback);
    }

    /**
     * Runs the action inline when already on the main thread. From any other thread it posts a
     * named task to the UI executor and returns at once.
     */
    public final void dispatchUiAction(MediaItemCallback mediaItemCallback) {
        if (ThreadUtils.isMainThread()) {
            this.performImmediateAction(mediaItemCallback);
            return;
        }
        ((ExecutorProvider)this.secondaryDependency).getUiExecutor().execute(new NamedRunnable("MediaBackend.performPlayPause", new TaskRunnable4(this, mediaItemCallback, 10)));
    }

    /**
     * Copies and clears the pending set under this object's lock, then notifies the copy outside
     * it. A callback that registers a new request therefore adds it to the now empty set instead
     * of having it cleared by this call, and no callback runs while the lock is held.
     */
    public final void notifyAndClearListeners(String string2) {
        HashSet listeners;
        synchronized (this) {
            listeners = new HashSet<>((Collection)this.primaryDependency);
            ((Set)this.primaryDependency).clear();
        }
        // A null argument selects the fixed action17 consumer; a non-null one is wrapped in an
        // ActionDispatcher together with the string.
        if (string2 == null) {
            WatchFaceSupport.forEachListener(listeners, SwitchConsumer.action17);
            return;
        }
        WatchFaceSupport.forEachListener(listeners, new ActionDispatcher(string2, 8));
    }

    /**
     * Returns a launcher intent for the flattened component name. It returns null when the name is
     * null or cannot be parsed, or when it names an activity that is not installed or not
     * exported.
     */
    public final Intent createStemAppIntent(String string2) {
        Intent intent = null;
        if (string2 != null) {
            // unflattenFromString expects "package/class" and returns null for a string with no
            // slash.
            ComponentName componentName = ComponentName.unflattenFromString(string2);
            if (componentName == null) {
                LogUtil.warn("StemAppProvider", "Invalid component name for stem button's intent.");
                return null;
            }
            ActivityInfo activityInfo;
            try {
                // A component that is not installed throws
                // NameNotFoundException.
                activityInfo = ((Context)this.primaryDependency).getPackageManager().getActivityInfo(componentName, PackageManager.GET_META_DATA);
            }
            catch (PackageManager.NameNotFoundException nameNotFoundException) {
                // nullToEmpty keeps the log call from receiving a null message.
                LogUtil.warn("StemAppProvider", Strings.nullToEmpty(nameNotFoundException.getMessage()));
                activityInfo = null;
            }
            if (activityInfo != null) {
                // An unexported activity cannot be started by other apps, so no intent is built
                // for it.
                if (!activityInfo.exported) {
                    LogUtil.warn("StemAppProvider", "Target activity is hidden, ".concat(String.valueOf(activityInfo.name)));
                    return null;
                }
                intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.LAUNCHER");
                // The launcher action and category with these flags start the app the way the
                // launcher would, reusing its existing task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                intent.setComponent(componentName);
            }
        }
        return intent;
    }

    /**
     * Picks the cookie cutter from the screen shape. Circular screens get a chin drawer when
     * hasChin is true and a plain circle otherwise. Non-circular screens get a CookieCutter built
     * from the width alone when height equals width, or from the whole size otherwise.
     */
    public final CookieCutter createCookieCutter(Size size) {
        LogUtil.debugLoggableFormat("CookieCutter", "Creating cookie cutter (H=%d,W=%d); circular=%b", ((GestureHost)this.primaryDependency).height, ((GestureHost)this.primaryDependency).width, ((GestureHost)this.primaryDependency).circular);
        GestureHost gestureHost = (GestureHost)this.primaryDependency;
        if (gestureHost.circular) {
            if (gestureHost.hasChin()) {
                LogUtil.debugLoggable("CookieCutter", "Creating circular chin cookie cutter");
                return new CookieCutterDrawer((MultiTargetHolder)this.secondaryDependency, size.width, (GestureHost)this.primaryDependency, (Shim)this.tertiaryDependency);
            }
            LogUtil.debugLoggable("CookieCutter", "Creating circular cookie cutter");
            return new CircleCookieCutter((MultiTargetHolder)this.secondaryDependency, size.width);
        }
        if (gestureHost.height == gestureHost.width) {
            LogUtil.debugLoggable("CookieCutter", "Creating square cookie cutter");
            Object controller = this.secondaryDependency;
            int width = size.width;
            // The scaling multiplies before dividing, in int, so the result is truncated. A
            // chinHeight of 30 on a 390-wide screen drawn at width 450 gives 30 * 450 / 390 = 34,
            // and a host width of 0 throws ArithmeticException.
            GestureHost host = (GestureHost)this.primaryDependency;
            // Chin height scaled to the requested width.
            int scaledChin = host.chinHeight * width / host.width;
            return new CookieCutter((MultiTargetHolder)controller, width, scaledChin);
        }
        LogUtil.debugLoggable("CookieCutter", "Creating rectangle cookie cutter");
        Object controller = this.secondaryDependency;
        GestureHost host = (GestureHost)this.primaryDependency;
        // This uses the same scaling as the square case, but the cutter receives the full size
        // rather than only its width.
        int scaledChin = host.chinHeight * size.width / host.width;
        return new CookieCutter((MultiTargetHolder)controller, size, scaledChin);
    }

    /**
     * Each call hands this instance and the callback to a new PlayStoreCheckTask and starts it
     * with an empty argument array.
     */
    public final void runInBackground(PlayStoreCallback playStoreCallback) {
        new PlayStoreCheckTask(this, playStoreCallback).executeTask(new Void[0]);
    }

    /**
     * The market URI is preferred when a system app resolves it; MATCH_SYSTEM_ONLY ignores
     * user-installed apps that also handle such links. When no system app does, the search intent
     * aimed at the store package is handled instead.
     */
    public final void openPlayStore() {
        Intent intent = this.createMarketIntent();
        if (!((PackageManager)this.tertiaryDependency).queryIntentActivities(intent, PackageManager.MATCH_SYSTEM_ONLY).isEmpty()) {
            ((IntentCallback)this.secondaryDependency).handle(intent);
            return;
        }
        ((IntentCallback)this.secondaryDependency).handle(this.createSearchIntent());
    }

    /**
     * Rebuilds the weather that saveLatestWeather cached. It returns null when no weather string
     * is stored or the string fails to parse. Otherwise it attaches the stored time (0 when
     * unset), the city name (empty when unset) and a location that exists only when both
     * coordinates are stored.
     */
    public final ClockworkWeather loadLatestWeather() {
        String encodedWeather = ((SharedPreferences)this.secondaryDependency).getString("latest_weather_data", "");
        long lastUpdateTime = ((SharedPreferences)this.secondaryDependency).getLong("last_update_time", 0L);
        ComplicationStyle location;
        // Both keys are required; one coordinate alone gives a null location.
        if (((SharedPreferences)this.secondaryDependency).contains("location_latitude")
                && ((SharedPreferences)this.secondaryDependency).contains("location_longitude")) {
            GeneratedMessageLite.Builder builder = new ComplicationStyleBuilder();
            float latitude = ((SharedPreferences)this.secondaryDependency).getFloat("location_latitude", 0.0F);
            // The high bit marks a mutable instance; copy before writing otherwise.
            if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                builder.copyOnWrite();
            }
            ComplicationStyle latitudeTarget = (ComplicationStyle)builder.instance;
            // Bit 1 marks latitude as set and bit 2 marks longitude, so a stored coordinate of 0.0
            // still counts as present.
            latitudeTarget.bitField0 |= 1;
            latitudeTarget.latitude = latitude;
            float longitude = ((SharedPreferences)this.secondaryDependency).getFloat("location_longitude", 0.0F);
            if ((builder.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
                builder.copyOnWrite();
            }
            ComplicationStyle longitudeTarget = (ComplicationStyle)builder.instance;
            longitudeTarget.bitField0 |= 2;
            longitudeTarget.longitude = longitude;
            location = (ComplicationStyle)builder.build();
        } else {
            location = null;
        }
        String cityName = ((SharedPreferences)this.secondaryDependency).getString("city_name", "");
        LogUtil.debugFormat("WeatherProviderPrefs", "getLatestWeather lastUpdateTime = [%d]", lastUpdateTime);
        // The location and city name are read before this check but dropped when no weather is
        // stored.
        if (encodedWeather.isEmpty()) {
            return null;
        }
        try {
            // The same Base64 flags as saveLatestWeather are used, so the string decodes exactly
            // as it was written. Malformed Base64 throws IllegalArgumentException, which the
            // handler below does not catch.
            byte[] byArray = Base64.decode(encodedWeather, 3);
            ExtensionRegistryLite parseRegistry = ExtensionRegistryLite.getEmptyRegistry();
            GeneratedMessageLite message = GeneratedMessageLite.parsePartialFrom(WeatherInfo.DEFAULT_INSTANCE, byArray, 0, byArray.length, parseRegistry);
            initialized: {
                if (message != null) {
                    boolean shouldMemoize = Boolean.TRUE;
                    // A memoized state of 1 accepts the message at once and 0 rejects it; any
                    // other value computes the answer through the schema.
                    byte initializedState = (Byte)message.dynamicMethod(1, null);
                    if (initializedState != 1) {
                        if (initializedState != 0) {
                            boolean isInitialized = Protobuf.INSTANCE.schemaFor(message).isInitialized(message);
                            if (shouldMemoize) {
                                // Stores the computed result: the message itself when initialized,
                                // null otherwise.
                                message.dynamicMethod(2, true != isInitialized ? null : message);
                            }
                            if (isInitialized) {
                                break initialized;
                            }
                        }
                        // The handler below catches this, so a message missing required fields
                        // returns null just like a parse failure.
                        throw new UninitializedMessageException().asInvalidProtocolBufferException();
                    }
                }
            }
            // A null message passes the check above and reaches ClockworkWeather as null.
            WeatherInfo weather = (WeatherInfo)message;
            return new ClockworkWeather(weather, location, cityName, lastUpdateTime);
        }
        catch (InvalidProtocolBufferException protoParseException) {
            LogUtil.warn("WeatherProviderPrefs", "Invalid ClockworkWeatherResponse protocol buffer exception");
            protoParseException.printStackTrace();
            return null;
        }
    }

    /**
     * Returns false without writing when bit 1 of presentFlags is clear or the encoded message is
     * empty. Otherwise it queues the Base64 message, the clock time, and either the location trio
     * or its removal, then returns true.
     */
    public final boolean saveLatestWeather(ClockworkWeather clockworkWeather) {
        WeatherInfo weather = clockworkWeather.weather;
        if ((weather.presentFlags & 1) != 0) {
            byte[] byArray;
            try {
                int state = weather.memoizedSerializedSize;
                int serializedSize;
                // The low 31 bits cache the serialized size unless the high bit marks a mutable instance.
                if ((state & 0x80000000) != 0) {
                    // A mutable instance is measured on every call and its size is never cached.
                    serializedSize = Protobuf.INSTANCE.schemaFor(weather).getSerializedSize(weather);
                    if (serializedSize < 0) {
                        throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                    }
                } else {
                    serializedSize = state & 0x7fffffff;
                    // All 31 low bits set means no size is cached yet. The computed size is stored
                    // with the high bit kept, so a size of 120 becomes the cached value and later
                    // calls read it directly.
                    if (serializedSize == Integer.MAX_VALUE) {
                        serializedSize = Protobuf.INSTANCE.schemaFor(weather).getSerializedSize(weather);
                        if (serializedSize < 0) {
                            throw new IllegalStateException(TimerEvent.appendInt(serializedSize, "serialized size must be non-negative, was "));
                        }
                        weather.memoizedSerializedSize = 0x80000000 & weather.memoizedSerializedSize | serializedSize;
                    }
                }
                // The array is exactly the serialized size, and checkNoSpaceLeft throws if the
                // writer leaves any of it unfilled.
                byArray = new byte[serializedSize];
                CodedOutputStream codedOutput = CodedOutputStream.newInstance(byArray);
                Protobuf.INSTANCE.schemaFor(weather).writeTo(weather, CodedOutputStreamWriter.forCodedOutput(codedOutput));
                codedOutput.checkNoSpaceLeft();
            }
            catch (IOException iOException) {
                throw new RuntimeException(TimerEvent.serializingMessage(weather, " to a byte array threw an IOException (should never happen)."), iOException);
            }
            // These Base64 flags must match the ones loadLatestWeather decodes with.
            String string3 = Base64.encodeToString(byArray, 3);
            // An empty string comes only from a zero-length message, which is not saved.
            if (string3.isEmpty()) {
                return false;
            }
            SharedPreferences.Editor editor = ((SharedPreferences)this.secondaryDependency).edit();
            // The timestamp comes from the ElapsedTimes clock, not from the weather data.
            editor.putString("latest_weather_data", string3).putLong("last_update_time", ((ElapsedTimes)this.tertiaryDependency).getCreatedAt());
            ComplicationStyle location = clockworkWeather.location;
            if (location != null) {
                // The city name is looked up through HomeHelper when saving, so loadLatestWeather
                // reads it back without a lookup.
                editor.putString("city_name", ((HomeHelper)this.primaryDependency).lookupLocationName(location)).putFloat("location_latitude", clockworkWeather.location.latitude)
                        .putFloat("location_longitude", clockworkWeather.location.longitude);
            } else {
                // Removing all three keys keeps loadLatestWeather from pairing new weather with an
                // older location.
                editor = editor.remove("location_latitude").remove("location_longitude").remove("city_name");
            }
            // apply writes asynchronously, so a true result does not mean the data has reached
            // storage.
            editor.apply();
            return true;
        }
        return false;
    }

    /**
     * The geocoder keeps the default locale that applies at
     * construction.
     */
    public WatchFaceSupport(Context context, ElapsedTimes elapsedTimes) {
        // In this layout secondaryDependency is the private weather_provider preferences used by
        // the weather and error methods, tertiaryDependency is the clock, and primaryDependency is
        // the helper that turns coordinates into city names.
        this.secondaryDependency = context.getSharedPreferences("weather_provider", Context.MODE_PRIVATE);
        this.tertiaryDependency = elapsedTimes;
        this.primaryDependency = new HomeHelper(context, new Geocoder(context, Locale.getDefault()));
    }

    public WatchFaceSupport(Context context, WatchFaceUpdater apiKey, ExecutorProvider executorProvider) {
        // Only the context is null-checked explicitly, but a null executor provider also fails
        // here because it is read at once.
        Preconditions.checkNotNull(context);
        this.secondaryDependency = context;
        this.primaryDependency = apiKey;
        this.tertiaryDependency = executorProvider.getBackgroundExecutor();
    }

    /** Used by ProviderInfoServiceStub: the complication controller and the package helper. */
    public WatchFaceSupport(ComplicationController controller, PackageHelper packageHelper) {
        this.primaryDependency = null;
        this.secondaryDependency = controller;
        this.tertiaryDependency = packageHelper;
    }

    public WatchFaceSupport(ElapsedTimes elapsedTimes) {
        this.primaryDependency = new Object();
        this.tertiaryDependency = new ArrayMap();
        this.secondaryDependency = elapsedTimes;
    }

    public WatchFaceSupport(TileWrapper tileWrapper, File file, WearableHelper wearableHelper) {
        Preconditions.checkNotNull(tileWrapper);
        this.primaryDependency = tileWrapper;
        this.secondaryDependency = file;
        this.tertiaryDependency = wearableHelper;
    }

    public WatchFaceSupport(Provider3 provider, SharedPreferences sharedPreferences) {
        // This layout serves the OOBE methods: the reset listener list starts empty, the provider
        // gates isOobeVersionAtLeast and the preferences hold the version.
        this.secondaryDependency = new ArrayList<>();
        this.tertiaryDependency = provider;
        this.primaryDependency = sharedPreferences;
    }

    public WatchFaceSupport(Provider3 primaryProvider, Provider3 tertiaryProvider, Provider3 secondaryProvider) {
        // getClass acts as a null check, throwing NullPointerException before the slot is filled.
        // The provider overloads differ only in which argument goes to which slot.
        primaryProvider.getClass();
        this.primaryDependency = primaryProvider;
        tertiaryProvider.getClass();
        this.tertiaryDependency = tertiaryProvider;
        secondaryProvider.getClass();
        this.secondaryDependency = secondaryProvider;
    }

    /**
     * Here the first argument becomes secondaryDependency and the second becomes
     * primaryDependency; the marker array only selects this overload and is not stored.
     */
    public WatchFaceSupport(Provider3 secondaryProvider, Provider3 primaryProvider, Provider3 tertiaryProvider, byte[] overloadMarker) {
        secondaryProvider.getClass();
        this.secondaryDependency = secondaryProvider;
        primaryProvider.getClass();
        this.primaryDependency = primaryProvider;
        tertiaryProvider.getClass();
        this.tertiaryDependency = tertiaryProvider;
    }

    /**
     * Arguments map to primary, secondary and tertiary in order; both marker arrays only select
     * this overload.
     */
    public WatchFaceSupport(Provider3 primaryProvider, Provider3 secondaryProvider, Provider3 tertiaryProvider, byte[] overloadMarker, byte[] secondOverloadMarker) {
        primaryProvider.getClass();
        this.primaryDependency = primaryProvider;
        secondaryProvider.getClass();
        this.secondaryDependency = secondaryProvider;
        tertiaryProvider.getClass();
        this.tertiaryDependency = tertiaryProvider;
    }

    /**
     * The order here is secondary, tertiary, primary; the char[] marker tells it apart from the
     * byte[] overloads.
     */
    public WatchFaceSupport(Provider3 secondaryProvider, Provider3 tertiaryProvider, Provider3 primaryProvider, char[] overloadMarker) {
        secondaryProvider.getClass();
        this.secondaryDependency = secondaryProvider;
        tertiaryProvider.getClass();
        this.tertiaryDependency = tertiaryProvider;
        primaryProvider.getClass();
        this.primaryDependency = primaryProvider;
    }

    public WatchFaceSupport(Shim shim) {
        // This layout serves notifyAndClearListeners: primaryDependency is the set of pending
        // requests it snapshots and clears, and secondaryDependency starts as an empty
        // AtomicReference.
        this.secondaryDependency = new AtomicReference<>();
        this.primaryDependency = new HashSet<>();
        this.tertiaryDependency = shim;
    }

    public WatchFaceSupport(Shim source, Shim tertiaryShim, Shim secondaryShim) {
        Preconditions.checkNotNull(source);
        // Only the delegate of source is kept; source itself is checked for null and then dropped.
        this.primaryDependency = source.delegate;
        this.tertiaryDependency = tertiaryShim;
        this.secondaryDependency = secondaryShim;
    }

    public WatchFaceSupport(AccountManager accountManager, AccountOracle tokenCache, String accountType) {
        this.secondaryDependency = accountManager;
        this.tertiaryDependency = tokenCache;
        this.primaryDependency = accountType;
    }

    public WatchFaceSupport(ContentResolver contentResolver, ListeningExecutorService primaryExecutor, ListeningExecutorService tertiaryExecutor) {
        this.secondaryDependency = contentResolver;
        this.primaryDependency = primaryExecutor;
        this.tertiaryDependency = tertiaryExecutor;
    }

    public WatchFaceSupport(Context context, SharedPreferences sharedPreferences, WeatherClient weatherClient) {
        this.primaryDependency = context;
        this.secondaryDependency = sharedPreferences;
        this.tertiaryDependency = weatherClient;
    }

    public WatchFaceSupport(Context context, JoviIntentLauncher eventTracker, HomeHelper homeHelper) {
        this.primaryDependency = context;
        this.secondaryDependency = eventTracker;
        this.tertiaryDependency = homeHelper;
    }

    /** The shipment card's texts: resources, date helper and chip selector (ShipmentCardFactory reads them). */
    public WatchFaceSupport(Resources resources, HomeHelper dateHelper, CardSelector chipSelector) {
        this.primaryDependency = resources;
        this.secondaryDependency = dateHelper;
        this.tertiaryDependency = chipSelector;
    }

    public WatchFaceSupport(Context context, TileWrapper tileWrapper, PackageCertificateHistoryValidator wearableHelper) {
        this.secondaryDependency = context;
        this.tertiaryDependency = wearableHelper;
        this.primaryDependency = tileWrapper;
    }

    public WatchFaceSupport(View view, AccessibilityNodeInfo.AccessibilityAction accessibilityAction, MultiTargetHolder ambientController) {
        this.primaryDependency = view;
        this.secondaryDependency = accessibilityAction;
        this.tertiaryDependency = ambientController;
    }

    public WatchFaceSupport(SidekickManager sidekickManager, Executor tertiaryExecutor, Executor secondaryExecutor) {
        this.primaryDependency = sidekickManager;
        this.tertiaryDependency = tertiaryExecutor;
        this.secondaryDependency = secondaryExecutor;
    }

    public WatchFaceSupport(IntentCallback intentCallback, PackageManager packageManager, String query) {
        // In this layout the query string in primaryDependency feeds both createMarketIntent and
        // createSearchIntent. The package manager backs the system-app check, and the callback
        // receives whichever intent is chosen.
        this.secondaryDependency = intentCallback;
        this.tertiaryDependency = packageManager;
        this.primaryDependency = query;
    }

    public WatchFaceSupport(HomeHelper homeHelper, ElapsedTimes elapsedTimes, AgendaFormatter agendaFormatter) {
        this.primaryDependency = homeHelper;
        this.secondaryDependency = elapsedTimes;
        this.tertiaryDependency = agendaFormatter;
    }

    /** The assistant tile's builder: date formatter, clock and the agenda producer it renders. */
    public WatchFaceSupport(HomeHelper homeHelper, ElapsedTimes elapsedTimes, AgendaCardProducer agendaProducer) {
        this.primaryDependency = homeHelper;
        this.secondaryDependency = elapsedTimes;
        this.tertiaryDependency = agendaProducer;
    }

    /** The agenda producer's support data: clock, agenda repository and the agenda launcher. */
    public WatchFaceSupport(ElapsedTimes elapsedTimes, AgendaRepository agendaRepository, WatchFaceSupport launcher) {
        this.primaryDependency = elapsedTimes;
        this.secondaryDependency = agendaRepository;
        this.tertiaryDependency = launcher;
    }

    /**
     * This is the layout createCookieCutter reads: screen geometry, the ambient holder passed to
     * every cutter, and the shim passed only to the chin drawer.
     */
    public WatchFaceSupport(GestureHost gestureHost, MultiTargetHolder ambientController, Shim shim) {
        this.primaryDependency = gestureHost;
        this.secondaryDependency = ambientController;
        this.tertiaryDependency = shim;
    }

    public WatchFaceSupport(ActionContext gestureSource, WearableHelper wearableHelper, ButtonContext gestureFilter) {
        this.secondaryDependency = gestureSource;
        this.primaryDependency = wearableHelper;
        this.tertiaryDependency = gestureFilter;
    }

    /**
     * In this layout primaryDependency is the control manager, secondaryDependency supplies the
     * executors for UI dispatch, and tertiaryDependency is the storage that fetchMediaItem reads.
     */
    public WatchFaceSupport(MediaControlManager mediaControlManager, DefaultMediaStorage defaultMediaStorage, ExecutorProvider executorProvider) {
        this.primaryDependency = mediaControlManager;
        this.tertiaryDependency = defaultMediaStorage;
        this.secondaryDependency = executorProvider;
    }

    public WatchFaceSupport(Class baseType, Class targetType, FunctionCallback typeConverter) {
        // These are the types for isCompatibleType: the base class in secondaryDependency, the
        // target class in tertiaryDependency and the converter in primaryDependency.
        this.secondaryDependency = baseType;
        this.tertiaryDependency = targetType;
        this.primaryDependency = typeConverter;
    }

    /**
     * Requests with the same code and action share one
     * PendingIntent, and its extras are replaced.
     */
    public static PendingIntent createAssistantTileIntent(int n, String string2, Context context) {
        // An explicit class name confines the intent to the assistant tile provider service inside
        // this context's package.
        Intent intent = new Intent().setClassName(context, "com.google.android.clockwork.home.jovi.assistanttile.AssistantTileProviderService");
        intent.setAction(string2);
        return PendingIntent.getService(context, n, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Logs why the first-party path was taken and pins the intent to the system UI package; it
     * changes the given intent and returns it.
     */
    private final Intent setFirstPartyPackage(Intent intent, String reason) {
        LogUtil.debugFormat("MediaIntentProviderUtil", "%s - %s", MediaEvent.MEDIA_MANAGER_USING_1P_MEDIA_CONTROLS, reason);
        return intent.setPackage(WearUtils.getSysUiPackage((Context)this.secondaryDependency));
    }

    public final boolean isCompatibleType(Class clazz, Class clazz2) {
        // Returns true when the stored base class accepts clazz and clazz2 accepts the stored
        // target. With Number as base and Integer as target, (Integer.class, Number.class) gives
        // true and (String.class, Number.class) gives false.
        return ((Class)this.secondaryDependency).isAssignableFrom(clazz) && clazz2.isAssignableFrom((Class)this.tertiaryDependency);
    }

    public final MediaItemData getCurrentMedia() {
        return ((MediaControlManager)this.primaryDependency).getTopItem();
    }

    public final ListenableFuture fetchMediaItem(String string2) {
        // The lookup runs on the caller's thread, and the future is already complete when
        // returned.
        return CommonUtils.immediateFuture(((DefaultMediaStorage)this.tertiaryDependency).getUri(string2));
    }

    /**
     * Unlike dispatchUiAction, this always posts to the UI executor, even when called from the
     * main thread.
     */
    public final void performListenerAction(MediaSessionId mediaActionTarget, MediaItemCallback mediaItemCallback) {
        ((ExecutorProvider)this.secondaryDependency).getUiExecutor().execute(new NamedRunnable("MediaBackend.performListenerAction", new MediaTaskRunnable(this, mediaActionTarget, mediaItemCallback, 0)));
    }

    public final void notifyListener(BooleanCallback booleanCallback, boolean bl) {
        // A null callback skips the task entirely; otherwise the result is delivered from the
        // tertiary executor.
        if (booleanCallback != null) {
            ((Executor)this.tertiaryDependency).execute(new NotifyVisibilityTask(booleanCallback, bl));
        }
    }

    /**
     * Both decomposition methods only queue a task on the secondary executor and return; the
     * callback is passed on to the task.
     */
    public final void startDecompositionTask(WatchFaceDecomposition watchFaceDecomposition, BooleanCallback booleanCallback) {
        ((Executor)this.secondaryDependency).execute(new ReplaceComponentsTask(this, watchFaceDecomposition, booleanCallback));
    }

    public final void startDecompositionTaskWithFlag(WatchFaceDecomposition watchFaceDecomposition, boolean bl, BooleanCallback booleanCallback) {
        ((Executor)this.secondaryDependency).execute(new SendWatchFaceTask(this, watchFaceDecomposition, bl, booleanCallback));
    }

    public final Intent getStemButtonIntent(int n) {
        // A missing key gives null, which createStemAppIntent turns into a null intent.
        return this.createStemAppIntent(((SharedPreferences)this.secondaryDependency).getString(CustomDisplayUtil.getStemDataKey(n), null));
    }

    public final Intent createMarketIntent() {
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("market://search?q=".concat(Uri.encode(String.valueOf(this.primaryDependency)))));
        return intent;
    }

    public final Intent createSearchIntent() {
        Intent intent = new Intent();
        intent.setPackage("com.android.vending");
        intent.setAction("android.intent.action.SEARCH");
        // A null query passes the cast and is stored as a null extra.
        intent.putExtra("query", (String)this.primaryDependency);
        return intent;
    }

    public final int getErrorType() {
        // The defaults are error type 0 and error time -1 when recordError has never run.
        return ((SharedPreferences)this.secondaryDependency).getInt("error_type", 0);
    }

    public final long getErrorTime() {
        return ((SharedPreferences)this.secondaryDependency).getLong("error_time", -1L);
    }

    /**
     * Time and type are written in one edit, so they are applied together.
     */
    public final void recordError(int n) {
        ((SharedPreferences)this.secondaryDependency).edit().putLong("error_time", ((ElapsedTimes)this.tertiaryDependency).getCreatedAt()).putInt("error_type", n).apply();
    }

    /**
     * Deep links on the phone (primaryDependency holds the executors, secondaryDependency the
     * capability lookup): on the user executor, the id of the connected phone node that supports
     * the deeplink feature, as an Optional that is absent when no such phone is connected.
     */
    public final ListenableFuture connect() {
        // The lookup runs on the user executor, so precondition failures and the result both reach
        // the caller through the returned future.
        final WatchFaceSupport capabilities = (WatchFaceSupport) this.secondaryDependency;
        return ((ExecutorProvider) this.primaryDependency).getUserExecutor().submit(
                () -> capabilities.findConnectedNodeId(CapabilityManager$ConnectionStateFilter.ONLY_CONNECTED, DeeplinkApi.FEATURE_SPEC));
    }

    public final int getOobeVersion() {
        // Returns 0 when no version was ever stored, or after resetOobeState removed it.
        return ((SharedPreferences)this.primaryDependency).getInt("oobe_version.OobeService", 0);
    }


    /**
     * Returns the first node id found for the first capability spec that a phone companion
     * advertises. Specs not advertised by a companion are skipped, and when none qualifies the
     * result is absent.
     */
    public final Optional findConnectedNodeId(CapabilityManager$ConnectionStateFilter filter, FeatureSpec esimConfig) {
        // The lookup is refused when this instance's primaryDependency is the Android companion
        // app value.
        Preconditions.checkArgument(this.primaryDependency != App.APP_ANDROID_COMPANION, "You shouldn't lookup the phone node from the companion.");
        Preconditions.checkNotNull(filter);
        Preconditions.checkNotNull(esimConfig);
        List capabilityInfos = esimConfig.getAllCapabilitySpecs();
        int size = capabilityInfos.size();
        for (int n = 0; n < size; n++) {
            CapabilitySpec capabilityInfo = (CapabilitySpec)capabilityInfos.get(n);
            ImmutableList nodeTypes = capabilityInfo.getAdvertisers();
            // Only capabilities advertised by a phone companion are looked up.
            if (!nodeTypes.contains(App.APP_ANDROID_COMPANION) && !nodeTypes.contains(App.APP_IOS_COMPANION)) {
                continue;
            }
            ImmutableSet nodeIds;
            try {
                // Ordinals 0 and 1 pass straight through as the fetch mode. Any other filter
                // throws IllegalArgumentException, which the IOException handler does not catch.
                switch (filter.ordinal()) {
                    case 0: {
                        nodeIds = WearUtils.fetchCapabilities(0, capabilityInfo.getCapability(), (Shim)this.secondaryDependency);
                        break;
                    }
                    case 1: {
                        nodeIds = WearUtils.fetchCapabilities(1, capabilityInfo.getCapability(), (Shim)this.secondaryDependency);
                        break;
                    }
                    default:
                        throw new IllegalArgumentException(TimerEvent.appendObject(filter, "Unknown ConnectionStateFilter encountered: "));
                }
            }
            catch (IOException iOException) {
                LogUtil.warn("CapabilityManager", TimerEvent.joinObjects(capabilityInfo, filter, "Failed to fetch nodes for filter=", "with capability="));
                // A failed fetch counts as no nodes, so the result is absent rather than an error.
                nodeIds = ImmutableSet.of();
            }
            // Returns on the first qualifying spec even when its node set is empty, so later specs
            // are never tried. With several nodes, the first in the set's iteration order is
            // chosen.
            return nodeIds.isEmpty() ? Optional.absent() : Optional.of((String)nodeIds.iterator().next());
        }
        return Optional.absent();
    }
}
