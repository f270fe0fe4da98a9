package unnamed;

/**
 * The FactorySupplier kind that nothing uses (10, default open options of a type declared
 * nowhere; split from it). Out of the build.
 */
public final class FactorySupplierOrphans {
    public static final FactorySupplier openOptionsSupplier = new FactorySupplier(10);

    public final Object get(int kind) {
        switch (kind) {
            case 10:
                return OpenOptions.defaults();
        }
        return null;
    }
}
