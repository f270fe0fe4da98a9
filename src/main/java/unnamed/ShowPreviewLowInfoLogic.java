/*
 * Preview rule of level 0 whose two checks reject every row, writing a debug line on each call.
 */
package unnamed;

public final class ShowPreviewLowInfoLogic extends RecordRule {
    public static final ShowPreviewLowInfoLogic INSTANCE = new ShowPreviewLowInfoLogic();

    @Override
    public final boolean matchesAlerting(ChildRow metadata) {
        LogUtil.debugLoggable("StreamPreviewLogic", "should extended preview (low info): never");
        return false;
    }

    @Override
    public final boolean matchesSilent(ChildRow metadata) {
        LogUtil.debugLoggable("StreamPreviewLogic", "should preview (low info): never");
        return false;
    }

    public ShowPreviewLowInfoLogic() {
        // 0 is the lowest of the levels the shown rules pass to RecordRule (0, 1 and 2).
        super(0);
    }
}
