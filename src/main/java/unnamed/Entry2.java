package unnamed;

public final class Entry2 extends kcd implements kdk {
   public static final Entry2 defaultInstance = new Entry2();
   public kcm children;
   private static volatile kdq parser;
   public String text;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(Entry2.class, defaultInstance);
   }

   private Entry2() {
      this.text = "";
      this.children = kdt.b;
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
         Object[] objects = new Object[]{"", "", Name.class};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new Entry2();
      case 4:
         return new EntryBuilder3();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(Entry2.class) {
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
