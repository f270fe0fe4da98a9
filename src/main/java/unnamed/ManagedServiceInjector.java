package unnamed;

/** Injects the fields of a ManagedService. AppComponent implements it. */
public interface ManagedServiceInjector {
    void injectManagedService(ManagedService service);
}
