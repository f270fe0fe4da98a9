/*
 * Receives the bitmap, possibly null, produced by a LoadIconTask.
 */
package com.google.android.clockwork.stream;

import android.graphics.Bitmap;

interface LoadIconCallback {
    void onLoad(Bitmap bitmap);
}
