/*
 * Turns the watch-face services known to the resolver into WatchFaceInfo objects and decides which
 * ones are shown. Every lookup goes through the private getWatchFaceInfo(ComponentInfo). That
 * method picks a preview resource suited to the screen shape, reads the label and retail flag, and
 * attaches a configuration intent only when the device handles it. A component with no preview
 * yields null. getAllWatchFaces drops those nulls and hides faces by OEM preference, feature rules
 * and mode-specific blacklists. The instance is built lazily through INSTANCE.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.host.GKeys;
import com.google.android.clockwork.settings.utils.FeatureManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.google.common.base.Preconditions;

public final class WatchFaceInfoResolverImpl implements WatchFaceInfoResolver {

    private static final String TAG = "WFInfoResolver";

    /**
     * Screen shape is read once, when the instance is created; isCircular does not follow later
     * configuration changes.
     */
    public static final LazyContextSupplier INSTANCE =
            new LazyContextSupplier(
                    context -> {
                        WatchFaceResolver wfResolver =
                                (WatchFaceResolver) WatchFacePackageManager.INSTANCE.get(context);
                        boolean isCircular =
                                context.getResources().getConfiguration().isScreenRound();
                        return new WatchFaceInfoResolverImpl(
                                wfResolver,
                                (FeatureManager) FeatureManager.INSTANCE.get(context),
                                (OemWatchFacePreferences) OemWatchFacePreferences.INSTANCE.get(
                                        context),
                                isCircular);
                    }, "WFInfoResolver");

    private final WatchFaceResolver resolver;
    private final FeatureManager featureManager;
    private final OemWatchFacePreferences oemPreferences;
    private final boolean isCircular;

    private WatchFaceInfoResolverImpl(
            WatchFaceResolver resolver,
            FeatureManager featureManager,
            OemWatchFacePreferences oemPreferences,
            boolean isCircular) {
        this.resolver = (WatchFaceResolver) Preconditions.checkNotNull(resolver);
        this.featureManager = (FeatureManager) Preconditions.checkNotNull(featureManager);
        this.oemPreferences =
                (OemWatchFacePreferences) Preconditions.checkNotNull(oemPreferences);
        this.isCircular = isCircular;
    }

    private WatchFaceInfo getWatchFaceInfo(ComponentInfo componentInfo) {
        String packageName = componentInfo.applicationInfo.packageName;
        ComponentName componentName = new ComponentName(packageName, componentInfo.name);
        Bundle metaData = componentInfo.metaData;
        // On round screens the circular preview is preferred; otherwise, or if it is missing,
        // the regular preview is used.
        int preview = 0;
        // Lookup order: on a round screen, first the wearable preview_circular key and then the
        // clockwork.home one. On any screen, or if both were absent, the wearable preview key and
        // then the clockwork.home one. Example: a round watch whose face declares only the
        // wearable preview gets 0 from both circular keys and ends up with that preview's id.
        if (metaData != null) {
            if (isCircular) {
                preview = metaData.getInt(
                        "com.google.android.wearable.watchface.preview_circular", 0);
                // getInt returns the default 0 for a missing key, so 0 means the key is not
                // declared.
                if (preview == 0) {
                    preview = metaData.getInt(
                            "com.google.android.clockwork.home.preview_circular", 0);
                }
            }
            if (preview == 0) {
                preview = metaData.getInt("com.google.android.wearable.watchface.preview", 0);
                if (preview == 0) {
                    preview = metaData.getInt("com.google.android.clockwork.home.preview", 0);
                }
            }
        }
        // Also reached when metaData is null; such a component is logged and skipped, so callers
        // get null.
        if (preview == 0) {
            String valueOf = componentName.flattenToShortString();
            Log.w(TAG, "invalid watch face " + valueOf + ", you must add a "
                    + "com.google.android.wearable.watchface.preview" + " metadata tag.");
            return null;
        } else {
            // metaData is non-null here, because preview can only become non-zero by reading it.
            WatchFaceInfo$Builder builder = new WatchFaceInfo$Builder(componentName);
            builder.previewResId = preview;
            builder.name = resolver.loadLabel(componentInfo).toString();
            // A missing retail key means the face is not offered in retail mode.
            builder.isAvailableInRetailMode =
                    metaData.getBoolean("com.google.android.wearable.watchface.retail", false);
            if (metaData.containsKey(
                    "com.google.android.wearable.watchface.wearableConfigurationAction")) {
                String configAction = metaData.getString(
                        "com.google.android.wearable.watchface.wearableConfigurationAction");
                WatchFaceResolver wfResolver = resolver;
                // The intent targets the face's own package, names the face component in the
                // standard watch-face extra and starts in a fresh task.
                Intent intent = new Intent(configAction)
                        .addCategory(
                                "com.google.android.wearable.watchface.category.WEARABLE_CONFIGURATION")
                        .setPackage(builder.component.getPackageName())
                        .putExtra("android.support.wearable.watchface.extra.WATCH_FACE_COMPONENT",
                                builder.component)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // If nothing on the device handles the intent, wearConfigurationIntent stays unset
                // and the face has no configuration entry.
                if (wfResolver.isConfigurationIntentHandledOnDevice(intent)) {
                    builder.wearConfigurationIntent = intent;
                }
            }
            return builder.build();
        }
    }

    /**
     * Given a component, retrieve WatchFaceInfo for it, or null if it's not a watch face.
     */
    @Override
    public WatchFaceInfo getWatchFaceInfo(ComponentName componentName) {
        // Returns null both when the package manager cannot resolve the component and when it
        // resolves but declares no preview.
        ComponentInfo componentInfo = resolver.resolveWatchface(componentName);
        if (componentInfo == null) {
            String valueOf = String.valueOf(componentName.flattenToShortString());
            Log.w(TAG, valueOf.length() != 0
                    ? "could not resolve watch face from package manager: " + valueOf
                    : new String("could not resolve watch face from package manager: "));
            return null;
        }
        return getWatchFaceInfo(componentInfo);
    }

    @Override
    public List getAllWatchFaces() {
        // Output keeps the resolver's order; the list is sized for the case where every service is
        // visible.
        List serviceInfos = resolver.resolveAllWatchFaces();
        List watchFaceInfos = new ArrayList(serviceInfos.size());
        Iterator iterator = serviceInfos.iterator();
        while (iterator.hasNext()) {
            ComponentInfo serviceInfo = (ComponentInfo) iterator.next();
            WatchFaceInfo watchFaceInfo = getWatchFaceInfo(serviceInfo);
            if (watchFaceInfo != null) {
                // Checks stop at the first rule that hides the face: OEM preferences, then
                // FeatureManager's component rule, then the iOS-mode blacklist, then the LE-mode
                // blacklist. Each blacklist is read from GKeys on every call, and only while its
                // mode is on.
                boolean visible = true;
                if (oemPreferences.isWatchFaceComponentHidden(watchFaceInfo.getComponentName())) {
                    visible = false;
                } else if (featureManager.shouldHideComponent(serviceInfo)) {
                    visible = false;
                } else if (featureManager.iosMode
                        && FeatureManager.isBlacklistedBy(
                                (String) GKeys.IOS_WATCHFACE_BLACKLIST.retrieve(),
                                watchFaceInfo.getComponentName())) {
                    visible = false;
                } else if (featureManager.leMode
                        && FeatureManager.isBlacklistedBy(
                                (String) GKeys.LE_WATCHFACE_BLACKLIST.retrieve(),
                                watchFaceInfo.getComponentName())) {
                    visible = false;
                }
                if (visible) {
                    watchFaceInfos.add(watchFaceInfo);
                }
            }
        }
        return (List<WatchFaceInfo>) watchFaceInfos;
    }

    @Override
    public Bundle getBundle(WatchFaceInfo info) {
        // Resolves the component again on each call. Returns null if it no longer resolves, and
        // also returns null when the service declares no metadata.
        ComponentInfo watchFace = resolver.resolveWatchface(info.getComponentName());
        Bundle bundle = null;
        if (watchFace != null) {
            bundle = watchFace.metaData;
        }
        return bundle;
    }

    @Override
    public Drawable getPreviewImage(WatchFaceInfo info) {
        // Uses the resource id chosen when the info was built, so the round-screen preview choice
        // carries through.
        return resolver.getPreviewImage(info.getComponentName(), info.getPreviewResId());
    }
}
