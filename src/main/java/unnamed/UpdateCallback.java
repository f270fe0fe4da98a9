/*
 * Invoked by ProviderConnectionManager.completeRequest after the request's entry is removed.
 */
package unnamed;

public interface UpdateCallback {
    void onComplete();
}
