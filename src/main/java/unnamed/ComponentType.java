/*
 * Enumerates eleven component kinds with numbers 0 through 10 in declaration order. getNumber and
 * toString both expose that number, so printing CW_COMPONENT_WEATHER gives "10", not the
 * constant's name.
 */
package unnamed;

import com.google.protobuf.Internal;

public enum ComponentType implements Internal.EnumLite {
  CW_COMPONENT_UNKNOWN(0),
  CW_COMPONENT_HOME(1),
  CW_COMPONENT_COMPANION(2),
  CW_COMPONENT_LOCK_SCREEN(3),
  CW_COMPONENT_GMS_CORE(4),
  CW_COMPONENT_GLASS_WEAR(5),
  CW_COMPONENT_GLASS_COMPANION(6),
  CW_COMPONENT_REMINDERS(7),
  CW_COMPONENT_BISTO_DEVICE(8),
  CW_COMPONENT_BISTO_COMPANION(9),
  CW_COMPONENT_WEATHER(10);

  public final int value;

  ComponentType(int i) {
    this.value = i;
  }

  @Override
  public final int getNumber() {
    return this.value;
  }

  @Override
  public final String toString() {
    return Integer.toString(this.value);
  }
}
