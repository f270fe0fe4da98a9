/*
 * Defines four content URIs that share the content scheme and one authority and differ only in
 * their path. For example, STATUS_URI ends in the path status and COMMANDS_URI in commands.
 */
package com.google.android.clockwork.common.setup.wearable;

import android.net.Uri;

/** Shared constants and URIs that define the service's contract. */
public final class SetupContract {

  public static final Uri STATUS_URI =
      new Uri.Builder().scheme("content").authority("com.google.android.wearable.setup")
          .path("status")
          .build();

  public static final Uri OPTINS_URI =
      new Uri.Builder().scheme("content").authority("com.google.android.wearable.setup")
          .path("optins")
          .build();

  public static final Uri COMMANDS_URI =
      new Uri.Builder().scheme("content").authority("com.google.android.wearable.setup")
          .path("commands")
          .build();

  public static final Uri CONNECTION_ESTABLISHED_URI =
      new Uri.Builder().scheme("content").authority("com.google.android.wearable.setup")
          .path("connection_established")
          .build();
}
