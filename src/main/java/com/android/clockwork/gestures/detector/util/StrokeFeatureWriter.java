package com.android.clockwork.gestures.detector.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.android.clockwork.gestures.detector.Stroke;
import com.android.clockwork.gestures.detector.StrokeWithTime;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import com.google.common.base.Preconditions;

/**
 * A class which aggregates and encodes information from a sequence of {@link StrokeWithTime} objects
 * into feature vectors or labels, depending on the mode which it is in.
 */
public final class StrokeFeatureWriter {
  static final String TAG = StrokeFeatureWriter.class.getSimpleName();

  private boolean mOutputModeIsInference = false;

  final File mOutputFile;
  BufferedWriter mOutputWriter;
  final Handler mWriteHandler;

  final String getKeysLine(StrokeWithTime stroke) {
    return mOutputModeIsInference ? stroke.getLabelKeysLine() : stroke.getFeatureKeysLine();
  }

  final String getValuesLine(StrokeWithTime stroke) {
    return mOutputModeIsInference ? stroke.getLabelValuesLine() : stroke.getFeatureValuesLine();
  }

  /** Initializes and sets the |outputFile| to be the target of any writes. */
  public StrokeFeatureWriter(final File outputFile) {
    Preconditions.checkNotNull(outputFile);
    mOutputFile = outputFile;
    // All file work runs on this single thread in posting order, so the open below always comes
    // before any write or close posted later on this instance.
    HandlerThread writeThread = new HandlerThread(TAG);
    writeThread.start();
    mWriteHandler = new Handler(writeThread.getLooper());

    mWriteHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          // The constructor returns before this runs, and a failure to open is only logged.
          mOutputWriter = new BufferedWriter(new FileWriter(mOutputFile));
        } catch (IOException e) {
          Log.e(TAG, "couldn't open file " + mOutputFile + " for writing");
        }
      }
    });
  }

  /** Closes the output file. No more writes can be made after this is called. */
  public void close() {
    mWriteHandler.post(new Runnable() {
      @Override
      public void run() {
        try {
          if (mOutputWriter != null) {
            mOutputWriter.flush();
            mOutputWriter.close();
          }
        } catch (IOException e) {
          Log.e(TAG, "couldn't open file " + mOutputFile + " for writing");
        }
        // Quitting the looper ends the thread, so runnables posted after this point never run.
        mWriteHandler.getLooper().quit();
      }
    });
  }

  /** Sets whether the writer outputs labels (inference mode) instead of features. */
  public void setInferenceOutputMode(boolean isInferenceOutputMode) {
    // This is read on the write thread when each posted write runs, not when it was posted, so a
    // change here also applies to writes still in the queue.
    mOutputModeIsInference = isInferenceOutputMode;
  }

  /** Writes the feature values in a list of {@link StrokeWithTime}s to the opened output file. */
  public void writeStrokesWithTime(final Iterable<StrokeWithTime> strokesWithTime) {
    mWriteHandler.post(new Runnable() {
      @Override
      public void run() {
        if (mOutputWriter == null) {
          return;
        }
        try {
          boolean printedHeader = false;
          for (StrokeWithTime strokeWithTime : strokesWithTime) {
            Stroke stroke = strokeWithTime.getStroke();
            Log.d(TAG, "Found a stroke: [" + stroke.getInterval().startInd
                + ", " + stroke.getInterval().endInd + "]"
                + " i.e. [" + strokeWithTime.getStartTimeMs() + ", " +
                strokeWithTime.getEndTimeMs() + "]");
            // Each call writes its own keys line, taken from the first stroke only. An empty
            // iterable writes nothing.
            if (!printedHeader) {
              printedHeader = true;
              mOutputWriter.write(getKeysLine(strokeWithTime) + "\n");
            }
            mOutputWriter.write(getValuesLine(strokeWithTime) + "\n");
            // Flushing after every line keeps the file current while the writer stays open.
            mOutputWriter.flush();
          }
        } catch (IOException e) {
          Log.e(TAG, "couldn't open file " + mOutputFile + " for writing");
        }
      }
    });
  }
}
