package unnamed;

/** Told after the OOBE version was cleared, so getOobeVersion() already reads 0. */
public interface OobeResetListener {
    void onReset();
}
