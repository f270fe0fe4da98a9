/*
 * Writes a heap dump of the current process as an hprof file with a fixed name inside the
 * directory it was given. It turns the platform's UnsupportedOperationException into an
 * IOException, so callers handle a single error type.
 */
package com.google.android.clockwork.home.memoryusage;

import android.os.Debug;

import java.io.File;
import java.io.IOException;

import com.google.common.base.Preconditions;

public final class MemoryUsageHeapDumper {
   private final File dumpDirectory;

   public MemoryUsageHeapDumper(File dumpDirectory) {
      this.dumpDirectory = (File)Preconditions.checkNotNull(dumpDirectory);
   }

   /**
    * Each call targets the same fixed file name and returns that File only after the dump call has
    * returned.
    */
   final File dumpHeap() throws IOException {
      File dumpFile;
      try {
         dumpFile = new File(this.dumpDirectory, "home_heap.hprof");
         Debug.dumpHprofData(dumpFile.getAbsolutePath());
      } catch (UnsupportedOperationException e) {
         throw new IOException("Writing heap dump is not supported.");
      }

      return dumpFile;
   }
}
