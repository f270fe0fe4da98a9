/*
 * Holds a non-null value as the successful branch of Result and passes it to the first consumer or
 * function; mapOrCatch wraps the mapped value in a new success, or any thrown Exception in a
 * failure.
 */
package com.google.android.clockwork.common.reactive;

import com.google.common.base.Preconditions;

final class Result$Success extends Result {
    private final Object data;

    Result$Success(Object data) {
        this.data = Preconditions.checkNotNull(data);
    }

    @Override
    public final Result mapOrCatch(Functions$ThrowableFunction throwableFunction) {
        Result failure;
        try {
            // A null mapped value makes success throw NullPointerException, which the catch below
            // also turns into a failure.
            failure = success(throwableFunction.apply(this.data));
        } catch (Exception e) {
            failure = failure(e);
        }
        return failure;
    }

    @Override
    public final void consumeResult(Functions$Consumer consumer, Functions$Consumer consumer2) {
        consumer.consume(this.data);
    }

    @Override
    public final Object extractResult(Functions$Function function, Functions$Function function2) {
        return function.apply(this.data);
    }
}
