/*
 * Immutable holder for one synced setting's description, supplying the seven accessors that
 * SystemSettingsInfo declares as abstract. The constructor stores its arguments as given, and each
 * accessor returns its stored field. toString, equals and hashCode are all computed from the same
 * seven fields. equals and hashCode dereference six of the fields without a null check, so those
 * six must be non-null for the two methods to work; only defaultValue may be null.
 */
package com.google.android.clockwork.wcs.settingsync;

final class AutoValue_SystemSettingsInfo extends SystemSettingsInfo {

  private final SystemSettingsInfo$SettingsProviderType provider;

  private final String systemKey;

  private final SystemSettingsInfo$SettingsType type;

  private final String featureKey;

  private final String wearKey;

  private final boolean isShared;

  /**
   * Only field that equals and hashCode treat as nullable; a null here means the setting has no
   * default.
   */
  private final String defaultValue;

  public AutoValue_SystemSettingsInfo(
      SystemSettingsInfo$SettingsProviderType provider,
      String systemKey,
      SystemSettingsInfo$SettingsType type,
      String featureKey,
      String wearKey,
      boolean isShared,
      String defaultValue) {
    this.provider = provider;
    this.systemKey = systemKey;
    this.type = type;
    this.featureKey = featureKey;
    this.wearKey = wearKey;
    this.isShared = isShared;
    this.defaultValue = defaultValue;
  }

  @Override
  public final SystemSettingsInfo$SettingsProviderType provider() {
    return provider;
  }

  @Override
  public final String systemKey() {
    return systemKey;
  }

  @Override
  public final SystemSettingsInfo$SettingsType type() {
    return type;
  }

  @Override
  public final String featureKey() {
    return featureKey;
  }

  @Override
  public final String wearKey() {
    return wearKey;
  }

  @Override
  public final boolean isShared() {
    return isShared;
  }

  @Override
  public final String defaultValue() {
    return defaultValue;
  }

  @Override
  public final String toString() {
    return "SystemSettingsInfo{"
        + "provider=" + provider + ", "
        + "systemKey=" + systemKey + ", "
        + "type=" + type + ", "
        + "featureKey=" + featureKey + ", "
        + "wearKey=" + wearKey + ", "
        + "isShared=" + isShared + ", "
        + "defaultValue=" + defaultValue
        + "}";
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SystemSettingsInfo, not only this class, and compares through the other object's
    // accessors.
    if (o instanceof SystemSettingsInfo) {
      SystemSettingsInfo that = (SystemSettingsInfo) o;
      return this.provider.equals(that.provider())
          && this.systemKey.equals(that.systemKey())
          && this.type.equals(that.type())
          && this.featureKey.equals(that.featureKey())
          && this.wearKey.equals(that.wearKey())
          && this.isShared == that.isShared()
          && (this.defaultValue == null ? that.defaultValue() == null : this.defaultValue.equals(that.defaultValue()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Each field in declaration order is mixed in by multiplying and then XOR-ing, so reordering
    // these steps changes every hash. For isShared, 1231 and 1237 are the values Boolean.hashCode
    // returns for true and false.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= provider.hashCode();
    h$ *= 1000003;
    h$ ^= systemKey.hashCode();
    h$ *= 1000003;
    h$ ^= type.hashCode();
    h$ *= 1000003;
    h$ ^= featureKey.hashCode();
    h$ *= 1000003;
    h$ ^= wearKey.hashCode();
    h$ *= 1000003;
    h$ ^= isShared ? 1231 : 1237;
    h$ *= 1000003;
    // A null default contributes 0, which agrees with equals treating two null defaults as equal.
    h$ ^= (defaultValue == null) ? 0 : defaultValue.hashCode();
    return h$;
  }

}
