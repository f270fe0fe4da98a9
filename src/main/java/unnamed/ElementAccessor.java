/*
 * Reads an element by index from either a List or an Object array, depending on which of the two
 * shared instances is used.
 */
package unnamed;

import java.util.List;

public final class ElementAccessor implements Accessor {
  public static final ElementAccessor LIST_ACCESSOR = new ElementAccessor(0);
  public static final ElementAccessor ARRAY_ACCESSOR = new ElementAccessor(1);

  private final int kind;

  private ElementAccessor(int kind) {
    this.kind = kind;
  }

  @SuppressWarnings({"unchecked", "rawtypes"})
  @Override public final Object get(Object container, int index) {
    switch (this.kind) {
      case 0: return ((List) container).get(index);
      // Any kind other than 0 reads from an Object array; the index is not checked here.
      default:
      case 1: return ((Object[]) container)[index];
    }
  }
}
