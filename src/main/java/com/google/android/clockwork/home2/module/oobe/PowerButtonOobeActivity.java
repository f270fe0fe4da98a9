/*
 * Shows one fixed tutorial screen from the w2_oobe_power_button layout; setting the content view
 * is its only logic.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;

import com.google.android.wearable.app.R;

public class PowerButtonOobeActivity extends WearableActivity {
  @Override // WearableActivity
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.w2_oobe_power_button);
  }
}
