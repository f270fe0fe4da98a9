package com.google.android.libraries.wear.wcs.client.contacts;

/**
 * Contacts Contract for Constants.
 */
public final class ContactsContract {

  public static final String EXTRA_SPECIFY_CONTACT_METHODS =
          "contactSpecifyContactMethods";

  /**
   * Enum describing which actions a watch face can trigger for a given contact.
   */
  public enum ContactMethodActions {
    /**
     * ALL turns on both phone and SMS, while CALL and SMS each turn on only their own method.
     */
    ALL,
    CALL,
    SMS;

    public boolean shouldShowPhone() {
      return this == ALL || this == CALL;
    }

    public boolean shouldShowSMS() {
      return this == ALL || this == SMS;
    }
  }
}
