/*
 * Sets up the "cards appear here" tutorial screen and wires up its two buttons. Continue just
 * closes the screen. Skip first sends OobeService a start request with the TUTORIAL_SKIP action
 * and then closes the screen.
 */
package com.google.android.clockwork.home2.module.oobe;

import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;
import android.view.View;

import com.google.android.wearable.app.R;

/**
 * Shows where cards appear, with options to continue or skip the tutorial.
 */
public class CardsAppearHereActivity extends WearableActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.w2_oobe_cards_appear_here);
    findViewById(R.id.continue_tutorial)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                finish();
              }
            });
    findViewById(R.id.skip_tutorial)
        .setOnClickListener(
            new View.OnClickListener() {
              @Override
              public final void onClick(View view) {
                // The skip is sent as a service start rather than through a binding, and finish()
                // follows at once, so the activity does not wait for OobeService to handle it.
                startService(
                    new Intent(CardsAppearHereActivity.this, OobeService.class)
                        .setAction("com.google.android.clockwork.action.TUTORIAL_SKIP"));
                finish();
              }
            });
  }
}
