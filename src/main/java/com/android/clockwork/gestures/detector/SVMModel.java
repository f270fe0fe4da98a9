/*
 * Loads a multiclass support-vector model with an RBF kernel parameter from two raw resources and
 * holds its parts for callers through getters. The binary resource is read as a flat run of
 * big-endian floats in a fixed order: class count, support-vector count, feature dimension, gamma,
 * per-class support counts, support vectors, coefficients, biases, then normalization means and
 * stds. Every array size after the header is derived from the first three values, so the file must
 * be laid out to match them exactly. The text resource gives one feature name per line. The
 * getters hand back the stored arrays and map themselves, so callers share and can change the
 * model's state.
 */
package com.android.clockwork.gestures.detector;

import android.content.Context;

import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.google.common.base.Preconditions;

final class SVMModel {

    /** Dimension of feature vector. */
    private final int featuredim;

    /** RBF kernel parameter. */
    private final float rbfgamma;

    /** Total number of support vectors. */
    private final int nsvs;

    /** Number of classes. */
    private final int nclasses;

    /** The number of support vectors of each class [nclasses] */
    private final int[] numberOfSupport;

    /** Support vectors [nsvs][featuredim] */
    private final float[][] svs;

    /** Coefficients for SVs in decision functions ([nclasses] - 1)*[nsvs] */
    private final float[][] coef;

    /** Constants in decision functions [nclasses] * ([nclasses] - 1) / 2 */
    private final float[] bias;

    /** Normalization means [featuredim]. */
    private final float[] means;

    /** Normalization stds [featuredim]. */
    private final float[] stds;

    /** Mapping from feature names to IDs */
    private final Map features;

    /** Create a new instance given a model file resource and a feature names resource. */
    public static SVMModel fromResource(Context context, int modelFileResource, int featureFileResource)
            throws IOException {
        Preconditions.checkNotNull(context);
        DataInputStream file = new DataInputStream(context.getResources().openRawResource(modelFileResource));

        // Counts are stored as floats and rounded, so a stored 2.9999 becomes 3; a file shorter
        // than the sizes it declares makes readFloat throw EOFException.
        int nclasses = Math.round(file.readFloat());
        int nsvs = Math.round(file.readFloat());
        int featuredim = Math.round(file.readFloat());

        float rbfgamma = file.readFloat();

        // int[] nSV
        int[] numberOfSupport = new int[nclasses];
        // One support-vector count per class, in class order.
        for (int i = 0; i < nclasses; i++) {
            numberOfSupport[i] = Math.round(file.readFloat());
        }

        // float[][] SVs
        float[][] svs = new float[nsvs][featuredim];
        // Row-major: all featuredim values of the first support vector, then the next.
        for (int i = 0; i < nsvs; i++) {
            for (int j = 0; j < featuredim; j++) {
                svs[i][j] = file.readFloat();
            }
        }

        // float[][] coefs
        float[][] coef = new float[nclasses - 1][nsvs];
        // There are nclasses - 1 coefficient rows of nsvs each; with 3 classes that is 2 rows.
        for (int i = 0; i < nclasses - 1; i++) {
            for (int j = 0; j < nsvs; j++) {
                coef[i][j] = file.readFloat();
            }
        }

        // One constant per pair of classes: 3 classes give 3 * 2 / 2 = 3 biases, 4 classes give 6.
        float[] bias = new float[nclasses * (nclasses - 1) / 2];
        for (int i = 0; i < bias.length; i++) {
            bias[i] = file.readFloat();
        }

        float[] means = new float[featuredim];
        float[] stds = new float[featuredim];
        // All featuredim means are read before any std.
        for (int i = 0; i < means.length; i++) {
            means[i] = file.readFloat();
        }
        for (int i = 0; i < stds.length; i++) {
            stds[i] = file.readFloat();
        }
        file.close();

        int lineNumber = 0;
        InputStream featureStream = context.getResources().openRawResource(featureFileResource);
        BufferedReader br = new BufferedReader(new InputStreamReader(featureStream, "UTF-8"));
        String line;
        HashMap featureNames = new HashMap<>();
        // Each name maps to its zero-based line index; a repeated name keeps the index of its last
        // line, since put overwrites.
        while ((line = br.readLine()) != null) {
            featureNames.put(line, lineNumber++);
        }
        br.close();
        return new SVMModel(numberOfSupport, svs, coef, bias, means, stds, featureNames, rbfgamma,
                featuredim, nsvs, nclasses);
    }

    /** Constructor */
    public SVMModel(int[] numberOfSupport, float[][] svs, float[][] coef,
            float[] bias, float[] means, float[] stds, Map featureNames,
            float rbfgamma, int featuredim, int nsvs, int nclasses) {

        // References are stored as given, with no check that array sizes agree with the counts.
        Preconditions.checkNotNull(numberOfSupport);
        this.numberOfSupport = numberOfSupport;
        Preconditions.checkNotNull(svs);
        this.svs = svs;
        Preconditions.checkNotNull(coef);
        this.coef = coef;
        Preconditions.checkNotNull(bias);
        this.bias = bias;
        Preconditions.checkNotNull(means);
        this.means = means;
        Preconditions.checkNotNull(stds);
        this.stds = stds;
        Preconditions.checkNotNull(featureNames);
        this.features = featureNames;

        this.rbfgamma = rbfgamma;
        this.featuredim = featuredim;
        this.nsvs = nsvs;
        this.nclasses = nclasses;
    }

    public float[] getBias() {
        return bias;
    }

    public float[][] getCoef() {
        return coef;
    }

    public int getDim() {
        return featuredim;
    }

    public Map getFeatureNames() {
        return features;
    }

    public float getGamma() {
        return rbfgamma;
    }

    public float[] getMeans() {
        return means;
    }

    public int getNsvs() {
        return nsvs;
    }

    public int getNumClasses() {
        return nclasses;
    }

    public int[] getNumSupport() {
        return numberOfSupport;
    }

    public float[] getStds() {
        return stds;
    }

    public float[][] getSupportVectors() {
        return svs;
    }
}
