/*
 * Holds two public final references, a
 * ContactsComplicationProviderService$ComplicationProviderController and a Contact, both set by
 * the constructor. It declares no methods, so any behaviour lives in code that reads these fields.
 */
package com.google.android.clockwork.common.reactive;

import com.google.android.clockwork.home.contacts.ContactsComplicationProviderService$ComplicationProviderController;
import com.google.android.clockwork.home.contacts.db.Contact;

public final class Functions$ThrowableSupplier {
  public final ContactsComplicationProviderService$ComplicationProviderController controller;
  public final Contact contact;

  public Functions$ThrowableSupplier(ContactsComplicationProviderService$ComplicationProviderController controller,
                                    Contact contact) {
    this.controller = controller;
    this.contact = contact;
  }
}
