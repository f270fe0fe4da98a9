/*
 * Gathers the fields of a ComplicationConfig and builds an immutable instance, either from scratch
 * or seeded from an existing config via toBuilder. Five primitive properties are tracked in the
 * set$0 bitmask. watchFaceComponent is checked for null instead, while provider has no check and
 * may stay null. build reports every missing required property in one message.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.content.ComponentName;

final class AutoValue_ComplicationConfig$Builder extends ComplicationConfig$Builder {
  private int id;

  private ComponentName watchFaceComponent;

  private int watchFaceSlotId;

  private ComponentName provider;

  private int type;

  private boolean configActionPending;

  private boolean enabled;

  /**
   * Bits: 1 id, 2 watchFaceSlotId, 4 type, 8 configActionPending, 16 enabled; 31 means all five
   * are set. Primitives need the mask because 0 or false cannot mark "unset".
   */
  private byte set$0;

  AutoValue_ComplicationConfig$Builder(ComplicationConfig source) {
    this.id = source.getId();
    this.watchFaceComponent = source.getWatchFaceComponent();
    this.watchFaceSlotId = source.getWatchFaceSlotId();
    this.provider = source.getProvider();
    this.type = source.getType();
    this.configActionPending = source.getConfigActionPending();
    this.enabled = source.isEnabled();
    // Copying from a config marks every tracked field as set. A config made by build always has a
    // non-null component, so such a copy builds with no further calls.
    set$0 = 31;
  }

  public AutoValue_ComplicationConfig$Builder() {}

  @Override
  public ComplicationConfig$Builder setId(int id) {
    this.id = id;
    set$0 |= 1;
    return this;
  }

  @Override
  public ComplicationConfig$Builder setWatchFaceComponent(ComponentName watchFaceComponent) {
    // Rejects null eagerly, so build can only see a null component when this setter was never
    // called.
    if (watchFaceComponent == null) {
      throw new NullPointerException("Null watchFaceComponent");
    }
    this.watchFaceComponent = watchFaceComponent;
    return this;
  }

  @Override
  public ComplicationConfig$Builder setWatchFaceSlotId(int watchFaceSlotId) {
    this.watchFaceSlotId = watchFaceSlotId;
    set$0 |= 2;
    return this;
  }

  @Override
  public ComplicationConfig$Builder setProvider(ComponentName provider) {
    // No null check here: provider is optional, and the built value's equals and hashCode handle a
    // null provider.
    this.provider = provider;
    return this;
  }

  @Override
  public ComplicationConfig$Builder setType(int type) {
    this.type = type;
    set$0 |= 4;
    return this;
  }

  @Override
  public ComplicationConfig$Builder setConfigActionPending(boolean configActionPending) {
    this.configActionPending = configActionPending;
    set$0 |= 8;
    return this;
  }

  @Override
  public ComplicationConfig$Builder setEnabled(boolean enabled) {
    this.enabled = enabled;
    set$0 |= 16;
    return this;
  }

  @Override
  public ComplicationConfig build() {
    // Example: with a component set and only setId, setType and setEnabled called, set$0 is 1|4|16
    // = 21. The message then lists " watchFaceSlotId configActionPending".
    if (set$0 != 31
         || this.watchFaceComponent == null) {
      StringBuilder missing = new StringBuilder();
      if ((set$0 & 1) == 0) {
        missing.append(" id");
      }
      if (this.watchFaceComponent == null) {
        missing.append(" watchFaceComponent");
      }
      if ((set$0 & 2) == 0) {
        missing.append(" watchFaceSlotId");
      }
      if ((set$0 & 4) == 0) {
        missing.append(" type");
      }
      if ((set$0 & 8) == 0) {
        missing.append(" configActionPending");
      }
      if ((set$0 & 16) == 0) {
        missing.append(" enabled");
      }
      throw new IllegalStateException("Missing required properties:" + missing);
    }
    return new AutoValue_ComplicationConfig(
        this.id,
        this.watchFaceComponent,
        this.watchFaceSlotId,
        this.provider,
        this.type,
        this.configActionPending,
        this.enabled);
  }

}
