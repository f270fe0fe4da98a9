package unnamed;

import java.util.Set;

/** Entry point of the application component for its start-up work. AppComponent implements it. */
public interface CoreEntryPoint {
    Set emptyItems();
    void warmUp();
}
