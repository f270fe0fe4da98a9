package unnamed;

/** Supplies the summary line shown under a row of the developer options list. */
public interface SummaryProvider {
    CharSequence getSummary();
}
