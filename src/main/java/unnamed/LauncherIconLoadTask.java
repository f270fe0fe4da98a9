/*
 * Loads the launcher icon for one component on a background thread, then hands it to every waiting
 * callback on completion. doInBackground prefers an icon-pack drawable over a non-adaptive
 * activity icon and shrinks oversized icons to the provider's icon size. onPostExecute publishes
 * the icon under the task's lock and then removes this component's entry from the provider's
 * pendingLoads.
 */
package unnamed;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.wear.ambient.AmbientModeSupport;

import androidx.wear.ambient.MultiTargetHolder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class LauncherIconLoadTask extends AsyncTaskBase {
    public final List callbacks = new ArrayList();
    public final Object lock = new Object();
    final ResourceIconProvider provider;
    private final DependencyBundle request;
    private final ComponentName component;
    public Drawable icon;

    public LauncherIconLoadTask(ResourceIconProvider resourceIconProvider, ComponentName componentName, DependencyBundle dependencyBundle) {
        super("LoadLauncherIcon");
        this.provider = resourceIconProvider;
        this.component = componentName;
        this.request = dependencyBundle;
    }

    @Override
    protected final Object doInBackground(Object[] objArr) {
        Void[] params = (Void[]) objArr;

        String flattenedName = component.flattenToString();
        // loadIconMap is synchronized and checks again for an existing map, so racing tasks parse
        // the XML at most once.
        if (provider.iconMap == null) {
            provider.loadIconMap();
        }
        Integer num = null;

        HashMap map = provider.iconMap;
        if (map != null) {
            num = (Integer) map.get(flattenedName);
        }

        Drawable result = null;
        try {
            Drawable drawableLoadIcon = this.provider.packageManager.getActivityIcon(component);
            // Adaptive icons are kept even when the icon pack has an override. If the icon package
            // cannot be resolved, the exception below also discards the activity icon already
            // fetched, and the result is null.
            if (!ResourceIconProvider.isAdaptive(drawableLoadIcon) && num != null) {
                drawableLoadIcon = this.provider.packageManager.getResourcesForApplication("com.google.android.clockworkicons").getDrawableForDensity(num.intValue(), this.provider.density, null);
            }

            if (drawableLoadIcon != null) {
                // Icons are only resized when both sides exceed iconSize. For example, with
                // iconSize 48, a 96x96 icon becomes 48x48, while a 96x40 icon is returned
                // unchanged.
                if (drawableLoadIcon.getIntrinsicWidth() > provider.iconSize && drawableLoadIcon.getIntrinsicHeight() > provider.iconSize) {
                    // Adaptive icons are first rasterized at iconSize and then scaled to an exact
                    // square. Whatever ambientController.A returns still passes through the
                    // BitmapDrawable check below.
                    if (ResourceIconProvider.isAdaptive(drawableLoadIcon)) {
                        Bitmap sizedBitmap = WearUtils.drawableToBitmapSized(this.provider.iconSize, drawableLoadIcon);
                        if (sizedBitmap != null) {
                            ResourceIconProvider resourceIconProvider2 = this.provider;
                            MultiTargetHolder ambientController = resourceIconProvider2.ambientController;
                            int size = resourceIconProvider2.iconSize;
                            drawableLoadIcon = ambientController.A(Bitmap.createScaledBitmap(sizedBitmap, size, size, true));
                        }
                    }

                    if (drawableLoadIcon instanceof BitmapDrawable) {
                        Bitmap bitmap = ((BitmapDrawable) drawableLoadIcon).getBitmap();
                        if (bitmap != null) {
                            ResourceIconProvider resourceIconProvider3 = this.provider;
                            MultiTargetHolder ambientController2 = resourceIconProvider3.ambientController;
                            int size = resourceIconProvider3.iconSize;
                            return ambientController2.A(Bitmap.createScaledBitmap(bitmap, size, size, true));
                        }
                    }
                }
                result = drawableLoadIcon;
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.error("ResourceIconProvider", "Name not found while fetching icon for component name: ".concat(String.valueOf(component.flattenToString())));
        }

        return result;
    }

    @Override
    protected final void onPostExecute(Object drawable) {
        Drawable drawable2 = (Drawable) drawable;

        ArrayList arrayList;
        // Callbacks are copied and cleared while the lock is held, and then invoked outside it. A
        // callback can therefore take the lock without deadlocking, and each callback fires at
        // most once.
        synchronized (lock) {
            icon = drawable2;
            arrayList = new ArrayList(callbacks);
            callbacks.clear();
        }
        int listSize = arrayList.size();
        for (int i = 0; i < listSize; i++) {
            ((IconCallback) arrayList.get(i)).onIconLoaded(drawable2);
        }
        // The request bundle is expected to hold the provider first and the component second. Its
        // flattened name is the key under which pendingLoads tracks this load.
        ResourceIconProvider obj = (ResourceIconProvider) request.first;
        ComponentName componentName = (ComponentName) request.second;
        synchronized (obj.lock) {
            obj.pendingLoads.remove(componentName.flattenToString());
        }
    }
}
