/*
 * Defines four fixed bidirectional mappings between system-side ids and wire numbers, built once
 * in a static initializer. SetupController reads them forward when building system info and
 * through inverse() when decoding it. idMap pairs Long platform ids 1 to 4 with the same numbers,
 * setupCapabilityMap and systemStateMap are identities over 1 to 7 and 1 to 2, and capabilityMap
 * reorders its numbers. Values must stay unique for build() to succeed and the inverses to work.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

public final class SystemMappings {
   public static final ImmutableBiMap capabilityMap;
   public static final ImmutableBiMap idMap;
   public static final ImmutableBiMap setupCapabilityMap;
   public static final ImmutableBiMap systemStateMap;

   static {
      ImmutableBiMap.Builder idBuilder = ImmutableBiMap.builder();
      // Keys must be Long because lookups pass a boxed long platform id; an Integer key would
      // never match.
      Long key = 1L;
      Integer one = 1;
      idBuilder.put(key, one);
      key = 2L;
      Integer two = 2;
      idBuilder.put(key, two);
      key = 3L;
      Integer three = 3;
      idBuilder.put(key, three);
      key = 4L;
      Integer four = 4;
      idBuilder.put(key, four);
      idMap = idBuilder.build();
      ImmutableBiMap.Builder capabilityBuilder = ImmutableBiMap.builder();
      // System capability ids map to DeviceCapability numbers, e.g. 2 to 4 and 7 to 6; id 3 is
      // absent, so it has no capability.
      capabilityBuilder.put(two, four);
      capabilityBuilder.put(four, three);
      Integer six = 6;
      capabilityBuilder.put(six, two);
      capabilityBuilder.put(one, one);
      Integer five = 5;
      capabilityBuilder.put(five, five);
      Integer seven = 7;
      capabilityBuilder.put(seven, six);
      capabilityMap = capabilityBuilder.build();
      ImmutableBiMap.Builder stateBuilder = ImmutableBiMap.builder();
      // Network states other than 1 and 2 are absent, and SetupController substitutes 1 for them.
      stateBuilder.put(one, one);
      stateBuilder.put(two, two);
      systemStateMap = stateBuilder.build();
      ImmutableBiMap.Builder setupCapabilityBuilder = ImmutableBiMap.builder();
      setupCapabilityBuilder.put(one, one);
      setupCapabilityBuilder.put(two, two);
      setupCapabilityBuilder.put(three, three);
      setupCapabilityBuilder.put(four, four);
      setupCapabilityBuilder.put(five, five);
      setupCapabilityBuilder.put(six, six);
      setupCapabilityBuilder.put(seven, seven);
      setupCapabilityMap = setupCapabilityBuilder.build();
   }
}
