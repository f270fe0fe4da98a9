package com.google.android.libraries.wear.protogen.manager;

/**
 * Defines where a setting value came from.
 */
public enum SettingWriter {
  /**
   * Declaration order fixes each constant's ordinal(), so reordering changes ordinal values.
   */
  UNKNOWN,
  LOCAL,
  REMOTE,
}
