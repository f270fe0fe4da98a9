/*
 * Preview rule of level 2: matchesAlerting accepts any row, and matchesSilent accepts a row only
 * while it is alerting and not pushed down, logging its inputs and result.
 */
package unnamed;

public final class ShowPreviewHighInfoLogic extends RecordRule {
    public static final ShowPreviewHighInfoLogic INSTANCE = new ShowPreviewHighInfoLogic();

    @Override
    public final boolean matchesAlerting(ChildRow metadata) {
        return true;
    }

    @Override
    public final boolean matchesSilent(ChildRow metadata) {
        // Unlike the medium rule, previewed is ignored, so an already previewed alerting card
        // still matches.
        boolean z = metadata.alerting && !metadata.wasPushedDown;
        LogUtil.debugLoggableFormat("StreamPreviewLogic", "should preview (high info): %s isAlerting=%b wasPushDown=%b shouldPreview=%b", metadata, Boolean.valueOf(metadata.alerting), Boolean.valueOf(metadata.wasPushedDown), Boolean.valueOf(z));
        return z;
    }

    public ShowPreviewHighInfoLogic() {
        super(2);
    }
}
