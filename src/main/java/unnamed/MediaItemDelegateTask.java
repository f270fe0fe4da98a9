package unnamed;

/**
 * The notification media delegate's item updates, run on its handler: kind 11 removes an item and
 * kind 12 saves a built item (TaskRunnable4's kinds 11 and 12, split from it: only MediaItemDelegate
 * posts them).
 */
public final class MediaItemDelegateTask implements Runnable {
   public final Object target;
   private final int taskType;
   public final Object payload;

   @Override
   public final void run() {
      switch (this.taskType) {
         case 11:
            MediaItemDelegate delegate = (MediaItemDelegate)this.payload;
            MediaSessionId item = (MediaSessionId)this.target;
            delegate.manager.removeItem(item);
            return;
         case 12:
            MediaItemDelegate delegate1 = (MediaItemDelegate)this.payload;
            MediaItemDataBuilder builder = (MediaItemDataBuilder)this.target;
            delegate1.manager.putItem(builder.build(), delegate1.sessionListener);
            return;
      }
   }

   public MediaItemDelegateTask(MediaItemDelegate delegate, MediaItemDataBuilder builder, int taskType) {
      this.payload = delegate;
      this.target = builder;
      this.taskType = taskType;
   }

   public MediaItemDelegateTask(MediaItemDelegate delegate, MediaSessionId item, int taskType) {
      this.taskType = taskType;
      this.payload = delegate;
      this.target = item;
   }
}
