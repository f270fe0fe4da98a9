/*
 * Describes one provider move from an old to a new ComponentName. prefsKey derives the preference
 * key that migrate checks before attempting that move.
 */
package com.google.android.clockwork.home.migrations;

import android.content.ComponentName;

public abstract class ComplicationMigrationComponent {
  static ComplicationMigrationComponent create(
      ComponentName oldComponent, ComponentName newComponent) {
    return new AutoValue_ComplicationMigrationComponent(oldComponent, newComponent);
  }

  public abstract ComponentName oldComponent();

  public abstract ComponentName newComponent();

  public final String prefsKey() {
    String oldName = String.valueOf(oldComponent());
    String newName = String.valueOf(newComponent());
    // The capacity is the exact final length, with two extra characters for "To"; names "A" and
    // "B" give "AToB".
    StringBuilder stringBuilder =
        new StringBuilder((oldName.length() + 2) + newName.length());
    stringBuilder.append(oldName);
    stringBuilder.append("To");
    stringBuilder.append(newName);
    return stringBuilder.toString();
  }
}
