/*
 * Reads contacts, phone numbers and third-party chat data rows from the Android contacts provider
 * through one ContentResolver, and writes a contact's starred flag back. The load methods return
 * CwReactive$Observable values built from suppliers: four use lambdas defined here, and three pass
 * this resolver and their arguments to separate supplier classes. Three public _lambda$ methods
 * hold the query code for a contact's phone numbers, one chat data row and one phone data row.
 * Every query goes through queryNotNull, which turns a null cursor into NullCursorException; each
 * query method here catches it, logs it, and returns null or an empty list. Contact lists come
 * back as Releaseable wrappers that read rows on demand from a still-open cursor, and their
 * release closes that cursor.
 */
package com.google.android.clockwork.home.contacts.db;

import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

import com.google.android.clockwork.calendar.CalendarFilter;
import com.google.android.clockwork.common.database.Releaseable;
import com.google.android.clockwork.common.database.TypedCursors;
import com.google.android.clockwork.common.reactive.CwReactive$Observable;
import com.google.android.clockwork.home.contacts.state.ComplicationState$1;
import com.google.android.clockwork.home.contacts.sync.Account$1;
import com.google.android.clockwork.home.contacts.sync.ContactDatabaseWrapper$1;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.common.base.Preconditions;

/**
 * Implementation of ContactsResolver that loads all content from the Android contacts provider.
 */
@TargetApi(24)
public final class DefaultContactsResolver implements ContactsResolver {

  /**
   * Shared tag for every error and debug log here, and for the Log.isLoggable checks that guard
   * the more costly debug output.
   */
  private static final String TAG = "Contacts";

  // Columns to query from contact rows.
  private static final String[] CONTACTS_COLUMNS = {
          ContactsContract.Contacts._ID,
          ContactsContract.Contacts.LOOKUP_KEY,
          ContactsContract.Contacts.PHOTO_THUMBNAIL_URI,
          ContactsContract.Contacts.DISPLAY_NAME,
          ContactsContract.Contacts.STARRED};

  // Projection for the columns read from the Data table.
  private static final String[] DATA_PROJECTION = {
          ContactsContract.Data._ID,
          ContactsContract.CommonDataKinds.Phone.MIMETYPE,
          ContactsContract.CommonDataKinds.Phone.NUMBER,
          ContactsContract.CommonDataKinds.Phone.TYPE,
          ContactsContract.CommonDataKinds.Phone.LABEL,
          ContactsContract.CommonDataKinds.Phone.DATA4,
          ContactsContract.CommonDataKinds.Phone.DATA5,
          ContactsContract.CommonDataKinds.Phone.DATA6,
          ContactsContract.CommonDataKinds.Phone.DATA7,
          ContactsContract.CommonDataKinds.Phone.DATA8,
          ContactsContract.CommonDataKinds.Phone.DATA9,
          ContactsContract.CommonDataKinds.Phone.DATA10,
          ContactsContract.CommonDataKinds.Phone.DATA11,
          ContactsContract.CommonDataKinds.Phone.DATA12,
          ContactsContract.CommonDataKinds.Phone.DATA13,
          ContactsContract.CommonDataKinds.Phone.DATA14};

  // URI for all contacts in visible groups, with the address book index requested.
  private static final Uri ALL_CONTACTS_URI =
          ContactsContract.Contacts.CONTENT_URI
                  .buildUpon()
                  .appendQueryParameter(ContactsContract.Contacts.IN_VISIBLE_GROUP, "true")
                  .appendQueryParameter("android.provider.extra.ADDRESS_BOOK_INDEX", "true")
                  .build();

  // URI that represents the user's personal contact.
  private static final Uri PROFILE_CONTACTS_URI = ContactsContract.Profile.CONTENT_URI
          .buildUpon().build();

  /**
   * The only route to the provider: every query goes through queryNotNull on this resolver, and
   * setContactStarred updates through it directly.
   */
  private final ContentResolver contentResolver;

  public DefaultContactsResolver(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  @Override
  public CwReactive$Observable loadContactMethodById(long dataId) {
    return CwReactive$Observable.fromSupplier(new ComplicationState$1(this, dataId));
  }

  @Override
  public CwReactive$Observable load3pChatActionById(ContactIdentifier contactRef, long dataId) {
    return CwReactive$Observable.fromSupplier(new Account$1(this, contactRef, dataId));
  }

  @Override
  public CwReactive$Observable loadTelephoneNumbersForContact(ContactIdentifier contactId) {
    return CwReactive$Observable.fromSupplier(new ContactDatabaseWrapper$1(this, contactId));
  }

  /**
   * Collects every data row of one contact whose mimetype is in the given set. Returns an empty
   * list when the set is empty or the provider returns a null cursor.
   */
  @Override
  public CwReactive$Observable load3pChatActionsForContact(ContactIdentifier contactId, Set acceptableMimeTypes) {
    return CwReactive$Observable.fromSupplier(
            () -> {
              List result = new ArrayList<>();

              // Returning here also keeps the checkArgument below from throwing, and avoids
              // building an empty "IN ()" clause.
              if (acceptableMimeTypes.isEmpty()) {
                // Short-circuit if there are no acceptable MIME types.
                return result;
              }

              // Convert to String[] for the selection arguments.
              String[] mimeTypes = (String[]) acceptableMimeTypes.toArray(new String[acceptableMimeTypes.size()]);

              // Appends the contact's data subdirectory to the lookup URI, so only rows that
              // belong to this contact are searched.
              Uri uri =
                      createLookupUri(contactId)
                              .buildUpon()
                              .appendEncodedPath(ContactsContract.Contacts.Data.CONTENT_DIRECTORY)
                              .build();

              // The Email constants name generic Data columns (_id, data1, data3, mimetype), so
              // these columns are read the same way whatever the row's actual kind.
              String[] projection = {
                      ContactsContract.CommonDataKinds.Email._ID,
                      ContactsContract.CommonDataKinds.Email.DATA1, // Opaque ID
                      ContactsContract.CommonDataKinds.Email.DATA3, // Label
                      ContactsContract.CommonDataKinds.Email.MIMETYPE // Mimetype
              };

              // Builds one placeholder per MIME type, e.g. 3 types give "?,?,?". The values are
              // bound from mimeTypes in the set's iteration order.
              int numMimeTypes = acceptableMimeTypes.size();
              Preconditions.checkArgument(numMimeTypes > 0);
              StringBuilder mimeTypeArrayBuilder = new StringBuilder("?");
              for (int i = 1; i < numMimeTypes; i++) {
                mimeTypeArrayBuilder.append(",?");
              }
              String mimeTypeArray = mimeTypeArrayBuilder.toString();
              // The extra 14 is the length of "mimetype IN (" (13 characters) plus ")" (1), so 3
              // types give "mimetype IN (?,?,?)" with no buffer growth.
              String selection =
                      new StringBuilder(String.valueOf(mimeTypeArray).length() + 14)
                              .append("mimetype IN (")
                              .append(mimeTypeArray)
                              .append(")")
                              .toString();

              // The try-with-resources closes the cursor on every path. A null cursor skips the
              // loop and leaves result empty.
              try (Cursor cursor = queryNotNull(uri, projection, selection, mimeTypes, null)) {
                int colDataId = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email._ID);
                int colDataOpaqueId = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA1);
                int colDataLabel = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA3);
                int colDataMimetype = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.MIMETYPE);

                // One builder serves every row. Each iteration sets all four fields it uses, so no
                // value from an earlier row reaches a later build.
                ChatContactMethodDatabaseRow$Builder builder = new ChatContactMethodDatabaseRow$Builder();
                while (cursor.moveToNext()) {
                  builder.dataId = cursor.getLong(colDataId);
                  // nullToEmpty turns missing column values into "", so built rows never hold null
                  // for these three strings.
                  result.add(
                          builder
                                  .setOpaqueId(Strings.nullToEmpty(cursor.getString(colDataOpaqueId)))
                                  .setLabel(Strings.nullToEmpty(cursor.getString(colDataLabel)))
                                  .setMimeType(Strings.nullToEmpty(cursor.getString(colDataMimetype)))
                                  .build());
                }
              } catch (NullCursorException e) {
                Log.e(TAG, "Cursor was null", e);
              }

              return result;
            });
  }

  /**
   * Reads one row from a cursor.
   */
  private static TelephoneContactMethod readContactMethodRow(Cursor cursor) {
    // Expects a cursor already positioned on a row and holding the MIMETYPE, NUMBER, TYPE and _ID
    // columns. Returns null for any row that is not a phone number.
    TelephoneContactMethod contactMethod = null;

    // Check which mimetype this is.
    String mimeType = cursor.getString(
            cursor.getColumnIndexOrThrow(ContactsContract.Data.MIMETYPE));

    if (mimeType.equals(ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)) {
      // A null number becomes "", so the checkNotNull below cannot fail.
      String number = Strings.nullToEmpty(cursor.getString(
              cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER)));
      int type = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.TYPE));

      TelephoneContactMethod$Builder builder = new TelephoneContactMethod$Builder();
      builder.numberType = type;
      builder.telephoneNumber = Preconditions.checkNotNull(number);
      builder.dataId = cursor.getInt(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID));
      contactMethod = new TelephoneContactMethod(builder);
    } else {
      // Non-phone rows are only logged, and only when debug logging is on for TAG. The caller sees
      // nothing but the null result.
      if (Log.isLoggable(TAG, Log.DEBUG)) {
        String valueOf = String.valueOf(mimeType);
        Log.d(TAG, valueOf.length() != 0 ? "Unhandled mime type ".concat(valueOf) : new String("Unhandled mime type "));
      }
    }

    return contactMethod;
  }

  /**
   * Creates a URI from a Contact identifier.
   */
  private static Uri createLookupUri(ContactIdentifier contact) {
    // A contactId of -1 means no numeric id is known, so the URI carries only the lookup key. For
    // example, key "abc" with id 42 gives .../contacts/lookup/abc/42, and key "abc" with id -1
    // gives .../contacts/lookup/abc. appendEncodedPath inserts the key unchanged, so it must
    // already be URI-encoded.
    Uri uri;
    if (contact.contactId != -1L) {
      uri =
              ContactsContract.Contacts.CONTENT_LOOKUP_URI
                      .buildUpon()
                      .appendEncodedPath(contact.lookupId)
                      .appendEncodedPath(String.valueOf(contact.contactId))
                      .build();
    } else {
      uri =
              ContactsContract.Contacts.CONTENT_LOOKUP_URI
                      .buildUpon()
                      .appendEncodedPath(contact.lookupId)
                      .build();
    }
    return uri;
  }

  /**
   * Performs a content resolver query and throws an exception if it returned a null cursor.
   */
  private Cursor queryNotNull(
          Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
          throws NullCursorException {
    // ContentResolver.query may return null. Turning that into a checked exception forces every
    // caller to handle it explicitly.
    Cursor cursor = contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    if (cursor == null) {
      throw new NullCursorException();
    }
    return cursor;
  }

  /**
   * Builds one list in three sections, each sorted by sort_key: starred contacts with a phone
   * number, all contacts with a phone number (so starred contacts appear again here), and the
   * user's profile contact. Returns null if any of the queries yields a null cursor.
   */
  @Override
  public CwReactive$Observable loadContactsAsTypedCursor() {
    return CwReactive$Observable.fromSupplier(
            () -> {
              Cursor starredCursor = null;
              Cursor contactsCursor = null;
              Cursor profileCursor = null;
              // The cursors are declared outside the try so that both catch blocks can close
              // whichever queries had already succeeded.
              try {
                starredCursor = queryNotNull(ALL_CONTACTS_URI, CONTACTS_COLUMNS, "starred =1 AND has_phone_number = 1", null, "sort_key");
                contactsCursor = queryNotNull(ALL_CONTACTS_URI, CONTACTS_COLUMNS, "has_phone_number = 1", null, "sort_key");
                profileCursor = queryNotNull(PROFILE_CONTACTS_URI, CONTACTS_COLUMNS, "has_phone_number = 1", null, "sort_key");

                // The returned typed cursors own the queried cursors.
                return TypedCursors.concatenate(
                        ImmutableList.of(
                                cursorToTypedContactsCursor$51662RJ4E9NMIP1FCHGN8OB2C5PMABQ3ELP76RRI7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR4C5Q62OJ1EDIIUL3PE1IM8GRLE9PMUSHR0(starredCursor),
                                cursorToTypedContactsCursor$51662RJ4E9NMIP1FCHGN8OB2C5PMABQ3ELP76RRI7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR4C5Q62OJ1EDIIUL3PE1IM8GRLE9PMUSHR0(contactsCursor),
                                cursorToTypedContactsCursor$51662RJ4E9NMIP1FCHGN8OB2C5PMABQ3ELP76RRI7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR4C5Q62OJ1EDIIUL3PE1IM8GRLE9PMUSHR0(profileCursor)));
              } catch (NullCursorException e) {
                // The finally closes the already-opened cursors even if logging throws, before
                // null is returned to the observable.
                try {
                  Log.e(TAG, "Null cursor returned for query", e);
                } finally {
                  closeIfNonNull(starredCursor);
                  closeIfNonNull(contactsCursor);
                }
                return null;
              } catch (Throwable e) {
                closeIfNonNull(starredCursor);
                closeIfNonNull(contactsCursor);
                closeIfNonNull(profileCursor);
                throw e;
              }
            });
  }

  /**
   * Returns contacts with a phone number whose display name or alternate display name starts with
   * the query, sorted by sort_key. Returns null on a null cursor.
   */
  @Override
  public CwReactive$Observable loadFilteredContacts(String query) {
    return CwReactive$Observable.fromSupplier(
            () -> {
              Cursor cursor = null;
              try {
                // Match the query as a prefix of display_name or display_name_alt.
                cursor = queryNotNull(ALL_CONTACTS_URI, CONTACTS_COLUMNS, "(display_name LIKE ?1 OR display_name_alt LIKE ?1) AND has_phone_number = 1", new String[]{String.valueOf(CalendarFilter.escapeLikeValue(query)).concat("%")}, "sort_key");
                // The ?1 placeholder lets the single argument serve both LIKE comparisons. The
                // trailing % makes it a prefix match.
                return cursorToTypedContactsCursor$51662RJ4E9NMIP1FCHGN8OB2C5PMABQ3ELP76RRI7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR4C5Q62OJ1EDIIUL3PE1IM8GRLE9PMUSHR0(cursor);
              } catch (NullCursorException e) {
                try {
                  Log.e(TAG, "Cursor was null", e);
                } finally {
                  // On the null-cursor path the cursor is still null, so this close does nothing;
                  // the finally runs after the log either way.
                  closeIfNonNull(cursor);
                }
                return null;
              } catch (Throwable e) {
                closeIfNonNull(cursor);
                throw e;
              }
            });
  }

  private static void closeIfNonNull(Cursor cursor) {
    if (cursor != null) {
      cursor.close();
    }
  }

  /**
   * Column indexes are resolved once, when the cursor is wrapped, so a missing required column
   * throws IllegalArgumentException here rather than on the first row. When _ID is absent,
   * Data.CONTACT_ID supplies the contact id instead.
   */
  private static Releaseable cursorToTypedContactsCursor$51662RJ4E9NMIP1FCHGN8OB2C5PMABQ3ELP76RRI7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR4C5Q62OJ1EDIIUL3PE1IM8GRLE9PMUSHR0(
      Cursor cursor) {
    int colId = cursor.getColumnIndex(ContactsContract.Contacts._ID);
    int colContactId = (colId == -1) ? cursor.getColumnIndexOrThrow(ContactsContract.Data.CONTACT_ID) : colId;
    int colLookupKey = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.LOOKUP_KEY);
    int colPhotoThumbnailUri = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.PHOTO_THUMBNAIL_URI);
    int colDisplayName = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME);
    int colIsStarred = cursor.getColumnIndexOrThrow(ContactsContract.Contacts.STARRED);

    // The wrapper keeps the cursor open until release. The lock covers getRow and release, because
    // getRow moves the shared cursor and then reads from it, and it also uses the shared builder.
    return new Releaseable() {
      private final Object lock = new Object();
      private final Contact$Builder builder = new Contact$Builder();

      @Override
      public int getCount() {
        return cursor.getCount();
      }

      @Override
      public Contact getRow(int position) {
        synchronized (lock) {
          // A position outside the rows fails loudly. For example, position 5 on a 3-row cursor
          // throws "Couldn't move to row 5 count is 3".
          if (!cursor.moveToPosition(position)) {
            int count = cursor.getCount();
            throw new IllegalArgumentException(
                    new StringBuilder(53).append("Couldn't move to row ").append(position).append(" count is ").append(count).toString());
          }

          // All five fields are rewritten on each call, so the reused builder carries nothing over
          // from the previous row.
          Contact$Builder builder = this.builder;
          builder.contactId = cursor.getLong(colContactId);
          builder.displayName =
                  Preconditions.checkNotNull(Strings.nullToEmpty(cursor.getString(colDisplayName)));
          // Unlike the display name and lookup key, a missing thumbnail stays null.
          builder.thumbUri = cursor.getString(colPhotoThumbnailUri);
          builder.lookupKey =
                  Preconditions.checkNotNull(Strings.nullToEmpty(cursor.getString(colLookupKey)));
          // The provider stores starred as an integer, and any nonzero value counts as starred.
          builder.isStarred = cursor.getInt(colIsStarred) != 0;

          return builder.build();
        }
      }

      @Override
      public void release() {
        // Closing under the lock means a getRow already in progress finishes reading before the
        // cursor closes.
        synchronized (lock) {
          cursor.close();
        }
      }
    };
  }

  /**
   * Returns the first row found at the contact's lookup URI, or null when there is no row or the
   * cursor is null. The wrapper is never released, but the try-with-resources closes the
   * underlying cursor after the row has been built.
   */
  @Override
  public CwReactive$Observable loadContactByLookupKey(ContactIdentifier contactId) {
    return CwReactive$Observable.fromSupplier(
            () -> {
              Contact contact = null;
              try (Cursor contactCursor = queryNotNull(createLookupUri(contactId), CONTACTS_COLUMNS, null, null, null)) {
                Releaseable result = cursorToTypedContactsCursor$51662RJ4E9NMIP1FCHGN8OB2C5PMABQ3ELP76RRI7CKKOORFDKNMERRFCTM6ABR1DPI74RR9CGNM6R3FCDLNERRIDCNM6RRDDLNMSBR4C5Q62OJ1EDIIUL3PE1IM8GRLE9PMUSHR0(contactCursor);
                if (result.getCount() != 0) {
                  contact = (Contact) result.getRow(0);
                }
              } catch (NullCursorException e) {
                Log.e(TAG, "Cursor was null", e);
              }
              return contact;
            });
  }

  /**
   * Writes 1 or 0 to STARRED for the row at the contact's lookup URI. An update that touches no
   * rows is only logged, not reported to the caller.
   */
  @Override
  public void setContactStarred(ContactIdentifier contact, boolean isStarred) {
    // Update starred value in contacts provider.
    ContentValues values = new ContentValues();
    values.put(ContactsContract.Contacts.STARRED, isStarred ? 1 : 0);
    int rowsUpdated = contentResolver.update(createLookupUri(contact), values, null, null);
    if (rowsUpdated == 0) {
      Log.e(TAG, "Update failed");
    }
  }

  /**
   * Loads all telephone contact methods associated with the given contact, skipping numbers whose
   * digits repeat an earlier one.
   */
  public List _lambda$loadTelephoneNumbersForContact$2$DefaultContactsResolver(ContactIdentifier contactId) {
    // Unlike the other data queries, appendPath encodes the segment, which makes no difference for
    // the plain "data" directory.
    Uri uri =
            createLookupUri(contactId)
                    .buildUpon()
                    .appendPath(ContactsContract.Contacts.Data.CONTENT_DIRECTORY)
                    .build();

    List contactMethods = new ArrayList<>();
    // Holds the digit-only form of each kept number, so that numbers differing only in formatting
    // are added once.
    Set phoneNumbers = new HashSet<>();
    try (Cursor cursor = queryNotNull(uri, DATA_PROJECTION, null, null, null)) {
      while (cursor.moveToNext()) {
        // When debug logging is on, each row is dumped as "name: value ," for every column.
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          String s = "";
          for (int j = 0; j < cursor.getColumnCount(); j += 1) {
            String str = s;
            String columnName = cursor.getColumnName(j);
            String string = cursor.getString(j);

            s = new StringBuilder(String.valueOf(str).length() + 4 + String.valueOf(columnName).length() + String.valueOf(string).length()).append(str).append(columnName).append(": ").append(string).append(" ,").toString();
          }
          Log.d(TAG, s);
        }

        // Non-phone rows come back as null and are skipped.
        TelephoneContactMethod contactMethod = readContactMethodRow(cursor);
        if (contactMethod != null) {
          String number = contactMethod.telephoneNumber;
          // Keeps only the digits. For example, "+1 (555) 123-4567" and "1-555-123-4567" both give
          // "15551234567", so only the first one in cursor order is kept. A number with no digits
          // gives "", so only the first such number survives.
          Matcher m = Pattern.compile("\\d+").matcher(number);
          StringBuilder builder = new StringBuilder();
          while (m.find()) {
            builder.append(m.group());
          }
          String str  = builder.toString();

          if (phoneNumbers.add(str)) {
            contactMethods.add(contactMethod);
          }
        }
      }
    } catch (NullCursorException e) {
      Log.e(TAG, "Cursor was null", e);
    }

    return contactMethods;
  }

  /**
   * Returns a ChatContactMethodDatabaseRow from one row in Data, or null if it fails.
   *
   * @param contactId The ID of the Contact this row is associated with
   * @param dataId The ID of this row in Data
   */
  public ChatContactMethodDatabaseRow _lambda$load3pChatActionById$1$DefaultContactsResolver(ContactIdentifier contactId, long dataId) {
    // The contact's data directory is filtered by _id, so a data id that belongs to a different
    // contact matches no row and the result is null.
    Cursor cursor = null;
    try {
      Uri uri =
              createLookupUri(contactId)
                      .buildUpon()
                      .appendEncodedPath(ContactsContract.Contacts.Data.CONTENT_DIRECTORY)
                      .build();
      cursor =
              queryNotNull(
                      uri,
                      new String[] {
                              ContactsContract.CommonDataKinds.Email.DATA1, // Opaque ID
                              ContactsContract.CommonDataKinds.Email.DATA3, // Label
                              ContactsContract.CommonDataKinds.Email.MIMETYPE // Mimetype
                      },
                      "_id = ?",
                      new String[] {Long.toString(dataId)},
                      null);
      // Only the first matching row is read, because _id picks at most one row.
      if (cursor.moveToNext()) {
        int colDataOpaqueId = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA1);
        int colDataLabel = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.DATA3);
        int colMimetype = cursor.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Email.MIMETYPE);

        ChatContactMethodDatabaseRow$Builder builder = new ChatContactMethodDatabaseRow$Builder();
        // The dataId comes from the argument, since _id is not in the projection.
        builder.dataId = dataId;
        return builder
                .setOpaqueId(Strings.nullToEmpty(cursor.getString(colDataOpaqueId)))
                .setLabel(Strings.nullToEmpty(cursor.getString(colDataLabel)))
                .setMimeType(Strings.nullToEmpty(cursor.getString(colMimetype)))
                .build();
      } else {
        // No 3p chat action with this ID.
        return null;
      }
    } catch (NullCursorException e) {
      Log.e(TAG, "Cursor was null", e);
    } finally {
      // Runs on every exit, including both returns inside the try, so the cursor is always closed.
      closeIfNonNull(cursor);
    }
    return null;
  }

  /**
   * Returns a TelephoneContactMethod from one row in Data, or null if it fails.
   *
   * @param dataId The ID of this row in Data
   */
  public TelephoneContactMethod _lambda$loadContactMethodById$0$DefaultContactsResolver(long dataId) {

    // Queries the whole Data table by _id, with no contact scope, unlike the chat-row lookup
    // above.
    try (Cursor cursor =
                 queryNotNull(
                         ContactsContract.Data.CONTENT_URI,
                         DATA_PROJECTION,
                         "_id = ?",
                         new String[] {Long.toString(dataId)},
                         null)) {
      if (cursor.moveToFirst()) {
        // This can still be null if the row exists but is not a phone number.
        return readContactMethodRow(cursor);
      } else {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
          Log.d(TAG,
                  new StringBuilder(50).append("No contact method rows for id ").append(dataId).toString());
        }
        return null;
      }
    } catch (NullCursorException e) {
      Log.e(TAG, "Cursor was null", e);
    }
    return null;
  }
}
