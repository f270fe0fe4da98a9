package unnamed;

/** An entry point of the application component; AppComponent implements it. Nothing reads a member through it. */
public interface MediaEntryPoint {
}
