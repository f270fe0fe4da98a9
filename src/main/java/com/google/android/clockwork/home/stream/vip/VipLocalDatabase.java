/*
 * Loads the saved VIP candidates from a protobuf file in a "vips" files directory. It falls back
 * to a temporary file, and then to an empty candidate set.
 */
package com.google.android.clockwork.home.stream.vip;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.api.common.vip.VipCandidates;
import com.google.android.clockwork.common.concurrent.ThreadUtils;
import com.google.android.clockwork.common.io.CwFilesDir;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/** Stores the results of our VIP name extraction. Backed by a protobuf file on the local disk. */
final class VipLocalDatabase {

  public final CwFilesDir filesDir;
  public final Object ioLock = new Object();

  VipLocalDatabase(Context context) {
    this.filesDir = new CwFilesDir(context, "vips");
  }

  /**
   * Must run off the main thread. The existence checks and the read happen together under ioLock.
   * If neither file exists, or a read or parse error occurs (protobuf reports parse errors as an
   * IOException), the result is the default empty instance.
   */
  public VipCandidates getCandidates() {
    ThreadUtils.checkNotMainThread();

    File file = filesDir.getFile("vips.data");
    synchronized (ioLock) {
      if (!file.exists()) {
        file = filesDir.getFile("vips.data.tmp");
        if (!file.exists()) {
          return VipCandidates.getDefaultInstance();
        }
      }
      try (FileInputStream in = new FileInputStream(file)) {
        return VipCandidates.parseFrom(in);
      } catch (IOException e) {
        Log.e("VipLocalDatabase", "Failed to read candidates", e);
      }
    }
    return VipCandidates.getDefaultInstance();
  }
}
