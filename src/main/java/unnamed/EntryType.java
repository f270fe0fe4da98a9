/*
 * Enum of five entry kinds numbered 0 to 4, exposing each number to protobuf through getNumber.
 */
package unnamed;

import com.google.protobuf.Internal;

// Enumeration value for an entry type.
public enum EntryType implements Internal.EnumLite {
  UNKNOWN_ENTRY(0),
  ENTRY_SWIPE(1),
  ENTRY_SETTINGS(2),
  ENTRY_INTENT(3),
  ENTRY_LONG_PRESS(4),
  ;

  public final int value;

  private EntryType(int value) {
    this.value = value;
  }

  @Override
  public final int getNumber() {
    return value;
  }

  @Override
  public final String toString() {
    // Prints the number, so ENTRY_INTENT shows as 3.
    return Integer.toString(value);
  }
}
