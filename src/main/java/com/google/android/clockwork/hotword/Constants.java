package com.google.android.clockwork.hotword;

/**
 * Wearable data-layer path of the hotword settings: feature "hotword", last segment "settings",
 * as the listener service matches the items it hands to the hotword settings.
 */
public final class Constants {
    public static final String FEATURE_PATH_DATA_ITEM_HOTWORD_SETTINGS = "/hotword/settings";

    private Constants() {}
}
