package com.google.android.clockwork.stream;

import android.os.UserHandle;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Multi-user utilities.
 */
public final class MultiUserUtil {
    private static final String TAG = "MultiUserUtil";

    /**
     * {@link UserHandle#getIdentifier} looked up via reflection, or {@code null} if it could not
     * be found.
     */
    public static final Method USER_HANDLE_GET_IDENTIFIER_METHOD;
    static {
        Method getIdentifierMethod = null;
        try {
            getIdentifierMethod = UserHandle.class.getMethod("getIdentifier");
        } catch (NoSuchMethodException e) {
            Log.w(TAG, "Unable to find UserHandle.getIdentifier method: " + e);
        }
        USER_HANDLE_GET_IDENTIFIER_METHOD = getIdentifierMethod;
    }

    /**
     * Get the identifier from a user handle.
     *
     * @param userHandle the handle to get the identifier from
     *
     * @return the identifier from the {@link UserHandle} or -1 if it could not be obtained for any
     * reason.
     */
    public static int getIdentifier(UserHandle userHandle) {
        if (USER_HANDLE_GET_IDENTIFIER_METHOD != null) {
            try {
                // Both reflection failures are logged and fall through to -1, not rethrown.
                return (Integer) USER_HANDLE_GET_IDENTIFIER_METHOD.invoke(userHandle);
            } catch (IllegalAccessException e) {
                Log.w(TAG, "Unable to invoke UserHandle.getIdentifier method: " + e);
            } catch (InvocationTargetException e) {
                Log.w(TAG, "Unable to invoke UserHandle.getIdentifier method: " + e);
            }
        }
        return -1;
    }
}
