package unnamed;

public final class SectionList extends kcd implements kdk {
   public static final SectionList defaultInstance = new SectionList();
   public kcm sections;
   private static volatile kdq parser;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(SectionList.class, defaultInstance);
   }

   private SectionList() {
      this.sections = kdt.b;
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
         Object[] objects = new Object[]{"", Section.class};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new SectionList();
      case 4:
         return new SectionListBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(SectionList.class) {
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
