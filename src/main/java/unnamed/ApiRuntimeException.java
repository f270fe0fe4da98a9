package unnamed;

/** An API call's failure thrown unchecked: the status code, the message and the original cause. */
public final class ApiRuntimeException extends RuntimeException {
    public final int statusCode;

    public ApiRuntimeException(int statusCode, String message, Throwable cause) {
        super(message, cause);
        this.statusCode = statusCode;
    }
}
