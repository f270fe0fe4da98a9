/*
 * Holds a remote editor observer's binder under its descriptor; it declares no calls of its own.
 */
package androidx.wear.watchface.editor;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.aidl.BaseProxy;

public final class IEditorObserver$Stub$Proxy extends BaseProxy implements IInterface {
    public IEditorObserver$Stub$Proxy(IBinder iBinder) {
        super(iBinder, "androidx.wear.watchface.editor.IEditorObserver");
    }
}
