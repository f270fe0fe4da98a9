package com.google.android.clockwork.sysui.events;

/** Event sent when the HUN Stream switches to showing notifications from all groups. */
public final class HeliumHunStreamSwitchedToAllGroupsEvent {
}
