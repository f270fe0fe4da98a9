package unnamed;

/** Told each time the launch transition's splash alpha steps. */
public interface LaunchTransitionProgressListener {
    void onProgress();
}
