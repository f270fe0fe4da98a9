/*
 * Remembers, for each contact URI, which phone number was chosen for that contact. The choice is
 * stored in a dedicated preferences file as two entries, the number string under the URI plus
 * ":number" and its type under the URI plus ":type". Saves and removals write both keys in one
 * editor and commit with apply, which writes to disk asynchronously. A read rebuilds a PhoneNumber
 * only when the number entry exists.
 */
package com.google.android.clockwork.home.ios.sendmessage;

import android.content.SharedPreferences;

import com.google.android.clockwork.common.content.CwPrefs;
import com.google.android.clockwork.common.suppliers.LazyContextSupplier;

/** Manager for storing and retrieving the disambiguated phone numbers. */
public class DefaultDisambiguatingPhoneNumberManager implements DisambigPhoneNumberManager {
  /**
   * The supplier builds the manager from a context, backed by preferences named
   * "chosen_phone_number_preferences".
   */
  public static final LazyContextSupplier INSTANCE =
      new LazyContextSupplier(
          context ->
              new DefaultDisambiguatingPhoneNumberManager(
                  CwPrefs.wrap(context, "chosen_phone_number_preferences")),
          DefaultDisambiguatingPhoneNumberManager.class.getSimpleName());
  private SharedPreferences sharedPreferences;

  DefaultDisambiguatingPhoneNumberManager(SharedPreferences sharedPreferences) {
    this.sharedPreferences = sharedPreferences;
  }

  @Override
  public final PhoneNumber getPhoneNumber(String contactUri) {
    PhoneNumber phoneNumber;
    String number = sharedPreferences.getString(getKeyNumber(contactUri), null);
    // The type falls back to 0 when its key is missing; it only matters when the number key
    // exists, since a missing number yields null.
    int type = sharedPreferences.getInt(getKeyType(contactUri), 0);
    phoneNumber =
        number != null ? PhoneNumber.builder().setPhoneNumber(number).setType(type).build() : null;
    return phoneNumber;
  }

  @Override
  public final void savePhoneNumber(String contactUri, PhoneNumber chosenPhoneNumber) {
    sharedPreferences
        .edit()
        .putString(getKeyNumber(contactUri), chosenPhoneNumber.getPhoneNumber())
        .putInt(getKeyType(contactUri), chosenPhoneNumber.getType())
        .apply();
  }

  @Override
  public final void clearSavedPhoneNumbers() {
    // Drops every entry in this preferences file, so the saved choices for all contacts go at
    // once.
    sharedPreferences.edit().clear().apply();
  }

  @Override
  public final void forgetPhoneNumber(String contactUri) {
    sharedPreferences
        .edit()
        .remove(getKeyNumber(contactUri))
        .remove(getKeyType(contactUri))
        .apply();
  }

  private static String getKeyNumber(String contactUri) {
    // String.valueOf turns a null URI into "null", so a null contactUri maps to "null:number"
    // instead of throwing.
    String prefix = String.valueOf(contactUri);
    String suffix = String.valueOf(":number");
    // The suffix is never empty, so the concat branch is always taken: URI "u" gives the key
    // "u:number".
    return suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
  }

  private static String getKeyType(String contactUri) {
    String prefix = String.valueOf(contactUri);
    String suffix = String.valueOf(":type");
    return suffix.length() != 0 ? prefix.concat(suffix) : new String(prefix);
  }
}
