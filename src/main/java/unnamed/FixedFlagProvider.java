/*
 * Answers tile renderer flag lookups from two fixed maps filled in the constructor. Long flags 1
 * to 4 take the four given values, and bool flags 1 to 5 are all false. Lookups ignore the
 * component name, so every tile sees the same flags, and an unknown flag number returns null.
 */
package unnamed;

import androidx.collection.ArrayMap;

import android.content.ComponentName;

import com.google.android.clockwork.prototiles.renderer.ProtoTilesFlagProvider;

import java.util.Map;

public final class FixedFlagProvider implements ProtoTilesFlagProvider {
   private final Map boolFlags;
   private final Map longFlags;

   @Override
   public final Boolean getBoolFlag(ComponentName key, int flag) {
      return (Boolean)this.boolFlags.get(flag);
   }

   @Override
   public final Long getLongFlag(ComponentName key, int flag) {
      return (Long)this.longFlags.get(flag);
   }

   /**
    * Both maps are keyed by boxed Integer, so a lookup by int flag number matches after
    * autoboxing.
    */
   public FixedFlagProvider(long flag1Value, long flag2Value, long flag3Value, long flag4Value) {
      this.boolFlags = new ArrayMap();
      this.longFlags = new ArrayMap();
      Integer flag1 = 1;
      this.longFlags.put(flag1.intValue(), flag1Value);
      Integer flag2 = 2;
      this.longFlags.put(flag2.intValue(), flag2Value);
      Integer flag3 = 3;
      this.longFlags.put(flag3.intValue(), flag3Value);
      Integer flag4 = 4;
      this.longFlags.put(flag4.intValue(), flag4Value);
      Boolean disabled = false;
      this.boolFlags.put(flag4.intValue(), disabled);
      this.boolFlags.put(flag1.intValue(), disabled);
      this.boolFlags.put(flag2.intValue(), disabled);
      this.boolFlags.put(flag3.intValue(), disabled);
      this.boolFlags.put(5, disabled);
   }
}
