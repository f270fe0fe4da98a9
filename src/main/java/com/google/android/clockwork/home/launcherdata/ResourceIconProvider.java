/*
 * Supplies launcher icons for activities, loading each on a background task and handing the result
 * to every waiting callback. A map from flattened component name to drawable resource is read
 * lazily from an XML resource of the "com.google.android.clockworkicons" package. A mapped
 * drawable replaces the activity's own icon unless that icon is adaptive. Loaded icons larger than
 * maxIconDimen in both dimensions are scaled down to a square. Concurrent requests for one
 * component share a LoadIconTask held in loadIconTasks until that task finishes and removes
 * itself.
 */
package com.google.android.clockwork.home.launcherdata;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.views.BitmapDrawableFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParserException;

import com.google.common.base.Preconditions;

public final class ResourceIconProvider {
    /**
     * Null when the platform lacks AdaptiveIconDrawable, in which case isAdaptive always returns
     * false.
     */
    private final Class adaptiveIconDrawableClass;
    public final BitmapDrawableFactory bitmapDrawableFactory;
    /**
     * Null until loadIconMap succeeds, and set back to null if parsing fails.
     */
    public HashMap iconMap;
    public final int iconDpi;
    /**
     * Guards loadIconTasks and the status check before submission; loadIconMap uses the provider's
     * own monitor instead.
     */
    public final Object lock = new Object();
    /**
     * In-flight tasks keyed by ComponentName.flattenToString; an entry lasts from the first
     * request until the task's onPostExecute.
     */
    public final HashMap loadIconTasks = new HashMap();
    public final int maxIconDimen;
    public final PackageManager packageManager;
    private final XmlResourceParser xmlResourceParser;

    public ResourceIconProvider(PackageManager packageManager, XmlResourceParserProvider xmlResourceParserProvider, int iconDpi, BitmapDrawableFactory bitmapDrawableFactory, int maxIconDimen) {
        this.packageManager = (PackageManager)Preconditions.checkNotNull(packageManager);
        this.bitmapDrawableFactory = bitmapDrawableFactory;
        this.maxIconDimen = maxIconDimen;
        // The parser is fetched once here and closed at the end of the first parse attempt.
        this.xmlResourceParser = ((XmlResourceParserProvider)Preconditions.checkNotNull(xmlResourceParserProvider)).fetchXmlParser("com.google.android.clockworkicons", "com.google.android.clockwork.icons");
        this.iconDpi = iconDpi;
        Class<?> cls = null;
        try {
            cls = Class.forName("android.graphics.drawable.AdaptiveIconDrawable");
        } catch (ClassNotFoundException e) {
            // Class not present on this platform; adaptive icons are then never detected.
        }
        this.adaptiveIconDrawableClass = cls;
    }

    /**
     * Works in three lock sections. The first finds or creates the shared task. The second queues
     * the callback, or calls it at once on the caller's thread if the icon is already set. The
     * third submits the task if its status is 1. Requests for the same component while a task is
     * pending share it and are called back from onPostExecute.
     */
    public final CwAsyncTask getIcon(ComponentName componentName, LauncherInfo$IconReadyCallback callback) {
        LoadIconTask task;
        synchronized (this.lock) {
            task = (LoadIconTask) this.loadIconTasks.get(componentName.flattenToString());
            if (task == null) {
                task = new LoadIconTask(this, componentName, new LoadIconTaskCleanup(this, componentName));
                this.loadIconTasks.put(componentName.flattenToString(), task);
            }
        }
        synchronized (task.lock) {
            Drawable icon = task.icon;
            if (icon == null) {
                task.iconCallbacks.add(callback);
            } else {
                callback.onIconReady(icon);
            }
        }
        synchronized (this.lock) {
            if (task.status == 1) {
                task.submitBackground(new Void[0]);
            }
        }
        return task;
    }

    /**
     * Any exception from the check is swallowed and counts as not adaptive.
     */
    final boolean isAdaptive(Drawable drawable) {
        try {
            Class cls = this.adaptiveIconDrawableClass;
            if (cls != null && cls.isInstance(drawable)) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Synchronized on the provider, the same monitor loadIcon holds, so the map is built by one
     * thread at a time. With a null parser it returns without building a map, leaving iconMap
     * null.
     */
    final synchronized void loadIconMap() {
        if (this.xmlResourceParser != null) {
            this.iconMap = new HashMap();
            try {
                int depth = this.xmlResourceParser.getDepth();
                while (true) {
                    int next = this.xmlResourceParser.next();
                    // These are XmlPullParser event codes, where 3 is END_TAG and 1 is
                    // END_DOCUMENT. Parsing stops at the end tag that closes the starting depth or
                    // at the end of the document.
                    if ((next == 3 && this.xmlResourceParser.getDepth() <= depth) || next == 1) {
                        return;
                    }
                    // 2 is START_TAG. Only "item" elements with a non-empty component attribute
                    // and a non-zero drawable resource are mapped, and a later duplicate component
                    // overwrites the earlier entry.
                    if (next == 2 && "item".equals(this.xmlResourceParser.getName())) {
                        String attributeValue = this.xmlResourceParser.getAttributeValue(null, "component");
                        int attributeResourceValue = this.xmlResourceParser.getAttributeResourceValue(null, "drawable", 0);
                        if (!TextUtils.isEmpty(attributeValue)) {
                            if (attributeResourceValue != 0) {
                                this.iconMap.put(attributeValue, attributeResourceValue);
                            }
                        }
                    }
                }
            } catch (IOException | XmlPullParserException e) {
                Log.e("ResourceIconProvider", "Error loading icon map", e);
                // On a parse error, entries read so far are discarded, so loadIcon falls back to
                // the activity icons.
                this.iconMap.clear();
                this.iconMap = null;
            } finally {
                this.xmlResourceParser.close();
            }
        }
    }

    static final class LoadIconTask extends CwAsyncTask {
        public final List iconCallbacks;
        private final LoadIconTaskCleanup cleanupCallback;
        private final ComponentName componentName;
        public Drawable icon;
        public final Object lock;
        private final ResourceIconProvider resourceIconProvider;

        LoadIconTask(ResourceIconProvider resourceIconProvider, ComponentName componentName, LoadIconTaskCleanup loadIconTaskCleanup) {
            super("LoadLauncherIcon");
            this.lock = new Object();
            this.iconCallbacks = new ArrayList();
            this.resourceIconProvider = resourceIconProvider;
            this.componentName = componentName;
            this.cleanupCallback = loadIconTaskCleanup;
        }

        /**
         * Runs on the background thread. Returns null if the drawable is null or if the activity
         * or the icon package can't be found; the second case also discards an activity icon
         * already fetched.
         */
        private final Drawable loadIcon() {
            Drawable result;
            Integer iconResId;
            Drawable drawable;
            ResourceIconProvider resourceIconProvider = this.resourceIconProvider;
            String componentKey = this.componentName.flattenToString();
            HashMap iconMap;
            synchronized (resourceIconProvider) {
                if (resourceIconProvider.iconMap == null) {
                    resourceIconProvider.loadIconMap();
                }
                iconMap = resourceIconProvider.iconMap;
            }
            if (iconMap != null) {
                iconResId = (Integer)iconMap.get(componentKey);
            } else {
                iconResId = null;
            }
            try {
                drawable = resourceIconProvider.packageManager.getActivityIcon(this.componentName);
                // Adaptive activity icons are kept; others are replaced by the mapped icon-package
                // drawable at iconDpi when the map has an entry.
                if (!resourceIconProvider.isAdaptive(drawable)) {
                    if (iconResId != null) {
                        drawable = resourceIconProvider.packageManager.getResourcesForApplication("com.google.android.clockworkicons").getDrawableForDensity(iconResId.intValue(), resourceIconProvider.iconDpi);
                    }
                }
                if (drawable == null) {
                    result = null;
                } else if (drawable.getIntrinsicWidth() <= resourceIconProvider.maxIconDimen) {
                    result = drawable;
                } else {
                    int intrinsicHeight = drawable.getIntrinsicHeight();
                    int maxIconDimen = resourceIconProvider.maxIconDimen;
                    if (intrinsicHeight <= maxIconDimen) {
                        result = drawable;
                    } else {
                        if (resourceIconProvider.isAdaptive(drawable)) {
                            // Adaptive drawables are first rasterized at maxIconDimen and scaled
                            // to a maxIconDimen square bitmap.
                            drawable = resourceIconProvider.bitmapDrawableFactory.createDrawable(Bitmap.createScaledBitmap(CalendarFilter.createBitmapFromDrawable(resourceIconProvider.maxIconDimen, drawable), resourceIconProvider.maxIconDimen, resourceIconProvider.maxIconDimen, true));
                        }
                        // Non-bitmap drawables that are too large are returned unscaled.
                        if (!(drawable instanceof BitmapDrawable)) {
                            result = drawable;
                        } else {
                            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                            int scaledDimen = resourceIconProvider.maxIconDimen;
                            // Scaling ignores aspect ratio: a 200 by 100 bitmap with maxIconDimen
                            // 48 becomes 48 by 48.
                            result = resourceIconProvider.bitmapDrawableFactory.createDrawable(Bitmap.createScaledBitmap(bitmap, scaledDimen, scaledDimen, true));
                        }
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                String flatName = String.valueOf(this.componentName.flattenToString());
                Log.e("ResourceIconProvider", flatName.length() != 0 ? "Name not found while fetching icon for component name: ".concat(flatName) : new String("Name not found while fetching icon for component name: "));
                result = null;
            }
            return result;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            return loadIcon();
        }

        @Override
        protected final void onPostExecute(Object obj) {
            List list;
            Drawable drawable = (Drawable)obj;
            // The icon is set and the callbacks copied and cleared under the task lock, so every
            // callback queued before the copy is called once, outside the lock.
            synchronized (this.lock) {
                this.icon = drawable;
                list = new ArrayList(this.iconCallbacks);
                this.iconCallbacks.clear();
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                ((LauncherInfo$IconReadyCallback) list.get(i)).onIconReady(drawable);
            }
            // Removing the task lets a later request start a fresh load rather than reuse this
            // finished one.
            LoadIconTaskCleanup loadIconTaskCleanup = this.cleanupCallback;
            ResourceIconProvider resourceIconProvider = loadIconTaskCleanup.provider;
            ComponentName componentName = loadIconTaskCleanup.componentName;
            synchronized (resourceIconProvider.lock) {
                resourceIconProvider.loadIconTasks.remove(componentName.flattenToString());
            }
        }
    }

    /**
     * Holds the provider and component so a finished LoadIconTask can remove its own entry from
     * loadIconTasks.
     */
    static final class LoadIconTaskCleanup {
        public final ComponentName componentName;
        public final ResourceIconProvider provider;

        LoadIconTaskCleanup(ResourceIconProvider resourceIconProvider, ComponentName componentName) {
            this.provider = resourceIconProvider;
            this.componentName = componentName;
        }
    }
}
