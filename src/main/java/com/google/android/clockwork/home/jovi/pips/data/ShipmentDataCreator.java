/*
 * Recreates a ShipmentData by parsing the parcel's byte array as an OrderInfo protobuf and pairing
 * it with the product group index stored after it.
 */
package com.google.android.clockwork.home.jovi.pips.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import unnamed.OrderInfo;

/** Reads a ShipmentData in the order its writeToParcel writes it: the order's bytes, then the index. */
final class ShipmentDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Parcels are read in the order they were written, so the bytes must be read before the
        // int, or both values would be misread.
        byte[] bytes = parcel.createByteArray();
        int productGroupIndex = parcel.readInt();
        try {
            return ShipmentData.create(
                    (OrderInfo) GeneratedMessageLite.parseFrom(OrderInfo.DEFAULT_INSTANCE, bytes),
                    productGroupIndex);
        } catch (InvalidProtocolBufferException e) {
            // createFromParcel cannot throw checked exceptions, so a parse failure is rethrown
            // unchecked with its cause.
            throw new IllegalStateException("Unreadable order in a ShipmentData parcel", e);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        return new ShipmentData[size];
    }
}
