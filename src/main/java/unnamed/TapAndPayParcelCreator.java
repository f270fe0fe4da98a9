/*
 * Rebuilds Play services parcelable objects from Parcels in the SafeParcel tagged-field format,
 * choosing the target class by the integer given to the constructor. createFromParcel and newArray
 * both switch on that same integer, so an index names one class in both methods, and any value
 * outside 0 through 19 falls to AppTheme. Each branch does four things in order. It reads the
 * object header to learn the end offset, then loops over tagged fields until the cursor reaches
 * that offset, storing known ids in locals and skipping the rest. It then checks that the cursor
 * stopped exactly at the end. Finally it hands the locals to the class constructor.
 */
package unnamed;

import android.accounts.Account;
import android.app.PendingIntent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.tapandpay.firstparty.NotificationSettings;
import com.google.android.gms.tapandpay.firstparty.OnlineAccountCardLinkInfo;
import com.google.android.gms.tapandpay.firstparty.RefreshSeCardsResponse;
import com.google.android.gms.tapandpay.firstparty.RetrieveInAppPaymentCredentialResponse;
import com.google.android.gms.tapandpay.firstparty.SeTransactionInfo;
import com.google.android.gms.tapandpay.firstparty.TokenInfo;
import com.google.android.gms.tapandpay.firstparty.TokenReference;
import com.google.android.gms.tapandpay.firstparty.TokenStatus;
import com.google.android.gms.tapandpay.firstparty.TransactionInfo;
import com.google.android.gms.tapandpay.globalactions.GetGlobalActionCardsResponse;
import com.google.android.gms.tapandpay.globalactions.GlobalActionCard;
import com.google.android.gms.tapandpay.internal.firstparty.GetActiveAccountRequest;
import com.google.android.gms.tapandpay.internal.firstparty.GetAllCardsRequest;
import com.google.android.gms.tapandpay.issuer.PushProvisionSessionContext;
import com.google.android.gms.tapandpay.quickaccesswallet.QuickAccessWalletConfig;
import com.google.android.gms.usagereporting.ConsentInformation;
import com.google.android.gms.usagereporting.UsageReportingOptInOptions;
import com.google.android.gms.wearable.AppTheme;

import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * Each instance serves exactly one class, fixed at construction. Callers that need several classes
 * hold several instances built with different indices.
 */
public final class TapAndPayParcelCreator
  implements Parcelable.Creator
{
  // Selects which parcelable class this creator builds.
  private final int type;

  /**
   * Decodes one object starting at the parcel's current position and leaves the cursor at that
   * object's end offset. A field missing from the parcel keeps its initial value (0, false or
   * null), so an omitted field becomes a zero or null constructor argument rather than an error.
   * Case labels inside a branch may appear in any order. Constructor arguments follow the field
   * ids, not the order in which locals are declared.
   */
  @Override
  public final Object createFromParcel(Parcel parcel) {
    ArrayList arrayList3;
    switch (this.type) {
    case 0: {
      // validateObjectHeader consumes the object header and returns the absolute offset where this
      // object's payload ends. The loop below must stop there so that it never reads into whatever
      // follows this object in the parcel.
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int intArgument27 = 0;
      int intArgument28 = 0;
      while (parcel.dataPosition() < end) {
        // Each field begins with one int header that packs the field id and the payload length.
        // getFieldId extracts the id, and the read helpers use the same header to know how many
        // bytes to consume.
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          // An unrecognised id is skipped by its encoded length rather than rejected, so a parcel
          // carrying extra fields still decodes and those fields are simply dropped.
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          intArgument27 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 2: {
          intArgument28 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      // ensureAtEnd fails the read unless the cursor sits exactly at end, which catches a field
      // whose declared length disagreed with the bytes actually consumed.
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Example: a parcel holding only field 2 with value 7 produces OnlineAccountCardLinkInfo(0,
      // 7), because field 1 never arrived and its local stayed 0.
      return new OnlineAccountCardLinkInfo(intArgument27, intArgument28);
    }
    case 1: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean booleanArgument41 = false;
      boolean booleanArgument42 = false;
      boolean booleanArgument43 = false;
      int intArgument32 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          booleanArgument41 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case 2: {
          booleanArgument42 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case 3: {
          booleanArgument43 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case 4: {
          intArgument32 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Ids 1 to 3 fill the three booleans in order and id 4 supplies the int. If id 4 is absent,
      // the last argument is 0.
      return new NotificationSettings(booleanArgument41, booleanArgument42, booleanArgument43, intArgument32);
    }
    case 2: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // No field id is read for this class. Every field present is skipped, and an empty payload
      // leaves the loop at once, so the result is always a no-argument object.
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        SafeParcelReader.skipUnknownField(parcel, header);
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new RefreshSeCardsResponse();
    }
    case 3: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // There is no case for id 1 here. A field 1 would be skipped as unknown, and the first
      // constructor argument comes from id 2.
      String stringArgument0 = null;
      byte[] byteArrayArgument0 = null;
      String stringArgument8 = null;
      String stringArgument9 = null;
      int intArgument33 = 0;
      int intArgument34 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 2: {
          stringArgument0 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 3: {
          byteArrayArgument0 = SafeParcelReader.createByteArray(parcel, header);
          break;
        }
        case 4: {
          intArgument33 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 5: {
          intArgument34 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 6: {
          stringArgument8 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 7: {
          stringArgument9 = SafeParcelReader.createString(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order by field id: 2 (string), 3 (bytes), 4 and 5 (ints), 6 and 7 (strings).
      return new RetrieveInAppPaymentCredentialResponse(stringArgument0, byteArrayArgument0, intArgument33, intArgument34, stringArgument8, stringArgument9);
    }
    case 4: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      long longArgument2 = 0L;
      BigDecimal bigDecimalArgument0 = null;
      String stringArgument16 = null;
      long longArgument3 = 0L;
      int intArgument37 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          longArgument2 = SafeParcelReader.readLong(parcel, header);
          break;
        }
        case 2: {
          // When id 2 is absent the decimal stays null, unlike the two longs and the int, which
          // default to 0.
          bigDecimalArgument0 = SafeParcelReader.createBigDecimal(parcel, header);
          break;
        }
        case 3: {
          stringArgument16 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 4: {
          longArgument3 = SafeParcelReader.readLong(parcel, header);
          break;
        }
        case 5: {
          intArgument37 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new SeTransactionInfo(longArgument2, bigDecimalArgument0, stringArgument16, longArgument3, intArgument37);
    }
    case 5: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean booleanArgument47 = false;
      int intArgument42 = 0;
      String stringArgument26 = null;
      Uri uriArgument0 = null;
      byte[] byteArrayArgument2 = null;
      OnlineAccountCardLinkInfo[] onlineAccountCardLinkInfoArgument0 = null;
      int intArgument43 = 0;
      String stringArgument27 = null;
      TokenStatus tokenStatus = null;
      // This local is declared last but receives id 1 and becomes the first constructor argument.
      // If locals are reordered, the id-to-argument mapping must still hold.
      String stringArgument46 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          stringArgument46 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 2: {
          stringArgument27 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 3: {
          intArgument42 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 4: {
          // A nested object is decoded through its own class's CREATOR, which reads its own header
          // and end offset inside this field's payload.
          tokenStatus = (TokenStatus)SafeParcelReader.createParcelable(parcel, header, TokenStatus.CREATOR);
          break;
        }
        case 5: {
          stringArgument26 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 6: {
          uriArgument0 = (Uri)SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
          break;
        }
        case 7: {
          byteArrayArgument2 = SafeParcelReader.createByteArray(parcel, header);
          break;
        }
        case 8: {
          // A typed array: each element is built by OnlineAccountCardLinkInfo.CREATOR, the same
          // class this creator builds for index 0.
          onlineAccountCardLinkInfoArgument0 = (OnlineAccountCardLinkInfo[])SafeParcelReader.createTypedArray(parcel, header, OnlineAccountCardLinkInfo.CREATOR);
          break;
        }
        case 9: {
          intArgument43 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 10: {
          booleanArgument47 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order by field id: 1, 2, 3, 4, 5, 6, 7, 8, 9, 10. The locals happen to be
      // declared in a different order.
      return new TokenInfo(stringArgument46, stringArgument27, intArgument42, tokenStatus, stringArgument26, uriArgument0, byteArrayArgument2, onlineAccountCardLinkInfoArgument0, intArgument43, booleanArgument47);
    }
    case 6: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String stringArgument28 = null;
      int intArgument45 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 2: {
          stringArgument28 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 3: {
          intArgument45 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new TokenReference(stringArgument28, intArgument45);
    }
    case 7: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean booleanArgument48 = false;
      TokenReference tokenReference = null;
      int intArgument46 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 2: {
          // The nested reference is decoded in place, so its bytes are consumed before id 3 is
          // read, whatever order the fields arrived in.
          tokenReference = (TokenReference)SafeParcelReader.createParcelable(parcel, header, TokenReference.CREATOR);
          break;
        }
        case 3: {
          intArgument46 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 4: {
          booleanArgument48 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new TokenStatus(tokenReference, intArgument46, booleanArgument48);
    }
    case 8: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int intArgument47 = 0;
      int intArgument48 = 0;
      int intArgument49 = 0;
      int intArgument50 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 2: {
          intArgument47 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 3: {
          intArgument48 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 4: {
          intArgument49 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 5: {
          intArgument50 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Ids 2 through 5 map in order to the four int arguments. Id 1 is not read and would be
      // skipped.
      return new TransactionInfo(intArgument47, intArgument48, intArgument49, intArgument50);
    }
    case 9: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      GlobalActionCard[] globalActionCardArgument0 = null;
      int intArgument51 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          // Decoded with GlobalActionCard.CREATOR, the class that index 10 of this creator also
          // builds.
          globalActionCardArgument0 = (GlobalActionCard[])SafeParcelReader.createTypedArray(parcel, header, GlobalActionCard.CREATOR);
          break;
        }
        case 2: {
          intArgument51 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new GetGlobalActionCardsResponse(globalActionCardArgument0, intArgument51);
    }
    case 10: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int intArgument52 = 0;
      String stringArgument48 = null;
      Bitmap bitmapArgument1 = null;
      String stringArgument49 = null;
      String stringArgument50 = null;
      String stringArgument51 = null;
      Bitmap bitmapArgument2 = null;
      PendingIntent pendingIntentArgument0 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          intArgument52 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 2: {
          stringArgument48 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 3: {
          // Both bitmaps, ids 3 and 6, and the pending intent, id 7, are framework parcelables
          // decoded with the platform CREATORs.
          bitmapArgument1 = (Bitmap)SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
          break;
        }
        case 4: {
          stringArgument49 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 5: {
          stringArgument50 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 6: {
          bitmapArgument2 = (Bitmap)SafeParcelReader.createParcelable(parcel, header, Bitmap.CREATOR);
          break;
        }
        case 7: {
          pendingIntentArgument0 = (PendingIntent)SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        }
        case 8: {
          // Id 8 is the last field read, but it becomes the sixth constructor argument, ahead of
          // the second bitmap and the pending intent.
          stringArgument51 = SafeParcelReader.createString(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order by field id: 1, 2, 3, 4, 5, 8, 6, 7.
      return new GlobalActionCard(intArgument52, stringArgument48, bitmapArgument1, stringArgument49, stringArgument50, stringArgument51, bitmapArgument2, pendingIntentArgument0);
    }
    case 11: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        // Like index 2, this class reads no fields; everything in the payload is skipped.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new GetActiveAccountRequest();
    }
    case 12: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean booleanArgument49 = false;
      Account accountArgument2 = null;
      int intArgument53 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 2: {
          booleanArgument49 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case 3: {
          // The account is rebuilt through Account.CREATOR and stays null when id 3 is missing.
          accountArgument2 = (Account)SafeParcelReader.createParcelable(parcel, header, Account.CREATOR);
          break;
        }
        case 4: {
          intArgument53 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order by field id: 2, 3, 4. Id 1 is not read.
      return new GetAllCardsRequest(booleanArgument49, accountArgument2, intArgument53);
    }
    case 13: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String stringArgument52 = null;
      String stringArgument53 = null;
      String stringArgument54 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          // Id 1 is declared as the third local but passed as the first constructor argument,
          // followed by ids 2 and 3.
          stringArgument54 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 2: {
          stringArgument52 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 3: {
          stringArgument53 = SafeParcelReader.createString(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new PushProvisionSessionContext(stringArgument54, stringArgument52, stringArgument53);
    }
    case 14: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String stringArgument55 = null;
      int intArgument54 = 0;
      String stringArgument56 = null;
      String stringArgument57 = null;
      String stringArgument58 = null;
      int intArgument55 = 0;
      int intArgument56 = 0;
      boolean booleanArgument50 = false;
      String stringArgument59 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        // Id 9 is listed first, but switch order has no effect; it still feeds the last
        // constructor argument.
        case 9: {
          stringArgument59 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 1: {
          stringArgument55 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 2: {
          stringArgument56 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 3: {
          stringArgument57 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 4: {
          stringArgument58 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 5: {
          intArgument54 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 6: {
          intArgument55 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 7: {
          intArgument56 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 8: {
          booleanArgument50 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // The fully qualified issuer TokenInfo is named here because the simple name TokenInfo is
      // imported from the firstparty package and used by index 5. Arguments follow ids 1 through 9
      // in order.
      return new com.google.android.gms.tapandpay.issuer.TokenInfo(stringArgument55, stringArgument56, stringArgument57, stringArgument58, intArgument54, intArgument55, intArgument56, booleanArgument50, stringArgument59);
    }
    case 15: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean booleanArgument51 = false;
      int intArgument58 = 0;
      String stringArgument60 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 2: {
          stringArgument60 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 3: {
          intArgument58 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 4: {
          booleanArgument51 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Likewise the issuer TokenStatus is qualified to avoid clashing with the imported
      // firstparty TokenStatus. Argument order by field id: 2, 3, 4.
      return new com.google.android.gms.tapandpay.issuer.TokenStatus(stringArgument60, intArgument58, booleanArgument51);
    }
    case 16: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int intArgument59 = 0;
      int intArgument60 = 0;
      int intArgument61 = 0;
      String[] accountNamesArgument0 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          intArgument59 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 2: {
          intArgument60 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 3: {
          intArgument61 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 5: {
          // Id 4 is not read and would be skipped. Id 5 carries the string array that is passed
          // last.
          accountNamesArgument0 = SafeParcelReader.createStringArray(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new QuickAccessWalletConfig(intArgument59, intArgument60, intArgument61, accountNamesArgument0);
    }
    case 17: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      String stringArgument66 = null;
      // Kept as a raw list of Integer, and left null when id 3 is absent or empty.
      ArrayList arrayList = null;

      byte[] byteArrayArgument3 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          stringArgument66 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 2: {
          byteArrayArgument3 = SafeParcelReader.createByteArray(parcel, header);
          break;
        }
        case 3: {
          // Integer list: element count followed by the raw ints.
          int size = SafeParcelReader.readSize(parcel, header);
          // start records where the payload begins, so the cursor can later be placed at start
          // plus size no matter how many ints the loop read.
          int start = parcel.dataPosition();
          // A zero-length field leaves the list null rather than empty, and with no payload there
          // is nothing to skip.
          if (size == 0) {
            arrayList = null;
            break;
          }
          arrayList = new ArrayList();
          // The first payload int is the element count. Example: size 12 with count 2 reads 8 more
          // bytes for the two values, and the cursor is then placed at start plus 12.
          int count = parcel.readInt();
          for (int i = 0; i < count; ++i) {
            arrayList.add(Integer.valueOf(parcel.readInt()));
          }
          // Setting the position from size rather than trusting the loop puts the cursor back on
          // the field boundary, so the next header is read from the right place.
          parcel.setDataPosition(start + size);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order by field id: 1 (string), 2 (bytes), 3 (integer list).
      return new ConsentInformation.AccountConsentInformation(stringArgument66, byteArrayArgument3, arrayList);
    }
    case 18: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      boolean booleanArgument52 = false;
      boolean booleanArgument53 = false;
      // The list is declared at method scope and reset to null here, so an object without id 1
      // receives a null list.
      arrayList3 = null;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          // Each element is decoded by AccountConsentInformation.CREATOR, the same class that
          // index 17 of this creator builds.
          arrayList3 = SafeParcelReader.createTypedList(parcel, header, ConsentInformation.AccountConsentInformation.CREATOR);
          break;
        }
        case 2: {
          booleanArgument52 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case 3: {
          booleanArgument53 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new ConsentInformation(arrayList3, booleanArgument52, booleanArgument53);
    }
    case 19: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      // Despite its name, this local holds a list of strings taken from id 4.
      ArrayList stringArgument67 = null;
      String stringArgument68 = null;
      int intArgument61 = 0;
      boolean booleanArgument54 = false;
      int intArgument63 = 0;
      boolean booleanArgument55 = false;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 2: {
          intArgument61 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 3: {
          booleanArgument54 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        case 4: {
          stringArgument67 = SafeParcelReader.createStringList(parcel, header);
          break;
        }
        case 5: {
          intArgument63 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 6: {
          stringArgument68 = SafeParcelReader.createString(parcel, header);
          break;
        }
        case 7: {
          booleanArgument55 = SafeParcelReader.readBoolean(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      // Argument order by field id: 2, 3, 4, 5, 6, 7. Id 1 is not read.
      return new UsageReportingOptInOptions(intArgument61, booleanArgument54, stringArgument67, intArgument63, stringArgument68, booleanArgument55);
    }
    // Any index other than 0 through 19, including a negative one, lands here and builds AppTheme
    // from four ints with ids 1 to 4.
    default: {
      int end = SafeParcelReader.validateObjectHeader(parcel);
      int intArgument64 = 0;
      int intArgument65 = 0;
      int intArgument66 = 0;
      int intArgument67 = 0;
      while (parcel.dataPosition() < end) {
        int header = parcel.readInt();
        switch (SafeParcelReader.getFieldId(header)) {
        default: {
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        }
        case 1: {
          intArgument64 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 2: {
          intArgument65 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 3: {
          intArgument66 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        case 4: {
          intArgument67 = SafeParcelReader.readInt(parcel, header);
          break;
        }
        }
      }
      SafeParcelReader.ensureAtEnd(parcel, end);
      return new AppTheme(intArgument64, intArgument65, intArgument66, intArgument67);
    }
    }
  }

  /**
   * Returns an empty array of length n whose element class matches what createFromParcel builds
   * for the same index. This keeps typed-array reads consistent, so both switches must change
   * together. A negative n throws NegativeArraySizeException.
   */
  @Override
  public final Object[] newArray(int n) {
    switch (this.type) {
    // Placing default first does not change dispatch; it covers the same out-of-range indices that
    // the default branch of createFromParcel turns into AppTheme.
    default: {
      return new AppTheme[n];
    }
    case 0: {
      return new OnlineAccountCardLinkInfo[n];
    }
    case 1: {
      return new NotificationSettings[n];
    }
    case 2: {
      return new RefreshSeCardsResponse[n];
    }
    case 3: {
      return new RetrieveInAppPaymentCredentialResponse[n];
    }
    case 4: {
      return new SeTransactionInfo[n];
    }
    case 5: {
      return new TokenInfo[n];
    }
    case 6: {
      return new TokenReference[n];
    }
    case 7: {
      return new TokenStatus[n];
    }
    case 8: {
      return new TransactionInfo[n];
    }
    case 9: {
      return new GetGlobalActionCardsResponse[n];
    }
    case 10: {
      return new GlobalActionCard[n];
    }
    case 11: {
      return new GetActiveAccountRequest[n];
    }
    case 12: {
      return new GetAllCardsRequest[n];
    }
    case 13: {
      return new PushProvisionSessionContext[n];
    }
    case 14: {
      return new com.google.android.gms.tapandpay.issuer.TokenInfo[n];
    }
    case 15: {
      return new com.google.android.gms.tapandpay.issuer.TokenStatus[n];
    }
    case 16: {
      return new QuickAccessWalletConfig[n];
    }
    case 17: {
      return new ConsentInformation.AccountConsentInformation[n];
    }
    case 18: {
      return new ConsentInformation[n];
    }
    case 19:
      return new UsageReportingOptInOptions[n];
    }
  }

  /**
   * The index is stored once and never changes, so one instance always decodes the same class.
   */
  public TapAndPayParcelCreator(int type) {
    this.type = type;
  }
}
