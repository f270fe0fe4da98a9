/*
 * Looks up watch face services through the platform PackageManager. Each lookup builds an intent
 * for the watch-face enumeration action, sometimes narrowed to one component or one package, and
 * hands it to getComponentInfos. That method queries the matching services with their metadata,
 * sorts them by display label and returns their ServiceInfo objects. The public resolvers then
 * read that sorted list in different ways: whether it is empty, its first element, or its one and
 * only element. Labels and preview images are loaded through the same PackageManager the instance
 * was built with.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.google.android.clockwork.common.suppliers.LazyContextSupplier;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier$InstanceCreator;
import com.google.android.clockwork.watchfaces.WatchFaceConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class WatchFacePackageManager implements WatchFaceResolver {
    private static final String TAG = "WFPackageManager";
    /**
     * Shared supplier whose creator builds the manager from the given context's PackageManager, so
     * callers get it with INSTANCE.get(context) instead of the package-private constructor.
     */
    public static final LazyContextSupplier INSTANCE = new LazyContextSupplier(
            new LazyContextSupplier$InstanceCreator() {
                @Override
                public final Object createNewInstance(Context context) {
                    return new WatchFacePackageManager(context.getPackageManager());
                }
            }, TAG);
    private final Comparator displayNameComparator;
    private final PackageManager packageManager;

    WatchFacePackageManager(PackageManager packageManager) {
        this.packageManager = packageManager;
        // Compares ResolveInfo entries by their loaded labels, which puts every returned list in
        // label order rather than query order.
        this.displayNameComparator = new ResolveInfo.DisplayNameComparator(packageManager);
    }

    @Override // com.google.android.clockwork.home.watchfaces.WatchFaceResolver
    public final boolean isWatchFaceComponent(ComponentName componentName) {
        Intent watchFaceIntent = new Intent(WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT);
        watchFaceIntent.setComponent(componentName);
        // A component counts as a watch face only if it is a service that answers the enumeration
        // action; an activity or an unrelated service with the same name gives an empty list and
        // false.
        return !getComponentInfos(watchFaceIntent).isEmpty();
    }

    @Override // com.google.android.clockwork.home.watchfaces.WatchFaceResolver
    public final List resolveAllWatchFaces() {
        return getComponentInfos(WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT);
    }

    @Override // com.google.android.clockwork.home.watchfaces.WatchFaceResolver
    public final ComponentInfo resolveWatchFaceInPackage(String str) {
        Intent watchFaceIntent = new Intent(WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT);
        watchFaceIntent.setPackage(str);
        List componentInfos = getComponentInfos(watchFaceIntent);
        if (componentInfos.isEmpty()) {
            return null;
        }
        // When one package holds several watch faces, the one whose label sorts first is returned.
        return (ComponentInfo) componentInfos.get(0);
    }

    @Override // com.google.android.clockwork.home.watchfaces.WatchFaceResolver
    public final ComponentInfo resolveWatchface(ComponentName componentName) {
        List componentInfos = getComponentInfos(new Intent(WatchFaceConstants.ENUMERATE_WATCH_FACES_INTENT).setComponent(componentName));
        // Zero matches and more than one match both fall through to the warning and a null result;
        // for example, an unknown component logs "Found: 0".
        if (componentInfos.size() == 1) {
            return (ComponentInfo) componentInfos.get(0);
        }
        String valueOf = String.valueOf(componentName);
        int size = componentInfos.size();
        StringBuilder sb = new StringBuilder(String.valueOf(valueOf).length() + 58);
        sb.append("Failed to uniquely resolve watch face ");
        sb.append(valueOf);
        sb.append(". Found: ");
        sb.append(size);
        Log.w(TAG, sb.toString());
        return null;
    }

    @Override // com.google.android.clockwork.home.watchfaces.WatchFaceResolver
    public final CharSequence loadLabel(ComponentInfo componentInfo) {
        return componentInfo.loadLabel(this.packageManager);
    }

    @Override // com.google.android.clockwork.home.watchfaces.WatchFaceResolver
    public final boolean isConfigurationIntentHandledOnDevice(Intent intent) {
        List queryIntentActivities = this.packageManager.queryIntentActivities(intent, 0);
        if (queryIntentActivities.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override // com.google.android.clockwork.home.watchfaces.WatchFaceResolver
    public final Drawable getPreviewImage(ComponentName componentName, int i) {
        ComponentInfo resolveWatchface = resolveWatchface(componentName);
        if (resolveWatchface == null) {
            return null;
        }
        // The int argument is used as a drawable resource id inside the component's package, and
        // the resolved service's applicationInfo lets the PackageManager load it; a component that
        // does not resolve to exactly one service returns null with no drawable lookup.
        return this.packageManager.getDrawable(componentName.getPackageName(), i, resolveWatchface.applicationInfo);
    }

    private final List getComponentInfos(Intent intent) {
        // GET_META_DATA fills each ServiceInfo's metaData bundle for callers that read it.
        List<ResolveInfo> queryIntentServices = this.packageManager.queryIntentServices(intent, PackageManager.GET_META_DATA);
        Collections.sort(queryIntentServices, this.displayNameComparator);
        ArrayList arrayList = new ArrayList(queryIntentServices.size());
        for (ResolveInfo resolveInfo : queryIntentServices) {
            arrayList.add(resolveInfo.serviceInfo);
        }
        return arrayList;
    }
}
