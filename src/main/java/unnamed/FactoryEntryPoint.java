package unnamed;

/** Entry point that hands out the subcomponent factory. AppComponent implements it. */
public interface FactoryEntryPoint {
    SubcomponentFactory subcomponentFactory();
}
