/*
 * Success-or-failure value. A success wraps a non-null value and a failure wraps an exception;
 * dispatch calls one of two callbacks, and materialize converts the success payload.
 */
package unnamed;

@Deprecated
public abstract class Result2 {

    public static  Result2 failure(Exception exception) {
        return new FailureResult(exception);
    }

    public static  Result2 success(Object value) {

        return new SuccessResult(value);
    }

    public abstract Result2 materialize();

    public abstract void dispatch(ValueCallback2 valuecallback, ValueCallback2 valuecallback1);

}
