/*
 * Wraps a native TensorFlow Lite reply predictor behind the Predictor interface. It maps two model
 * assets read-only into memory and passes them to the native side, which returns a handle kept in
 * storage. Every read or write of storage happens under lock, so initialization, prediction and
 * close never overlap. Predictions run on the supplied executor, where each task first initializes
 * the native side if needed, then sends the last three non-empty sequences with the handle to the
 * native predict call. A handle of 0 means nothing is loaded.
 */
package com.google.android.clockwork.home.smartreply.tfl;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.CwCallable;
import com.google.android.clockwork.common.concurrent.CwTaskName;
import com.google.android.clockwork.home.smartreply.Predictor;
import com.google.android.clockwork.settings.DefaultSmartReplyConfig;
import com.google.android.clockwork.settings.SmartReplyConfig;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * TensorFlow Lite implementation of predictor.
 */
public final class TflPredictor implements Predictor {
  private final Context context;
  private final ListeningExecutorService executor;
  public final TflPredictorJni jni;
  private final SmartReplyConfig smartReplyConfig;

  /**
   * Guards storage; the callable created in getPredictions synchronizes on this same object.
   */
  public final Object lock = new Object();

  /**
   * Native handle returned by initJNI; 0 means no model is loaded, and isReady and close both test
   * it against 0.
   */
  public long storage = 0;

  /** MappedByteBuffer object for the tflite model */
  private MappedByteBuffer tfliteModel;

  /** MappedByteBuffer object for the CJK segmentation model */
  private MappedByteBuffer segmentModel;

  public TflPredictor(Context context, ListeningExecutorService executor) {
    this(context, executor, new TflPredictorJni(), DefaultSmartReplyConfig.getInstance(context));
  }

  private TflPredictor(
      Context context,
      ListeningExecutorService executor,
      TflPredictorJni jni,
      SmartReplyConfig smartReplyConfig) {
    this.context = context;
    this.executor = executor;
    this.jni = jni;
    this.smartReplyConfig = smartReplyConfig;
  }

  /**
   * Initializes the JNI and loads the tflite model from assets
   */
  boolean initialize() {
    // This check runs before the lock is taken. When smart reply is disabled it returns false,
    // even if an earlier call had already loaded the model.
    if (!smartReplyConfig.isSmartReplyEnabled()) {
      return false;
    }
    synchronized (lock) {
      if (isReady()) {
        return true;  // No need to reinitialize
      }
      try {
        tfliteModel = loadModelFile("zh_CN_model.tflite");
        segmentModel = loadModelFile("cjk_segmenter.tflite");
        // Both buffers must map before initJNI runs; an IOException from either file skips the
        // native call and leaves storage at 0.
        storage = jni.initJNI(tfliteModel, segmentModel);
      } catch (IOException e) {
        Log.w("TflPredictorJNI", "Unable to load expected predictor model");
        storage = 0;
      }
      return storage != 0;
    }
  }

  /**
   * Returns true if ready for prediction
   */
  public boolean isReady() {
    // If the storage address is 0, this implies the model was not able to be loaded
    synchronized (lock) {
      return storage != 0;
    }
  }

  @Override
  public void close() {
    synchronized (lock) {
      if (isReady()) {
        jni.deinitJNI(storage);
      }
      storage = 0;
    }
  }

  @Override
  public ListenableFuture getPredictions(final CharSequence[] sequences) {
    // Null or empty input completes at once with an empty list, without using the executor or
    // loading the model.
    if (sequences == null || sequences.length == 0) {
      return Futures.immediateFuture(Collections.emptyList());
    }
    ListenableFuture future =
        executor.submit(
            new CwCallable() {
              @Override
              public CwTaskName getName() {
                return new CwTaskName("TflPredictor");
              }

              @Override
              public List call() {
                synchronized (lock) {
                  if (!isReady()) {  // Status may change while waiting in queue.
                    if (!initialize()) {
                      // Failed to initialize, cannot perform predictions.
                      return new ArrayList<>();
                    }
                  }
                  // Null and zero-length sequences are dropped; if every entry is dropped, input
                  // is empty and predictJNI is still called with a zero-length array.
                  List<String> nonEmptySequences = new ArrayList<>();
                  for (CharSequence sequence : sequences) {
                    if (sequence != null && sequence.length() != 0) {
                      nonEmptySequences.add(sequence.toString());
                    }
                  }
                  // Only the most recent three sequences are kept. With five non-empty entries the
                  // sublist covers indices 2 to 5, which gives the last three in their original
                  // order.
                  int targetSize = Math.min(nonEmptySequences.size(), 3);
                  String[] input =
                      nonEmptySequences
                          .subList(nonEmptySequences.size() - targetSize, nonEmptySequences.size())
                          .toArray(new String[targetSize]);
                  return Arrays.asList(jni.predictJNI(storage, input));
                }
              }
            });
    return future;
  }

  @Override
  public ListenableFuture getPredictions(CharSequence input) {
    if (input == null) {
      return Futures.immediateFuture(Collections.emptyList());
    }

    // The single input is wrapped in a one-element array, so it goes through the same filtering,
    // locking and lazy initialization as the array overload.
    return this.getPredictions(new String[] {input.toString()});
  }

  /**
   * Create MappedByteBuffer object for model
   */
  private MappedByteBuffer loadModelFile(String modelName) throws IOException {
    // Maps only the asset's slice of its backing file, from its start offset for its declared
    // length. The mapping stays valid after the stream is closed.
    AssetFileDescriptor fileDescriptor = context.getAssets().openFd(modelName);
    try (FileInputStream inputStream = new FileInputStream(fileDescriptor.getFileDescriptor())) {
      FileChannel fileChannel = inputStream.getChannel();
      long startOffset = fileDescriptor.getStartOffset();
      long declaredLength = fileDescriptor.getDeclaredLength();
      return fileChannel.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }
  }
}
