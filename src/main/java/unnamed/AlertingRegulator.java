/*
 * Holds three untyped slots, tracker, muter and filter, whose contents depend on which constructor
 * ran, and dumps them in a layout chosen by variant. In dumpState, variant 0 reads muter as the
 * bridge-mode config that the four-argument constructor stores. Variant 1 reads the ArrayMap and
 * lock object from the int-only constructor, and every other variant reads the three filters from
 * the last constructor. Each branch casts its slots to the types it expects, so a variant paired
 * with the wrong constructor throws ClassCastException. makeKey is a standalone string helper.
 */
package unnamed;

import androidx.collection.ArrayMap;

public final class AlertingRegulator implements StateDumpable {
    /**
     * Selects the dumpState branch; the constructors store it without checking it against what
     * they put in the slots.
     */
    private final int variant;
    public final Object tracker;
    public final Object muter;
    public final Object filter;

    /**
     * Sets tracker and muter to new ArrayMaps and filter to a plain lock object, which is the
     * layout variant 1 dumps.
     */
    public AlertingRegulator(int variant) {
        this.variant = variant;
        this.tracker = new ArrayMap();
        this.muter = new ArrayMap();
        this.filter = new Object();
    }

    @Override
    public final void dumpState(IndentingPrinter indentingPrinter, boolean verbose) {
        switch (this.variant) {
            case 0:
                indentingPrinter.println("Micro-app packages with special bridging mode:");
                ((InMemoryBridgeModeConfig) this.muter).dumpState(indentingPrinter, verbose);
                return;
            case 1:
                indentingPrinter.increaseIndent();
                // Iterates under filter's monitor, so code that synchronizes on the same object
                // cannot change tracker during the loop; only the keys are printed, never the
                // values.
                synchronized (this.filter) {
                    for (int i = 0; i < ((ArrayMap) this.tracker).size(); i++) {
                        indentingPrinter.printlnObject(((ArrayMap) this.tracker).keyAt(i));
                    }
                }
                indentingPrinter.decreaseIndent();
                return;
            default:
                indentingPrinter.println("StreamAlertingRegulator");
                // Opens three nested indent levels (here, at the off-body filter and at its muter)
                // and closes all three before returning, so the printer's indent ends where it
                // started.
                indentingPrinter.increaseIndent();
                TheaterModeFilter theaterModeFilter = (TheaterModeFilter) this.muter;
                theaterModeFilter.dumpState(indentingPrinter, verbose);
                InterruptionFilter interruptionFilter = (InterruptionFilter) this.tracker;
                interruptionFilter.dumpState(indentingPrinter, verbose);
                Object obj = this.filter;
                OffBodyFilter offBodyFilter = (OffBodyFilter) obj;
                indentingPrinter.write("OffBodyAlertingFilter");
                indentingPrinter.increaseIndent();
                indentingPrinter.printKeyValue("shouldMuteAlerting", offBodyFilter.muted);
                // The muter is fetched through the off-body filter's enabledFlag supplier on each
                // dump rather than held by this class.
                OffBodyAlertingMuter offBodyAlertingMuter = (OffBodyAlertingMuter) offBodyFilter.enabledFlag.get();
                indentingPrinter.write("OffBodyAlertingMuter");
                indentingPrinter.increaseIndent();
                indentingPrinter.printKeyValue("enabledInSettings", offBodyAlertingMuter.muteWhenOffBody);
                indentingPrinter.printKeyValue("onbody", offBodyAlertingMuter.onBody);
                indentingPrinter.printKeyValue("isPlugged", offBodyAlertingMuter.ambientMode);
                indentingPrinter.printKeyValue("isConnected", offBodyAlertingMuter.dozing);
                indentingPrinter.newline();
                LlobDetector llobDetector = offBodyAlertingMuter.detector;
                // The detector may be absent, and is then left out of the dump.
                if (llobDetector != null) {
                    llobDetector.dumpState(indentingPrinter, verbose);
                }
                indentingPrinter.decreaseIndent();
                indentingPrinter.decreaseIndent();
                indentingPrinter.newline();
                indentingPrinter.decreaseIndent();
                return;
        }
    }

    public AlertingRegulator(BridgeModeDataItemWriter cardsRpc, ExecutorProvider executorProvider, InMemoryBridgeModeConfig inMemoryBridgeModeConfig, int variant) {
        this.variant = variant;
        // In this layout filter holds the background executor rather than a lock object.
        this.filter = executorProvider.getBackgroundExecutor();
        this.tracker = cardsRpc;
        this.muter = inMemoryBridgeModeConfig;
    }

    public AlertingRegulator(OffBodyFilter offBodyFilter, InterruptionFilter interruptionFilter, TheaterModeFilter theaterModeFilter, int variant) {
        this.variant = variant;
        this.muter = theaterModeFilter;
        this.filter = offBodyFilter;
        this.tracker = interruptionFilter;
    }

    /**
     * Joins the string and the index with a hyphen, so makeKey("pkg", 2) gives "pkg-2", and a null
     * str gives "null-2".
     */
    public static String makeKey(String str, int index) {
        return str + "-" + index;
    }
}
