/*
 * Displays detail content that arrives as a bundle under the intent extra extra-detail-bundle.
 * After injection fills the set of detail types, onCreate tries each type in turn, and the first
 * one whose matches accepts the bundle supplies the layout and binds the bundle into it. With no
 * bundle, or no matching type, the activity logs a warning and finishes.
 */
package com.google.android.clockwork.home.jovi.detail.impl;

import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

import androidx.fragment.app.FragmentActivity;
import unnamed.CompanionUtil;
import unnamed.DetailType;
import unnamed.LogUtil;

/** Shows the first detail view that can bind the bundle passed in the intent. */
public final class DetailActivity extends FragmentActivity {

  public Set<DetailType> detailViews;

  @Override
  protected final void onCreate(Bundle bundle) {
    // Injection runs first so that detailViews is set before the loop below reads it.
    CompanionUtil.injectActivity(this);
    super.onCreate(bundle);
    Intent intent = getIntent();
    Bundle extraBundle = intent.getBundleExtra("extra-detail-bundle");

    if (extraBundle == null) {
      LogUtil.warn(
          "DetailActivity",
          "onCreate: No detail data present in ".concat(String.valueOf(String.valueOf(intent))));
      finish();
      return;
    }

    // The set's iteration order decides which type wins when several of them match the same
    // bundle.
    for (DetailType detailType : detailViews) {
      if (detailType.matches(extraBundle)) {
        setContentView(detailType.getLayoutRes());
        // Binds against the window's content root, which now holds the layout inflated on the line
        // above.
        detailType.bind(findViewById(android.R.id.content), extraBundle);
        return;
      }
    }

    LogUtil.warn(
        "DetailActivity", "onCreate: No detail view found that can bind ".concat(extraBundle.toString()));
    finish();
  }
}
