/*
 * Builds the single PhenotypeFlag$Factory that every Experiments$ flag holder uses. Each holder
 * reads FACTORY in its own static initializer, so Java class initialization runs this block before
 * any flag is created.
 */
package com.google.android.clockwork.home.phenotype;

import com.google.android.gms.phenotype.PhenotypeFlag$Factory;

public final class Experiments {
    public static final PhenotypeFlag$Factory FACTORY;

    static {
        PhenotypeFlag$Factory factory = new PhenotypeFlag$Factory("com.google.android.wearable.app.PhenotypeSharedPref");
        // If zzcju is set, this throws IllegalStateException and class initialization fails,
        // because a GServices prefix is added below.
        if (factory.zzcju) {
            throw new IllegalStateException("Cannot set GServices prefix and skip GServices");
        }
        // Same settings, with the GServices prefix used by home flags.
        FACTORY = new PhenotypeFlag$Factory(factory.zzcjm, factory.contentProviderUri, "cw:home:ph:", factory.zzcjt, factory.zzcju);
    }
}
