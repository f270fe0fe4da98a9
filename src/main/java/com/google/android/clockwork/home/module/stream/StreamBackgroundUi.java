/*
 * Inflates the stream background layout into the given parent and keeps the scrim view found
 * inside it.
 */
package com.google.android.clockwork.home.module.stream;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.wearable.app.R;

/**
 * Inflates the background views shown behind the stream.
 */
public final class StreamBackgroundUi {
    public final View scrimView;
    public final Context context;
    private final View rootView;

    public StreamBackgroundUi(Context context, ViewGroup parent) {
        this.context = context;
        // Inflating with attachToRoot false lets the parent generate the layout params, and the
        // explicit addView then attaches the layout exactly once.
        rootView = LayoutInflater.from(this.context)
                .inflate(R.layout.w2_stream_background, parent, false);
        parent.addView(rootView);

        scrimView = rootView.findViewById(R.id.stream_background_scrim);
    }
}
