/*
 * Stateless singleton listener that only logs each off-body change, as onBody or offBody, under
 * the RadioSwitcherOB tag.
 */
package unnamed;

public final class OffBodyRadioListener implements OffBodyListener {
    public static final OffBodyRadioListener INSTANCE = new OffBodyRadioListener();

    @Override
    public final void onOffBodyChanged(final boolean onBody) {
        LogUtil.debugFormat("RadioSwitcherOB", "offBodyStateChange(%s)", onBody ? "onBody" : "offBody");
    }

    private OffBodyRadioListener() {
    }
}
