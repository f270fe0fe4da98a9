/*
 * Rebuilds Wearable service response objects from SafeParcel data, with one creator instance per
 * response type. The integer given at construction picks the branch that both createFromParcel and
 * newArray follow: each value from 0 to 19 maps to one response class, and every other value falls
 * to the restore-state response. Each branch reads the object header to learn where the object
 * ends and loops over tagged fields until that end. It stores the fields it knows by id, skips the
 * rest, checks that the end was reached exactly, then passes the collected values, or their
 * defaults, to the response constructor.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.wearable.AppTheme;
import com.google.android.gms.wearable.ConnectionConfiguration;
import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;
import com.google.android.gms.wearable.internal.DataItemParcelable;
import com.google.android.gms.wearable.internal.DeleteDataItemsResponse;
import com.google.android.gms.wearable.internal.GetAllCapabilitiesResponse;
import com.google.android.gms.wearable.internal.GetAppThemeResponse;
import com.google.android.gms.wearable.internal.GetBackupSettingsSupportedResponse;
import com.google.android.gms.wearable.internal.GetCapabilityResponse;
import com.google.android.gms.wearable.internal.GetChannelInputStreamResponse;
import com.google.android.gms.wearable.internal.GetChannelOutputStreamResponse;
import com.google.android.gms.wearable.internal.GetCloudSyncOptInOutDoneResponse;
import com.google.android.gms.wearable.internal.GetCloudSyncOptInStatusResponse;
import com.google.android.gms.wearable.internal.GetCloudSyncSettingResponse;
import com.google.android.gms.wearable.internal.GetCompanionPackageForNodeResponse;
import com.google.android.gms.wearable.internal.GetConfigResponse;
import com.google.android.gms.wearable.internal.GetConfigsResponse;
import com.google.android.gms.wearable.internal.GetConnectedNodesResponse;
import com.google.android.gms.wearable.internal.GetDataItemResponse;
import com.google.android.gms.wearable.internal.GetEapIdResponse;
import com.google.android.gms.wearable.internal.GetFdForAssetResponse;
import com.google.android.gms.wearable.internal.GetLocalNodeResponse;
import com.google.android.gms.wearable.internal.GetNodeIdResponse;
import com.google.android.gms.wearable.internal.GetRestoreStateResponse;
import com.google.android.gms.wearable.internal.NodeParcelable;

import java.util.ArrayList;

public final class ResponseCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator reads and allocates.
    private final int apiLevel;

    /**
     * Reads one object of the type chosen by apiLevel from the current parcel position and leaves
     * the position just past it. Fields may appear in any order. A field that appears twice keeps
     * the value read last, and a field that never appears keeps its default of 0, false or null.
     * The caller must pass a parcel positioned at the start of an object of the matching type.
     */
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Every case below has the same shape; only the field ids, the reader call used for each
        // field and the response class differ.
        switch (this.apiLevel) {
            case 0: {
                // validateObjectHeader reads the object's header and returns the absolute position
                // where its payload ends; the loop below stops there.
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                int deletedCount = 0;
                // Each pass reads one field header, from which getFieldId takes the id used for
                // dispatch and the reader calls take the field's size.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        // Field 2 is the status code and field 3 the deleted count; no field 1 is
                        // read here, so a field 1 would be skipped like any unknown id.
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            deletedCount = SafeParcelReader.readInt(parcel, header);
                            break;
                        default:
                            // Skipping by the size in the header keeps the position aligned on the
                            // next field, so extra fields from a newer writer are passed over
                            // instead of failing the read.
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                // Throws if the loop stopped anywhere other than exactly at end, for example when
                // a field's declared size carried the reader past the object. Without this check a
                // malformed object would leave the parcel misaligned for whatever is read after
                // it.
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Example: a payload holding field 2 = 0 and field 3 = 4 yields
                // DeleteDataItemsResponse(0, 4); with field 3 absent the count stays 0.
                return new DeleteDataItemsResponse(statusCode, deletedCount);
            }
            // Data item layout: field 2 is a Uri, field 4 a Bundle and field 5 raw bytes; field 3
            // is not read here and, if present, is skipped as unknown.
            case 1: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                Uri uri = null;
                Bundle bundle = null;
                byte[] data = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            // The Uri is a nested parcelable rebuilt through Uri.CREATOR from the
                            // bytes of field 2.
                            uri = (Uri) SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                            break;
                        case 4:
                            bundle = SafeParcelReader.createBundle(parcel, header);
                            break;
                        case 5:
                            // createByteArray returns the field's bytes as an array; when field 5
                            // is absent data stays null.
                            data = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Any of the three values passed here is null when its field was missing from the
                // parcel.
                return new DataItemParcelable(uri, bundle, data);
            }
            case 2: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ArrayList capabilities = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // createTypedList builds each element with
                            // CapabilityInfoParcelable.CREATOR; when field 3 is absent
                            // capabilities stays null rather than becoming an empty list.
                            capabilities = SafeParcelReader.createTypedList(parcel, header, CapabilityInfoParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Example: field 2 = 0 and a two-element field 3 give a response with status 0 and
                // a list of size 2.
                return new GetAllCapabilitiesResponse(statusCode, capabilities);
            }
            case 3: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                AppTheme theme = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // The theme is a single nested parcelable; an absent field 3 passes a
                            // null theme along with whatever status was read.
                            theme = (AppTheme) SafeParcelReader.createParcelable(parcel, header, AppTheme.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetAppThemeResponse(statusCode, theme);
            }
            // Unlike most cases here, field 1 carries a version code and field 2 the flag; no
            // status code is read, so any field 3 or above is skipped.
            case 4: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                boolean supported = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            // readBoolean reads the field's stored int and treats any nonzero
                            // value as true.
                            supported = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetBackupSettingsSupportedResponse(versionCode, supported);
            }
            case 5: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                CapabilityInfoParcelable capability = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // Same status-then-parcelable layout as the theme case, but field 3
                            // holds one CapabilityInfoParcelable instead of a list.
                            capability = (CapabilityInfoParcelable) SafeParcelReader.createParcelable(parcel, header,
                                    CapabilityInfoParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetCapabilityResponse(statusCode, capability);
            }
            // Cases 6, 7 and 17 share one layout, status in field 2 and a ParcelFileDescriptor in
            // field 3, and differ only in the response class built from it.
            case 6: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // The descriptor is rebuilt through ParcelFileDescriptor.CREATOR; when
                            // field 3 is absent the response receives null instead of a
                            // descriptor.
                            descriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header,
                                    ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetChannelInputStreamResponse(statusCode, descriptor);
            }
            case 7: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            descriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header,
                                    ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Parsed exactly as in case 6, so a layout change to either response has to be
                // made in both blocks.
                return new GetChannelOutputStreamResponse(statusCode, descriptor);
            }
            // Status in field 2 and one boolean in field 3; a missing field 3 leaves done false.
            case 8: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                boolean done = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            done = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetCloudSyncOptInOutDoneResponse(statusCode, done);
            }
            // Two independent booleans in fields 3 and 4, each defaulting to false. Example: field
            // 2 = 0, field 4 = 1 and no field 3 yields (0, false, true).
            case 9: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                boolean optInRequired = false;
                boolean optedIn = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            optInRequired = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        case 4:
                            optedIn = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetCloudSyncOptInStatusResponse(statusCode, optInRequired, optedIn);
            }
            // Status in field 2 and the enabled flag in field 3; with both fields absent the
            // result is (0, false).
            case 10: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                boolean enabled = false;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            enabled = SafeParcelReader.readBoolean(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetCloudSyncSettingResponse(statusCode, enabled);
            }
            case 11: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                String packageName = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // createString reads the text of field 3; when that field is absent
                            // packageName stays null.
                            packageName = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetCompanionPackageForNodeResponse(statusCode, packageName);
            }
            case 12: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ConnectionConfiguration configuration = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // A single ConnectionConfiguration rebuilt through its CREATOR; null
                            // if field 3 is missing.
                            configuration = (ConnectionConfiguration) SafeParcelReader.createParcelable(parcel, header,
                                    ConnectionConfiguration.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetConfigResponse(statusCode, configuration);
            }
            case 13: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ConnectionConfiguration[] configurations = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // createTypedArray yields an array whose elements are built with
                            // ConnectionConfiguration.CREATOR; a missing field 3 passes null, not
                            // an empty array.
                            configurations = (ConnectionConfiguration[]) SafeParcelReader.createTypedArray(parcel, header,
                                    ConnectionConfiguration.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Example: status 0 with a three-element field 3 passes a length-3 array to the
                // response.
                return new GetConfigsResponse(statusCode, configurations);
            }
            case 14: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ArrayList nodes = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // Connected nodes arrive as a list built with NodeParcelable.CREATOR;
                            // a missing field 3 passes null rather than an empty list.
                            nodes = SafeParcelReader.createTypedList(parcel, header, NodeParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetConnectedNodesResponse(statusCode, nodes);
            }
            case 15: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                DataItemParcelable dataItem = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // The data item is nested as one parcelable and rebuilt through
                            // DataItemParcelable.CREATOR from the bytes of field 3; null if that
                            // field is missing.
                            dataItem = (DataItemParcelable) SafeParcelReader.createParcelable(parcel, header,
                                    DataItemParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetDataItemResponse(statusCode, dataItem);
            }
            case 16: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                String eapId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // eapId is read as a string from field 3 and left null when that field
                            // is absent.
                            eapId = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetEapIdResponse(statusCode, eapId);
            }
            // Same field layout as cases 6 and 7; here the descriptor is passed to
            // GetFdForAssetResponse.
            case 17: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                ParcelFileDescriptor descriptor = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            descriptor = (ParcelFileDescriptor) SafeParcelReader.createParcelable(parcel, header,
                                    ParcelFileDescriptor.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetFdForAssetResponse(statusCode, descriptor);
            }
            case 18: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                NodeParcelable node = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // The local node is one NodeParcelable in field 3, read with the same
                            // creator that the connected-nodes case uses for each list element.
                            node = (NodeParcelable) SafeParcelReader.createParcelable(parcel, header, NodeParcelable.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetLocalNodeResponse(statusCode, node);
            }
            case 19: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int statusCode = 0;
                String nodeId = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 2:
                            statusCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // Node id string in field 3, null when absent; status stays 0 when
                            // field 2 is absent.
                            nodeId = SafeParcelReader.createString(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new GetNodeIdResponse(statusCode, nodeId);
            }
            // Reached for every apiLevel outside 0 to 19, including negative values, so a creator
            // built with an unexpected number parses its input as a restore-state response.
            default: {
                int end = SafeParcelReader.validateObjectHeader(parcel);
                int versionCode = 0;
                int restoreState = 0;
                byte[] payload = null;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    switch (SafeParcelReader.getFieldId(header)) {
                        // As in case 4, field 1 is a version code; field 2 is the restore state
                        // and field 3 a byte payload.
                        case 1:
                            versionCode = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 2:
                            restoreState = SafeParcelReader.readInt(parcel, header);
                            break;
                        case 3:
                            // The payload is kept as raw bytes; nothing here interprets them.
                            payload = SafeParcelReader.createByteArray(parcel, header);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Example: fields 1 = 1 and 2 = 3 with no field 3 yield GetRestoreStateResponse(1,
                // 3, null).
                return new GetRestoreStateResponse(versionCode, restoreState, payload);
            }
        }
    }

    /**
     * Allocates an empty typed array using the same apiLevel mapping as createFromParcel, so
     * Parcel can fill it with objects of the class that branch builds; every slot starts null.
     */
    @Override
    public final Object[] newArray(int size) {
        Object[] array;
        // This case list must stay in step with createFromParcel. Adding or renumbering a type in
        // one switch without the other would give arrays whose element type does not match the
        // objects stored in them, and storing such an object throws ArrayStoreException.
        switch (this.apiLevel) {
            case 0:
                array = new DeleteDataItemsResponse[size];
                break;
            case 1:
                array = new DataItemParcelable[size];
                break;
            case 2:
                array = new GetAllCapabilitiesResponse[size];
                break;
            case 3:
                array = new GetAppThemeResponse[size];
                break;
            case 4:
                array = new GetBackupSettingsSupportedResponse[size];
                break;
            case 5:
                array = new GetCapabilityResponse[size];
                break;
            case 6:
                array = new GetChannelInputStreamResponse[size];
                break;
            case 7:
                array = new GetChannelOutputStreamResponse[size];
                break;
            case 8:
                array = new GetCloudSyncOptInOutDoneResponse[size];
                break;
            case 9:
                array = new GetCloudSyncOptInStatusResponse[size];
                break;
            case 10:
                array = new GetCloudSyncSettingResponse[size];
                break;
            case 11:
                array = new GetCompanionPackageForNodeResponse[size];
                break;
            case 12:
                array = new GetConfigResponse[size];
                break;
            case 13:
                array = new GetConfigsResponse[size];
                break;
            case 14:
                array = new GetConnectedNodesResponse[size];
                break;
            case 15:
                array = new GetDataItemResponse[size];
                break;
            case 16:
                array = new GetEapIdResponse[size];
                break;
            case 17:
                array = new GetFdForAssetResponse[size];
                break;
            case 18:
                array = new GetLocalNodeResponse[size];
                break;
            case 19:
                array = new GetNodeIdResponse[size];
                break;
            // As in createFromParcel, every other value maps to the restore-state type.
            default:
                array = new GetRestoreStateResponse[size];
                break;
        }
        return array;
    }

    /**
     * apiLevel is fixed for the life of the creator, so one instance is needed per response type,
     * for example new ResponseCreator(14) for connected-nodes responses.
     */
    public ResponseCreator(int apiLevel) {
		this.apiLevel = apiLevel;
	}
}
