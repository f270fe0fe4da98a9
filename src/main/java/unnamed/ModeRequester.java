package unnamed;

public interface ModeRequester {
    /**
     * ModeRequestAdapter maps this to releasing the mode or to resetting the gesture recognizers.
     */
    void onModeSet(DisplayMode modeName);

    // This signals that the given mode should be entered.
    boolean requestMode(DisplayMode modeName, UiModeExitListener uiModeExitListener);
}
