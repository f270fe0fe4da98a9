package unnamed;

/** Observer interface for task status changes. */
public interface TaskCallback {

    void onStart();

    /**
     * BaseTask treats a null token as matching any request.
     */
    void onFailure(IdHolder token);

    void onAbort();
}
