package unnamed;

final class TileScreenshotDeleteQuery
        extends arn {

    public TileScreenshotDeleteQuery(arj __db) {
        super(__db);
    }

    @Override
    public final String a() {
        // save binds the asset key to this single placeholder at index 1.
        return "DELETE FROM tile_screenshot WHERE asset_key = ?";
    }
}
