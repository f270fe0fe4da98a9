/*
 * Immutable settings for one complication: a slot on a watch face component, an optional provider
 * component, a type and two flags. Instances come from the builder, which guarantees a non-null
 * watchFaceComponent. equals, hashCode and toString use all seven fields and treat provider as
 * nullable. toBuilder copies the fields back into a builder so an edited copy can be made.
 */
package com.google.android.libraries.wear.wcs.contract.complications;

import android.content.ComponentName;

final class AutoValue_ComplicationConfig extends ComplicationConfig {

  private final int id;

  private final ComponentName watchFaceComponent;

  private final int watchFaceSlotId;

  private final ComponentName provider;

  private final int type;

  private final boolean configActionPending;

  private final boolean enabled;

  AutoValue_ComplicationConfig(
      int id,
      ComponentName watchFaceComponent,
      int watchFaceSlotId,
      ComponentName provider,
      int type,
      boolean configActionPending,
      boolean enabled) {
    this.id = id;
    this.watchFaceComponent = watchFaceComponent;
    this.watchFaceSlotId = watchFaceSlotId;
    this.provider = provider;
    this.type = type;
    this.configActionPending = configActionPending;
    this.enabled = enabled;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters, so any ComplicationConfig with the same seven values is equal.
    if (o instanceof ComplicationConfig) {
      ComplicationConfig that = (ComplicationConfig) o;
      return (this.id == that.getId())
           && (this.watchFaceComponent.equals(that.getWatchFaceComponent()))
           && (this.watchFaceSlotId == that.getWatchFaceSlotId())
           && ((this.provider == null) ? (that.getProvider() == null) : this.provider.equals(that.getProvider()))
           && (this.type == that.getType())
           && (this.configActionPending == that.getConfigActionPending())
           && (this.enabled == that.isEnabled());
    }
    return false;
  }

  @Override
  public boolean getConfigActionPending() {
    return configActionPending;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public ComponentName getProvider() {
    return provider;
  }

  @Override
  public int getType() {
    return type;
  }

  @Override
  public ComponentName getWatchFaceComponent() {
    return watchFaceComponent;
  }

  @Override
  public int getWatchFaceSlotId() {
    return watchFaceSlotId;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id;
    h$ *= 1000003;
    h$ ^= watchFaceComponent.hashCode();
    h$ *= 1000003;
    h$ ^= watchFaceSlotId;
    h$ *= 1000003;
    // A null provider contributes 0, which matches equals treating two null providers as equal.
    h$ ^= (provider == null) ? 0 : provider.hashCode();
    h$ *= 1000003;
    h$ ^= type;
    h$ *= 1000003;
    // Booleans map to 1231 and 1237, the same values Boolean.hashCode uses, so true and false feed
    // different values into the hash.
    h$ ^= configActionPending ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= enabled ? 1231 : 1237;
    return h$;
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public ComplicationConfig$Builder toBuilder() {
    // The new builder starts with every field set, so calling build on it straight away yields a
    // config equal to this one.
    return new AutoValue_ComplicationConfig$Builder(this);
  }

  @Override
  public String toString() {
    return "ComplicationConfig{"
         + "id=" + id + ", "
         + "watchFaceComponent=" + watchFaceComponent + ", "
         + "watchFaceSlotId=" + watchFaceSlotId + ", "
         + "provider=" + provider + ", "
         + "type=" + type + ", "
         + "configActionPending=" + configActionPending + ", "
         + "enabled=" + enabled
        + "}";
  }
}
