/*
 * Enumerates media control log events in the WEAR_MEDIA_CONTROL group as TileInfo values; each
 * title is the group's name, a colon and the constant's suffix, and each priority is the group's.
 */
package unnamed;

import static unnamed.WcsGroup.WEAR_MEDIA_CONTROL;

public enum WearMediaControlEvent implements TileInfo {
    MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_OFF_FROM_HOME_SETTINGS(
            WEAR_MEDIA_CONTROL,
            "autolaunch-setting-toggled-off-from-home-settings"),
    MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_ON_FROM_HOME_SETTINGS(
            WEAR_MEDIA_CONTROL,
            "autolaunch-setting-toggled-on-from-home-settings"),
    MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_OFF_FROM_MEDIA_SETTINGS(
            WEAR_MEDIA_CONTROL,
            "autolaunch-setting-toggled-off-from-media-settings"),
    MEDIA_CONTROL_AUTOLAUNCH_SETTING_TOGGLED_ON_FROM_MEDIA_SETTINGS(
            WEAR_MEDIA_CONTROL,
            "autolaunch-setting-toggled-on-from-media-settings"),
    MEDIA_CONTROL_MEDIA_SETTINGS_OPENED_FROM_NOTIFICATION(
            WEAR_MEDIA_CONTROL,
            "media-settings-opened-from-notification"),
    MEDIA_CONTROL_MEDIA_SETTINGS_OPENED_FROM_LONG_PRESS(
            WEAR_MEDIA_CONTROL,
            "media-settings-opened-from-long-press"),
    MEDIA_CONTROL_MEDIA_SETTINGS_NOTIFICATION_POSTED(
            WEAR_MEDIA_CONTROL,
            "media-settings-notification-posted"),
    MEDIA_CONTROL_ONGOING_CHIP_CREATED(
            WEAR_MEDIA_CONTROL,
            "ongoing-chip-created"),
    MEDIA_CONTROL_ONGOING_CHIP_DISMISSED_TIMEOUT(
            WEAR_MEDIA_CONTROL,
            "ongoing-chip-dismissed-timeout"),
    /**
     * Suffixes, not constant names, form the title; this one yields the group name followed by
     * ":ongoing-chip-dismissed-last-item-deleted-remote-with-notification-backend".
     */
    MEDIA_CONTROL_ONGOING_CHIP_DISMISSED_LAST_ITEM_DELETED_REMOTE_WITH_NOTIFICATION_BACKEND(
            WEAR_MEDIA_CONTROL,
            "ongoing-chip-dismissed-last-item-deleted-remote-with-notification-backend"),
    MEDIA_CONTROL_ONGOING_CHIP_DISMISSED_LAST_ITEM_DELETED_REMOTE_WITH_MEDIA_SESSION_BACKEND(
            WEAR_MEDIA_CONTROL,
            "ongoing-chip-dismissed-last-item-deleted-remote-with-media-session-backend"),
    MEDIA_CONTROL_ONGOING_CHIP_DISMISSED_LAST_ITEM_DELETED_LOCAL(
            WEAR_MEDIA_CONTROL,
            "ongoing-chip-dismissed-last-item-deleted-local"),
    MEDIA_CONTROL_THIRD_PARTY_CONTROLS_LAUNCH_INTENT(
            WEAR_MEDIA_CONTROL,
            "third-party-controls-launch-intent");

    /**
     * Public and final; every constant here uses WEAR_MEDIA_CONTROL, so all constants share one
     * priority.
     */
    public final WcsGroup category;
    public final String qualifiedName;

    private WearMediaControlEvent(WcsGroup category, String name) {
        this.category = category;
        // Built once per constant in the constructor, so getTitle returns the same String instance
        // on every call.
        this.qualifiedName = String.format("%s:%s", category.name, name);
    }

    @Override
    public final String getTitle() {
        return qualifiedName;
    }

    @Override
    public final int getPriority() {
        // Read from the shared group on each call; adapters that turn this into a device type
        // throw when it is 0.
        return category.priority;
    }

}
