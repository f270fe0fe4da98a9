// Stand-in for the Play services wearable data layer's GetConnectedNodesResponse: the connected
// nodes, as the wearable service answers (status code at field 2, NodeParcelables at field 3).
package com.google.android.gms.wearable.internal;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.List;

public class GetConnectedNodesResponse extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GetConnectedNodesResponse> CREATOR =
            new Parcelable.Creator<GetConnectedNodesResponse>() {
                @Override
                public GetConnectedNodesResponse createFromParcel(Parcel parcel) {
                    int end = SafeParcelReader.validateObjectHeader(parcel);
                    int statusCode = 0;
                    List<NodeParcelable> nodes = null;
                    while (parcel.dataPosition() < end) {
                        int header = parcel.readInt();
                        switch (SafeParcelReader.getFieldId(header)) {
                            case 2:
                                statusCode = SafeParcelReader.readInt(parcel, header);
                                break;
                            case 3:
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

                @Override
                public GetConnectedNodesResponse[] newArray(int size) {
                    return new GetConnectedNodesResponse[size];
                }
            };

    public final int statusCode;
    public final List<NodeParcelable> nodes;

    public GetConnectedNodesResponse(int statusCode, List<NodeParcelable> nodes) {
        this.statusCode = statusCode;
        this.nodes = nodes;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeInt(out, 2, statusCode);
        SafeParcelWriter.writeTypedList(out, 3, nodes, false);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
