/*
 * Binder interface whose one call passes a client to getApnsTokenData.
 */
package com.google.android.gms.gcm.wearable;

import android.os.IInterface;

public interface IWearableFcmService
extends IInterface {
    void getApnsTokenData(IWearableFcmClient client);
}
