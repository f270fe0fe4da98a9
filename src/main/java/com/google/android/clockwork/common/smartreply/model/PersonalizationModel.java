/*
 * Wraps a Smart Reply personalization model read from a DataMap that holds the model bytes, a
 * format version and a creation timestamp. isValidModel checks serialized DataMap bytes without
 * building an instance. The entry must carry no error code, exactly the expected format version,
 * and a timestamp less than seven days old. Instances compare by all three fields, with the byte
 * array compared by content.
 */
package com.google.android.clockwork.common.smartreply.model;

import android.text.format.DateUtils;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.gms.wearable.DataMap;

import java.util.Arrays;

/**
 * The model for Smart Reply personalization.
 *
 * <p>The model data comes with metadata fields for version, timestamp and error code. This class
 * wraps the model data and does model validation.
 */
public final class PersonalizationModel {

  private static final String TAG = "SmartReply";

  private static final String MODEL_KEY = "personalization_model_item";
  private static final String VERSION_KEY = "personalization_model_version";
  private static final String TIMESTAMP_KEY = "personalization_model_timestamp";
  private static final String ERROR_CODE_KEY = "personalization_error_code";

  // The only model format version accepted as valid.
  private static final int MODEL_FORMAT_VERSION = 151617252;

  private static final long EXPIRATION_MS = 7 * DateUtils.DAY_IN_MILLIS;
  private final int modelFormat;
  public final byte[] flatbufferBytes;
  private final long timestamp;

  public PersonalizationModel(DataMap dataMap) {
    // A missing version or timestamp defaults to 0, which isValidModel would reject.
    this.modelFormat = dataMap.getInt(VERSION_KEY, 0);
    this.flatbufferBytes = dataMap.getByteArray(MODEL_KEY);
    this.timestamp = dataMap.getLong(TIMESTAMP_KEY, 0L);
  }

  public static boolean isValidModel(byte[] datamapBytes) {
    if (datamapBytes == null || datamapBytes.length == 0) {
      return false;
    }
    DataMap dataMap = DataMap.fromByteArray(datamapBytes);
    byte[] modelBytes = dataMap.getByteArray(MODEL_KEY);
    int modelFormat = dataMap.getInt(VERSION_KEY, 0);
    // A missing timestamp defaults to 0, so the age becomes the whole current epoch time, far past
    // the seven-day limit, and the model is rejected.
    long timeDiffMs = System.currentTimeMillis() - dataMap.getLong(TIMESTAMP_KEY, 0);
    int modelErrorCode = dataMap.getInt(ERROR_CODE_KEY, -1);
    CalendarFilter.logDOrNotUser(
        TAG,
        "Validate model version %d generated %d ms ago: %d bytes",
        modelFormat,
        timeDiffMs,
        modelBytes == null ? 0 : modelBytes.length);
    // The default of -1 means no error code was stored. The byte count logged above plays no part
    // in the result.
    return modelErrorCode == -1
        && modelFormat == MODEL_FORMAT_VERSION
        && timeDiffMs < EXPIRATION_MS;
  }

  @Override
  public boolean equals(Object object) {
    if (object instanceof PersonalizationModel) {
      PersonalizationModel other = (PersonalizationModel) object;
      return other.modelFormat == modelFormat && other.timestamp == timestamp &&
          Arrays.equals(other.flatbufferBytes, flatbufferBytes);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(flatbufferBytes) * 31 + modelFormat % 31 + (int) timestamp % 31;
  }
}
