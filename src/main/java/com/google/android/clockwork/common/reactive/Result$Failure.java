/*
 * Holds a non-null exception as the failed branch of Result: mapOrCatch returns this object
 * unchanged, and the consume and extract calls hand the exception to their second argument.
 */
package com.google.android.clockwork.common.reactive;

import com.google.common.base.Preconditions;

final class Result$Failure extends Result {
    private final Exception exception;

    Result$Failure(Exception exception) {
        // A null exception makes checkNotNull throw NullPointerException here.
        this.exception = (Exception) Preconditions.checkNotNull(exception);
    }

    @Override
    public final Result mapOrCatch(Functions$ThrowableFunction throwableFunction) {
        return this;
    }

    @Override
    public final void consumeResult(Functions$Consumer consumer, Functions$Consumer consumer2) {
        consumer2.consume(this.exception);
    }

    @Override
    public final Object extractResult(Functions$Function function, Functions$Function function2) {
        return function2.apply(this.exception);
    }
}
