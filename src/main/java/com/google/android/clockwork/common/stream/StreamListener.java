/*
 * Callback that receives a StreamChangeEvent through its single method.
 */
package com.google.android.clockwork.common.stream;

public interface StreamListener {
    void onStreamChange(StreamChangeEvent streamChangeEvent);
}
