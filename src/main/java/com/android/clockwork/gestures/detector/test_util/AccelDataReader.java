/*
 * Reads comma-separated accelerometer samples, one per line, from a stream into a list of
 * TimedVec3 values in file order.
 */
package com.android.clockwork.gestures.detector.test_util;

import static com.google.common.base.Preconditions.checkNotNull;

import com.android.clockwork.gestures.detector.util.TimedVec3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Parses accelerometer data from files.
 */
public final class AccelDataReader {
    public static List<TimedVec3> read(InputStream is) {
        checkNotNull(is);

        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        List<TimedVec3> data = new ArrayList<TimedVec3>();
        try {
            for (String line; (line = in.readLine()) != null;) {
                String[] tokens = line.split(",");
                // Each line is split on commas and handed to TimedVec3.getTimedVecFrom. Lines for
                // which it returns null are dropped, so a rejected line does not end the read.
                TimedVec3 parsed = TimedVec3.getTimedVecFrom(tokens);
                if(parsed != null) {
                    data.add(parsed);
                }
            }
            in.close();
        } catch(IOException e) {
            // An IOException is rethrown unchecked, so callers get either the full list or an
            // exception, never a partial list.
            throw new RuntimeException("Error while reading the file.", e);
        }

        return data;
    }
}
