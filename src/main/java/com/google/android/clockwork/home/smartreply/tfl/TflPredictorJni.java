/*
 * Declares native calls that turn memory-mapped model and vocabulary buffers into a long handle,
 * predict SmartReply arrays from string inputs with a handle, and release a handle.
 */
package com.google.android.clockwork.home.smartreply.tfl;

import com.google.android.clockwork.home.smartreply.SmartReply;

import java.nio.MappedByteBuffer;

public class TflPredictorJni {

  public static final Object lock = new Object();
  public static volatile boolean libraryLoaded;

  // JNI methods.
  public native long initJNI(MappedByteBuffer model, MappedByteBuffer vocab);

  public native SmartReply[] predictJNI(long handle, String[] inputs);

  public native void deinitJNI(long handle);
}
