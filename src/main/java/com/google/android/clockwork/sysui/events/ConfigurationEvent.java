package com.google.android.clockwork.sysui.events;

import android.content.res.Configuration;

import unnamed.SysUiEvent;

/** The activity's configuration changed; carries the new configuration. */
public final class ConfigurationEvent implements SysUiEvent {
  public final Configuration configuration;

  public ConfigurationEvent(Configuration configuration) {
    this.configuration = configuration;
  }
}
