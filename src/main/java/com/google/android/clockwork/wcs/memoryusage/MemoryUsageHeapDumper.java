package com.google.android.clockwork.wcs.memoryusage;

import android.os.Debug;

import com.google.common.base.Preconditions;

import java.io.File;
import java.io.IOException;

/**
 * Writes a heap dump to the disk. The dump is taken in the same process, which is why writing it
 * can cause ANRs.
 */
public final class MemoryUsageHeapDumper {

  private final File dumpDirectory;

  /**
   * Generates a heap dump in HPROF format as file "home_heap.hprof" in {@link #dumpDirectory}.
   * Returns the file handle for the generated heap dump.
   */
  /* package */ final File dumpHeap() throws IOException {
    try {
      // The file name is fixed, so each dump replaces the previous one in the same directory.
      File dumpFile = new File(dumpDirectory, "home_heap.hprof");
      Debug.dumpHprofData(dumpFile.getAbsolutePath());
      return dumpFile;
    } catch (UnsupportedOperationException e) {
      // Wrapping it as an IOException lets callers handle a runtime without dump support the same
      // way as a failed write.
      throw new IOException("Writing heap dump is not supported.", e);
    }
  }

  /**
   * Creates an instance that generates a heap dump to the specified directory.
   *
   * @param dumpDirectory path to a directory to which heap dumps are generated.
   */
  public MemoryUsageHeapDumper(File dumpDirectory) {
    Preconditions.checkNotNull(dumpDirectory);
    this.dumpDirectory = dumpDirectory;
  }
}
