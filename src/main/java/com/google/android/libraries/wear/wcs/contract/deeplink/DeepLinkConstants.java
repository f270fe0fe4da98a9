/*
 * Holds the intent action, extra keys and integer codes that make up a deep link request sent to
 * the phone and the reply about whether a connected phone was found.
 */
package com.google.android.libraries.wear.wcs.contract.deeplink;

/**
 * Internal deep link constants for sending WCS deep link requests.
 */
public class DeepLinkConstants {

  private DeepLinkConstants() {}

  public static final String INTENT_ACTION_DEEP_LINK_WITH_PHONE ="com.google.android.wearable.action" + ".DEEP_LINK_WITH_PHONE";

  /**
   * Keys under which the request type and its destination are stored in the intent's extras.
   */
  public static final String INTENT_EXTRA_PHONE_DEEP_LINK_REQUEST_TYPE =
      "PhoneDeepLinkRequestType";
  public static final String INTENT_EXTRA_PHONE_DEEP_LINK_DESTINATION_NUMBER =
      "PhoneDeepLinkDestination";

  public static final String INTENT_EXTRA_OPEN_DEEP_LINK_ON_PHONE_REQUEST =
      "OpenDeepLinkOnPhoneRequest";
  public static final String INTENT_EXTRA_CONNECTED_PHONE_REQUEST = "ConnectedPhoneStatusRequest";

  /**
   * Status values for the connected-phone request, so sender and receiver compare the same ints.
   */
  public static final int CONNECTED_PHONE_FOUND = 0;
  public static final int CONNECTED_PHONE_NOT_FOUND = 1;

  public static final int DESTINATION_NOTIFICATION_SETTINGS_EXTRA = 1;
}
