/*
 * Names and locates versioned predictor model files inside the smartreply_models directory.
 */
package com.google.android.clockwork.home.smartreply;

import android.content.Context;

import com.google.android.clockwork.common.io.CwFilesDir;

import java.io.File;
import java.util.Locale;

public final class PredictorModelStorage {

  public final Context context;
  public final String languageId;

  public PredictorModelStorage(Context context, String languageId) {
    this.context = context;
    this.languageId = languageId;
  }

  public CwFilesDir getModelDirectory() {
    return new CwFilesDir(context, "smartreply_models");
  }

  public File getModelFile(long version) {
    return this.getModelDirectory().getFile(getModelName(version));
  }

  public String getModelName(long version) {
    // Locale.US keeps the version digits ASCII whatever the default locale; for example,
    // languageId "en" and version 3 give predictor_micro_en_3.bin.
    return String.format(Locale.US, "predictor_micro_%s_%d.bin", languageId, version);
  }
}
