/*
 * Changes a CwSettings under construction. addComponent builds an EntryConfig and appends it to
 * the instance's component list, and hasOptIn reads one bit of bitField0.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class CwSettingsBuilder extends GeneratedMessageLite.Builder implements CwSettingsOrBuilder {

  public final void addComponent(EntryDetailsBuilder builderForValue) {
    // When the top bit of memoizedSerializedSize is clear, copyOnWrite replaces the instance
    // first, so the list change below lands on the builder's own copy.
    if ((this.instance.memoizedSerializedSize & Integer.MIN_VALUE) == 0) {
      copyOnWrite();
    }
    CwSettings cwSettings = (CwSettings)this.instance;
    EntryConfig value = (EntryConfig)builderForValue.build();
    CwSettings defaultInstance = CwSettings.DEFAULT_INSTANCE;
    value.getClass();
    Internal.ProtobufList components = cwSettings.componentList;
    // Replace an immutable list with a larger mutable copy before adding.
    if (!components.isModifiable()) {
      int size = components.size();
      // The new capacity is double the old size, or 10 for an empty list: a list of 4 gets room
      // for 8.
      cwSettings.componentList = components.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
    }
    cwSettings.componentList.add(value);
  }

  public CwSettingsBuilder() {
    super(CwSettings.DEFAULT_INSTANCE);
  }

  @Override
  public final boolean hasOptIn() {
    // Tests bit 19 (0x80000) only.
    return (((CwSettings)this.instance).bitField0 & 0x80000) != 0;
  }
}
