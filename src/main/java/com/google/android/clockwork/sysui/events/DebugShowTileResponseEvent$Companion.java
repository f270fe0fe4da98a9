/*
 * Declares no members, so it carries no state and no behavior.
 */
package com.google.android.clockwork.sysui.events;

public final class DebugShowTileResponseEvent$Companion {}
