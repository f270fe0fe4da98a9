package com.google.android.clockwork.sysui.events;

/** Empty-body event signalling a media-related change. */
public class MediaChangeEvent {
  /**
   * The event carries no data, so this one shared instance serves every post.
   */
  public static final MediaChangeEvent instance = new MediaChangeEvent();
  private MediaChangeEvent() {}
}
