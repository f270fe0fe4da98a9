package com.google.android.clockwork.home.contacts.db;

import com.google.common.base.Preconditions;

/**
 * Encapsulates the ways we can refer to a contact: by its local contact id or by its lookup key.
 */
public final class ContactIdentifier {
  public final long contactId;
  public final String lookupId;

  public ContactIdentifier(long contactId, String lookupId) {
    this.contactId = contactId;
    // The lookup key is required even when a contact id is given.
    this.lookupId = (String) Preconditions.checkNotNull(lookupId);
  }

  public static ContactIdentifier fromContact(Contact contact) {
    return new ContactIdentifier(contact.contactId, contact.lookupKey);
  }

  public static ContactIdentifier fromLookupKey(String lookupId) {
    // -1 fills the contact id slot, so only the lookup key identifies the contact.
    return new ContactIdentifier(-1, (String) Preconditions.checkNotNull(lookupId));
  }
}
