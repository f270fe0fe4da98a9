/*
 * Collects the two int properties of a CompanionConnection and builds an immutable instance. A
 * bitmask records which setters have run, so build fails unless both were called.
 */
package com.google.android.libraries.wear.wcs.contract.companion;

final class AutoValue_CompanionConnection$Builder extends CompanionConnection$Builder {
  private int connectionStatus;

  private int connectionType;

  /**
   * Bit 1 marks connectionStatus and bit 2 marks connectionType, so 3 means both are set. The mask
   * is needed because an int field's default 0 looks the same as a value explicitly set to UNKNOWN
   * (0).
   */
  private byte set$0;

  public AutoValue_CompanionConnection$Builder() {}

  @Override
  public CompanionConnection$Builder setConnectionStatus( @CompanionConnectionStatus int connectionStatus) {
    this.connectionStatus = connectionStatus;
    set$0 |= 1;
    return this;
  }

  @Override
  public CompanionConnection$Builder setConnectionType( @CompanionConnectionType int connectionType) {
    this.connectionType = connectionType;
    set$0 |= 2;
    return this;
  }

  @Override
  public CompanionConnection build() {
    // Example: if only setConnectionStatus ran, set$0 is 1, so only the second check appends and
    // the message reads "Missing required properties: connectionType".
    if (set$0 != 3) {
      StringBuilder missing = new StringBuilder();
      if ((set$0 & 1) == 0) {
        missing.append(" connectionStatus");
      }
      if ((set$0 & 2) == 0) {
        missing.append(" connectionType");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_CompanionConnection(
        this.connectionStatus,
        this.connectionType);
  }

}
