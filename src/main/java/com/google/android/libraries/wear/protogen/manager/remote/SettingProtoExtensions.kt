/*
 * Pulls the typed payload out of a Setting proto for a given spec. The spec's payload type picks
 * which value case is expected, and a value is returned only when the proto holds that case;
 * otherwise the result is null. Any other payload type is decoded from the serialized bytes by the
 * spec's own fromBytes. DataEventListener calls this for each newer data item and reports a null
 * result as it is.
 */
package com.google.android.libraries.wear.protogen.manager.remote

import com.google.android.clockwork.api.Setting
import com.google.android.clockwork.api.SettingValue.ValueCase
import com.google.android.libraries.wear.protogen.SettingSpec

/**
 * Retrieve the populated SettingValue type cast to the proper type as defined by the given
 * [SettingSpec].
 */
@Suppress("UNCHECKED_CAST")
fun <T> Setting.getValue(settingSpec: SettingSpec): T? {
  // A Setting with no settingValue skips every branch and reaches the final null.
  if (hasSettingValue()) {
    with(settingValue) {
      val payloadType = settingSpec.payloadType
      when {
        payloadType == Int::class.javaPrimitiveType || payloadType == Int::class.javaObjectType -> {
          // A mismatch, such as an Int spec receiving BOOL_VALUE, returns null rather than
          // converting the value.
          if (valueCase == ValueCase.INT_VALUE) {
            return intValue as T
          }
          return null
        }
        payloadType == Boolean::class.javaPrimitiveType ||
          payloadType == Boolean::class.javaObjectType -> {
          if (valueCase == ValueCase.BOOL_VALUE) {
            return boolValue as T
          }
          return null
        }
        payloadType == String::class.java || payloadType == String::class.javaObjectType -> {
          if (valueCase == ValueCase.STRING_VALUE) {
            return stringValue as T
          }
          return null
        }
        payloadType == Float::class.javaPrimitiveType ||
          payloadType == Float::class.javaObjectType -> {
          if (valueCase == ValueCase.FLOAT_VALUE) {
            return floatValue as T
          }
          return null
        }
        payloadType == Long::class.javaPrimitiveType ||
          payloadType == Long::class.javaObjectType -> {
          // Long specs read the INT64_VALUE case, not INT_VALUE.
          if (valueCase == ValueCase.INT64_VALUE) {
            return int64Value as T
          }

          return null
        }
        else -> {
          // Any other case for a custom type falls out of the when block to the null at the end.
          if (valueCase == ValueCase.SERIALIZED_VAL) {
            return settingSpec.fromBytes(serializedVal.toByteArray()) as T
          }
        }
      }
    }
  }

  return null
}
