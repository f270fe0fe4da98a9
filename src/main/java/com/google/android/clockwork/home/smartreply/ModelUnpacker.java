/*
 * Extracts the first entry of a zip stream into a temporary file, checks it with a
 * PredictorModelVerifier, and only then renames it onto the model file, so the model path is
 * replaced only after verification. unpack returns true only when copy, verification and rename
 * all succeed; on a verification or rename failure the temporary file is deleted and false is
 * returned.
 */
package com.google.android.clockwork.home.smartreply;

import android.util.Log;

import com.google.common.io.ByteStreams;
import com.google.common.io.Closeables;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipInputStream;

/** Unpack model zip files into target files. */
public final class ModelUnpacker {

  public final File modelFile;
  public final File tempFile;

  public ModelUnpacker(File modelFile, File tempFile) {
    this.modelFile = modelFile;
    this.tempFile = tempFile;
  }

  public boolean unpack(InputStream toUnpack, PredictorModelVerifier verifier) {
    ZipInputStream inputFile = null;
    OutputStream outputFile = null;
    try {
      inputFile = new ZipInputStream(toUnpack);
      // Only the first entry of the archive is unpacked.
      inputFile.getNextEntry();
      try {
        outputFile = new BufferedOutputStream(new FileOutputStream(tempFile.getAbsolutePath()));
        ByteStreams.copy(inputFile, outputFile);
      } finally {
        Closeables.closeQuietly(inputFile);
        // Passing false makes a failure to flush or close the output rethrow as IOException, which
        // the outer catch turns into a false result.
        Closeables.close(outputFile, false);
      }
      if (!verifier.verify(tempFile)) {
        String tempPath = String.valueOf(tempFile.getAbsolutePath());
        Log.w(
            "ZipModelUnpacker", tempPath.length() == 0 ? new String("Model verification has failed for ") : "Model verification has failed for ".concat(tempPath));
        tempFile.delete();
        return false;
      } else if (!tempFile.renameTo(modelFile)) {
        String modelPath = String.valueOf(modelFile.getAbsolutePath());
        Log.w(
            "ZipModelUnpacker", modelPath.length() == 0 ? new String("Unable to rename unzipped model to ") : "Unable to rename unzipped model to ".concat(modelPath));
        tempFile.delete();
        return false;
      } else {
        return true;
      }
    } catch (IOException e) {
      Log.w("ZipModelUnpacker", "Unable to unpack model: ", e);
      return false;
    } finally {
      Closeables.closeQuietly(inputFile);
    }
  }
}
