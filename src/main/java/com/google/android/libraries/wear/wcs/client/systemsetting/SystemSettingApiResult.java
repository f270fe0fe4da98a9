/*
 * Result codes for system setting calls: 0 success, 1 failure.
 */
package com.google.android.libraries.wear.wcs.client.systemsetting;

public @interface SystemSettingApiResult {
  int SUCCESS = 0;
  int FAILURE = 1;
}
