// Stand-in for the Phenotype client library's PhenotypeContext: the context (the application's
// Context) that flag reading runs in, the executor flag stores work on and the Phenotype service
// client. PhenotypeApplication is what an application's component implements to hand it out.
package com.google.android.libraries.phenotype.client;

import android.content.Context;

import com.google.android.libraries.phenotype.client.api.PhenotypeClient;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PhenotypeContext {
    private final Context context;
    private final PhenotypeClient phenotypeClient = new PhenotypeClient();
    private ExecutorService executor;

    public PhenotypeContext(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public Context getContext() {
        return context;
    }

    /** One background thread, made at the first use. */
    public synchronized Executor getExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    public PhenotypeClient getPhenotypeClient() {
        return phenotypeClient;
    }

    /** Implemented by the application (or its component) that supplies the PhenotypeContext. */
    public interface PhenotypeApplication {
        PhenotypeContext getPhenotypeContext();
    }
}
