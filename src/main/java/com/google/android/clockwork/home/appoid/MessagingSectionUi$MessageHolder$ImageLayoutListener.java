package com.google.android.clockwork.home.appoid;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * Sizes a message row's image once the row is laid out: the image keeps the drawable's aspect
 * ratio at the width the row gives it. It runs once and then removes itself.
 */
public final class MessagingSectionUi$MessageHolder$ImageLayoutListener
        implements ViewTreeObserver.OnGlobalLayoutListener {
    private final MessagingSectionUi$MessageHolder holder;
    private final Drawable drawable;

    public MessagingSectionUi$MessageHolder$ImageLayoutListener(
            MessagingSectionUi$MessageHolder holder, Drawable drawable) {
        this.holder = holder;
        this.drawable = drawable;
    }

    @Override
    public final void onGlobalLayout() {
        ImageView imageView = holder.iconView;
        int width = imageView.getWidth();
        // Not laid out yet: wait for the next pass.
        if (width == 0) {
            return;
        }
        imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        // A drawable without an intrinsic size keeps the layout's height.
        if (drawableWidth <= 0 || drawableHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.height = Math.round(width * (float) drawableHeight / drawableWidth);
        imageView.setLayoutParams(params);
    }
}
