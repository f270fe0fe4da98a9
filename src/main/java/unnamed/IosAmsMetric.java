/*
 * Gives each Apple Media Service bridge event a TileInfo identity: its group plus a title built
 * once from the group's name and the event's dash-separated name. getTitle hands back the stored
 * title, and getPriority defers to the group, which is WEAR_HOME_IOS for every constant.
 */
package unnamed;

import static unnamed.WcsGroup.WEAR_HOME_IOS;

/**
 * Events of the Apple Media Service bridge (now-playing updates read from the phone and the
 * commands sent back to it), logged under the WEAR_HOME_IOS group like the other iOS event enums.
 */
public enum IosAmsMetric implements TileInfo {
    /**
     * Event names repeat the constant name after WEAR_IOS_AMS_, lower-cased with dashes, so
     * WEAR_IOS_AMS_ALBUM_UPDATE gives ams-album-update.
     */
    WEAR_IOS_AMS_ALBUM_UPDATE(
            WEAR_HOME_IOS,
            "ams-album-update"),
    WEAR_IOS_AMS_APP_NAME_UPDATE(
            WEAR_HOME_IOS,
            "ams-app-name-update"),
    WEAR_IOS_AMS_ARTIST_UPDATE(
            WEAR_HOME_IOS,
            "ams-artist-update"),
    /**
     * Parse failures get their own events, this one for the duration and VOLUME_PARSING_FAIL for
     * the volume.
     */
    WEAR_IOS_AMS_DURATION_PARSING_FAIL(
            WEAR_HOME_IOS,
            "ams-duration-parsing-fail"),
    WEAR_IOS_AMS_DURATION_UPDATE(
            WEAR_HOME_IOS,
            "ams-duration-update"),
    WEAR_IOS_AMS_INCOMPLETE_PLAYBACK_INFO_UPDATE(
            WEAR_HOME_IOS,
            "ams-incomplete-playback-info-update"),
    WEAR_IOS_AMS_LOWER_VOLUME_COMMAND(
            WEAR_HOME_IOS,
            "ams-lower-volume-command"),
    WEAR_IOS_AMS_PLAYBACK_INFO_UPDATE(
            WEAR_HOME_IOS,
            "ams-playback-info-update"),
    WEAR_IOS_AMS_RAISE_VOLUME_COMMAND(
            WEAR_HOME_IOS,
            "ams-raise-volume-command"),
    WEAR_IOS_AMS_RECEIVED_ON_CUSTOM_ACTION_CALLBACK(
            WEAR_HOME_IOS,
            "ams-received-on-custom-action-callback"),
    WEAR_IOS_AMS_SEND_PAUSE_COMMAND(
            WEAR_HOME_IOS,
            "ams-send-pause-command"),
    WEAR_IOS_AMS_SEND_PLAY_COMMAND(
            WEAR_HOME_IOS,
            "ams-send-play-command"),
    WEAR_IOS_AMS_SEND_SKIP_TO_NEXT_COMMAND(
            WEAR_HOME_IOS,
            "ams-send-skip-to-next-command"),
    WEAR_IOS_AMS_SEND_SKIP_TO_PREVIOUS_COMMAND(
            WEAR_HOME_IOS,
            "ams-send-skip-to-previous-command"),
    WEAR_IOS_AMS_TITLE_UPDATE(
            WEAR_HOME_IOS,
            "ams-title-update"),
    WEAR_IOS_AMS_UNKNOWN_UPDATE(
            WEAR_HOME_IOS,
            "ams-unknown-update"),
    WEAR_IOS_AMS_VOLUME_PARSING_FAIL(
            WEAR_HOME_IOS,
            "ams-volume-parsing-fail"),
    WEAR_IOS_AMS_VOLUME_UPDATE(
            WEAR_HOME_IOS,
            "ams-volume-update");

    /**
     * Kept so getPriority can read the group's priority on every call.
     */
    public final WcsGroup category;
    public final String qualifiedName;

    /**
     * The title is "<group name>:<event name>", fixed when the enum is initialised.
     */
    private IosAmsMetric(WcsGroup category, String name) {
        this.category = category;
        // A null category fails here with NullPointerException during enum initialisation; with
        // group name G, ALBUM_UPDATE's title is G:ams-album-update.
        this.qualifiedName = String.format("%s:%s", category.name, name);
    }

    @Override
    public final String getTitle() {
        // Returns the string built in the constructor, so no formatting happens per call.
        return qualifiedName;
    }

    /**
     * All constants share their group's priority.
     */
    @Override
    public final int getPriority() {
        return category.priority;
    }
}
