package com.android.clockwork.gestures.detector.test_util;

import static com.google.common.base.Preconditions.checkNotNull;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses data saved to an ARFF file.
 */
public final class ArffReader {
    /**
     * Returns one map per data row, keyed by attribute name in header order. The "class" attribute
     * is never a key.
     */
    public static List<Map<String, Number>> read(InputStream is) {
        checkNotNull(is);

        BufferedReader in = new BufferedReader(new InputStreamReader(is));
        List<Map<String, Number>> data = new ArrayList<Map<String, Number>>();
        List<String> labels = new ArrayList<String>();
        try {
            boolean isReadingLabels = true;
            for (String line; (line = in.readLine()) != null;) {
                // Read the set of accelerometer data labels.
                if(isReadingLabels) {
                    // The match is case-sensitive, and the attribute name is taken as the second
                    // space-separated token.
                    if(line.startsWith("@ATTRIBUTE")) {
                        String[] splitLine = line.split(" ");
                        if(!splitLine[1].equals("class")) {
                            labels.add(splitLine[1]);
                        }
                    }
                // Read the set of accelerometer data values.
                } else {
                    String[] splitLine = line.split(","); // split on commas
                    // Rows with any other field count, such as blank lines, are skipped. Only the
                    // first labels.size() fields are parsed, so the class value must be the final
                    // column.
                    if(splitLine.length == labels.size() + 1) { // one value per label, plus the class
                        Map<String, Number> vector = new HashMap<String, Number>();
                        for(int i = 0; i < labels.size(); i++) {
                            vector.put(labels.get(i), Float.parseFloat(splitLine[i]));
                        }
                        data.add(vector);
                    }
                }
                // Stop reading the labels once we reach the data.
                if(line.startsWith("@DATA")) isReadingLabels = false;
            }
        } catch(IOException e) {
            throw new RuntimeException("Error while reading the file.", e);
        }

        return data;
    }
}
