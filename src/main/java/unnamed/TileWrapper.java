/*
 * Holds one object in the wrapped field and offers many small operations on it. Each method that
 * uses wrapped casts it to the type it needs, so an instance only works with the methods that
 * match the constructor that built it; any other such call fails with ClassCastException. The
 * largest group adapts a protobuf CodedOutputStream into a field writer: forCodedOutput stores the
 * adapter on the stream so later lookups reuse it, and the write methods forward each field number
 * and value. Other methods load tile preview bitmaps from a tile service's metadata, write license
 * HTML, show toasts, complete a TaskImpl and decide whether a stream item may alert.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import com.google.android.clockwork.common.concurrent.ThreadUtils;

import com.google.protobuf.MessageSchema;
import com.google.protobuf.Protobuf;
import com.google.android.gms.tasks.TaskImpl;
import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLite;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHostUtil;

import com.google.android.clockwork.host.WearableHost;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

import android.accounts.AccountManager;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.session.MediaSession;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.clockwork.wcs.service.contacts.sync.DefaultWakeLock;
import androidx.wear.ambient.AmbientLifecycleObserverKt;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesManager;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVendorExtensionFactory$ProtoTilesVendorExtensionViewProvider;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVersion;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesViewLifecycleCallbacks;
import com.google.android.clockwork.prototiles.renderer.ProtoTilesVisibilityEventSender;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstanceConfig;

import com.google.common.base.Preconditions;
import java.util.Objects;
import java.util.Optional;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

public final class TileWrapper {
    
    /**
     * The only state. Its runtime type is fixed by the constructor used (Context, PackageManager,
     * CodedOutputStream, List, Rect and so on), and every instance method casts it without
     * checking.
     */
    public final Object wrapped;

    public TileWrapper() {
        // The set's elements are held weakly through the WeakHashMap keys, so an entry disappears
        // once nothing else references it strongly.
        wrapped = Collections.newSetFromMap(new WeakHashMap());
    }

    /**
     * Returns normally on a successful status. Otherwise it logs the status code with the given
     * details and throws ApiException, which is a checked exception the signature does not
     * declare; rethrowUnchecked lets it escape.
     */
    public static void checkStatus(Status status, String errorDetails) {
        try {
            // When the status is not a success, its code is logged and an ApiException
            // is thrown.
            if(!status.isSuccess())
            {
                LogUtil.error("LicenseDataApiWrapper", errorDetails + ": " + Integer.valueOf(status.getStatusCode()).toString());
                throw new com.google.android.gms.common.api.ApiException(status);
            }
        }
        catch (Throwable obj)
        {
            // Rethrows everything caught, including the ApiException above, without wrapping
            // it.
            throw rethrowUnchecked(obj);
        }
    }

    /**
     * At the call site T is inferred as RuntimeException, so the compiler accepts the throw, but
     * the cast is erased at run time and the original throwable, checked or not, propagates
     * unchanged. It never returns; the return type only lets callers write "throw
     * rethrowUnchecked(...)" so flow analysis treats the call as terminating.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T)t;
    }

    public static long parseDateTime(String dateTimeString) {
        // Expects a four-digit year, month and day, a literal T, then hours, minutes and seconds,
        // all zero-padded. The time zone is the JVM default. Locale.US keeps the digits ASCII. A
        // new formatter on each call means threads never share a mutable SimpleDateFormat.
        SimpleDateFormat dataTimeFormat = new SimpleDateFormat("yyyyMMdd'T'HHmmss", Locale.US);
        try {
            // DateFormat.parse(String) parses from the start of the text and may leave trailing
            // characters unread, so a longer string with a valid prefix still yields a time.
            return dataTimeFormat.parse(dateTimeString).getTime();
        } catch (ParseException parseException) {
            // Any text that cannot be parsed maps to -1 rather than an exception, so callers must
            // check for that value.
            return -1L;
        }
    }

    /**
     * A timeline range counts only when it spans some time, that is, it stops after it starts.
     */
    public static boolean hasRemaining(TimestampRangeMessage range) {
        // Equal bounds count as empty; for example, start 100 and stop 100 give false, and stop
        // 101 gives true.
        return range.stop_ > range.start_;
    }

    /**
     * The key is ignored. The size is the bitmap's allocation, which is at least its pixel byte
     * count and can be larger when the bitmap reuses a bigger buffer.
     */
    public static final int bitmapByteCount(Object key, Object value) {
        return ((Bitmap) value).getAllocationByteCount();
    }

    /**
     * Sets the wrapped Field on obj to obj2. The Field constructor has already called
     * setAccessible(true), so an IllegalAccessException is not expected here and is rethrown as an
     * AssertionError.
     */
    public final void setFieldValue(Object obj, Object obj2) {
        try {
            ((Field) wrapped).set(obj, obj2);
        } catch (IllegalAccessException illegalAccessException) {
            throw new AssertionError(illegalAccessException);
        }
    }

    /**
     * Returns the drawable resource id that the tile service declares as its preview, or 0 when
     * the service cannot be found, has no metadata or lacks the key. Zero is the "no resource"
     * value that loadPreviewBitmap checks for.
     */
    public final int getPreviewResId(ComponentName componentName, int tileType) {
        PackageManager packageManager = ((Context) wrapped).getPackageManager();
        ServiceInfo serviceInfo;
        try {
            serviceInfo = packageManager.getServiceInfo(componentName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            LogUtil.warnWithThrowable("DefaultMetadataPreviewProvider", nameNotFoundException, "Could not find package for tile ".concat(String.valueOf(String.valueOf(componentName))));
            return 0;
        }
        if (serviceInfo.metaData != null) {
            String metaDataKey;
            // Type 0 reads the clockwork preview key; every other value, for example 1, reads the
            // androidx key.
            switch(tileType) {
                case 0:
                    metaDataKey = "com.google.android.clockwork.tiles.PREVIEW";
                    break;
                default:
                    metaDataKey = "androidx.wear.tiles.PREVIEW";
                    break;
            }
            if (TextUtils.isEmpty(metaDataKey)) {
                LogUtil.warn("DefaultMetadataPreviewProvider", TimerEvent.appendInt(tileType, "There is no preview metadata key for the tile type "));
                return 0;
            }
            // Bundle.getInt returns the default 0 when the key is absent or holds a non-int value.
            return serviceInfo.metaData.getInt(metaDataKey, 0);
        }
        LogUtil.warn("DefaultMetadataPreviewProvider", TimerEvent.wrapObject(componentName, "Service ", " has no metadata"));
        return 0;
    }

    /**
     * Returns null on every failure path (no preview id, unknown package, missing drawable, failed
     * scaling), so callers only need a null check.
     */
    public final Bitmap loadPreviewBitmap(ComponentName componentName, int tileType, int frameWidth, int frameHeight) {
        LogUtil.info("DefaultMetadataPreviewProvider", "Requesting preview bitmap for tile " + String.valueOf(componentName) + " type " + String.valueOf(tileType));
        Drawable previewDrawable;
        int previewResId = getPreviewResId(componentName, tileType);
        if (previewResId == 0) {
            LogUtil.warn("DefaultMetadataPreviewProvider", "Tile component has no preview metadata key: ".concat(String.valueOf(String.valueOf(componentName))));
            return null;
        }
        PackageManager packageManager = ((Context) wrapped).getPackageManager();
        Resources resources;
        try {
            // The id from getPreviewResId belongs to the tile's own package, so it must be
            // resolved against that package's Resources, not this context's.
            resources = packageManager.getResourcesForApplication(componentName.getPackageName());
        } catch (PackageManager.NameNotFoundException nameNotFoundException) {
            LogUtil.error("DefaultMetadataPreviewProvider", TimerEvent.wrapObject(componentName, "Could not find package for tile ", " when fetching resources"));
            return null;
        }
        try {
            previewDrawable = resources.getDrawable(previewResId, null);
        } catch (Resources.NotFoundException notFoundException) {
            LogUtil.warnWithThrowable("DefaultMetadataPreviewProvider", notFoundException, "Specified preview drawable does not exist for tile ".concat(String.valueOf(String.valueOf(componentName))));
            return null;
        }
        // Scales the drawable to the requested frame using this context's display metrics rather
        // than the tile package's metrics.
        Bitmap drawableToBitmapScaled = ScaledBitmaps.drawableToBitmapScaled(((Context) wrapped).getResources().getDisplayMetrics(), frameWidth, frameHeight, previewDrawable);
        if (drawableToBitmapScaled == null) {
            LogUtil.error("DefaultMetadataPreviewProvider", "Created preview drawable bitmap is null");
            return null;
        }
        return drawableToBitmapScaled;
    }

    /**
     * Blocks in WearableHost.await until the local node request returns. checkStatus throws
     * ApiException on failure; on success the payload's node id becomes the authority of the wear
     * URI for the license path.
     */
    public final Uri getLicenseUri() {
        PendingResult localNode = Wearable.NodeApi.getLocalNode((GoogleApiClient) wrapped);
        Pattern pattern = WearableHost.SLASH_PATTERN;
        ResultHolder result = (ResultHolder) WearableHost.await(localNode);
        checkStatus(result.status, "could not get local node");
        return WearableHostUtil.wearUri(((NodeParcelable) result.payload).id, "/license/open_source_licence");
    }

    /**
     * Emits a link and a section heading with the same anchor name, then the reader's text escaped
     * inside a pre block. The wrapped LicenseHtmlWriter's output grows in place, so calls for
     * several packages append one after another.
     */
    public final void appendLicenseText(String packageName, Reader reader) throws IOException {
        LicenseHtmlWriter writer = (LicenseHtmlWriter) wrapped;
        writer.writeLink(buildAnchorName(packageName), packageName);
        writer.writeSection(buildAnchorName(packageName), packageName);
        writer.output.append("<pre>");
        BufferedReader bufferedReader = new BufferedReader(reader);
        try {
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                // readLine strips line terminators, so a newline is added back before escaping to
                // keep the original line breaks inside the pre block.
                writer.output.append(writer.textEscaper.escape(line + "\n"));
            }
        } catch (Throwable e) {
            // Closes the reader on failure and attaches any close error as a suppressed exception,
            // the same way try-with-resources does. The closing pre tag is then never written.
            try {
                bufferedReader.close();
            } catch (Throwable closeError) {
                e.addSuppressed(closeError);
            }
            throw e;
        }
        // Closing the BufferedReader also closes the reader passed in, so the caller must not
        // reuse it.
        bufferedReader.close();
        writer.output.append("</pre>");
    }

    private static String buildAnchorName(String name) {
        // Dots become underscores so the name is usable as an HTML anchor; for example "a.b.c"
        // becomes "package_a_b_c_anchor".
        return "package_" + name.replace('.', '_') + "_anchor";
    }

    /**
     * Page transform for a pager. position 0 is the centered page, and ±1 are its neighbors; pages
     * farther away are left untouched. The wrapped Interpolator shapes how quickly the scale grows
     * as a page nears the center.
     */
    public final void applyPageTransform(View view, float position) {
        int width = view.getWidth();
        int height = view.getHeight();
        if (position < -1.0f || position > 1.0f) {
            return;
        }
        Interpolator interpolator = (Interpolator) wrapped;
        float interpolation = interpolator.getInterpolation(1.0F - Math.abs(position));
        // Maps the interpolated value from 0..1 into 0.3..1. With the DecelerateInterpolator from
        // the int[] constructor and position 0.5: 1-(1-0.5)² = 0.75, so the scale is 0.75*0.7+0.3
        // = 0.825.
        float scale = interpolation * 0.7F + 0.3F;
        float scaleIn = 1.0F - scale;
        // Half of the width and height lost by scaling around the view's center. With a 400 by 400
        // view and scale 0.825, both v4 and v5 are 400*0.175/2 = 35.
        float v4 = width * scaleIn / 2.0F;
        float v5 = height * scaleIn / 2.0F;

        // Pages on the left shift right and pages on the right shift left, each by v4 - v5/2; in
        // the example a page at +0.5 moves by -35 + 17.5 = -17.5 pixels.
        if (position < 0.0F) {
            view.setTranslationX(v4 - v5 / 2.0F);
        } else {
            view.setTranslationX(-v4 + v5 / 2.0F);
        }
        view.setScaleX(scale);
        view.setScaleY(scale);
    }

    /**
     * Resolves the overlay through the wrapped dagger.Lazy, configures it, then shows it on the
     * view. A null message leaves the overlay's existing message in place.
     */
    public final void bindTile(int type, CharSequence message, int duration, View view, OverlayCallback listener) {
        ConfirmationOverlay confirmationOverlay = (ConfirmationOverlay) ((dagger.Lazy) wrapped).get();
        confirmationOverlay.type = type;
        confirmationOverlay.listener = listener;
        confirmationOverlay.durationMs = duration;
        if (message != null) {
            confirmationOverlay.message = message;
        }
        confirmationOverlay.show(view);
    }

    /**
     * Throws FileNotFoundException when the resolver gives no stream. The stream is closed in the
     * finally block on every path, and decodeStream may still return null when the data is not a
     * decodable image.
     */
    public final Bitmap openBitmap(Uri uri) throws IOException {
        Bitmap decodeStream;
        InputStream inputStream = null;
        try {
            ContentResolver contentResolver = (ContentResolver) wrapped;
            inputStream = contentResolver.openInputStream(uri);
            if (inputStream != null) {
                decodeStream = BitmapFactory.decodeStream(inputStream);
            } else {
                throw new FileNotFoundException(TimerEvent.appendObject(uri, "Didn't get input stream for "));
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        return decodeStream;
    }

    /**
     * Shows a toast whose text is tinted with color. On Android R and later, the text-only path is
     * used and the color is not applied.
     */
    public final void showToast(String message, int duration, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            showToastMessage(message, duration);
            return;
        }
        Toast makeToast = makeToast(message, duration);
        // Below R, the default toast layout is reached through getView. When that view or its
        // message TextView is missing, Resources.NotFoundException is thrown instead of showing an
        // untinted toast.
        View view = makeToast.getView();
        if(view == null) {
            throw new Resources.NotFoundException("Couldn't get toast custom view");
        }
        TextView textView = view.findViewById(android.R.id.message);
        if (textView == null) {
            throw new Resources.NotFoundException("Couldn't find toast message TextView");
        }
        textView.setTextColor(color);
        makeToast.show();
    }

    private Toast makeToast(String text, int duration) {
        Context context;
        // Only 2 selects Toast.LENGTH_LONG (1); every other value, including 0 and 1, selects
        // Toast.LENGTH_SHORT (0).
        if (duration == 2) {
            duration = 1;
        } else {
            duration = 0;
        }
        context = (Context) wrapped;
        return Toast.makeText(context, text, duration);
    }
    /**
     * Picks the activity with the highest resolve priority among those handling the action in the
     * default category. Returns null when nothing matches.
     */
    public final ActivityInfo resolveActivityInfo(String action) {
        Intent intent = new Intent(action);
        intent.addCategory("android.intent.category.DEFAULT");
        ActivityInfo activityInfo = null;
        int highestPriority = Integer.MIN_VALUE;
        for(ResolveInfo resolveInfo : ((PackageManager) wrapped).queryIntentActivities(intent, 0))
        {
            // Strict comparison keeps the first of equal priorities; for priorities 0, 5, 5 the
            // first entry with 5 wins.
            if (resolveInfo.priority <= highestPriority)
            {
                continue;
            }
            highestPriority = resolveInfo.priority;
            activityInfo = resolveInfo.activityInfo;
        }
        return activityInfo;
    }

    /**
     * Moves the shared wrapped Calendar to timeMillis, then returns the negative flag of the next
     * sun event at the style's coordinates, or false when none is found. The Calendar is
     * overwritten on each call, so calls on one instance must not overlap.
     */
    public final boolean isEventActiveAt(ComplicationStyle style, long timeMillis) {
        ((Calendar) wrapped).setTimeInMillis(timeMillis);
        DurationParts nextSunEvent = SolarTimes.nextSunEvent(style.latitude, style.longitude, (Calendar) wrapped);
        if (nextSunEvent == null) {
            return false;
        }
        return nextSunEvent.negative;
    }

    public final Shim createMediaController(Bundle bundle) {
        MediaSession.Token token;
        Shim shim;

        // Returns null when there is no bundle or it carries no session token under
        // "android.mediaSession"; only then is a Shim built on the wrapped Context.
        if (bundle == null || (token = (MediaSession.Token) bundle.getParcelable("android.mediaSession")) == null) {
            return null;
        }
        shim = new Shim((Context) wrapped, token);
        return shim;
    }

    public final ComponentName getWallpaperComponent() {
        // WallpaperManager reports no info for a static image wallpaper, so null here means no
        // live wallpaper component.
        WallpaperInfo wallpaperInfo = ((WallpaperManager) wrapped).getWallpaperInfo();
        if (wallpaperInfo != null) {
            return wallpaperInfo.getComponent();
        }
        return null;
    }

    /**
     * Rejects a null exception with a NullPointerException before completing the wrapped task, and
     * returns whatever trySetException reports.
     */
    public final boolean setException(Exception exception) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(exception, "Exception must not be null");
        return ((TaskImpl) wrapped).trySetException(exception);
    }

    public final boolean setResult(Object obj) {
        return ((TaskImpl) wrapped).trySetResult(obj);
    }

    public final void writeInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) wrapped).writeInt32(fieldNumber, value);
    }

    /**
     * Groups are framed by a start-group tag (wire type 3) and an end-group tag (wire type 4) with
     * the same field number. The schema writes the message's fields in between through the
     * stream's writer adapter.
     */
    public final void writeGroup(int fieldNumber, Object message, MessageSchema schema) throws IOException {
        CodedOutputStream codedOutput = (CodedOutputStream) wrapped;
        codedOutput.writeTag(fieldNumber, 3);
        schema.writeTo(message, CodedOutputStreamWriter.forCodedOutput(codedOutput));
        codedOutput.writeTag(fieldNumber, 4);
    }

    /**
     * int64 and uint64 share the same varint encoding of the 64-bit value, so negative values take
     * the full ten bytes.
     */
    public final void writeInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) wrapped).writeUInt64(fieldNumber, value);
    }

    /**
     * A ByteString is taken as an already serialized message and written raw; any other value must
     * be a MessageLite or the cast fails.
     */
    public final void writeMessageSetItem(int fieldNumber, Object value) throws IOException {
        if (value instanceof ByteString) {
            ((CodedOutputStream) wrapped).writeRawMessageSetExtension(fieldNumber, (ByteString) value);
            return;
        }
        ((CodedOutputStream) wrapped).writeMessageSetExtension(fieldNumber, (MessageLite) value);
    }

    /**
     * sfixed32 and fixed32 are both four little-endian bytes on the wire, so the unsigned writer
     * gives the same bytes.
     */
    public final void writeSFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) wrapped).writeFixed32(fieldNumber, value);
    }

    /**
     * sfixed64 and fixed64 are both eight little-endian bytes, so the fixed writer gives the same
     * result.
     */
    public final void writeSFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) wrapped).writeFixed64(fieldNumber, value);
    }

    public TileWrapper(WallpaperManager wallpaperManager) {
        Preconditions.checkNotNull(wallpaperManager);
        this.wrapped = wallpaperManager;
    }

    public TileWrapper(Context context, byte[] byteTag, byte[] byteTag2, byte[] byteTag3) {
        // Stores a string, not a Context. On R and later, the string's id is looked up by name in
        // the system "android" package; earlier releases use an id from the app's own resources.
        // The byte array arguments only select this overload.
        wrapped = context.getString(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                ? Resources.getSystem().getIdentifier("image_wallpaper_component", "string", "android") : 2132017621);
    }

    public TileWrapper(Context context, byte[] byteTag, byte[] byteTag2, byte[] byteTag3, byte[] byteTag4) {
        // checkNotNull throws NullPointerException when the accessibility service is unavailable,
        // so a null manager is never stored.
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService("accessibility");
        Preconditions.checkNotNull(accessibilityManager);
        wrapped = accessibilityManager;
    }

    public TileWrapper(Context context, byte[] byteTag, char[] charTag) {
        Preconditions.checkNotNull(context);
        this.wrapped = context;
    }

    public TileWrapper(Context context, byte[] byteTag, char[] charTag, byte[] byteTag2) {
        Preconditions.checkNotNull(context);
        this.wrapped = context;
    }

    public TileWrapper(PackageManager packageManager) {
        Preconditions.checkNotNull(packageManager);
        this.wrapped = packageManager;
    }

    public TileWrapper(TelephonyManager telephonyManager) {
        Preconditions.checkNotNull(telephonyManager);
        this.wrapped = telephonyManager;
    }

    public TileWrapper(View view, byte[] byteTag) {
        // Captures the window's visible display frame once at construction. getPercentHeight and
        // getPercentWidth use this snapshot, so later window size changes are not reflected.
        this.wrapped = new Rect();
        view.getWindowVisibleDisplayFrame((Rect) this.wrapped);
    }

    public TileWrapper(GoogleApiClient apiClient) {
        Preconditions.checkNotNull(apiClient);
        this.wrapped = apiClient;
    }

    public TileWrapper(String commaSeparated) {
        // TextUtils.split returns an empty array for an empty string and keeps empty items, so
        // "a,,b" yields three elements with an empty one in the middle. Arrays.asList makes the
        // list fixed in size.
        wrapped = Arrays.asList(TextUtils.split(commaSeparated, ","));
    }

    public TileWrapper(Field field) {
        this.wrapped = field;
        // Making the field accessible here is what lets setFieldValue write private fields without
        // IllegalAccessException.
        field.setAccessible(true);
    }

    /**
     * Registers itself as the stream's writer adapter so forCodedOutput returns this same instance
     * for later calls on the stream.
     */
    private TileWrapper(CodedOutputStream codedOutput) {
        Charset charset = Internal.UTF_8;
        this.wrapped = codedOutput;
        codedOutput.writerAdapter = this;
    }

    public TileWrapper(byte[] byteTag, byte[] byteTag2) {
        wrapped = new HashMap();
    }

    public TileWrapper(byte[] byteTag, byte[] byteTag2, byte[] byteTag3) {
        // A Calendar in the default time zone and locale, used by isEventActiveAt.
        wrapped = Calendar.getInstance();
    }

    public TileWrapper(char[] charTag) {
        wrapped = new HashSet();

    }

    public TileWrapper(int[] intTag) {
        // DecelerateInterpolator is the Interpolator that applyPageTransform casts wrapped to.
        wrapped = new DecelerateInterpolator();
    }

    public TileWrapper(String[] strings) {
        this.wrapped = strings;
        new ArrayList<>();
        new HashMap<>();
    }

    public TileWrapper(short[] shortTag) {
        // The thread is started right away, so its looper is ready for handlers as soon as the
        // constructor returns.
        this.wrapped = new HandlerThread("DataRequesterTimeoutThread", 5);
        ((HandlerThread) this.wrapped).start();
    }

    public TileWrapper(ValueAnimator animator) {
        this.wrapped = animator;
    }

    public TileWrapper(Activity activity) {
        this.wrapped = activity;
    }

    public TileWrapper(ContentResolver contentResolver) {
        this.wrapped = contentResolver;
    }

    public TileWrapper(Context context) {
        this.wrapped = context;
    }

    public TileWrapper(Context context, char[] charTag) {
        this.wrapped = context;
    }

    public TileWrapper(SharedPreferences preferences) {
        this.wrapped = preferences;
    }

    public TileWrapper(SharedPreferences preferences, byte[] byteTag) {
        this.wrapped = preferences;
    }

    public TileWrapper(Resources resources) {
        this.wrapped = resources;
    }

    public TileWrapper(Handler handler) {
        this.wrapped = handler;
    }

    public TileWrapper(PowerManager.WakeLock wakeLock) {
        this.wrapped = wakeLock;
    }

    public TileWrapper(View view) {
        this.wrapped = view;
    }

    public TileWrapper(ScrollController scrollController) {
        this.wrapped = scrollController;
    }

    public TileWrapper(ProtoTilesVendorExtensionFactory$ProtoTilesVendorExtensionViewProvider viewProvider) {
        this.wrapped = viewProvider;
    }

    public TileWrapper(SyncManager syncManager) {
        this.wrapped = syncManager;
    }

    public TileWrapper(TileViewHost tileViewHost) {
        this.wrapped = tileViewHost;
    }

    public TileWrapper(TilePreviewLoader previewLoader) {
        this.wrapped = previewLoader;
    }

    public TileWrapper(ContactsComplicationSource complicationSource) {
        this.wrapped = complicationSource;
    }

    public TileWrapper(LicenseHtmlWriter writer) {
        this.wrapped = writer;
    }

    public TileWrapper(TileWrapper other) {
        this.wrapped = other;
    }

    public TileWrapper(Object obj) {
        this.wrapped = obj;
    }

    public TileWrapper(List list) {
        this.wrapped = list;
    }

    public TileWrapper(MessageReader reader) {
        this.wrapped = reader;
    }

    public TileWrapper(dagger.Lazy lazyInstance) {
        this.wrapped = lazyInstance;
    }

    public TileWrapper(byte[] byteTag) {
        // A fresh task that is completed later through setResult, setSuccess, setException or
        // setFailure.
        wrapped = new TaskImpl();
    }

    public static TileWrapper createMapEntry(WireFormat.FieldType keyType, Object obj, WireFormat.FieldType valueType, Object obj2) {
        return new TileWrapper(keyType, obj, valueType, obj2);
    }

    private TileWrapper(WireFormat.FieldType keyType, Object obj, WireFormat.FieldType valueType, Object obj2) {
        // Builds a map entry descriptor from the key and value wire types and their default
        // values.
        wrapped = MapEntryLite.newDefaultInstance(keyType, obj, valueType, obj2);
    }

    /**
     * Reuses the adapter already stored on the stream, if any; otherwise the new adapter stores
     * itself there during construction. A writerAdapter of any other type fails the cast.
     */
    public static TileWrapper forCodedOutput(CodedOutputStream codedOutput) {
        TileWrapper adapter = (TileWrapper) codedOutput.writerAdapter;
        if (adapter != null) {
            return adapter;
        }
        return new TileWrapper(codedOutput);
    }

    public static String stripWordJoiners(String text) {
        // Removes every U+2060 word joiner character and leaves all other text unchanged.
        return text.replace("\u2060", "");
    }

    /**
     * Fails fast with a null listener, a null type or an empty type. The key pairs the listener
     * with its type string.
     */
    public static ListenerHolder.ListenerKey createListenerKey(Object listener, String listenerType) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(listener, "Listener must not be null");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(listenerType, "Listener type must not be null");
        com.google.android.gms.common.internal.Preconditions.checkNotEmpty(listenerType, "Listener type must not be empty");
        return new ListenerHolder.ListenerKey(listener, listenerType);
    }

    /**
     * The type may be empty here, unlike createListenerKey. The holder is bound to the given
     * looper.
     */
    public static ListenerHolder createListenerHolder(Object listener, Looper looper, String listenerType) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(listener, "Listener must not be null");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(looper, "Looper must not be null");
        com.google.android.gms.common.internal.Preconditions.checkNotNull(listenerType, "Listener type must not be null");
        return new ListenerHolder(looper, listener, listenerType);
    }

    public final void writeString(int fieldNumber, String value) throws IOException {
        ((CodedOutputStream) wrapped).writeString(fieldNumber, value);
    }

    public final void writeUInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) wrapped).writeUInt32(fieldNumber, value);
    }

    public final void writeUInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) wrapped).writeUInt64(fieldNumber, value);
    }

    public final void addRange(TimeRange range) {
        // Guava formats the range into the %s of the message. The wrapped list must allow add, so
        // the fixed-size list from the String constructor cannot be used here.
        Preconditions.checkArgument(!range.isEmpty(), "range must not be empty, but was %s", range);
        ((List) wrapped).add(range);
    }

    public final void flushPending() {
        ((SyncManager) wrapped).flush();
    }

    /**
     * Converts the tile into a calendar consent target and logs it as an event on the wrapped
     * SyncManager; addItemWithValue does the same conversion but updates the entry with an
     * envelope.
     */
    public final void addItem(TileInfo tileInfo) {
        ConsentTarget calendarSource = WearUtils2.newCalendarSource(tileInfo);
        ((SyncManager) wrapped).logEvent(calendarSource);
    }

    public final void addItemWithValue(TileInfo tileInfo, Envelope4 envelope) {
        ConsentTarget calendarSource = WearUtils2.newCalendarSource(tileInfo);
        ((SyncManager) wrapped).updateEntry(calendarSource, envelope);
    }

    public final int getPercentHeight(float percent) {
        // Scales the stored frame's height by a percentage and rounds it to the nearest pixel; for
        // example, 12.5 percent of a 400 pixel height gives 50.
        return Math.round((percent / 100.0F) * ((Rect) wrapped).height());
    }

    public final int getPercentWidth(float percent) {
        return Math.round((percent / 100.0F) * ((Rect) wrapped).width());
    }

    public final ProtoTilesVersion getTileVersion() {
        // The wrapped object must be a ProtoTilesManager, which only the Object constructor can
        // supply.
        return ((ProtoTilesManager) wrapped).getVersion();
    }

    public final ProtoTilesViewLifecycleCallbacks getTileLifecycleCallbacks() {
        return ((ProtoTilesManager) wrapped).getViewLifecycleCallbacks();
    }

    public final ProtoTilesVisibilityEventSender getTileVisibilitySender() {
        return ((ProtoTilesManager) wrapped).getVisibilityEventSender();
    }

    public final String getStringById(int id) {
        return ((Context) wrapped).getString(id);
    }

    public final String getFormattedString(int id, Object... args) {
        return ((Context) wrapped).getString(id, args);
    }

    public final void showToastMessage(String message, int duration) {
        Toast toast = makeToast(message, duration);
        toast.show();
    }

    /**
     * Only forwards its arguments to the SwipeMenuHelper constructor; it does not read wrapped, so
     * any instance can call it.
     */
    public final SwipeMenuHelper createTileView(Context context, ModeRequester callback, DisplayMode displayMode, View view, Runnable runnable, ProgressListener progressListener, TrayEdge trayEdge, float menuAlpha, int menuDirection, AccessibilityNodeInfo.AccessibilityAction menuAccessibilityAction, Integer firstOverride, Integer secondOverride, ScrollGate scrollGate) {
        return new SwipeMenuHelper(context, callback, displayMode, view, runnable, progressListener, trayEdge, menuAlpha, menuDirection, menuAccessibilityAction, firstOverride, secondOverride, scrollGate);
    }

    public final void broadcastIntent(Intent intent) {
        ((Context) wrapped).sendBroadcast(intent);
    }

    /**
     * Like setException but without the null check, and the result of the completion attempt is
     * discarded.
     */
    public final void setFailure(Exception exception) {
        ((TaskImpl) wrapped).trySetException(exception);
    }

    public final void setSuccess(Object obj) {
        ((TaskImpl) wrapped).trySetResult(obj);
    }

    public final ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) wrapped).getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return ((Context) wrapped).getPackageManager().getPackageInfo(packageName, flags);
    }

    public final void writeBool(int fieldNumber, boolean value) throws IOException {
        ((CodedOutputStream) wrapped).writeBool(fieldNumber, value);
    }

    public final void writeBytes(int fieldNumber, ByteString data) throws IOException {
        ((CodedOutputStream) wrapped).writeBytes(fieldNumber, data);
    }

    public final void writeDouble(int fieldNumber, double value) throws IOException {
        ((CodedOutputStream) wrapped).writeDouble(fieldNumber, value);
    }

    public final void writeFixed32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) wrapped).writeFixed32(fieldNumber, value);
    }

    public final void writeFixed64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) wrapped).writeFixed64(fieldNumber, value);
    }

    public final void writeFloat(int fieldNumber, float value) throws IOException {
        ((CodedOutputStream) wrapped).writeFloat(fieldNumber, value);
    }

    /**
     * Enums are written as int32 varints, so negative enum numbers take ten bytes.
     */
    public final void writeEnum(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) wrapped).writeInt32(fieldNumber, value);
    }

    /**
     * Writes the value as a MessageLite through the stream; the schema argument is not consulted.
     */
    public final void writeMessage(int fieldNumber, Object value, MessageSchema schema) throws IOException {
        ((CodedOutputStream) wrapped).writeMessage(fieldNumber, (MessageLite) value);
    }

    public final void writeSInt32(int fieldNumber, int value) throws IOException {
        ((CodedOutputStream) wrapped).writeSInt32(fieldNumber, value);
    }

    public final void writeSInt64(int fieldNumber, long value) throws IOException {
        ((CodedOutputStream) wrapped).writeSInt64(fieldNumber, value);
    }
    


    /**
     * Returns true when the item must not alert. The wrapped converters run in list order, and the
     * first result that asks for suppression stops the scan with its reason logged.
     */
    public final boolean isMuted(StreamItem streamItem, boolean alertedBefore) {
        Iterator iterator = ((List) wrapped).listIterator();
        while (iterator.hasNext()) {
            ValidationResult streamItemValidationResult = ((StreamItemConverter) iterator.next()).convert(streamItem);
            if (streamItemValidationResult.shouldSuppress) {
                LogUtil.verbose("AlertingPipeline", "Not alerting: ".concat(String.valueOf(streamItemValidationResult.reason)));
                return true;
            }
        }
        // After all converters pass, the item is muted only when it is marked alert-only-once and
        // has already alerted; any other combination allows the alert.
        if (!streamItem.getData().getOnlyAlertOnce() || !alertedBefore) {
            return false;
        }
        LogUtil.verbose("AlertingPipeline", "Not alerting: Item alerted before and is marked as alert only once.");
        return true;
    }
}
