package com.google.android.clockwork.wcs.watchfaces.util;

import androidx.wear.watchface.style.UserStyleData;

import com.google.protobuf.ByteString;

import java.util.LinkedHashMap;
import java.util.Map;

/** Conversions between the watch face style messages and androidx UserStyleData. */
public final class UserStyleDataUtils {
    private UserStyleDataUtils() {}

    /**
     * The user style whose selected option ids are the bytes of the given map's values, setting ids
     * kept in the map's order.
     */
    public static UserStyleData byteStringMapToUserStyleData(Map<String, ByteString> optionsSelected) {
        Map<String, byte[]> userStyleMap = new LinkedHashMap<>();
        for (Map.Entry<String, ByteString> entry : optionsSelected.entrySet()) {
            userStyleMap.put(entry.getKey(), entry.getValue().toByteArray());
        }
        return new UserStyleData(userStyleMap);
    }
}
