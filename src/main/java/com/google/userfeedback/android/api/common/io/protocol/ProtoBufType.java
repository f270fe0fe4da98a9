package com.google.userfeedback.android.api.common.io.protocol;

import com.google.userfeedback.android.api.common.util.IntMap;

/**
 * A container of protocol-buffer-type elements.
 */
public final class ProtoBufType {
  /**
   * The set of elements. Each element can describe a message etc.
   */
  public final IntMap types = new IntMap();

  /**
   * The instantiation of protocol type elements.
   */
  private final static int typeNum = 8;
  private final static int enumWidth = 21;
  private final static int baseEnum = 16;
  private final static ProtoBufType$TypeInfo[] NULL_DATA_TYPEINFOS = new ProtoBufType$TypeInfo[typeNum * enumWidth];
  static {
    int nid = 0;
    for (int type = 0; type <= 7; type++) {
      for (int id = baseEnum; id < baseEnum + enumWidth; id++) {
        // Each slot holds the type value that indexes it, so pooled entries equal freshly built
        // ones.
        NULL_DATA_TYPEINFOS[nid] = new ProtoBufType$TypeInfo(id | (type << 8), null);
        nid++;
      }
    }
  }

  /**
   * Add an id + data elements to the type.
   */
  public void addElement(int type, int id, Object data) {
    ProtoBufType$TypeInfo typeInfo;
    // Null data reuses a pooled entry at (type >> 8) * 21 + (low byte - 16); e.g. 0x0213 gives 2 *
    // 21 + 3 = 45. The low byte must be 16..36 and the high byte 0..7, or the lookup throws or
    // returns a wrong slot.
    if (data != null) {
      typeInfo = new ProtoBufType$TypeInfo(type, data);
    } else {
      // If no data, get an instance from the pre-allocated pool.
      typeInfo = NULL_DATA_TYPEINFOS[(((type >> 8) & 0xff) * enumWidth) + ((type & 0xff) - baseEnum)];
    }
    types.put(id, typeInfo);
  }

  /**
   * Tests for equality.
   */
  @Override
  public boolean equals(Object object) {
    if (object == null) {
      return false;
    }
    if (this == object) {
      return true;
    }
    if (this.getClass() != object.getClass()) {
      return false;
    }
    ProtoBufType that = (ProtoBufType) object;
    return this.types.equals(that.types);
  }

  /**
   * Gets data associated with the id.
   */
  public Object getData(int id) {
    ProtoBufType$TypeInfo typeInfo = (ProtoBufType$TypeInfo) types.get(id);
    return typeInfo == null ? null : typeInfo.data;
  }

  @Override
  public int hashCode() {
    return types.hashCode();
  }

  @Override
  public String toString() {
    String valueOf = String.valueOf((Object) null);
    return valueOf.length() != 0 ? "ProtoBufType Name: ".concat(valueOf) : new String("ProtoBufType Name: ");
  }
}
