/*
 * Immutable value holder for an order message and a product group index, implementing the
 * ShipmentData accessors. equals compares the messages field by field through their protobuf
 * schema rather than by reference, and hashCode combines the message hash with the index, so equal
 * instances hash alike in sets and maps. The constructor rejects a null order, which lets the
 * other methods dereference it without checks.
 */
package com.google.android.clockwork.home.jovi.pips.data;

import unnamed.OrderInfo;
import com.google.protobuf.Protobuf;

public final class AutoValue_ShipmentData extends ShipmentData {

  public final OrderInfo orderInfo;
  /**
   * Not range-checked here; ShipmentData's lookups use it as a position in the order's product
   * group list.
   */
  private final int productGroupIndex;

  public AutoValue_ShipmentData(OrderInfo orderInfo, int productGroupIndex) {
    if (orderInfo == null) {
      throw new NullPointerException("Null orderInfo");
    } else {
      this.orderInfo = orderInfo;
      this.productGroupIndex = productGroupIndex;
    }
  }

  @Override
  public OrderInfo getOrderInfo() {
    return orderInfo;
  }

  @Override
  public int getProductGroupIndex() {
    return productGroupIndex;
  }

  @Override
  public String toString() {
    return "ShipmentData{"
        + "orderInfo="
        + orderInfo.toString()
        + ", "
        + "productGroupIndex="
        + productGroupIndex
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    } else if (o instanceof ShipmentData) {
      ShipmentData that = (ShipmentData) o;
      OrderInfo thatOrderInfo = that.getOrderInfo();
      // Identical references pass at once; otherwise both messages must have the same concrete
      // class before the schema compares their fields, and the indexes must also be equal.
      return (this.orderInfo == thatOrderInfo
              || this.orderInfo.getClass() == thatOrderInfo.getClass()
                  && Protobuf.INSTANCE.schemaFor(this.orderInfo).isEqual(this.orderInfo, thatOrderInfo))
          && (this.productGroupIndex == that.getProductGroupIndex());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Message hash: memoized unless the high flag bit disables memoization.
    int orderInfoHash;
    if ((this.orderInfo.memoizedSerializedSize & 0x80000000) != 0) {
      orderInfoHash = Protobuf.INSTANCE.schemaFor(this.orderInfo).computeHashCode(this.orderInfo);
    } else {
      orderInfoHash = this.orderInfo.memoizedHashCode;
      // A cached zero means the hash has not been computed yet, so a message whose real hash is 0
      // is recomputed on every call.
      if (orderInfoHash == 0) {
        orderInfoHash = Protobuf.INSTANCE.schemaFor(this.orderInfo).computeHashCode(this.orderInfo);
        this.orderInfo.memoizedHashCode = orderInfoHash;
      }
    }
    // Multiply-xor combining: starting from 1, an order hash of 5 gives 1000003 ^ 5 = 1000006,
    // which is multiplied by 1000003 with int wraparound before the index is xored in.
    int h = 1;
    h *= 1000003;
    h ^= orderInfoHash;
    h *= 1000003;
    h ^= this.productGroupIndex;
    return h;
  }
}
