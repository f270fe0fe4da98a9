/*
 * Names the display modes, from MODE_NONE through watch face, launcher, tutorial, carousel and
 * notification modes; MODE_TILES and MODE_JOVI are deprecated.
 */
package unnamed;

public enum DisplayMode {
    MODE_NONE,
    MODE_WATCH_FACE,
    MODE_STREAM,
    MODE_QUICK_SETTINGS,
    MODE_LAUNCHER,
    MODE_ALTERNATE_LAUNCHER,
    MODE_WATCH_FACE_PICKER,
    @Deprecated
    MODE_TILES,
    @Deprecated
    MODE_JOVI,
    MODE_TUTORIAL_SPLASH,
    MODE_TUTORIAL_CHANGE_WATCHFACE,
    MODE_TUTORIAL_FINISH,
    MODE_CAROUSEL,
    MODE_TRAY_INIT,
    MODE_NOTIFICATION_FULL_VIEW
}
