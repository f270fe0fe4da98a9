/*
 * Forwards straight to the media control activity by class name within this app's package, then
 * finishes so this trampoline leaves no entry on the back stack.
 */
package com.google.android.clockwork.home.retail.splash;

import android.content.Intent;
import android.os.Bundle;

import unnamed.InjectableActivity4;

/** Trampoline that opens the media controls. */
public class RetailMediaControlActivity extends InjectableActivity4 {
  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    startActivity(
        new Intent()
            .setClassName(this, "com.google.android.clockwork.sysui.experiences.media.MediaControlActivity"));
    finish();
  }
}
