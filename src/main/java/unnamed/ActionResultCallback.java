package unnamed;

/** Told the outcome of a remote action request: whether the other node ran it, and its message id. */
public interface ActionResultCallback {
    void onActionResult(boolean successful, int messageId);
}
