package com.google.android.clockwork.home.companion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.clockwork.home.compactstream.CompactStreamCard;

public final class PhoneStateListener {
  public final CompactStreamCard card;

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

  public PhoneStateListener(CompactStreamCard card) {
    this.card = card;
  }

  /** The core services app builds it from its application context; it holds no card. */
  public PhoneStateListener(Context context) {
    this((CompactStreamCard) null);
  }
}
