package unnamed;

public final class BatchList extends kcd implements kdk {
   public static final BatchList defaultInstance = new BatchList();
   public kcm records;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(BatchList.class, defaultInstance);
   }

   private BatchList() {
      this.records = kdt.b;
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
         Object[] objects = new Object[]{"", Entry2.class};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new BatchList();
      case 4:
         return new BatchListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(BatchList.class) {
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
