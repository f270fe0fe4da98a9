/*
 * Turns parcels back into the account-sync objects, choosing the kind by the type given at
 * construction: 8 AccountSyncError, 9 Operation, 10 RemoteAccount, 11 Result, and 12 or any other
 * value TransferOptions. For 8, 9 and 11 it walks the safe-parcel fields itself, reading each
 * field header, dispatching on its id and skipping ids it does not know. For 10 and 12 it hands
 * the parcel to that type's own parcel constructor. newArray switches on the same type, so its
 * arrays match what createFromParcel returns.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.clockwork.common.accountsync.AccountSyncError;
import com.google.android.clockwork.common.accountsync.Operation;
import com.google.android.clockwork.common.accountsync.RemoteAccount;
import com.google.android.clockwork.common.accountsync.Result;
import com.google.android.clockwork.common.accountsync.TransferOptions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/** The account sync types' Parcelable.Creator (types 8 to 12 of the shared ParcelCreator, split out). */
public final class AccountSyncParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The type is fixed at construction, so one creator instance always decodes the same kind.
        switch (this.type) {
            case 8: {
                int error = 0;
                // validateObjectHeader returns the end position of this object, and the loop stops
                // there, so the reads never run into data that follows the object in the parcel.
                int positionOfEndOfObject = SafeParcelReader.validateObjectHeader(in);
                int count = 0;
                String account = null;
                String message = null;
                long action = 0;
                boolean terminal = false;
                int errorCode = 0;
                while (in.dataPosition() < positionOfEndOfObject) {
                    // The int read here is a field header: getFieldId takes the id from it, and
                    // the SafeParcelReader readers use the same header to find the field's length.
                    int fieldId = in.readInt();
                    switch (SafeParcelReader.getFieldId(fieldId)) {
                        case 1: {
                            count = SafeParcelReader.readInt(in, fieldId);
                            break;
                        }
                        case 2: {
                            error = SafeParcelReader.readInt(in, fieldId);
                            break;
                        }
                        case 3: {
                            account = SafeParcelReader.createString(in, fieldId);
                            break;
                        }
                        case 4: {
                            message = SafeParcelReader.createString(in, fieldId);
                            break;
                        }
                        case 5: {
                            action = SafeParcelReader.readLong(in, fieldId);
                            break;
                        }
                        case 6: {
                            terminal = SafeParcelReader.readBoolean(in, fieldId);
                            break;
                        }
                        case 7: {
                            errorCode = SafeParcelReader.readInt(in, fieldId);
                            break;
                        }
                        // Unknown ids are skipped by their size, so a parcel with extra fields
                        // still decodes. Fields that never appear keep the defaults set above: 0,
                        // null or false.
                        default: {
                            SafeParcelReader.skipUnknownField(in, fieldId);
                            break;
                        }
                    }
                }
                // ensureAtEnd checks that reading stopped exactly at the object's end and throws a
                // parse error if it did not.
                SafeParcelReader.ensureAtEnd(in, positionOfEndOfObject);
                // The constructor takes the fields in id order, 1 through 7.
                return new AccountSyncError(count, error, account, message, action, terminal, errorCode);
            }
            case 9: {
                int id = 0;
                int positionOfEndOfObject2 = SafeParcelReader.validateObjectHeader(in);
                int mid = 0;
                ArrayList<RemoteAccount> accounts = null;
                while (in.dataPosition() < positionOfEndOfObject2) {
                    int fieldId2 = in.readInt();
                    switch (SafeParcelReader.getFieldId(fieldId2)) {
                        case 1: {
                            id = SafeParcelReader.readInt(in, fieldId2);
                            break;
                        }
                        case 2: {
                            mid = SafeParcelReader.readInt(in, fieldId2);
                            break;
                        }
                        case 3: {
                            // The list entries are built by RemoteAccount.CREATOR. The list stays
                            // null if field 3 is absent.
                            accounts = SafeParcelReader.createTypedList(in, fieldId2, RemoteAccount.CREATOR);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(in, fieldId2);
                            break;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(in, positionOfEndOfObject2);
                return new Operation(id, mid, accounts);
            }
            case 10: {
                // RemoteAccount reads its fields itself through its parcel constructor.
                return new RemoteAccount(in);
            }
            case 11: {
                int position = 0;
                int positionOfEndOfObject3 = SafeParcelReader.validateObjectHeader(in);
                int localAccountId = 0;
                ArrayList<AccountSyncError> elementType = null;
                Operation operation = null;
                ArrayList<RemoteAccount> warnings = null;
                while (in.dataPosition() < positionOfEndOfObject3) {
                    int fieldId3 = in.readInt();
                    switch (SafeParcelReader.getFieldId(fieldId3)) {
                        case 1: {
                            position = SafeParcelReader.readInt(in, fieldId3);
                            break;
                        }
                        case 2: {
                            localAccountId = SafeParcelReader.readInt(in, fieldId3);
                            break;
                        }
                        case 3: {
                            // The nested Operation is decoded through Operation.CREATOR and cast
                            // back, because createParcelable returns a plain Parcelable.
                            operation = (Operation) SafeParcelReader.createParcelable(in, fieldId3, Operation.CREATOR);
                            break;
                        }
                        case 4: {
                            elementType = SafeParcelReader.createTypedList(in, fieldId3, AccountSyncError.CREATOR);
                            break;
                        }
                        case 5: {
                            warnings = SafeParcelReader.createTypedList(in, fieldId3, RemoteAccount.CREATOR);
                            break;
                        }
                        default: {
                            SafeParcelReader.skipUnknownField(in, fieldId3);
                            break;
                        }
                    }
                }
                SafeParcelReader.ensureAtEnd(in, positionOfEndOfObject3);
                // The arguments again follow field ids 1 through 5, with the error list before the
                // RemoteAccount list.
                return new Result(position, localAccountId, operation, elementType, warnings);
            }
            // Any type other than 8 to 11 falls through to TransferOptions, so a wrong type value
            // yields a TransferOptions rather than an exception.
            case 12:
            default: {
                return new TransferOptions(in);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // This switch must keep the same type-to-class mapping as createFromParcel, or the arrays
        // the system builds would not hold the decoded objects.
        switch (this.type) {
            case 8: {
                return new AccountSyncError[size];
            }
            case 9: {
                return new Operation[size];
            }
            case 10: {
                return new RemoteAccount[size];
            }
            case 11: {
                return new Result[size];
            }
            case 12:
            default: {
                return new TransferOptions[size];
            }
        }
    }

    private final int type;

    public AccountSyncParcelCreator(int type) {
        this.type = type;
    }
}
