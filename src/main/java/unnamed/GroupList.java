package unnamed;

public final class GroupList extends kcd implements kdk {
   public static final GroupList defaultInstance = new GroupList();
   public kcm entries;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(GroupList.class, defaultInstance);
   }

   private GroupList() {
      this.entries = kdt.b;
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
         Object[] objects = new Object[]{"", Label3.class};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new GroupList();
      case 4:
         return new GroupListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(GroupList.class) {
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
