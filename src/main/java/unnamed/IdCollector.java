/*
 * TileVisitor that adds ids of tiles whose type is 0 to a shared list, in a form chosen by mode.
 * Mode 0 adds the visit index. Mode 1 adds tileState.id for any index. Other modes add
 * tileState.id only when the index is not -1.
 */
package unnamed;

import java.util.List;

public final class IdCollector implements TileVisitor {
    private final int mode;
    public final List ids;

    public IdCollector(List list, int i) {
        this.mode = i;
        this.ids = list;
    }

    @Override
    public final void visit(int i, TileState tileState) {
        switch (mode) {
            case 0:
                List list = this.ids;
                // An index of -1 is skipped, as are tiles of any nonzero type.
                if (i != -1 && tileState.type == 0) {
                    list.add(Integer.valueOf(i));
                    return;
                }
                return;
            case 1:
                List list2 = this.ids;
                if (tileState.type == 0) {
                    list2.add(Integer.valueOf(tileState.id));
                    return;
                }
                return;
            default:
                List list3 = this.ids;
                if (i != -1 && tileState.type == 0) {
                    list3.add(Integer.valueOf(tileState.id));
                    return;
                }
                return;
        }
    }
}
