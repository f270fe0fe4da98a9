/*
 * Contract for finding watch face components and loading their labels, previews and configuration
 * support; resolvers return null or empty results when nothing matches.
 */
package com.google.android.clockwork.home.watchfaces;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ComponentInfo;
import android.graphics.drawable.Drawable;

import java.util.List;

public interface WatchFaceResolver {
    Drawable getPreviewImage(ComponentName componentName, int i);

    boolean isConfigurationIntentHandledOnDevice(Intent intent);

    boolean isWatchFaceComponent(ComponentName componentName);

    CharSequence loadLabel(ComponentInfo componentInfo);

    List resolveAllWatchFaces();

    ComponentInfo resolveWatchFaceInPackage(String str);

    ComponentInfo resolveWatchface(ComponentName componentName);
}
