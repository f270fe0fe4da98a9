package unnamed;

import com.google.common.collect.ImmutableMap;
import java.util.List;
import com.google.android.libraries.wear.wcs.contract.tiles.TileInstance;

/**
 * ResultMapper3 instances that nothing uses and whose types (ResourceLookup, MappingConstants) are
 * declared nowhere (split from it). Out of the build.
 */
public final class ResultMapper3Orphans {
  public static final ResultMapper3 PARSE_STRING =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              return ResourceLookup.lookup((String) input);
            }
          });

  /**
   * Reads MappingConstants.MAPPING but still always returns null.
   */
  public static final ResultMapper3 LIST_NULL =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              Object o = (List) input;
              ImmutableMap mapping = MappingConstants.MAPPING;
              return null;
            }
          });

  /**
   * Unused, and the only caller of CompanionUtil.toTileProvider, whose builder setters (app label,
   * high cost, config action) are declared nowhere.
   */
  public static final ResultMapper3 TILE_INSTANCE_NAME =
      new ResultMapper3(
          new AsyncFunctionBuilder() {
            @Override
            public Object apply(Object input) {
              return CompanionUtilOrphans.toTileProvider((TileInstance) input);
            }
          });
}
