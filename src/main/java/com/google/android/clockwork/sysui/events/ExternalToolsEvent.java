/*
 * Stateless event with no equals override, so distinct instances compare unequal by identity.
 */
package com.google.android.clockwork.sysui.events;

import unnamed.SysUiEvent;

public final class ExternalToolsEvent implements SysUiEvent {
}
