/*
 * Maps provider integer type codes to ComplicationType through a map built once at class load.
 * Only codes 2 through 8, 13 and 14 have entries.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

public final class ComplicationTypeMapper {
   private static final ImmutableMap typeMap;

   static {
      ImmutableMap.Builder builder = ImmutableMap.builder();
      builder.put(2, ComplicationType.COMPLICATION_TYPE_EMPTY);
      builder.put(6, ComplicationType.COMPLICATION_TYPE_ICON);
      builder.put(8, ComplicationType.COMPLICATION_TYPE_LARGE_IMAGE);
      builder.put(7, ComplicationType.COMPLICATION_TYPE_SMALL_IMAGE);
      builder.put(3, ComplicationType.COMPLICATION_TYPE_SHORT_TEXT);
      builder.put(4, ComplicationType.COMPLICATION_TYPE_LONG_TEXT);
      builder.put(5, ComplicationType.COMPLICATION_TYPE_RANGED_VALUE);
      builder.put(13, ComplicationType.COMPLICATION_TYPE_GOAL_PROGRESS);
      builder.put(14, ComplicationType.COMPLICATION_TYPE_WEIGHTED_ELEMENTS);
      ImmutableMap map = builder.build();
      typeMap = map;
   }

   public static ComplicationType fromProviderType(int type) {
      // Any other code, such as the 0, -11 and -12 that parseSupportedTypes can produce, yields
      // COMPLICATION_TYPE_UNKNOWN.
      return (ComplicationType)typeMap.getOrDefault(type, ComplicationType.COMPLICATION_TYPE_UNKNOWN);
   }
}
