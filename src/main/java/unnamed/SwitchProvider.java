/*
 * Hands out a newly built object on each get() call, chosen by index: 0 gives a HomeHelper from
 * the component's context and scheduler. Any other index gives a chip list binder from the field
 * provider, a resource helper and the settings provider.
 */
package unnamed;

final class SwitchProvider implements Provider3 {
  private final JoviComponent component;
  private final int index;
  private final int kind;

  public SwitchProvider(JoviComponent component, int index, int kind) {
    this.kind = kind;
    this.component = component;
    this.index = index;
  }

  // Every kind builds the same instance for a given index.
  @Override
  public final Object get() {
    switch (kind) {
      case 0:
        return newInstance(index);
      case 1:
        return newInstance(index);
      default:
        return newInstance(index);
    }
  }

  private final Object newInstance(int index) {
      // Only index 0 gets a HomeHelper, and 1, negatives and any other value all take the chip
      // list binder branch.
      if (index == 0) {
         return new HomeHelper(this.component.context, (ElapsedTimes) this.component.schedulerProvider.get());
      } else {
         return AppModule.provideChipListBinder((Shim) this.component.fieldProvider.get(), this.component.createResourceHelper(), (SyncManager) this.component.settingsProvider.get());
      }
   }
}
