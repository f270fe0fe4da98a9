package unnamed;

public final class GroupListBuilder extends kby implements kdk {
   public GroupListBuilder() {
      super(GroupList.defaultInstance);
   }
}
