package unnamed;

public final class PageList extends kcd implements kdk {
   public static final PageList defaultInstance = new PageList();
   public kcm pages;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(PageList.class, defaultInstance);
   }

   private PageList() {
      this.pages = kdt.b;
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
         Object[] objects = new Object[]{"", Document.class};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new PageList();
      case 4:
         return new PageListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(PageList.class) {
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
