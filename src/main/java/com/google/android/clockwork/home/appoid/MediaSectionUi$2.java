package com.google.android.clockwork.home.appoid;

import android.graphics.drawable.Drawable;

import com.google.android.clockwork.common.concurrent.CwAsyncTask;
import com.google.android.wearable.app.R;

/**
 * Loads the play icon in doInBackground and hands it to onPostExecute. Only onPostExecute touches
 * playPauseView.
 */
final class MediaSectionUi$2 extends CwAsyncTask {
    private final MediaSectionUi mediaSectionUi;

    MediaSectionUi$2(MediaSectionUi mediaSectionUi, String name) {
        super(name);
        this.mediaSectionUi = mediaSectionUi;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        this.mediaSectionUi.playPauseView.setImageDrawable((Drawable) obj);
    }

    @Override
    protected final Object doInBackground(Object[] voidArr) {
        Object drawable = this.mediaSectionUi.context.getDrawable(R.drawable.ic_stream_media_play);
        return drawable;
    }
}
