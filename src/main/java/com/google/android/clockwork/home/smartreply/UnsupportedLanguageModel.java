/*
 * A model that never initializes and has no stream, so callers get false from both checks and null
 * from getInputStream.
 */
package com.google.android.clockwork.home.smartreply;

import java.io.FileInputStream;

public final class UnsupportedLanguageModel implements PredictorModel {

  @Override
  public boolean initialize() {
    return false;
  }

  @Override
  public boolean isInitialized() {
    return false;
  }

  @Override
  public FileInputStream getInputStream() {
    return null;
  }
}
