/*
 * Immutable value describing the input an action can accept: a label, a result key, a list of
 * preset choices and whether free-form text is allowed. The constructor checks nothing, but
 * equals, hashCode and toString call the label, result key and choices directly, so all three must
 * be non-null.
 */
package com.google.android.clockwork.offload.notification;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

public final class AutoValue_NotificationRemoteInput extends NotificationRemoteInput {

  private final CharSequence label;

  private final String resultKey;

  private final ImmutableList choices;

  private final boolean allowFreeformInput;

  public AutoValue_NotificationRemoteInput(
      CharSequence label,
      String resultKey,
      ImmutableList choices,
      boolean allowFreeformInput) {
    this.label = label;
    this.resultKey = resultKey;
    this.choices = choices;
    this.allowFreeformInput = allowFreeformInput;
  }

  @Override
  public final CharSequence getLabel() {
    return label;
  }

  @Override
  public final String getResultKey() {
    return resultKey;
  }

  @Override
  public final ImmutableList getChoices() {
    return choices;
  }

  /**
   * The getter name differs from the field, but it returns the allowFreeformInput value unchanged.
   */
  @Override
  public final boolean getFreeFormInput() {
    return allowFreeformInput;
  }

  @Override
  public final String toString() {
    // The label is a CharSequence, so toString turns it into text. The choices print through the
    // list's own toString.
    String choicesString = choices.toString();
    return "NotificationRemoteInput{"
        + "label=" + label.toString() + ", "
        + "resultKey=" + resultKey + ", "
        + "choices=" + choicesString + ", "
        + "allowFreeformInput=" + allowFreeformInput
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationRemoteInput) {
      NotificationRemoteInput that = (NotificationRemoteInput) o;
      // The label is compared with the CharSequence's own equals. A String label therefore never
      // equals a StringBuilder label that has the same characters. The choices must have equal
      // elements in the same order, whatever the list class.
      return (this.label.equals(that.getLabel()))
          && (this.resultKey.equals(that.getResultKey()))
          && (Iterables.elementsEqual(this.choices, that.getChoices()))
          && (this.allowFreeformInput == that.getFreeFormInput());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.label.hashCode();
    h$ *= 1000003;
    h$ ^= this.resultKey.hashCode();
    h$ *= 1000003;
    // The list hash depends only on the elements in order, which agrees with the element-wise
    // comparison in equals.
    h$ ^= this.choices.hashCode();
    h$ *= 1000003;
    h$ ^= allowFreeformInput ? 1231 : 1237;
    return h$;
  }

}
