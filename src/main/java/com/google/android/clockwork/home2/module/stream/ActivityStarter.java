package com.google.android.clockwork.home2.module.stream;

import android.content.Intent;

import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;

/** Responsible for starting certain classes of {@link android.app.Activity Activity}. */
public interface ActivityStarter extends RemoteInputStarter {
  /** Starts an appoid for a result. */
  void startAppoidForResult(Intent intent);
}
