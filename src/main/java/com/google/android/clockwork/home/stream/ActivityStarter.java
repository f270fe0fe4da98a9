/*
 * Interface that extends RemoteInputStarter with two Intent-taking methods: one launches
 * notification settings and one receives a remote-input result.
 */
package com.google.android.clockwork.home.stream;

import android.content.Intent;

import com.google.android.clockwork.home.remoteinput.RemoteInputStarter;

public interface ActivityStarter extends RemoteInputStarter {

  void launchNotificationSettings(Intent intent);

  void onRemoteInputResult(Intent intent);
}
