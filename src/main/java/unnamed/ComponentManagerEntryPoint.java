package unnamed;

/** Entry point that hands out the component bridge. AppComponent implements it. */
public interface ComponentManagerEntryPoint {
    ComponentBridge componentBridge();
}
