// Stand-in for the Play services client library's DynamiteModule.LoadingException (not served):
// thrown when a dynamically loaded module can't be found or loaded.
package com.google.android.gms.dynamite;

public class DynamiteModule$LoadingException extends Exception {
    public DynamiteModule$LoadingException(String message) {
        super(message);
    }

    public DynamiteModule$LoadingException(String message, Throwable cause) {
        super(message, cause);
    }
}
