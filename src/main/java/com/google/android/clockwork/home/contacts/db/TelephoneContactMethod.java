/*
 * Immutable telephone number of a contact, copied from a builder whose number must be non-null.
 * equals and hashCode both use numberType, telephoneNumber and dataId, so the two stay consistent.
 */
package com.google.android.clockwork.home.contacts.db;

import com.google.common.base.Preconditions;

/** Represents a telephone number associated with a contact. */
public final class TelephoneContactMethod {
  public final int numberType;
  public final String telephoneNumber;
  public final long dataId;

  public TelephoneContactMethod(TelephoneContactMethod$Builder builder) {
    numberType = builder.numberType;
    telephoneNumber = (String) Preconditions.checkNotNull(builder.telephoneNumber);
    dataId = builder.dataId;
  }

  @Override
  public final boolean equals(Object o) {
    boolean equal = true;
    // The same reference is equal at once; null and other types fall to the else branch.
    if (this != o) {
      if (o instanceof TelephoneContactMethod) {
        TelephoneContactMethod telephoneContactMethod = (TelephoneContactMethod) o;
        if (numberType != telephoneContactMethod.numberType
            || dataId != telephoneContactMethod.dataId
            || !telephoneNumber.equals(telephoneContactMethod.telephoneNumber)) {
          equal = false;
        }
      } else {
        equal = false;
      }
    }
    return equal;
  }

  @Override
  public final int hashCode() {
    int numberType = this.numberType;
    int hashCode = telephoneNumber.hashCode();
    long dataId = this.dataId;
    // The long is folded by XORing its high and low 32 bits, as Long.hashCode does; e.g.
    // numberType 2, number hash 5 and dataId 1 give ((2*31)+5)*31+1 = 2078.
    return (((numberType * 31) + hashCode) * 31) + ((int) (dataId ^ (dataId >>> 32)));
  }
}
