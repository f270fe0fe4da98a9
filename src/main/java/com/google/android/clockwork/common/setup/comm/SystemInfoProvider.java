/*
 * Holds a SystemInfoManager for setup code that needs system information and adds no behaviour of
 * its own.
 */
package com.google.android.clockwork.common.setup.comm;

import com.google.android.clockwork.settings.utils.SystemInfoManager;

public final class SystemInfoProvider {
  public final SystemInfoManager systemInfoManager;

  public SystemInfoProvider(SystemInfoManager systemInfoManager) {
    this.systemInfoManager = systemInfoManager;
  }
}
