package androidx.wear.watchface.editor;

import android.os.IInterface;
import android.os.RemoteException;

/** IPC for the watch face editor. */
public interface IEditorService extends IInterface {
    /**
     * Registers the observer with the editor.
     *
     * @return An ID which can be used to remove the observer with {@link #unregisterObserver}.
     */
    int registerObserver(
            IEditorObserver$Stub$Proxy iEditorObserver$Stub$Proxy) throws RemoteException;

    /**
     * Removes the observer with the id returned by {@link #registerObserver}.
     */
    void unregisterObserver(int id);

    /**
     * Closes the editor.
     */
    void closeEditor();
}
