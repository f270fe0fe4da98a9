/*
 * Runs a preload step that only reads a static field to force class initialization: mode 0 touches
 * PhenotypeFlag, any other mode FlagRegistry.
 */
package unnamed;

public final class Preloader implements PreloadAction {
  public static final Preloader ONE_INSTANCE = new Preloader(1);
  public static final Preloader ZERO_INSTANCE = new Preloader(0);
  private final int mode;

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        int i = PhenotypeFlag.CLASS_INIT;
        return;
      default:
        int i2 = FlagRegistry.CLASS_INIT;
        break;
    }
  }

  private Preloader(int i) {
    this.mode = i;
  }
}
