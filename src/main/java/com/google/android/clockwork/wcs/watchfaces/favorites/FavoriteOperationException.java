package com.google.android.clockwork.wcs.watchfaces.favorites;

/** An exception indicating that the favorite operation has failed. */
public final class FavoriteOperationException extends Exception {
    /**
     * The same code is also written into the exception message.
     */
    public final int error;

    public FavoriteOperationException(int error, Throwable cause) {
        super(new StringBuilder(51).append("Could not perform the operation, error: ").append(error).toString(), cause);
        this.error = error;
    }
}
