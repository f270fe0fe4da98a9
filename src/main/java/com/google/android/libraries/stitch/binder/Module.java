/*
 * Callback through which a module configures a Binder for a given context and class.
 */
package com.google.android.libraries.stitch.binder;

import android.content.Context;

public interface Module {
    void configure(Context context, Class cls, Binder binder);
}
