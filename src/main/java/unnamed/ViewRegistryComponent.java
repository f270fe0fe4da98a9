package unnamed;

/** Entry point that hands out the view registry. AppComponent implements it. */
public interface ViewRegistryComponent {
    ViewRegistry viewRegistry();
}
