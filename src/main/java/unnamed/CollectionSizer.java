/*
 * Returns a container's size through one of two shared instances: the list sizer calls List.size()
 * and the array sizer reads an Object array's length.
 */
package unnamed;

import java.util.List;

public final class CollectionSizer implements Sizer {
  public static final CollectionSizer LIST_SIZER = new CollectionSizer(0);
  public static final CollectionSizer ARRAY_SIZER = new CollectionSizer(1);

  private final int kind;

  private CollectionSizer(int kind) {
    this.kind = kind;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override public final int size(Object container) {
    switch (this.kind) {
      case 0: return ((List) container).size();
      // Any kind other than 0 is handled as an Object array.
      default:
      case 1: return ((Object[]) container).length;
    }
  }
}
