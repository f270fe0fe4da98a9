/*
 * Runs the provider's blocking small-icon load as a CwAsyncTask and passes the resulting bitmap to
 * every registered callback in the order they were added. Callbacks must be added before the task
 * posts its result; callbacks added afterwards are not called.
 */
package com.google.android.clockwork.stream;

import android.graphics.Bitmap;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;

import java.util.ArrayList;
import java.util.List;

final class LoadIconTask extends CwAsyncTask {
    public List<LoadIconCallback> mCallbacks = new ArrayList<>();
    public final AltSmallIconProvider provider;

    LoadIconTask(AltSmallIconProvider provider) {
        super("AltSmallIconProvider.LoadIcon");
        this.provider = provider;
    }

    @Override
    protected final Object doInBackground(Object[] paramsObjects) {
        return loadIconInBackground();
    }

    public final void addCallback(LoadIconCallback callback) {
        this.mCallbacks.add(callback);
    }

    private final Bitmap loadIconInBackground() {
        Bitmap bitmap = null;
        try {
            // Any Throwable is logged and turned into a null result, so callbacks still run.
            bitmap = this.provider.blockAndLoadSmallIconInternal();
        } catch (Throwable e) {
            Log.w("AltSmallIconProvider", e.getMessage(), e);
        }
        return bitmap;
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        for (LoadIconCallback callback : this.mCallbacks) {
            callback.onLoad(bitmap);
        }
    }
}
