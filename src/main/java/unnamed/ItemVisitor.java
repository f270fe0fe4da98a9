package unnamed;

import java.util.List;

/**
 * Visits the top-level items of the stream together with the group index.
 */
public interface ItemVisitor {
  /**
   * Receives the top-level items in display order and the group index.
   */
  void visit(List items, StreamGroups groupIndex);
}
