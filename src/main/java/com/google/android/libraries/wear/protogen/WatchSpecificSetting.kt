/*
 * Builds WatchSpecificSetting specs in three steps: builder() fixes the payload class,
 * SettingSpecUtil.configure applies the name, feature name, reader and writer apps and default
 * value, and build() yields the spec. Factory offers one method per payload type. Each method ties
 * the class it passes to the type of its default, so through Factory a String setting cannot be
 * given an Int default. @JvmOverloads gives Java callers a form that leaves defaultValue null.
 */
package com.google.android.libraries.wear.protogen

import unnamed.SettingSpecUtil

/** A setting that belongs to one specific watch. */
abstract class WatchSpecificSetting : SettingSpec() {

  /**
   * Declares build() with the WatchSpecificSetting return type, which is the type every Factory
   * method returns.
   */
  abstract class Builder : `SettingSpec$Builder`() {

    abstract fun build(): WatchSpecificSetting
  }

  companion object {
    @JvmStatic
    fun <T> builder(payloadType: Class<T>): Builder {
      // The payload type is set before the builder is returned, but nothing is built yet, so
      // callers must still configure it and call build().
      val builder = `AutoValue_WatchSpecificSetting$Builder`()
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
    ): WatchSpecificSetting {
      // Kotlin maps Boolean::class.java to the primitive boolean class; the Float, Int and Long
      // methods below pass primitive classes too.
      val builder = WatchSpecificSetting.builder(Boolean::class.java)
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
    ): WatchSpecificSetting {
      val builder = WatchSpecificSetting.builder(Float::class.java)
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
    ): WatchSpecificSetting {
      val builder = WatchSpecificSetting.builder(Int::class.java)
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
    ): WatchSpecificSetting {
      val builder = WatchSpecificSetting.builder(Long::class.java)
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
    ): WatchSpecificSetting {
      val builder = WatchSpecificSetting.builder(String::class.java)
      SettingSpecUtil.configure(builder, name, featureName, readers, writers, defaultValue)
      // Nothing here catches an exception from configure or build(), so any such failure reaches
      // the caller unchanged.
      return builder.build()
    }
  }
}
