/*
 * Builds SharedSetting specs. builder() creates a builder with its payload class already set,
 * SettingSpecUtil.configure fills it from a name, feature name, reader and writer app lists and an
 * optional default, and build() returns the spec. The Factory methods differ only in the payload
 * class they pass and the type of their default value, so the class and the default always match.
 * Through @JvmOverloads, Java callers also get each method without the default, which then arrives
 * as null.
 */
package com.google.android.libraries.wear.protogen

import unnamed.SettingSpecUtil

/** A setting shared between devices. */
abstract class SharedSetting : SettingSpec() {

  /**
   * Narrows build() to return SharedSetting, so callers of builder() need no cast.
   */
  abstract class Builder : `SettingSpec$Builder`() {

    abstract fun build(): SharedSetting
  }

  companion object {
    @JvmStatic
    fun <T> builder(payloadType: Class<T>): Builder {
      // The payload type is set here, before the builder is handed out, so configure and build()
      // always see it.
      val builder = `AutoValue_SharedSetting$Builder`()
      builder.setPayloadType(payloadType)
      return builder
    }
  }

  // Creates settings of a given payload type with an optional default value.
  object Factory {

    @JvmStatic
    @JvmOverloads
    fun booleanSetting(
      name: String,
      featureName: String,
      readers: List<App>,
      writers: List<App>,
      defaultValue: Boolean? = null,
    ): SharedSetting {
      // Kotlin maps Boolean::class.java to the primitive boolean class, not java.lang.Boolean;
      // Float, Int and Long below also map to their primitive classes.
      val builder = SharedSetting.builder(Boolean::class.java)
      SettingSpecUtil.configure(builder, name, featureName, readers, writers, defaultValue)
      return builder.build()
    }

    @JvmStatic
    @JvmOverloads
    fun floatSetting(
      name: String,
      featureName: String,
      readers: List<App>,
      writers: List<App>,
      defaultValue: Float? = null,
    ): SharedSetting {
      val builder = SharedSetting.builder(Float::class.java)
      SettingSpecUtil.configure(builder, name, featureName, readers, writers, defaultValue)
      return builder.build()
    }

    @JvmStatic
    @JvmOverloads
    fun intSetting(
      name: String,
      featureName: String,
      readers: List<App>,
      writers: List<App>,
      defaultValue: Int? = null,
    ): SharedSetting {
      val builder = SharedSetting.builder(Int::class.java)
      SettingSpecUtil.configure(builder, name, featureName, readers, writers, defaultValue)
      return builder.build()
    }

    @JvmStatic
    @JvmOverloads
    fun longSetting(
      name: String,
      featureName: String,
      readers: List<App>,
      writers: List<App>,
      defaultValue: Long? = null,
    ): SharedSetting {
      val builder = SharedSetting.builder(Long::class.java)
      SettingSpecUtil.configure(builder, name, featureName, readers, writers, defaultValue)
      return builder.build()
    }

    @JvmStatic
    @JvmOverloads
    fun stringSetting(
      name: String,
      featureName: String,
      readers: List<App>,
      writers: List<App>,
      defaultValue: String? = null,
    ): SharedSetting {
      // String::class.java is java.lang.String, the only non-primitive payload class among these
      // methods.
      val builder = SharedSetting.builder(String::class.java)
      SettingSpecUtil.configure(builder, name, featureName, readers, writers, defaultValue)
      return builder.build()
    }
  }
}
