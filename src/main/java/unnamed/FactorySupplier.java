/*
 * Supplies one object per call, chosen by the kind fixed in each shared static instance; the
 * constructor is private, so these eleven instances are the only ones. Most kinds return a new
 * empty ArrayList on every call, so a caller may fill its result without affecting other callers;
 * kinds 3 and 9 return an empty immutable list instead.
 */
package unnamed;

import com.google.android.clockwork.system.app.WindowManagerHelper;

import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.function.Supplier;

public final class FactorySupplier implements Supplier {
    public static final FactorySupplier listSupplier11 = new FactorySupplier(11);
    public static final FactorySupplier immutableListSupplier9 = new FactorySupplier(9);
    public static final FactorySupplier listSupplier8 = new FactorySupplier(8);
    public static final FactorySupplier listSupplier7 = new FactorySupplier(7);

    public static final FactorySupplier wallpaperSupplier = new FactorySupplier(6);
    public static final FactorySupplier listSupplier5 = new FactorySupplier(5);
    public static final FactorySupplier listSupplier4 = new FactorySupplier(4);
    public static final FactorySupplier immutableListSupplier3 = new FactorySupplier(3);
    public static final FactorySupplier listSupplier2 = new FactorySupplier(2);

    public static final FactorySupplier listSupplier1 = new FactorySupplier(1);
    public static final FactorySupplier failureSupplier = new FactorySupplier(0);
    private final int kind;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                // Returns the exception rather than throwing it, leaving the caller to decide
                // whether to throw or record it.
                return new IllegalStateException("Failed to switch to another watch face.");

            case 1:
                return new ArrayList<>();
            case 2:
                return new ArrayList<>();
            case 3:
                return ImmutableList.of();
            case 4:
                return new ArrayList<>();
            case 5:
                return new ArrayList<>();
            case 6:
                // Takes a fresh wallpaper screenshot on each call rather than reusing an earlier
                // one.
                return WindowManagerHelper.screenshotWallpaper();
            case 7:
                return new ArrayList<>();
            case 8:
                return new ArrayList<>();
            case 9:
                return ImmutableList.of();
            default:
                // Reached only by listSupplier11, since every other instance has a kind from 0 to
                // 9.
                return new TileWrapper((char[]) null);
        }
    }

    private FactorySupplier(int kind) {
        this.kind = kind;
    }
}
