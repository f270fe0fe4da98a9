package com.google.android.clockwork.wcs.settingsync;

import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.libraries.wear.protogen.SharedSetting;
import com.google.android.libraries.wear.protogen.WatchSpecificSetting;
import com.google.common.base.Preconditions;

/**
 * The string is the name getSettingsType matches. Declaration order fixes the ordinals that both
 * convert methods switch on, so reordering constants changes the value classes.
 */
public enum SystemSettingsInfo$SettingsType {
  BOOLEAN("boolean"),
  INTEGER("int"),
  STRING("string"),
  FLOAT("float"),
  LONG("long");

  private final String settingType;

  private SystemSettingsInfo$SettingsType(String settingType) {
    this.settingType = settingType;
  }

  /**
   * Exact, case-sensitive match, e.g. "int" gives INTEGER and "Integer" gives null. Callers must
   * handle null.
   */
  static SystemSettingsInfo$SettingsType getSettingsType(String name) {
    for (SystemSettingsInfo$SettingsType settingsType : values()) {
      if (settingsType.settingType.equals(name)) {
        return settingsType;
      }
    }
    return null;
  }

  final WatchSpecificSetting convertToWatchSpecificSetting(SystemSettingsInfo systemSettingsInfo) {
    // Ordinals 0 to 4 map to Boolean, Integer, String, Float and Long.
    int ordinal = ordinal();
    if (ordinal == 0) {
      return WatchSpecificSettingFactory.getWatchSpecificSetting(systemSettingsInfo, Boolean.class);
    }
    if (ordinal == 1) {
      return WatchSpecificSettingFactory.getWatchSpecificSetting(systemSettingsInfo, Integer.class);
    }
    if (ordinal == 2) {
      return WatchSpecificSettingFactory.getWatchSpecificSetting(systemSettingsInfo, String.class);
    }
    if (ordinal == 3) {
      return WatchSpecificSettingFactory.getWatchSpecificSetting(systemSettingsInfo, Float.class);
    }
    if (ordinal == 4) {
      return WatchSpecificSettingFactory.getWatchSpecificSetting(systemSettingsInfo, Long.class);
    }
    // throw null raises NullPointerException. It is reachable only by adding a constant without a
    // branch.
    throw null;
  }

  final SharedSetting convertToSharedSetting(SystemSettingsInfo systemSettingsInfo) {
    switch (ordinal()) {
      case 0:
        return SharedSettingFactory.getSharedSetting(systemSettingsInfo, Boolean.class);
      case 1:
        return SharedSettingFactory.getSharedSetting(systemSettingsInfo, Integer.class);
      case 2:
        return SharedSettingFactory.getSharedSetting(systemSettingsInfo, String.class);
      case 3:
        return SharedSettingFactory.getSharedSetting(systemSettingsInfo, Float.class);
      case 4:
        return SharedSettingFactory.getSharedSetting(systemSettingsInfo, Long.class);
      default:
        throw null;
    }
  }

  /**
   * A null value falls back to defaultValue. So does an unparseable one, after logging: "abc" with
   * default "0.5" yields 0.5. With no default the null check fails. If the default is itself
   * unparseable, the NumberFormatException from the catch block escapes.
   */
  static SystemSettingsValue convertFloatToValue(SystemSettingsInfo systemSettingsInfo, String value) {
    try {
      String settingValue = value;
      if (settingValue == null) {
        settingValue = systemSettingsInfo.defaultValue();
        Preconditions
            .checkNotNull(settingValue, "Trying to convert a null setting without a default value.");
      }
      return new SystemSettingsValue(Float.parseFloat(settingValue));
    } catch (NumberFormatException e) {
      String tag = "SystemSettingsInfo";
      // String.valueOf turns null into "null", so only an empty string gets the bare message.
      String valueString = String.valueOf(value);
      LogUtil.logDOrNotUser(tag,
          valueString.length() != 0 ? "NumberFormatException, expected value to be Float, got: "
              .concat(valueString) : new String("NumberFormatException, expected value to be Float, got: "));
      String defaultValue = systemSettingsInfo.defaultValue();
      Preconditions.checkNotNull(defaultValue,
          "Trying to convert a wrong formatted setting without a default value.");
      return new SystemSettingsValue(Float.parseFloat(defaultValue));
    }
  }

  /**
   * Same fallback as the float case: "12" gives 12, while "1.5" and "3000000000" fail to parse and
   * use defaultValue.
   */
  static SystemSettingsValue convertIntegerToValue(SystemSettingsInfo systemSettingsInfo, String value) {
    try {
      String settingValue = value;
      if (settingValue == null) {
        settingValue = systemSettingsInfo.defaultValue();
        Preconditions
            .checkNotNull(settingValue, "Trying to convert a null setting without a default value.");
      }
      return new SystemSettingsValue(Integer.parseInt(settingValue));
    } catch (NumberFormatException e) {
      String tag = "SystemSettingsInfo";
      String valueString = String.valueOf(value);
      LogUtil.logDOrNotUser(tag,
          valueString.length() != 0 ? "NumberFormatException, expected value to be Integer, got: "
              .concat(valueString) : new String("NumberFormatException, expected value to be Integer, got: "));
      String defaultValue = systemSettingsInfo.defaultValue();
      Preconditions.checkNotNull(defaultValue,
          "Trying to convert a wrong formatted setting without a default value.");
      return new SystemSettingsValue(Integer.parseInt(defaultValue));
    }
  }

  /**
   * Same fallback as the float case, parsed as long.
   */
  static SystemSettingsValue convertLongToValue(SystemSettingsInfo systemSettingsInfo, String value) {
    try {
      String settingValue = value;
      if (settingValue == null) {
        settingValue = systemSettingsInfo.defaultValue();
        Preconditions
            .checkNotNull(settingValue, "Trying to convert a null setting without a default value.");
      }
      return new SystemSettingsValue(Long.parseLong(settingValue));
    } catch (NumberFormatException e) {
      String tag = "SystemSettingsInfo";
      String valueString = String.valueOf(value);
      LogUtil.logDOrNotUser(tag,
          valueString.length() != 0 ? "NumberFormatException, expected value to be Long, got: "
              .concat(valueString) : new String("NumberFormatException, expected value to be Long, got: "));
      String defaultValue = systemSettingsInfo.defaultValue();
      Preconditions.checkNotNull(defaultValue,
          "Trying to convert a wrong formatted setting without a default value.");
      return new SystemSettingsValue(Long.parseLong(defaultValue));
    }
  }

  // Booleans are stored as integers; only 1 counts as true.
  static SystemSettingsValue convertBooleanToValue(SystemSettingsInfo systemSettingsInfo, String value) {
    int parsedValue;
    try {
      String settingValue = value;
      if (settingValue == null) {
        settingValue = systemSettingsInfo.defaultValue();
        Preconditions
            .checkNotNull(settingValue, "Trying to convert a null setting without a default value.");
      }
      parsedValue = Integer.parseInt(settingValue);
    } catch (NumberFormatException e) {
      String tag = "SystemSettingsInfo";
      String valueString = String.valueOf(value);
      LogUtil.logDOrNotUser(tag,
          valueString.length() != 0 ? "NumberFormatException, expected value to be Integer, got: "
              .concat(valueString) : new String("NumberFormatException, expected value to be Integer, got: "));
      String defaultValue = systemSettingsInfo.defaultValue();
      Preconditions.checkNotNull(defaultValue,
          "Trying to convert a wrong formatted setting without a default value.");
      parsedValue = Integer.parseInt(defaultValue);
    }
    // "2" and "-1" give false. "true" does not parse, so the default decides.
    return new SystemSettingsValue(parsedValue == 1);
  }

  /**
   * No parsing here. An empty string is kept and only null takes the default.
   */
  static SystemSettingsValue convertStringToValue(SystemSettingsInfo systemSettingsInfo, String value) {
    if (value == null) {
      value = systemSettingsInfo.defaultValue();
      Preconditions.checkNotNull(value, "Trying to convert a null setting without a default value.");
    }
    return new SystemSettingsValue(value);
  }
}
