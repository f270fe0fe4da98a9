/*
 * Enumerates known issues, each with a fixed tracker id string in bugId.
 */
package unnamed;

public enum KnownIssue {
    GMSCORE_AWAIT("b/68398703"),
    SETUPLOGGER_DISCREPANCIES("b/68332855");
    
    public final String bugId;

    private KnownIssue(String bugId) {
        this.bugId = bugId;
    }
}
