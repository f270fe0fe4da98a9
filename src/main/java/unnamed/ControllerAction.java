/*
 * A single-method command that acts on one StreamBackendServiceListener, the form in which the
 * holder fans out events.
 */
package unnamed;

public interface ControllerAction
{
    void apply(StreamBackendServiceListener controller);
}
