package unnamed;

/** Result of a settings screen launched for a result: a message id on success, a code on error. */
public interface LaunchResultCallback {
    void onError(int errorCode);

    void onSuccess(int messageId);
}
