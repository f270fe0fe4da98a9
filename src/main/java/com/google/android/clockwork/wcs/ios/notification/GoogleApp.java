/*
 * Lists four Google iOS apps, each with its bundle ID and an app-name string resource, and returns
 * both through the App interface.
 */
package com.google.android.clockwork.wcs.ios.notification;

import com.google.android.wearable.app.R;

/** Represents a Google app on iOS. */
public enum GoogleApp implements App {
  CALENDAR("com.google.calendar", R.string.ios_app_name_google_calendar),
  GMAIL("com.google.Gmail", R.string.ios_app_name_gmail),
  HANGOUTS("com.google.hangouts", R.string.ios_app_name_google_hangouts),
  SEARCH("com.google.GoogleMobile", R.string.ios_app_name_google_search),
  ;

  private final int appNameResourceIdentifier;
  private final String bundleId;

  /**
   * labelBundleId is an app-name string resource ID and not a bundle ID, and it is stored as
   * appNameResourceIdentifier.
   */
  GoogleApp(String bundleId, int labelBundleId) {
    this.bundleId = bundleId;
    this.appNameResourceIdentifier = labelBundleId;
  }

  @Override
  public int getAppNameResourceIdentifier() {
    return appNameResourceIdentifier;
  }

  @Override
  public String getBundleId() {
    return this.bundleId;
  }
}
