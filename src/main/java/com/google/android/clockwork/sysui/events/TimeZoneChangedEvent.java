/*
 * Carries no data; only its type signals the event, and equality is identity.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class TimeZoneChangedEvent implements SysUiEvent {}
