/*
 * Defines three fixed bidirectional integer mappings, built once in a static initializer and used
 * by SetupController. statusMap pairs stored status values with wire state numbers, and
 * optinTypeMap and optinStateMap are identities over 1 to 6 and 1 to 3. Callers use inverse(), so
 * values must stay unique for ImmutableBiMap.build to succeed.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;

public final class StatusMappings {
   public static final ImmutableBiMap optinStateMap;
   public static final ImmutableBiMap optinTypeMap;
   public static final ImmutableBiMap statusMap;

   static {
      // Keys are stored statuses and values wire states, e.g. key 5 pairs with 3 and key 2 with 4.
      ImmutableBiMap.Builder statusBuilder = ImmutableBiMap.builder();
      Integer zero = 0;
      statusBuilder.put(zero, zero);
      Integer five = 5;
      Integer three = 3;
      statusBuilder.put(five, three);
      Integer one = 1;
      statusBuilder.put(three, one);
      Integer four = 4;
      Integer two = 2;
      statusBuilder.put(four, two);
      statusBuilder.put(two, four);
      Integer six = 6;
      statusBuilder.put(six, five);
      statusMap = statusBuilder.build();
      ImmutableBiMap.Builder typeBuilder = ImmutableBiMap.builder();
      typeBuilder.put(one, one);
      typeBuilder.put(four, four);
      typeBuilder.put(two, two);
      typeBuilder.put(three, three);
      typeBuilder.put(five, five);
      typeBuilder.put(six, six);
      optinTypeMap = typeBuilder.build();
      ImmutableBiMap.Builder stateBuilder = ImmutableBiMap.builder();
      stateBuilder.put(one, one);
      stateBuilder.put(two, two);
      stateBuilder.put(three, three);
      optinStateMap = stateBuilder.build();
   }

   public static Integer mapState(int state) {
      // Returns null for a wire state outside 0 to 5, which are the only values present.
      return (Integer) statusMap.inverse().get(state);
   }
}
