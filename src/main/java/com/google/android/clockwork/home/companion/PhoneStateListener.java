package com.google.android.clockwork.home.companion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class PhoneStateListener {
  /** Sends a broadcast with the "end_call" command. */
  public static void sendEndCallBroadcast(Context context) {
    // The action names the broadcast and the "command" extra carries "end_call". No component or
    // package is set, so every receiver registered for the action gets it.
    Bundle extras = new Bundle();
    extras.putString("command", "end_call");
    Intent intent = new Intent();
    intent.setAction("com.google.android.clockwork.companion.incomingcall.EndCall");
    intent.putExtras(extras);
    context.sendBroadcast(intent);
  }

  /** The core services app builds it from its application context. */
  public PhoneStateListener(Context context) {
  }
}
