package unnamed;

/** A change of the system UI that another part of the home screen asks the UI to follow. */
public enum UiRequest {
    /** Theater mode was just turned on: the screen goes dark, so open panels close. */
    THEATER_MODE_ENABLED
}
