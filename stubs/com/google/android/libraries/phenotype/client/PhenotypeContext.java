// Stand-in for the Phenotype client library's PhenotypeContext: the context (the application's
// Context) that flag reading runs in. PhenotypeApplication is what an application's component
// implements to hand it out.
package com.google.android.libraries.phenotype.client;

import android.content.Context;

public class PhenotypeContext {
    private final Context context;

    public PhenotypeContext(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public Context getContext() {
        return context;
    }

    /** Implemented by the application (or its component) that supplies the PhenotypeContext. */
    public interface PhenotypeApplication {
        PhenotypeContext getPhenotypeContext();
    }
}
