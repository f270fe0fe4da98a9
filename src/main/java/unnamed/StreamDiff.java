package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * The result of the stream's diff: the matching diagonals, bounded by an empty one at the start and
 * one at the end, and a status per old and per new item. Status 1 is an unchanged match, 2 a
 * changed one; 8 marks an item that moved, with the position in the other list in the bits above
 * the low four. 0 is an item removed (old) or inserted (new).
 */
public final class StreamDiff {
    public final List diagonals;
    public final int[] oldItemStatuses;
    public final int[] newItemStatuses;
    public final int oldListSize;
    public final int newListSize;

    /** The two arrays are reused for the statuses; each is at least as long as its list. */
    public StreamDiff(WatchFaceDiffCallback callback, List diagonals, int[] oldItemStatuses, int[] newItemStatuses) {
        this.diagonals = diagonals;
        this.oldItemStatuses = oldItemStatuses;
        this.newItemStatuses = newItemStatuses;
        Arrays.fill(oldItemStatuses, 0);
        Arrays.fill(newItemStatuses, 0);
        this.oldListSize = callback.getOldListSize();
        this.newListSize = callback.getNewListSize();
        DiffDiagonal first = diagonals.isEmpty() ? null : (DiffDiagonal) diagonals.get(0);
        if (first == null || first.x != 0 || first.y != 0) {
            diagonals.add(0, new DiffDiagonal(0, 0, 0, null));
        }
        diagonals.add(new DiffDiagonal(oldListSize, newListSize, 0, null));
        for (Object o : diagonals) {
            DiffDiagonal diagonal = (DiffDiagonal) o;
            for (int i = 0; i < diagonal.size; i++) {
                oldItemStatuses[diagonal.x + i] = 1;
                newItemStatuses[diagonal.y + i] = 1;
            }
        }
        // An item removed from the old list and inserted in the new one is a move.
        for (int oldPos = 0; oldPos < oldListSize; oldPos++) {
            if (oldItemStatuses[oldPos] != 0) {
                continue;
            }
            for (int newPos = 0; newPos < newListSize; newPos++) {
                if (newItemStatuses[newPos] == 0 && callback.areItemsTheSame(oldPos, newPos)) {
                    oldItemStatuses[oldPos] = (newPos << 4) | 8;
                    newItemStatuses[newPos] = (oldPos << 4) | 8;
                    break;
                }
            }
        }
    }

    /**
     * Takes the pending move end at position whose removal flag matches, or null. Each pending end
     * after it shifts by one, down for a removal and up for an insertion.
     */
    public static PendingMove takePendingMove(Collection pendingMoves, int position, boolean removal) {
        PendingMove found = null;
        Iterator it = pendingMoves.iterator();
        while (it.hasNext()) {
            PendingMove move = (PendingMove) it.next();
            if (move.position == position && move.removal == removal) {
                found = move;
                it.remove();
                break;
            }
        }
        while (it.hasNext()) {
            PendingMove move = (PendingMove) it.next();
            if (removal) {
                move.currentPosition--;
            } else {
                move.currentPosition++;
            }
        }
        return found;
    }
}
