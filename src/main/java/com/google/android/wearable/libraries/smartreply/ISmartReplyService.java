/*
 * Binder interface with one call taking content text and a callback object.
 */
package com.google.android.wearable.libraries.smartreply;

import android.os.IInterface;

public interface ISmartReplyService extends IInterface {
    void getReplies(CharSequence content, ISmartReplyCallback callback);
}
