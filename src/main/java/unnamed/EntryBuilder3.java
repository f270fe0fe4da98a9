package unnamed;

public final class EntryBuilder3 extends kby implements kdk {
   public EntryBuilder3() {
      super(Entry2.defaultInstance);
   }
}
