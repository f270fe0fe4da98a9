/*
 * Reads and writes the personalization model as a single file in a smartreply_models directory.
 * Both methods first run the main-thread check and then hold a static lock, so reads and writes
 * from every instance run one at a time. Failures are logged rather than thrown. A read that
 * cannot open the file returns null, and a write returns false if the directory cannot be created
 * or the write fails.
 */
package com.google.android.clockwork.common.smartreply.model;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.CwFilesDir;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/** A class that saves and reads personalization model from file. */
public final class PersonalizationModelStorage {

  private static final String TAG = "SmartReply";

  private static final String MODELS_DIR = "smartreply_models";
  private static final String MODEL_FILE = "personalization_model";

  // The lock to guard the local model file.
  private static final Object lock = new Object();
  private final Context context;

  public PersonalizationModelStorage(Context context) {
    this.context = context;
  }

  public final byte[] readFromFile() {
    ThreadUtils.checkNotMainThread();
    synchronized (lock) {
      byte[] bytes = null;
      File file = new CwFilesDir(context, MODELS_DIR)
          .getFile(MODEL_FILE);
      FileInputStream fis = null;
      try {
        fis = new FileInputStream(file);
        // The buffer is sized from the file length cast to int, and the whole file is read in one
        // call.
        bytes = new byte[(int) file.length()];
        fis.read(bytes);
        CalendarFilter.logDOrNotUser(TAG, "Read from personalization model: %d", file.length());
      } catch (IOException ioe) {
        Log.w(TAG, "Fail to read personalization model from file: " + ioe);
      } finally {
        closeQuietly(fis);
      }
      return bytes;
    }
  }

  // Return true if the write operation is successful.
  public final boolean writeToFile(byte[] bytes) {
    ThreadUtils.checkNotMainThread();
    synchronized (lock) {
      boolean success = false;
      CwFilesDir filesDir = new CwFilesDir(context, MODELS_DIR);
      if (filesDir.createDirectory()) {
        File file = filesDir.getFile(MODEL_FILE);
        FileOutputStream fos = null;
        try {
          // Opening without append replaces any model written before.
          fos = new FileOutputStream(file);
          fos.write(bytes);
          Log.w(TAG, "Write to personalization model: " + bytes.length);
          success = true;
        } catch (IOException ioe) {
          Log.w(TAG, "Fail to write personalization model to file: " + ioe);
        } finally {
          closeQuietly(fos);
        }
      } else {
        Log.w(TAG, "Fail to create smartreply dir");
      }
      return success;
    }
  }

  /**
   * Accepts null because the stream stays null when opening it threw. Close failures are logged
   * and swallowed so they never replace the method's own result.
   */
  private static void closeQuietly(Closeable closeable) {
    if (closeable != null) {
      try {
        closeable.close();
      } catch (IOException ioe) {
        Log.w(TAG, "Fail to close: %s", ioe);
      }
    }
  }
}
