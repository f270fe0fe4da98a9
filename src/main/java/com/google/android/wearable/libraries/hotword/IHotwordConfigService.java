/*
 * Binder interface with one call that takes a boolean enabled flag.
 */
package com.google.android.wearable.libraries.hotword;

import android.os.IInterface;

public interface IHotwordConfigService extends IInterface {
    void setHotwordEnabled(boolean enabled);
}
