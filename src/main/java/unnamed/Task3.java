/*
 * Declares the contract of an asynchronous task. Success and failure listeners can be added with
 * or without an executor. Callers read the outcome with isCanceled, isSuccessful, getResult and
 * getException. Completion, cancellation and continuation hooks are non-abstract, so subclasses
 * choose whether to override them.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import java.util.concurrent.Executor;

public abstract class Task3 {

    public abstract void addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract void addOnFailureListener(OnFailureListener onFailureListener);

    public abstract void addOnSuccessListener(Executor executor, SuccessCallback successCallback);

    public abstract void addOnSuccessListener(SuccessCallback successCallback);

    public void addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        throw null;
    }

    public void addOnCanceledListener(OnCanceledListener onCanceledListener) {
        throw null;
    }

    public void addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        throw null;
    }

    public abstract boolean isCanceled();

    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    public Task3 addOnSuccessListener(Executor executor, Continuation continuation) {
        throw null;
    }
}
