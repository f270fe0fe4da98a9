package unnamed;

/**
 * Hands a changed package to the tile configuration store, which checks it on its executor (split
 * from PackageChangeListener: its CompanionHomeInitializer kind, built by the flat home
 * generation's process provider).
 */
public final class TileConfigPackageListener implements ValueChangeListener {
    public final Object target;


    public TileConfigPackageListener(CompanionHomeInitializer target) {
        this.target = target;

    }

    @Override
    public final void onValueChanged(String packageName, String packageName2, boolean isConnected) {
                {
                    DatabaseTileConfigStore store = (DatabaseTileConfigStore) ((CompanionHomeInitializer) this.target).tileConfigStoreProvider.get();

                    store.executor.submit(new PackageChangeTask(store, packageName2));
                    return;
                }
    }


}
