/*
 * Loads the heads-up icon for a stream item's main page through that page's image provider. It
 * prefers the large icon and falls back to the small one when the provider has no large icon or
 * the large load delivers null. Only one load task is tracked at a time, and both a new load and
 * recycle cancel the previous task first.
 */
package com.google.android.clockwork.home.module.stream.icons;

import android.content.Context;
import android.view.ViewStub;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemPage;

/** StreamItemImageProvider based {@link HunIconController} implementation. */
public final class ImageProviderHunIconController extends HunIconController {

    private CwAsyncTask loadTask;

    public ImageProviderHunIconController(Context context, ViewStub iconViewStub) {
        super(context, iconViewStub);
    }

    @Override
    protected void load(StreamItem streamItem) {
        // Cancel the previous item's load before starting this one, so only the latest item's task
        // is tracked.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }

        StreamItemPage mainPage = streamItem.data.getMainPage();
        if (mainPage.streamItemImageProvider.hasLargeIcon()) {
            loadTask = mainPage.streamItemImageProvider.loadLargeIcon(iconView.getContext(),
                    drawable -> {
                        if (drawable != null) {
                            setIconDrawable(drawable);
                        } else {
                            // A null large icon falls back to the small icon, and loadSmallIcon
                            // replaces loadTask with the small-icon task.
                            loadSmallIcon(mainPage);
                        }
                    });
        } else {
            loadSmallIcon(mainPage);
        }
    }

    void loadSmallIcon(StreamItemPage mainPage) {
        loadTask = mainPage.streamItemImageProvider
                .loadSmallIcon(iconView.getContext(),
                        drawable -> {
                            // A null small icon leaves the current drawable unchanged.
                            if (drawable != null) {
                                setIconDrawable(drawable);
                            }
                        });
    }

    @Override
    public void recycle() {
        // Cancel the pending load so it stops before the base controller is recycled.
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
        super.recycle();
    }

}
