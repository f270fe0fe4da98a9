package unnamed;

/**
 * What WeatherTileController hands a tile provider: a status (0 data, 1 retry, 2 location error,
 * 3 waiting for a fetch), the data for status 0 (weather tile data, or the UV index entry for
 * request type 1), and whether the answer came from stored weather.
 */
public final class WeatherTileResult {
    public final Object data;
    public final int status;
    public final boolean cached;

    public WeatherTileResult(WeatherTileData tileData, Object indexData, int status, boolean cached) {
        this.data = tileData != null ? tileData : indexData;
        this.status = status;
        this.cached = cached;
    }
}
