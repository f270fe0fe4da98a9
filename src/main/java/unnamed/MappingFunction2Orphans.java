/*
 * Maps one input to one result by the kind fixed at construction. Kinds 0 and 1 ignore their Void
 * input and return a fixed status text. Kinds 2 and 3 both format a WatchFaceInstance's favorite
 * description. Kind 11 builds a Suggestion from its argument.
 */
package unnamed;

import com.google.common.collect.ImmutableRangeSet;
import android.content.pm.ResolveInfo;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * The MappingFunction2 kinds 0 to 3 (status texts of the debug surface receiver, the only user of
 * these instances), split from it with their instances; kind 11 (builds a Suggestion from an
 * ActionArgsB, which is declared nowhere; nothing uses FUNCTION_11) likewise. Out of the build.
 */
public final class MappingFunction2Orphans implements Function {
  public static final MappingFunction2Orphans FUNCTION_11 = new MappingFunction2Orphans(11);
  public static final MappingFunction2Orphans FUNCTION_3 = new MappingFunction2Orphans(3);
  public static final MappingFunction2Orphans FUNCTION_2 = new MappingFunction2Orphans(2);
  public static final MappingFunction2Orphans FUNCTION_1 = new MappingFunction2Orphans(1);
  public static final MappingFunction2Orphans FUNCTION_0 = new MappingFunction2Orphans(0);

  /**
   * Picks the branch of apply; the constructor is private, so only the five constants exist, with
   * kinds 0, 1, 2, 3 and 11.
   */
  private final int kind;

  private MappingFunction2Orphans(int kind) {
    this.kind = kind;
  }

  @Override
  public Object apply(Object obj) {
    // Each case casts obj to the type its kind expects, so an argument of another type throws
    // ClassCastException.
    switch (this.kind) {
      case 0:
        {
          Void ignored = (Void) obj;
          int resultCode = DebugSurfaceReceiver.resultCode;
          return "All tiles cleared.";
        }
      case 1:
        {
          Void ignored = (Void) obj;
          int resultCode = DebugSurfaceReceiver.resultCode;
          return "Tile(s) removed.";
        }
      case 2:
        {
          WatchFaceInstance instance = (WatchFaceInstance) obj;
          int resultCode = DebugSurfaceReceiver.resultCode;
          // If describeFavorite returns "abc", the result is "Favorite Id=[abc]".
          return String.format("Favorite Id=[%s]", instance.describeFavorite());
        }
      case 3:
        {
          WatchFaceInstance instance = (WatchFaceInstance) obj;
          int resultCode = DebugSurfaceReceiver.resultCode;
          return String.format("Favorite Id=[%s]", instance.describeFavorite());
        }
      case 11:
        return (Suggestion) ((ActionArgsB) obj).build();
    }
    // Reached only for a kind that has no case above.
    throw new IllegalStateException();
  }
}
