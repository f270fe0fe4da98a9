package com.google.android.libraries.wear.wcs.contract.companion;

/** Holds the Intent string constants used for remote action confirmation. */
public final class RemoteActionConstants {

  /**
   * Intent action to show an error on watch when a remote action fails.
   *
   * <p>Intent extras:
   *
   * <ul>
   *   <li>{@link #EXTRA_INTENT_ID}, {@code int}, {@link RemoteActionErrorCode} The error code of
   *       the remote action failure.
   * </ul>
   */
  public static final String SHOW_ERROR_ACTION =
      "com.google.android.clockwork.home.REMOTE_ACTION_ERROR";

  /**
   * Intent action to show a confirmation on watch if a remote action is successful.
   *
   * <p>Intent extras:
   *
   * <ul>
   *   <li>{@link #EXTRA_MESSAGE_ID}, {@code int}, {@link RemoteActionMessageId} Message id that
   *       decides what confirmation to show on watch.
   * </ul>
   */
  public static final String SHOW_SUCCESS_ACTION =
      "com.google.android.clockwork.home.REMOTE_ACTION_SUCCESS";

  /** Message {@link String} used for Logging */
  public static final String KEY_LOGGING_COUNTER = "logging_counter";

  /** Intent extra for remote action error code, value is expected to be {@link RemoteActionErrorCode} */
  public static final String EXTRA_INTENT_ID = "intent_id";

  /** Intent extra for confirmation message id, value is expected to be {@link RemoteActionMessageId} */
  public static final String EXTRA_MESSAGE_ID = "message_id";

  /** Confirmation vibrate duration in milliseconds for any successful remote action */
  public static final int CONFIRMATION_VIBRATE_DURATION_MS = 200;

  /**
   * Holds intent actions, extra keys and the confirmation vibration length in milliseconds.
   * Senders and receivers must use these exact strings and values. The private constructor keeps
   * the class from being instantiated.
   */
  private RemoteActionConstants() {}
}
