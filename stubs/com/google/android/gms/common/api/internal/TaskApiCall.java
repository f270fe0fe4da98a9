// Stand-in for the Play services client library's TaskApiCall: a call of a Task-based API, run
// on the API's client with the task's completion source.
package com.google.android.gms.common.api.internal;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public abstract class TaskApiCall<A extends Api.AnyClient, ResultT> {
    public final Feature[] features;
    public final boolean autoResolveMissingFeatures;
    public final int methodKey;

    protected TaskApiCall() {
        this(null, false, 0);
    }

    protected TaskApiCall(Feature[] features, boolean autoResolveMissingFeatures, int methodKey) {
        this.features = features;
        this.autoResolveMissingFeatures = autoResolveMissingFeatures;
        this.methodKey = methodKey;
    }

    protected abstract void doExecute(A client, TaskCompletionSource<ResultT> completion) throws RemoteException;

    public static <A extends Api.AnyClient, ResultT> Builder<A, ResultT> builder() {
        return new Builder<>();
    }

    /** Collects the call, the features it needs and its method key. */
    public static final class Builder<A extends Api.AnyClient, ResultT> {
        public RemoteCall<A, TaskCompletionSource<ResultT>> execute;
        public Feature[] features;
        /**
         * This stub's builder has no setter for this flag, so callers set the field directly; the
         * library's builder sets it through setAutoResolveMissingFeatures.
         */
        public boolean autoResolveMissingFeatures = true;
        public int methodKey;

        public Builder<A, ResultT> run(RemoteCall<A, TaskCompletionSource<ResultT>> call) {
            this.execute = call;
            return this;
        }

        public Builder<A, ResultT> setFeatures(Feature... features) {
            this.features = features;
            return this;
        }

        public Builder<A, ResultT> setMethodKey(int methodKey) {
            this.methodKey = methodKey;
            return this;
        }

        public TaskApiCall<A, ResultT> build() {
            if (execute == null) {
                throw new IllegalArgumentException("execute parameter required");
            }
            RemoteCall<A, TaskCompletionSource<ResultT>> call = execute;
            return new TaskApiCall<A, ResultT>(features, features != null && autoResolveMissingFeatures, methodKey) {
                @Override
                protected void doExecute(A client, TaskCompletionSource<ResultT> completion) throws RemoteException {
                    call.accept(client, completion);
                }
            };
        }
    }
}
