package com.google.android.clockwork.home2.hun;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.RemoteInput;

import com.google.android.clockwork.home.remoteinput.RemoteInputsRunner;
import com.google.android.clockwork.home2.module.stream.ActivityStarter;

/**
 * An implementation of {@link ActivityStarter} that launches the appoid of a heads-up
 * notification through the application.
 */
public final class HeadsUpNotificationActivityStarter implements ActivityStarter {

  public final Application mApplication;

  public HeadsUpNotificationActivityStarter(Application mApplication) {
    this.mApplication = mApplication;
  }

  /**
   * Starts from the application context, so no result is ever delivered despite the method name.
   */
  @Override
  public void startAppoidForResult(Intent intent) {
    mApplication.startActivity(intent);
  }

  /**
   * Remote input is not offered from a heads-up notification; the request is ignored.
   */
  @Override
  public void startRemoteInputForResult(
      RemoteInput remoteInput, Bundle intentExtras, RemoteInputsRunner remoteInputsRunner) {
    // no-op
  }

  /** No remote input is started from here, so there is none to complete. */
  @Override
  public void onAllRemoteInputsCompleted() {
  }

}
