/*
 * Parcelable pairing of an order message with the index of one of its product groups; create
 * builds the concrete value class. The group and product accessors look the group up by that index
 * on every call. Parceling writes the order as serialized protobuf bytes followed by the index as
 * an int.
 */
package com.google.android.clockwork.home.jovi.pips.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import unnamed.MessageFormatter;
import unnamed.OrderInfo;
import unnamed.ProductGroup;
import unnamed.ProductInfo;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.CodedOutputStreamWriter;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Protobuf;

/** An order together with the index of one of its product groups. */
public abstract class ShipmentData implements Parcelable {
  /**
   * Rebuilds instances from a Parcel; it has to read the byte array first and then the int, in the
   * order writeToParcel writes them.
   */
  public static final Parcelable.Creator CREATOR = new ShipmentDataCreator();

  public static ShipmentData create(OrderInfo orderInfo, int productGroupIndex) {
    return new AutoValue_ShipmentData(orderInfo, productGroupIndex);
  }

  public abstract OrderInfo getOrderInfo();

  /**
   * The index must lie within the order's product group list.
   */
  public final ProductGroup getProductGroup() {
    OrderInfo orderInfo = this.getOrderInfo();
    int index = this.getProductGroupIndex();
    return (ProductGroup) orderInfo.productGroups.get(index);
  }

  public final ProductInfo getProductInfo() {
    OrderInfo orderInfo = this.getOrderInfo();
    int index = this.getProductGroupIndex();
    ProductGroup productGroup = (ProductGroup) orderInfo.productGroups.get(index);
    ProductInfo productInfo = productGroup.productInfo;
    // A group without product info yields the shared default instance, so this method never
    // returns null.
    if (productInfo == null) {
      productInfo = ProductInfo.DEFAULT_INSTANCE;
    }
    return productInfo;
  }

  public abstract int getProductGroupIndex();

  @Override
  public final int describeContents() {
    // Nothing here is a file descriptor, so no content flags are reported.
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    GeneratedMessageLite message = getOrderInfo();
    byte[] bytes;
    try {
      // Serialized size: memoized in the low bits unless the high flag bit disables memoization.
      int memoized = message.memoizedSerializedSize;
      int size;
      if ((memoized & 0x80000000) != 0) {
        size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
        if (size < 0) {
          throw new IllegalStateException(
              MessageFormatter.appendInt(size, "serialized size must be non-negative, was "));
        }
      } else {
        // The low 31 bits hold the cached size, and Integer.MAX_VALUE in them marks the size as
        // not yet computed.
        size = memoized & 0x7fffffff;
        if (size == Integer.MAX_VALUE) {
          size = Protobuf.INSTANCE.schemaFor(message).getSerializedSize(message);
          if (size < 0) {
            throw new IllegalStateException(
                MessageFormatter.appendInt(size, "serialized size must be non-negative, was "));
          }
          // Caches the size while keeping the flag bit; with the flag clear and a size of 42, the
          // field becomes 42.
          message.memoizedSerializedSize = 0x80000000 & message.memoizedSerializedSize | size;
        }
      }
      // The array has exactly the predicted size, so checkNoSpaceLeft below fails if the writer
      // produced fewer bytes than that.
      bytes = new byte[size];
      CodedOutputStream output = CodedOutputStream.newInstance(bytes);
      Protobuf.INSTANCE.schemaFor(message).writeTo(message, CodedOutputStreamWriter.forCodedOutput(output));
      output.checkNoSpaceLeft();
    } catch (IOException e) {
      // The IOException is rewrapped as an unchecked exception because writeToParcel cannot throw
      // checked ones.
      throw new RuntimeException(
          MessageFormatter.surround(
              message.getClass().getName(), "Serializing ", " to a byte array threw an IOException (should never happen)."),
          e);
    }
    // The bytes go first and the index second; the reading side must follow the same order.
    dest.writeByteArray(bytes);
    dest.writeInt(getProductGroupIndex());
  }
}
