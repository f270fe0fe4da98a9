/*
 * Receives a loaded drawable, puts it into the given ImageView and makes that view visible,
 * serving as the LoadDrawableCallback for an image load.
 */
package com.google.android.clockwork.home.companioncall;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.clockwork.common.content.LoadDrawableCallback;

public final class CompanionClientConnectionHelper implements LoadDrawableCallback {

    private final ImageView view;

    public CompanionClientConnectionHelper(ImageView view) {
        this.view = view;
    }

    @Override
    public final void onLoad(Drawable drawable) {
        view.setImageDrawable(drawable);
        view.setVisibility(View.VISIBLE);
    }
}
