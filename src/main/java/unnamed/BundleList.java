package unnamed;

public final class BundleList extends kcd implements kdk {
   public static final BundleList defaultInstance = new BundleList();
   public kcm bundles;
   public static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(BundleList.class, defaultInstance);
   }

   public BundleList() {
      this.bundles = kdt.b;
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
         Object[] objects = new Object[]{"", Bundle2.class};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new BundleList();
      case 4:
         return new BundleListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(BundleList.class) {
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
