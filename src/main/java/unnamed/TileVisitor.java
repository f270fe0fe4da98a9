package unnamed;

/** Visitor for each tile in the view pager. */
public interface TileVisitor {
    /**
     * position is -1 for the Jovi tile; otherwise it is the index in the controller's tile list.
     */
    void visit(int position, TileState tileState);
}
