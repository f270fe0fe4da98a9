/*
 * Binder interface that delivers a list of reply strings to a listener.
 */
package com.google.android.wearable.libraries.smartreply;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface ISmartReplyCallback extends IInterface {
    void onReplies(List<String> list) throws RemoteException;
}
