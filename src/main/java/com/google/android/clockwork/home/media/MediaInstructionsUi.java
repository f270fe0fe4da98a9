/*
 * Switches the instructions screen between interactive and ambient modes: the instructions text
 * enters ambient drawing with the low-bit flag and leaves it on exit, while the phone and watch
 * icons are hidden in ambient and shown again afterwards.
 */
package com.google.android.clockwork.home.media;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.clockwork.home.view.ambient.AmbientableTextView;
import com.google.android.wearable.app.R;

public final class MediaInstructionsUi implements MediaContentsUi {
  private final AmbientableTextView instructionsView;
  private final ImageView phoneIcon;
  private final ImageView watchIcon;

  MediaInstructionsUi(ViewGroup rootView) {
    instructionsView = (AmbientableTextView) rootView.findViewById(R.id.instructions);
    phoneIcon = (ImageView) rootView.findViewById(R.id.phone_icon);
    watchIcon = (ImageView) rootView.findViewById(R.id.watch_icon);
  }

  @Override
  public final void onExitAmbient() {
    instructionsView.exitAmbientMode();
    phoneIcon.setVisibility(View.VISIBLE);
    watchIcon.setVisibility(View.VISIBLE);
  }

  @Override
  public final void onEnterAmbient(boolean lowBitAmbient) {
    instructionsView.enterAmbientMode(lowBitAmbient);
    // INVISIBLE keeps the icons' layout space, so the text does not shift while ambient.
    phoneIcon.setVisibility(View.INVISIBLE);
    watchIcon.setVisibility(View.INVISIBLE);
  }
}
