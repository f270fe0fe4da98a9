package unnamed;

/** Entry point that hands out the component's bindings bundle. AppComponent implements it. */
public interface BindingsBundleComponent {
    BindingsBundle bindingsBundle();
}
