package com.google.android.libraries.wear.protogen.manager

/**
 * A setting value read from a store, with who wrote it. A failed read is an error result; a read
 * that found nothing stored has a null value and is absent.
 */
data class SettingResult @JvmOverloads constructor(
  val value: Any?,
  val settingWriter: SettingWriter,
  val isError: Boolean = false,
) {
  /** Nothing is stored: no error, and no value. */
  val isAbsent: Boolean
    get() = !isError && value == null

  companion object {
    @JvmStatic fun error(): SettingResult = SettingResult(null, SettingWriter.UNKNOWN, true)

    @JvmStatic fun absent(): SettingResult = SettingResult(null, SettingWriter.UNKNOWN)
  }
}
