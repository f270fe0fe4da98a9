package com.android.clockwork.gestures.detector;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.common.base.Preconditions;

/**
 * Represents a linear model for Linear classification (like SVMs, etc.).
 *
 */
/* package */ final class LinearModel {

    private static final String TAG = LinearModel.class.getSimpleName();
    private static final boolean DEBUG = false;

    // Learned parameters of the model.
    private final float mIntercept;
    private final Map mFeatureWeights;

    /**
     * This accepts an optional minus, digits and an optional dot, and ignores trailing text. A
     * first line with no leading number still matches with an empty group, and parseFloat then
     * throws NumberFormatException, which is not caught.
     */
    private static final String INTERCEPT_PATTERN = "([-]?\\d*\\.?\\d*).*";
    /**
     * This expects a line like "[mean_x] * -0.25": a lowercase, digit or underscore name in
     * brackets, then the weight.
     */
    private static final String FEATURE_WEIGHT_PATTERN = "\\[([a-z_0-9]+)\\]\\ \\*\\ ([-]?\\d*\\.?\\d*).*";


    /**
     * Factory method which parses a linear model from a raw resource.
     *
     * @param context          Context used to access the resources.
     * @param modelResourceId  Raw resource id of the linear model text file.
     */
    public static LinearModel fromResource(Context context, int modelResourceId) {
        // Returns null when the resource is missing or UTF-8 is unavailable. An I/O error mid-file
        // still yields a model built from the lines read so far.
        LinearModel retVal = null;

        try {
            Resources res = context.getResources();
            InputStream inputStream = res.openRawResource(modelResourceId);

            BufferedReader reader;
            try {
                reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                try { inputStream.close(); } catch (IOException ignored) {}
                throw e;
            }
            String mLine;
            int lineCount = 0;
            Pattern fwPattern = Pattern.compile(FEATURE_WEIGHT_PATTERN);
            float intercept = 0;
            Map<String, Float> featureToWeight = new HashMap<String, Float>();

            try {
                while ((mLine = reader.readLine()) != null) {
                    // Only the first line is tried as the intercept, which stays 0 if it does not
                    // match. Later lines that do not match are skipped, and a repeated feature
                    // name keeps its last weight.
                    if (lineCount == 0) {
                        Pattern interceptPattern = Pattern.compile(INTERCEPT_PATTERN);
                        Matcher m = interceptPattern.matcher(mLine);
                        if (m.matches()) {
                            intercept = Float.parseFloat(m.group(1));
                            if (DEBUG) logDebug("Intercept: " + intercept);
                        }
                    } else {
                        Matcher m = fwPattern.matcher(mLine);
                        if (m.matches()) {
                            String feature = m.group(1);
                            float weight = Float.parseFloat(m.group(2));
                            featureToWeight.put(feature, weight);
                            if (DEBUG) logDebug("feature: " + feature + " * " + weight);
                        }
                    }
                    lineCount++;
                }
            } catch (IOException e) {
            } finally {
                try { reader.close(); } catch (IOException ignored) {}
            }

            retVal =  new LinearModel(intercept, featureToWeight);
        } catch (Resources.NotFoundException e) {
            // If not found Unable to read asset.
        } catch (UnsupportedEncodingException e) {
            // If encoding not supported, likely to be a platform error. Unable to read asset.
        }

        return retVal;
    }


    /**
     * Constructor.
     *
     * @param intercept       Intercept of the SVM.
     * @param featureWeights  Map from key to corresponding weights.
     */
    public LinearModel(float intercept, Map featureWeights) {
        mIntercept = intercept;
        Preconditions.checkNotNull(featureWeights);
        mFeatureWeights = featureWeights;
    }

    /**
     * @return The Map from keys to corresponding weights.
     */
    public Map<String, Float> getFeatureWeights() {
        // This returns the stored map itself, so changes to it affect this model.
        return mFeatureWeights;
    }

    /**
     * @return Intercept of the SVM.
     */
    public float getIntercept() {
        return mIntercept;
    }

    /**
     * Debugging function.
     */
    private static void logDebug(String msg) {
        if (DEBUG) Log.d(TAG, msg);
    }
}
