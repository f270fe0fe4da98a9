/*
 * Holds two required component names, one for event details and one for the event list, exposed as
 * public final fields that are never null.
 */
package com.google.android.clockwork.home.calendar;

import android.content.ComponentName;

import com.google.common.base.Preconditions;

public final class AgendaGatewayController {
  public final ComponentName detailsComponent;
  public final ComponentName listComponent;

  AgendaGatewayController(ComponentName detailsComponent, ComponentName listComponent) {
    this.detailsComponent = (ComponentName) Preconditions.checkNotNull(detailsComponent);
    this.listComponent = (ComponentName) Preconditions.checkNotNull(listComponent);
  }
}
