package unnamed;

public final class ItemList2 extends kcd implements kdk {
   public static final ItemList2 defaultInstance = new ItemList2();
   public kcm items;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(ItemList2.class, defaultInstance);
   }

   private ItemList2() {
      this.items = kdt.b;
   }

   @Override
   public final Object bT(int method, Object arg) {
      switch(method - 1) {
      case 0:
         return Byte.valueOf((byte)1);
      case 1:
      case 7:
      default:
         return null;
      case 2:
         Object[] objects = new Object[]{"", Item2.class};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new ItemList2();
      case 4:
         return new ItemListBuilder2();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(ItemList2.class) {
               result = parser;
               if(result == null) {
                  result = new kbz(defaultInstance);
                  parser = result;
               }
            }
         }

         return result;
      }
   }
}
