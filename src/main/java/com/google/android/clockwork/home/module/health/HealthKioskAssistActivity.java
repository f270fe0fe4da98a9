package com.google.android.clockwork.home.module.health;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity that closes itself as soon as it is created.
 */
public class HealthKioskAssistActivity extends Activity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Finishing inside onCreate closes the activity before it shows anything.
    finish();
  }
}
