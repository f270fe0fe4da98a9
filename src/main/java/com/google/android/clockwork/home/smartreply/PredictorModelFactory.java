/*
 * Chooses a predictor model by language alone, so any English locale such as en-US or en-GB gets
 * EnglishModel and every other language gets UnsupportedLanguageModel.
 */
package com.google.android.clockwork.home.smartreply;

import android.content.Context;

import java.util.Locale;

public final class PredictorModelFactory {

  private final Context context;

  public PredictorModelFactory(Context context) {
    this.context = context;
  }

  public PredictorModel getPredictorModel(Locale locale) {
    if (locale.getLanguage().equals(Locale.ENGLISH.getLanguage())) {
      return new EnglishModel(this.context);
    } else {
      return new UnsupportedLanguageModel();
    }
  }
}
