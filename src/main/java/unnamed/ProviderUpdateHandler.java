package unnamed;

/**
 * Routes the data a provider pushes back to the complication controller it was registered for;
 * ProviderUpdateResponseTask reads the controller's store through it.
 */
public final class ProviderUpdateHandler {
    public final ComplicationController controller;

    public ProviderUpdateHandler(ComplicationController controller) {
        this.controller = controller;
    }
}
