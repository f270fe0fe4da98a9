/*
 * Receives the finished icon drawable built for one icon request.
 */
package com.google.android.clockwork.home2.module.launcher;

import android.graphics.drawable.Drawable;

public interface IconStore$ImageFuture {
    void setDrawable(Drawable drawable);
}
