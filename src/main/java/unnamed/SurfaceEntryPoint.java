package unnamed;

/** Entry point that hands out the surface controller. AppComponent implements it. */
public interface SurfaceEntryPoint {
    SurfaceController surfaceController();
}
