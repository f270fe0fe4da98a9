/*
 * Describes a range of 1000 ids starting at firstId, which nextId steps through with wraparound.
 */
package unnamed;

import android.util.SparseBooleanArray;
import com.google.common.base.Preconditions;

public final class IdPool {
   public final int maxId;
   public final int firstId;
   public int lastId;
   public final SparseBooleanArray usedIds;
   public final Object lock;

   public IdPool(int firstId) {
      this.lock = new Object();
      this.usedIds = new SparseBooleanArray();
      Preconditions.checkArgument(true, "Invalid numberOfIds %s", 1000);
      this.firstId = firstId;
      this.maxId = firstId + 1000;
      // Starts one below firstId so that nextId(lastId) first yields firstId.
      this.lastId = firstId - 1;
   }

   /** Returns the id after the given one, wrapping around to the first id. */
   public final int nextId(int id) {
      ++id;
      // With firstId 100, maxId is 1100, so nextId(1099) returns 100.
      return id < this.maxId ? id : this.firstId;
   }
}
