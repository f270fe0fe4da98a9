// Stand-in for the Play services client library's RegistrationMethods: how a listener is
// registered and unregistered on an API's client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegistrationMethods<A extends Api.AnyClient, L> {
    public final RemoteCall<A, TaskCompletionSource<Void>> register;
    public final RemoteCall<A, TaskCompletionSource<Boolean>> unregister;
    public final ListenerHolder<L> holder;
    public final Feature[] features;
    public final int methodKey;

    private RegistrationMethods(Builder<A, L> builder) {
        this.register = builder.register;
        this.unregister = builder.unregister;
        this.holder = builder.holder;
        this.features = builder.features;
        this.methodKey = builder.methodKey;
    }

    public static <A extends Api.AnyClient, L> Builder<A, L> builder() {
        return new Builder<>();
    }

    /** Collects the register and unregister calls and the listener they are for. */
    public static final class Builder<A extends Api.AnyClient, L> {
        /**
         * These fields are set directly in this stub, while the library's builder sets them
         * through methods such as register, unregister and withHolder.
         */
        public RemoteCall<A, TaskCompletionSource<Void>> register;
        public RemoteCall<A, TaskCompletionSource<Boolean>> unregister;
        public ListenerHolder<L> holder;
        public Feature[] features;
        public int methodKey;

        public RegistrationMethods<A, L> build() {
            if (register == null || unregister == null || holder == null) {
                throw new IllegalArgumentException("Must set register, unregister and holder");
            }
            return new RegistrationMethods<>(this);
        }
    }
}
