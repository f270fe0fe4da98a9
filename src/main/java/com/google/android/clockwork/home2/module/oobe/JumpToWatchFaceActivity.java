package com.google.android.clockwork.home2.module.oobe;

import android.os.Bundle;
import android.support.wearable.activity.WearableActivity;

import com.google.android.wearable.app.R;

/** Displays the tutorial screen about jumping back to the watch face. */
public class JumpToWatchFaceActivity extends WearableActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This screen only sets its layout and registers no click handlers.
    setContentView(R.layout.w2_oobe_jump_to_watch_face);
  }
}
