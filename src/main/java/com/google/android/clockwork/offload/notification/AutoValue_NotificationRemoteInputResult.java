/*
 * Immutable value pairing a result key with the chosen reply text, with equality and hashing over
 * both. Both values must be non-null, because every method dereferences them.
 */
package com.google.android.clockwork.offload.notification;

public final class AutoValue_NotificationRemoteInputResult extends NotificationRemoteInputResult {

  private final String resultKey;

  private final CharSequence choice;

  public AutoValue_NotificationRemoteInputResult(
      String resultKey,
      CharSequence choice) {
    this.resultKey = resultKey;
    this.choice = choice;
  }

  @Override
  public final CharSequence getChoice() {
    return choice;
  }

  @Override
  public final String getResultKey() {
    return resultKey;
  }

  @Override
  public final String toString() {
    // toString is called on the chosen text, which turns any CharSequence into plain text.
    return "NotificationRemoteInputResult{"
        + "resultKey=" + resultKey + ", "
        + "choice=" + choice.toString()
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationRemoteInputResult) {
      NotificationRemoteInputResult that = (NotificationRemoteInputResult) o;
      // The choice is compared with CharSequence.equals, so a String and a non-String sequence
      // with the same text are not equal.
      return (this.resultKey.equals(that.getResultKey()))
          && (this.choice.equals(that.getChoice()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // This uses the same multiply-by-1000003-then-XOR mix as the other value types here, over the
    // result key and then the choice.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.resultKey.hashCode();
    h$ *= 1000003;
    h$ ^= this.choice.hashCode();
    return h$;
  }

}
