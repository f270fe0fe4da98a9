package unnamed;

/**
 * Enum composed of possible message methods we currently support (e.g. SMS, PHONE).
 */
public enum ContactMethodType {
  /**
   * NONE rows get no icon and are not clickable in ContactMethodsAdapter.
   */
  SMS, PHONE, CHAT_APP, NONE
}
