package com.google.android.clockwork.home.jovi.pips.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.IOException;

import unnamed.ErrorMessages;
import unnamed.OrderInfo;
import unnamed.ProductGroup;
import com.google.personalization.assist.annotate.api.nano.ProductInfo;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevisionCreator;
import unnamed.hfe;
import unnamed.kbp;
import unnamed.kcd;
import unnamed.kds;

/** An order together with the index of one of its product groups. */
public abstract class ShipmentData implements Parcelable {
  /**
   * The reading side has to consume a byte array and then an int, in the same order writeToParcel
   * writes them.
   */
  public static final Parcelable.Creator CREATOR = new StreamItemIdAndRevisionCreator(1);

  /**
   * productGroupIndex is not range-checked here, so an out-of-range value only fails when
   * getProductGroup or getProductInfo indexes productGroups.
   */
  public static ShipmentData create(OrderInfo orderInfo, int productGroupIndex) {
    return new AutoValue_ShipmentData(orderInfo, productGroupIndex);
  }

  public abstract OrderInfo getOrderInfo();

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
    // An unset productInfo falls back to the default instance, so this never returns null.
    if (productInfo == null) {
      productInfo = ProductInfo.DEFAULT_INSTANCE;
    }
    return productInfo;
  }

  public abstract int getProductGroupIndex();

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    kcd message = getOrderInfo();
    byte[] bytes;
    try {
      // Serialized size: memoized in the low bits unless the high flag bit disables memoization.
      int memoized = message.I;
      int size;
      if ((memoized & 0x80000000) != 0) {
        size = kds.a.b(message).a(message);
        // A negative computed size is rejected before it could be used as an array length.
        if (size < 0) {
          throw new IllegalStateException(
              ErrorMessages.sizeError(size, "serialized size must be non-negative, was "));
        }
      } else {
        // The low 31 bits hold the cached size, and Integer.MAX_VALUE (all of them set) means not
        // yet computed.
        size = memoized & 0x7fffffff;
        if (size == Integer.MAX_VALUE) {
          size = kds.a.b(message).a(message);
          if (size < 0) {
            throw new IllegalStateException(
                ErrorMessages.sizeError(size, "serialized size must be non-negative, was "));
          }
          // This keeps the high flag bit and stores the freshly computed size in the low bits.
          message.I = 0x80000000 & message.I | size;
        }
      }
      bytes = new byte[size];
      kbp output = kbp.ag(bytes);
      kds.a.b(message).l(message, hfe.G(output));
      output.aj();
    } catch (IOException e) {
      throw new RuntimeException(
          ErrorMessages.serializingError(
              message, " to a byte array threw an IOException (should never happen)."),
          e);
    }
    // The byte array is written first and the index second, and CREATOR must read them in this
    // order.
    dest.writeByteArray(bytes);
    dest.writeInt(getProductGroupIndex());
  }
}
