/*
 * Turns a settings string into an insertion-ordered map; null or empty input gives an empty map,
 * and any malformed pair discards the whole result.
 */
package com.google.android.clockwork.common.contacts.chat;

import android.util.Log;

import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ThirdPartyChatGServicesUtil {
    /** Parses a value of the form "key:value,key:value" into an ordered map. */
    public static LinkedHashMap<String, String> parseGServicesValue(String gservicesValue) {
        LinkedHashMap<String, String> map = new LinkedHashMap<String, String>();
        if (gservicesValue != null && !gservicesValue.isEmpty()) {
            try {
                Splitter splitter = Splitter.on(',');
                Preconditions.checkNotNull(gservicesValue);
                Iterator<String> iterator = splitter.split(gservicesValue).iterator();
                while (iterator.hasNext()) {
                    String str = iterator.next();
                    // A pair without a colon makes get(1) throw, which the catch turns into an
                    // empty map; extra parts are ignored, so "a:b:c" maps a to b, and a repeated
                    // key keeps its first position but takes the last value.
                    List<String> splitToList = Splitter.on(':').splitToList(str);
                    map.put(splitToList.get(0), splitToList.get(1));
                }
            } catch (RuntimeException e) {
                Log.e("ThirdPartyChatGServUtil", "problem while parsing " + gservicesValue, e);
                // Partial results are dropped so callers never see a half-parsed map.
                map = new LinkedHashMap<String, String>();
            }
        }
        return map;
    }
}
