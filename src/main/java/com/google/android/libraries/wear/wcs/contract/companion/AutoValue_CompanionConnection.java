/*
 * Immutable value holding a companion connection status and type. Equality, hashing and the text
 * form all derive from just those two ints.
 */
package com.google.android.libraries.wear.wcs.contract.companion;

final class AutoValue_CompanionConnection extends CompanionConnection {

  private final int connectionStatus;

  private final int connectionType;

  AutoValue_CompanionConnection(
      int connectionStatus,
      int connectionType) {
    this.connectionStatus = connectionStatus;
    this.connectionType = connectionType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any CompanionConnection with the same status and type
    // counts as equal, not only instances of this class.
    if (o instanceof CompanionConnection) {
      CompanionConnection that = (CompanionConnection) o;
      return (this.connectionStatus == that.getConnectionStatus())
           && (this.connectionType == that.getConnectionType());
    }
    return false;
  }

  /**
   * See {@link CompanionConnectionStatus}.
   *
   * @return {@link CompanionConnectionStatus}.
   */
  @CompanionConnectionStatus
  @Override
  public int getConnectionStatus() {
    return connectionStatus;
  }

  @CompanionConnectionType
  @Override
  public int getConnectionType() {
    return connectionType;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order by multiplying by 1000003 and then XOR-ing, with int overflow
    // wrapping. Equal status and type always give an equal hash, which keeps it consistent with
    // equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= connectionStatus;
    h$ *= 1000003;
    h$ ^= connectionType;
    return h$;
  }

  @Override
  public String toString() {
    return "CompanionConnection{"
         + "connectionStatus=" + connectionStatus + ", "
         + "connectionType=" + connectionType
        + "}";
  }
}
