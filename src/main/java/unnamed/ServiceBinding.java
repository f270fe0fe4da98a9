/*
 * Contract for binding to a service with callbacks and unbinding later.
 */
package unnamed;

public interface ServiceBinding {
    boolean bind(ServiceConnectionCallbacks serviceConnectionCallbacks);

    void unbind();
}
