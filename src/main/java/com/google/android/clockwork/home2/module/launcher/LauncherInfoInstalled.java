/*
 * Represents one launchable activity resolved from the package manager, holding its component,
 * base intent and shared icon cache. getIcon answers from the cache when it can; otherwise it
 * starts a background ResourceIconTask whose callback shrinks oversized bitmaps, stores the result
 * and only then forwards it. launch records a "launch_app" event through HomeVisitsLogger, then
 * starts a fresh intent built from the base intent's action and categories, aimed at this exact
 * component.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.home.launcherdata.LauncherInfo;
import com.google.android.clockwork.home.launcherdata.LauncherInfo$IconReadyCallback;
import com.google.android.clockwork.home.logging.HomeVisitsLogger;
import com.google.common.base.Preconditions;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

/**
 * Information about a Launcher that is installed on the device.
 */
final class LauncherInfoInstalled extends LauncherInfo {
    public final ComponentName mComponentName;
    public final Intent mIntent;
    public final HomeVisitsLogger mHomeVisitsLogger;
    public final LauncherIconCache mLauncherIconCache;

    /**
     * The label and the component's class and package names go to the LauncherInfo superclass,
     * which getLauncherPackageName and getLauncherClassName read later; a null intent is accepted
     * here and only rejected in launch.
     */
    LauncherInfoInstalled(LauncherIconCache launcherIconCache, ComponentName componentName,
            String label, HomeVisitsLogger homeVisitsLogger, Intent intent) {
        super(label, componentName.getClassName(), componentName.getPackageName());
        this.mComponentName = componentName;
        this.mIntent = intent;
        this.mHomeVisitsLogger = (HomeVisitsLogger) Preconditions.checkNotNull(homeVisitsLogger);
        this.mLauncherIconCache = (LauncherIconCache) Preconditions.checkNotNull
                (launcherIconCache);
    }

    @Override
    public final void getIcon(final LauncherInfo$IconReadyCallback callback) {
        final LauncherIconCache launcherIconCache = this.mLauncherIconCache;
        final ComponentName componentName = this.mComponentName;
        // Cache key example: package "a.b" with class "a.b.Main" flattens to "a.b/a.b.Main".
        final String key = componentName.flattenToString();
        Drawable drawable = (Drawable) launcherIconCache.mCache.get(key);
        // A cache hit calls back at once on the caller's thread, with no task started.
        if (drawable != null) {
            callback.onIconReady(drawable);
            return;
        }
        // Scales oversized bitmaps down before caching and forwarding the icon.
        LauncherInfo$IconReadyCallback proxyCallback = new LauncherInfo$IconReadyCallback() {
            @Override
            public final void onIconReady(Drawable drawable) {
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // If either side exceeds the limit, both sides are scaled to exactly the
                    // limit, so with a limit of 48 a 96x48 bitmap becomes 48x48; bitmaps within
                    // the limit and non-bitmap drawables are kept as they are.
                    if (bitmap.getWidth() > launcherIconCache.mMaxIconDimen || bitmap.getHeight
                            () > launcherIconCache.mMaxIconDimen) {
                        drawable = launcherIconCache.mBitmapDrawableFactory.createDrawable
                                (Bitmap.createScaledBitmap(bitmap, launcherIconCache
                                        .mMaxIconDimen, launcherIconCache.mMaxIconDimen, true));
                    }
                }
                // Caching before the callback means a later getIcon for the same component gets
                // the stored drawable; a null drawable is stored too but reads back as a miss, so
                // it will be loaded again.
                launcherIconCache.mCache.put(key, drawable);
                callback.onIconReady(drawable);
            }
        };
        ResourceIconProvider resourceIconProvider = launcherIconCache.mResourceIconProvider;
        new ResourceIconTask(resourceIconProvider, "LoadLauncherIcon", componentName,
                proxyCallback).submitBackground(new Void[0]);
    }

    @Override
    public final boolean launch(Context context) {
        // Without a base intent there is no action or category set to copy, so launch logs an
        // error and reports failure without logging a visit.
        if (this.mIntent == null) {
            String valueOf = String.valueOf(this.mComponentName);
            Log.e("LauncherInfo", new StringBuilder(String.valueOf(valueOf).length() + 50)
                    .append("Could not launch component: base intent was null. ").append(valueOf)
                    .toString());
            return false;
        }
        String launcherPackageName = getLauncherPackageName();
        String launcherClassName = getLauncherClassName();
        if (Log.isLoggable("LauncherInfo", Log.DEBUG)) {
            Log.d("LauncherInfo", new StringBuilder(((String.valueOf(launcherPackageName)
                    .length() + 9) + String.valueOf(launcherClassName).length())).append
                    ("launch: ").append(launcherPackageName).append("/").append(launcherClassName)
                    .toString());
        }
        HomeVisitsLogger homeVisitsLogger = this.mHomeVisitsLogger;
        // Builds the streamlet log record from the default instance, then fills in the launched
        // package and activity names.
        GeneratedMessageLite defaultInstance = Cw$CwStreamletLog.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) defaultInstance
                .createBuilder();
        builder.mergeFrom(defaultInstance);
        Cw$CwStreamletLog$Builder cwStreamletLog$Builder = ((Cw$CwStreamletLog$Builder) builder)
                .setUserActionEvent("launch_app");
        cwStreamletLog$Builder.copyOnWrite();
        Cw$CwStreamletLog cwStreamletLog = (Cw$CwStreamletLog) cwStreamletLog$Builder.instance;
        // A null package or class name throws here, before the visit is logged and before any
        // activity is started.
        if (launcherPackageName == null) {
            throw new NullPointerException();
        }
        cwStreamletLog.bitField0_ |= 8192;
        cwStreamletLog.launchedPackageName_ = launcherPackageName;
        cwStreamletLog$Builder.copyOnWrite();
        cwStreamletLog = (Cw$CwStreamletLog) cwStreamletLog$Builder.instance;
        if (launcherClassName == null) {
            throw new NullPointerException();
        }
        cwStreamletLog.bitField0_ |= 16384;
        cwStreamletLog.launchedActivityName_ = launcherClassName;
        homeVisitsLogger.logStreamletVisitEvent(cwStreamletLog$Builder);
        // Only the action, the explicit class and the flags come from this code; extras and data
        // on the base intent are not carried over.
        Intent intent = new Intent(this.mIntent.getAction()).setClassName
                (launcherPackageName, launcherClassName).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        if (this.mIntent.getCategories() != null) {
            // Categories are copied one by one, so a base intent built from DEFAULT_INTENT gives
            // the new intent the launcher category.
            for (String addCategory : this.mIntent.getCategories()) {
                intent.addCategory(addCategory);
            }
        }
        // The result of this call is what launch returns to its caller.
        return AppIntentUtil.startActivityFromUserAction$51662RJ4E9NMIP1FCDNMST35DPQ2UGRFDPQ6AU3K7D662RJ4E9NMIP1FCDNMST35DPQ2UIBEEHIMST1R9HL62TJ15TM62RJ75T9N8SJ9DPJJMJ31DPI74RR9CGNMUSPF89QMSP3CCKTIIMG_0(context,
                intent, "LauncherInfo");
    }
}
