/*
 * Creates an OOBE service connection for a given context.
 */
package com.google.android.clockwork.home.common.oobe;

import android.content.Context;

public interface OobeServiceConnection$Factory {
    OobeServiceConnection createConnection(Context context);
}
