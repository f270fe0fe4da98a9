/*
 * Immutable value pairing an old and a new ComponentName, both required to be non-null. It
 * supplies equality, hashing and a readable string built from the two fields, so instances can be
 * compared and kept in sets.
 */
package com.google.android.clockwork.home.migrations;

import android.content.ComponentName;

final class AutoValue_ComplicationMigrationComponent extends ComplicationMigrationComponent {

  private final ComponentName oldComponent;
  private final ComponentName newComponent;

  public AutoValue_ComplicationMigrationComponent(
      ComponentName oldComponent,
      ComponentName newComponent) {
    // Null is rejected here, so equals and hashCode can dereference both fields without checks.
    if (oldComponent == null) {
      throw new NullPointerException("Null oldComponent");
    }
    this.oldComponent = oldComponent;
    if (newComponent == null) {
      throw new NullPointerException("Null newComponent");
    }
    this.newComponent = newComponent;
  }

  @Override
  public final ComponentName oldComponent() {
    return oldComponent;
  }

  @Override
  public final ComponentName newComponent() {
    return newComponent;
  }

  @Override
  public final String toString() {
    return "ComplicationMigrationComponent{"
         + "oldComponent=" + oldComponent + ", "
         + "newComponent=" + newComponent
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ComplicationMigrationComponent through its accessors, not only this class.
    if (o instanceof ComplicationMigrationComponent) {
      ComplicationMigrationComponent that = (ComplicationMigrationComponent) o;
      return this.oldComponent.equals(that.oldComponent())
          && this.newComponent.equals(that.newComponent());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Field order matters because the first hash is multiplied again. With both hashes 0, the
    // result is 1000003 squared wrapped to int: -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= oldComponent.hashCode();
    h$ *= 1000003;
    h$ ^= newComponent.hashCode();
    return h$;
  }

}
