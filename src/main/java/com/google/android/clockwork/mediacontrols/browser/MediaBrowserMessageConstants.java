package com.google.android.clockwork.mediacontrols.browser;

import com.google.android.clockwork.host.WearableHostUtil;

/**
 * Message paths of the remote media browser, all under the "media_browser" feature so that its
 * message listeners receive them: the watch subscribes to a media item and asks to play one or
 * for an item's image; the phone answers with updates and image responses.
 */
public final class MediaBrowserMessageConstants {
    public static final String FEATURE = "media_browser";
    public static final String PATH_SUBSCRIBE = WearableHostUtil.pathWithFeature(FEATURE, "/subscribe");
    public static final String PATH_UPDATE = WearableHostUtil.pathWithFeature(FEATURE, "/update");
    public static final String PATH_REQUEST_PLAY = WearableHostUtil.pathWithFeature(FEATURE, "/request_play");
    public static final String PATH_IMAGE_REQUEST = WearableHostUtil.pathWithFeature(FEATURE, "/image_request");
    public static final String PATH_IMAGE_RESPONSE = WearableHostUtil.pathWithFeature(FEATURE, "/image_response");

    private MediaBrowserMessageConstants() {}
}
