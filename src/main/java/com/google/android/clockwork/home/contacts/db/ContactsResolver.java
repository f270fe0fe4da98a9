package com.google.android.clockwork.home.contacts.db;

import com.google.android.clockwork.common.reactive.CwReactive$Observable;

import java.util.Set;

/**
 * Contact queries exposed as observables. Identifiers passed in may carry a contact id of -1 when
 * built from a lookup key alone.
 */
public interface ContactsResolver {
  /**
   * @return An observable providing updates when the set of contacts change. Initially, the
   *     Observable will provide a ContactsCursor containing a snapshot of contacts. Subsequently,
   *     it will push updated ContactsCursors when the contacts change.
   */
  CwReactive$Observable loadContactsAsTypedCursor();

  /** Return an Observable providing the set of contacts matching {@code filter}. */
  CwReactive$Observable loadFilteredContacts(String filter);

  /** Returns an Observable providing the {@link Contact} for the contact with the given id. */
  CwReactive$Observable loadContactByLookupKey(ContactIdentifier contactId);

  /** Returns an Observable providing the set of telephone contact methods for the given contact. */
  CwReactive$Observable loadTelephoneNumbersForContact(ContactIdentifier contactId);

  /**
   * Given a contact identifier, return the set of third-party chat actions which satisfy one of the
   * supported mimeTypes in {@code mimeTypes}.
   */
  CwReactive$Observable load3pChatActionsForContact(ContactIdentifier contactId, Set mimeTypes);

  /**
   * Returns an Observable providing the third-party chat action with the specified action
   * identifier in the provided contact.
   */
  CwReactive$Observable load3pChatActionById(
      ContactIdentifier contactId, long actionId);

  /** Loads a contact method given its data id. */
  CwReactive$Observable loadContactMethodById(long dataId);

  /** Sets the starred state of the given contact. */
  void setContactStarred(ContactIdentifier contactId, boolean starred);
}
