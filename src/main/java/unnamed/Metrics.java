package unnamed;

public final class Metrics extends kcd implements kdk {
   public static final Metrics defaultInstance = new Metrics();
   public int count_;
   public double height_;
   public String label_;
   public long offset_;
   public static volatile kdq parser;
   public double width_;

   static {
      defaultInstance.I &= Integer.MAX_VALUE;
      kcd.H.put(Metrics.class, defaultInstance);
   }

   public Metrics() {
      this.label_ = "";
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
         Object[] objects = new Object[]{"", "", "", "", ""};
         return new kdu(defaultInstance, "", objects);
      case 3:
         return new Metrics();
      case 4:
         return new MetricsBuilder();
      case 5:
         return defaultInstance;
      case 6:
         kdq result = parser;
         if(result == null) {
            synchronized(Metrics.class) {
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
