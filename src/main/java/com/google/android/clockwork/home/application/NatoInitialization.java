/*
 * Keeps only the application context, so holders never retain an Activity or Service context.
 */
package com.google.android.clockwork.home.application;

import android.content.Context;

public final class NatoInitialization {
    public final Context context;

    NatoInitialization(Context context) {
        this.context = context.getApplicationContext();
    }
}
