/*
 * A predictor model file with an initialization step, a status check and stream access.
 */
package com.google.android.clockwork.home.smartreply;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

public interface PredictorModel {
  boolean initialize();

  boolean isInitialized();

  FileInputStream getInputStream() throws FileNotFoundException;
}
