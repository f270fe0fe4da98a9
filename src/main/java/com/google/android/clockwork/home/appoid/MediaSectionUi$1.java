package com.google.android.clockwork.home.appoid;

import android.graphics.drawable.Drawable;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.wearable.app.R;

/**
 * Loads the pause icon in doInBackground and hands it to onPostExecute. Only onPostExecute touches
 * playPauseView.
 */
final class MediaSectionUi$1 extends CwAsyncTask {
    private final MediaSectionUi mediaSectionUi;

    MediaSectionUi$1(MediaSectionUi mediaSectionUi, String name) {
        super(name);
        this.mediaSectionUi = mediaSectionUi;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        this.mediaSectionUi.playPauseView.setImageDrawable((Drawable) obj);
    }

    @Override
    protected final Object doInBackground(Object[] voidArr) {
        Object drawable = this.mediaSectionUi.context.getDrawable(R.drawable.ic_stream_media_pause);
        return drawable;
    }
}
