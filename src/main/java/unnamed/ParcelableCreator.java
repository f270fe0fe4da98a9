/*
 * Rebuilds wearable parcelables from Parcels written in safe-parcel format, and sizes arrays for
 * them, serving exactly one target class per instance. createFromParcel and newArray both switch
 * on the index fixed at construction, and any index outside 0 to 19 falls through to
 * DataItemAssetParcelable. Every parse follows the same steps: read the object header to learn
 * where the object ends, loop over tagged fields until that offset, store recognized ids in locals
 * and skip the rest. It then checks the final position and passes the locals to the target
 * constructor, so absent fields arrive as the locals' initial values.
 */
package unnamed;

import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.internal.AccountConsentRecordParcelable;
import com.google.android.gms.wearable.internal.AddListenerRequest;
import com.google.android.gms.wearable.internal.AddLocalCapabilityResponse;
import com.google.android.gms.wearable.internal.AmsEntityUpdateParcelable;
import com.google.android.gms.wearable.internal.AncsNotificationParcelable;
import com.google.android.gms.wearable.internal.AppParcelable;
import com.google.android.gms.wearable.internal.AppRecommendationsResponse;
import com.google.android.gms.wearable.internal.AppWearDetailsParcelable;
import com.google.android.gms.wearable.internal.BooleanResponse;
import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;
import com.google.android.gms.wearable.internal.ChannelEventParcelable;
import com.google.android.gms.wearable.internal.ChannelImpl;
import com.google.android.gms.wearable.internal.ChannelReceiveFileResponse;
import com.google.android.gms.wearable.internal.ChannelSendFileResponse;
import com.google.android.gms.wearable.internal.CloseChannelResponse;
import com.google.android.gms.wearable.internal.ConnectionStateEventParcelable;
import com.google.android.gms.wearable.internal.ConsentResponse;
import com.google.android.gms.wearable.internal.DataItemAssetParcelable;
import com.google.android.gms.wearable.internal.NodeParcelable;
import com.google.android.gms.wearable.internal.WebIconParcelable;

import java.util.ArrayList;

// One creator shared by several wearable parcelables; the type index picks the class.
public final class ParcelableCreator implements Parcelable.Creator {
    /**
     * Selects both the class createFromParcel builds and the array type newArray returns. It is
     * set once in the constructor, so one instance always serves one class.
     */
    private final int type;

    @Override
    public final Object createFromParcel(Parcel p) {
        int type = this.type;
        // Only case 9 uses this, as the first constructor argument of AppRecommendationsResponse;
        // it stays 0 when that parcel has no field 1.
        int index = 0;
        // Each index here must map to the same class that newArray returns for it. Otherwise the
        // framework would receive arrays of one type for objects of another.
        switch (type) {
            case 0: {
                // validateObjectHeader reads the object's header and returns the parcel offset
                // just past its last field. Every case starts this way so its loop knows where to
                // stop.
                int end = SafeParcelReader.validateObjectHeader(p);
                String name = null, accountName = null;
                // These initial values are what the constructor receives for any field the parcel
                // omits; for example, a parcel holding only field 2 yields zero sizes and false
                // flags.
                int size1 = 0, size2 = 0, disconnectedTimeoutMs = 0;
                boolean discoverable = false, advertise = false, supportsNotifications = false;
                String exposedPsm = null;
                String nodeId = null, peerName = null;
                ArrayList exposedUuids = null;
                boolean allowHidden = false;
                // Unlike the other flags, uiConnection starts true, so a parcel without field 15
                // yields true rather than false.
                boolean uiConnection = true;
                // Fields may arrive in any order and the loop runs until the read position reaches
                // end; a field id seen twice overwrites the earlier value.
                while (p.dataPosition() < end) {
                    // Each field begins with a header int. Its low 16 bits are the field id, and
                    // its high 16 bits give the size or signal that the size follows as a separate
                    // int. The readers below take this header so they consume exactly that field's
                    // bytes.
                    int header = p.readInt();
                    // These ids must match the ones the writer used; renumbering a case would
                    // route values into the wrong constructor arguments.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            name = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            accountName = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            // readInt checks that the field is a 4-byte int slot before reading
                            // it.
                            size1 = SafeParcelReader.readInt(p, header);
                            break;
                        case 5:
                            size2 = SafeParcelReader.readInt(p, header);
                            break;
                        case 6:
                            // readBoolean reads an int slot and treats any non-zero value as true,
                            // so a stored 2 reads as true.
                            discoverable = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 7:
                            advertise = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 8:
                            exposedPsm = SafeParcelReader.createString(p, header);
                            break;
                        case 9:
                            supportsNotifications = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 10:
                            nodeId = SafeParcelReader.createString(p, header);
                            break;
                        case 11:
                            peerName = SafeParcelReader.createString(p, header);
                            break;
                        case 12:
                            disconnectedTimeoutMs = SafeParcelReader.readInt(p, header);
                            break;
                        case 13:
                            // createStringList returns an ArrayList of String, or null for a
                            // zero-size field, leaving exposedUuids null.
                            exposedUuids = SafeParcelReader.createStringList(p, header);
                            break;
                        case 14:
                            allowHidden = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 15:
                            uiConnection = SafeParcelReader.readBoolean(p, header);
                            break;
                        default:
                            // Ids not listed above are skipped by their encoded size, which keeps
                            // the loop aligned on the next field header.
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                // ensureAtEnd fails unless reading stopped exactly at end, which catches a field
                // whose declared size disagreed with what was read.
                SafeParcelReader.ensureAtEnd(p, end);
                // Arguments follow field id order, 2 through 15, with the two ints passed as size1
                // then size2.
                return new ConnectionConfiguration(
                        name, accountName, size1, size2, discoverable, advertise,
                        exposedPsm, supportsNotifications, nodeId, peerName,
                        disconnectedTimeoutMs, exposedUuids, allowHidden, uiConnection
                );
            }
            // Type 1 builds an Asset. Field 2 is the byte data, which the constructor takes first,
            // followed by name (3), descriptor (4) and uri (5). A parcel holding only field 3 set
            // to "x" gives Asset(null, "x", null, null).
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String name = null;
                ParcelFileDescriptor fd = null;
                Uri uri = null;
                byte[] data = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // createByteArray returns null for a zero-size field, so data may stay
                            // null even when id 2 is present.
                            data = SafeParcelReader.createByteArray(p, header);
                            break;
                        case 3:
                            name = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            // The descriptor is rebuilt through ParcelFileDescriptor.CREATOR; a
                            // zero-size field gives null.
                            fd = (ParcelFileDescriptor) SafeParcelReader.createParcelable(p, header, ParcelFileDescriptor.CREATOR);
                            break;
                        case 5:
                            uri = (Uri) SafeParcelReader.createParcelable(p, header, Uri.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new Asset(data, name, fd, uri);
            }
            // Type 2 builds a PutDataRequest from ids 2, 4, 5 and 6. The switch has no case for id
            // 3, so such a field goes to the default branch and is skipped. timestamp stays 0
            // without field 6.
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(p);
                Uri uri = null;
                Bundle metadata = null;
                byte[] data = null;
                long timestamp = 0;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            uri = (Uri) SafeParcelReader.createParcelable(p, header, Uri.CREATOR);
                            break;
                        case 4:
                            // createBundle reads the metadata Bundle from this field's bytes, or
                            // gives null for a zero-size field.
                            metadata = SafeParcelReader.createBundle(p, header);
                            break;
                        case 5:
                            data = SafeParcelReader.createByteArray(p, header);
                            break;
                        case 6:
                            timestamp = SafeParcelReader.readLong(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new PutDataRequest(uri, metadata, data, timestamp);
            }
            // Type 3 reads the id string from field 1 and the accepted flag from field 2. Without
            // them the record is built as (null, false).
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String id = null;
                boolean accepted = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            id = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            accepted = SafeParcelReader.readBoolean(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AccountConsentRecordParcelable(id, accepted);
            }
            // Type 4 builds an AddListenerRequest from a binder, an IntentFilter array and two
            // strings. The constructor takes them in field id order, 2 through 5.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(p);
                IBinder listener = null;
                IntentFilter[] filters = null;
                String mode = null;
                String id = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // The binder is passed on as a plain IBinder; no interface is attached
                            // to it here.
                            listener = SafeParcelReader.readIBinder(p, header);
                            break;
                        case 3:
                            // The array elements are built with IntentFilter.CREATOR; a zero-size
                            // field leaves filters null.
                            filters = (IntentFilter[]) SafeParcelReader.createTypedArray(p, header, IntentFilter.CREATOR);
                            break;
                        case 4:
                            mode = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            id = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AddListenerRequest(listener, filters, mode, id);
            }
            // Types 5, 15, 16 and 17 share one layout: a single int status in field 2, which is 0
            // when absent. For example, a parcel with only field 2 set to 4000 gives
            // AddLocalCapabilityResponse(4000).
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(p);
                int status = 0;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            status = SafeParcelReader.readInt(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AddLocalCapabilityResponse(status);
            }
            // Type 6 reads two byte fields (ids 2 and 3) and a string (id 4), passed in that
            // order.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(p);
                byte actionId = 0;
                byte entityId = 0;
                String value = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // readByte reads the field's 4-byte int slot and narrows it to a byte.
                            actionId = SafeParcelReader.readByte(p, header);
                            break;
                        case 3:
                            entityId = SafeParcelReader.readByte(p, header);
                            break;
                        case 4:
                            value = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AmsEntityUpdateParcelable(actionId, entityId, value);
            }
            // Type 7 reads twelve fields, ids 2 to 13: an int, six strings, four bytes and a final
            // string. The constructor takes them in exactly that id order.
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(p);
                int status = 0;
                byte uid = 0, category = 0, position = 0, recent = 0;
                String appId = null, packageName = null, title = null;
                String subtitle = null, message = null, messageSize = null, key = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            status = SafeParcelReader.readInt(p, header);
                            break;
                        case 3:
                            appId = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            packageName = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            title = SafeParcelReader.createString(p, header);
                            break;
                        case 6:
                            subtitle = SafeParcelReader.createString(p, header);
                            break;
                        case 7:
                            message = SafeParcelReader.createString(p, header);
                            break;
                        case 8:
                            messageSize = SafeParcelReader.createString(p, header);
                            break;
                        case 9:
                            uid = SafeParcelReader.readByte(p, header);
                            break;
                        case 10:
                            category = SafeParcelReader.readByte(p, header);
                            break;
                        case 11:
                            position = SafeParcelReader.readByte(p, header);
                            break;
                        case 12:
                            recent = SafeParcelReader.readByte(p, header);
                            break;
                        case 13:
                            key = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AncsNotificationParcelable(status, appId, packageName, title, subtitle, message, messageSize, uid, category, position, recent, key);
            }
            // Type 8 builds an AppParcelable from ids 1 to 7, and the constructor arguments follow
            // id order: id, name, iconUrl, category, email, size, details.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String id = null, name = null, category = null;
                WebIconParcelable iconUrl = null;
                String email = null;
                Float size = null;
                AppWearDetailsParcelable details = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            id = SafeParcelReader.createString(p, header);
                            break;
                        case 2:
                            name = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            // The icon is parsed recursively through WebIconParcelable.CREATOR,
                            // and the nested object carries its own header and end offset.
                            iconUrl = (WebIconParcelable) SafeParcelReader.createParcelable(p, header, WebIconParcelable.CREATOR);
                            break;
                        case 4:
                            category = SafeParcelReader.createString(p, header);
                            break;
                        case 5:
                            email = SafeParcelReader.createString(p, header);
                            break;
                        case 6:
                            // Field 6 is a nullable Float, so it is read by hand: readSize gives
                            // the field's byte length, and a length of 0 marks null.
                            int sizeHeader = SafeParcelReader.readSize(p, header);
                            if (sizeHeader == 0) {
                                size = null;
                            } else {
                                // Any non-zero length must be exactly 4, the size of a float, or
                                // checkSizeMatch fails before readFloat runs; a length of 4 reads
                                // one float, while a length of 8 fails.
                                SafeParcelReader.checkSizeMatch(p, sizeHeader, 4);
                                size = p.readFloat();
                            }
                            break;
                        case 7:
                            // details is parsed through AppWearDetailsParcelable.CREATOR and stays
                            // null if field 7 is absent.
                            details = (AppWearDetailsParcelable) SafeParcelReader.createParcelable(p, header, AppWearDetailsParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AppParcelable(id, name, iconUrl, category, email, size, details);
            }
            // Type 9 reads field 1 into the shared index local, field 2 into a list of
            // AppParcelable and field 3 into an icon. The constructor takes them as index, apps,
            // iconUrl.
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(p);
                WebIconParcelable iconUrl = null;
                ArrayList apps = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            index = SafeParcelReader.readInt(p, header);
                            break;
                        case 2:
                            // createTypedList builds each element with AppParcelable.CREATOR and
                            // returns null for a zero-size field.
                            apps = SafeParcelReader.createTypedList(p, header, AppParcelable.CREATOR);
                            break;
                        case 3:
                            iconUrl = (WebIconParcelable) SafeParcelReader.createParcelable(p, header, WebIconParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AppRecommendationsResponse(index, apps, iconUrl);
            }
            // Type 10 reads a boolean from field 1 and a string list from field 2; absent fields
            // give false and null.
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(p);
                boolean free = false;
                ArrayList nodes = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            free = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 2:
                            nodes = SafeParcelReader.createStringList(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new AppWearDetailsParcelable(free, nodes);
            }
            // Type 11 reads its status from field 1, unlike the field-2 status of types 5 and 15
            // to 17, and its boolean from field 2.
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(p);
                int status = 0;
                boolean value = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            status = SafeParcelReader.readInt(p, header);
                            break;
                        case 2:
                            value = SafeParcelReader.readBoolean(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new BooleanResponse(status, value);
            }
            // Type 12 pairs a name string (id 2) with a list of nodes (id 3), each node built by
            // NodeParcelable.CREATOR.
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String name = null;
                ArrayList nodes = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            name = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            nodes = SafeParcelReader.createTypedList(p, header, NodeParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new CapabilityInfoParcelable(name, nodes);
            }
            // Type 13 nests a ChannelImpl (id 2) with three ints, ids 3 to 5. They are passed as
            // eventCode, closeReason and eventType in that order.
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(p);
                ChannelImpl channel = null;
                int eventCode = 0, closeReason = 0, eventType = 0;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            channel = (ChannelImpl) SafeParcelReader.createParcelable(p, header, ChannelImpl.CREATOR);
                            break;
                        case 3:
                            eventCode = SafeParcelReader.readInt(p, header);
                            break;
                        case 4:
                            closeReason = SafeParcelReader.readInt(p, header);
                            break;
                        case 5:
                            eventType = SafeParcelReader.readInt(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ChannelEventParcelable(channel, eventCode, closeReason, eventType);
            }
            // Type 14 builds ChannelImpl itself from three strings, ids 2 to 4, passed as token,
            // nodeId and path; each stays null if its field is absent.
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String token = null, nodeId = null, path = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            token = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            nodeId = SafeParcelReader.createString(p, header);
                            break;
                        case 4:
                            path = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ChannelImpl(token, nodeId, path);
            }
            // Same single-status layout as type 5, built into ChannelReceiveFileResponse.
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(p);
                int status = 0;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            status = SafeParcelReader.readInt(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ChannelReceiveFileResponse(status);
            }
            // Same single-status layout, built into ChannelSendFileResponse.
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(p);
                int status = 0;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            status = SafeParcelReader.readInt(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ChannelSendFileResponse(status);
            }
            // Same single-status layout, built into CloseChannelResponse.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(p);
                int status = 0;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            status = SafeParcelReader.readInt(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new CloseChannelResponse(status);
            }
            // Type 18 reads an int code from field 1 and a message string from field 2, giving (0,
            // null) when both are absent.
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(p);
                int code = 0;
                String message = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            code = SafeParcelReader.readInt(p, header);
                            break;
                        case 2:
                            message = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ConnectionStateEventParcelable(code, message);
            }
            // Type 19 reads an int from field 1, four flags from fields 2 to 5 and a list from
            // field 6. The constructor takes the list last, in field id order.
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(p);
                ArrayList records = null;
                int action = 0;
                boolean dataSaver = false, analytics = false, dma = false, adPersonalization = false;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            action = SafeParcelReader.readInt(p, header);
                            break;
                        case 2:
                            dataSaver = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 3:
                            analytics = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 4:
                            dma = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 5:
                            adPersonalization = SafeParcelReader.readBoolean(p, header);
                            break;
                        case 6:
                            // Each record is built through AccountConsentRecordParcelable.CREATOR;
                            // that is the class type 3 of this creator also builds.
                            records = SafeParcelReader.createTypedList(p, header, AccountConsentRecordParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new ConsentResponse(action, dataSaver, analytics, dma, adPersonalization, records);
            }
            // Any type other than 0 through 19, including negative values, lands here and builds a
            // DataItemAssetParcelable.
            default: {
                int end = SafeParcelReader.validateObjectHeader(p);
                String path = null;
                String key = null;
                while (p.dataPosition() < end) {
                    int header = p.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        // Field 2 fills key and field 3 fills path, and the constructor takes key
                        // first; mixing these up would swap the two strings.
                        case 2:
                            key = SafeParcelReader.createString(p, header);
                            break;
                        case 3:
                            path = SafeParcelReader.createString(p, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(p, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(p, end);
                return new DataItemAssetParcelable(key, path);
            }
        }
    }

    /**
     * Returns an array of nulls typed to the class that createFromParcel builds for the same
     * index, and the default again covers every other index. For example, new
     * ParcelableCreator(14).newArray(3) gives a ChannelImpl array of length 3, and a negative size
     * throws NegativeArraySizeException.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (type) {
            case 0:
                return new ConnectionConfiguration[size];
            case 1:
                return new Asset[size];
            case 2:
                return new PutDataRequest[size];
            case 3:
                return new AccountConsentRecordParcelable[size];
            case 4:
                return new AddListenerRequest[size];

            case 5:
                return new AddLocalCapabilityResponse[size];
            case 6:
                return new AmsEntityUpdateParcelable[size];
            case 7:
                return new AncsNotificationParcelable[size];
            case 8:
                return new AppParcelable[size];
            case 9:
                return new AppRecommendationsResponse[size];
            case 10:
                return new AppWearDetailsParcelable[size];
            case 11:
                return new BooleanResponse[size];
            case 12:
                return new CapabilityInfoParcelable[size];
            case 13:
                return new ChannelEventParcelable[size];
            case 14:
                return new ChannelImpl[size];
            case 15:
                return new ChannelReceiveFileResponse[size];
            case 16:
                return new ChannelSendFileResponse[size];
            case 17:
                return new CloseChannelResponse[size];
            case 18:
                return new ConnectionStateEventParcelable[size];
            case 19:
                return new ConsentResponse[size];
            default:
                return new DataItemAssetParcelable[size];
        }
    }

    /**
     * The index is stored without a range check; any value is accepted, and values outside 0 to 19
     * map to DataItemAssetParcelable.
     */
    public ParcelableCreator(int i) {
        this.type = i;
    }
}
