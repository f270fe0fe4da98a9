/*
 * Record of a saved tile screenshot: asset key, timestamp, locale display name and two version
 * strings. equals compares all five fields, and hashCode mixes them in the same order, so equal
 * entities hash alike. builder() returns a builder with every property preset to empty or zero.
 */
package unnamed;

public final class TileScreenshotEntity {
	public String assetKey;
	public long timestamp;
	public String locale;
	public String homeVersion;
	public String packageVersion;

	public TileScreenshotEntity() {
		
	}

	@Override
	public final boolean equals(Object o) {
		TileScreenshotEntity rhs;

		if ((o == this)) {
			return true;
		}
		if (!(o instanceof TileScreenshotEntity)) {
			return false;
		}
		rhs = ((TileScreenshotEntity) o);
		if ((!(assetKey.equals(rhs.assetKey)))) {
			return false;
		}
		if ((timestamp != rhs.timestamp)) {
			return false;
		}
		if ((!(locale.equals(rhs.locale)))) {
			return false;
		}
		if ((!(homeVersion.equals(rhs.homeVersion)))) {
			return false;
		}
		if ((!(packageVersion.equals(rhs.packageVersion)))) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		int h;

		h = 1;
		h *= 1000003;
		h ^= assetKey.hashCode();
		h *= 1000003;
		// Folds the long into 32 bits by xoring its two halves; for timestamp 0x100000002 this
		// gives 3.
		h ^= ((int) (((timestamp ^ (timestamp >>> 32)))));
		h *= 1000003;
		h ^= locale.hashCode();
		h *= 1000003;
		h ^= homeVersion.hashCode();
		h *= 1000003;
		h ^= packageVersion.hashCode();
		return h;
	}

	public TileScreenshotEntity(String assetKey, long timestamp, String locale, String homeVersion, String packageVersion) {
		this.assetKey = assetKey;
		this.timestamp = timestamp;
		this.locale = locale;
		this.homeVersion = homeVersion;
		this.packageVersion = packageVersion;
	}

	/**
	 * Because every property is preset, a builder from here always builds, even if the caller sets
	 * only some fields.
	 */
	public static TileScreenshotEntityBuilder builder() {
		TileScreenshotEntityBuilder builder;

		builder = new TileScreenshotEntityBuilder();
		builder.setAssetKey("");
		builder.setTimestamp(((long) 0));
		builder.setLocale("");
		builder.setHomeVersion("");
		builder.setPackageVersion("");
		return builder;
	}

	@Override
	public final String toString() {
		return "TileScreenshotEntity{assetKey=" + assetKey + ", timestamp=" + timestamp + ", locale=" + locale + ", homeVersion=" + homeVersion + ", packageVersion=" + packageVersion + "}";
	}
}
