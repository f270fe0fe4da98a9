/*
 * Collects the five screenshot properties and builds a TileScreenshotEntity only when all of them
 * are set. The string setters reject null at once. A separate flag records whether the timestamp
 * was ever set, since zero is a valid timestamp.
 */
package unnamed;

public final class TileScreenshotEntityBuilder {
	private String assetKey;
	private long timestamp;
	private String locale;
	private String homeVersion;
	private String packageVersion;
	private byte timestampSet;

	public final TileScreenshotEntity build() {
		String missing;
		TileScreenshotEntity entity;

		// Every missing name is collected before failing. A fresh builder with only assetKey set
		// fails with "Missing required properties: timestamp locale homeVersion packageVersion".
		missing = "";
		if ((assetKey == null)) {
			missing += " assetKey";
		}
		if ((timestampSet == 0)) {
			missing += " timestamp";
		}
		if ((locale == null)) {
			missing += " locale";
		}
		if ((homeVersion == null)) {
			missing += " homeVersion";
		}
		if ((packageVersion == null)) {
			missing += " packageVersion";
		}
		if (!(missing.isEmpty())) {
			throw new IllegalStateException("Missing required properties:" + missing);
		}
		entity = new TileScreenshotEntity(assetKey, timestamp, locale, homeVersion, packageVersion);
		return entity;
	}

	public final void setAssetKey(String assetKey) {
		if ((assetKey == null)) {
			throw new NullPointerException("Null assetKey");
		}
		this.assetKey = assetKey;
	}

	public final void setHomeVersion(String homeVersion) {
		if ((homeVersion == null)) {
			throw new NullPointerException("Null homeVersion");
		}
		this.homeVersion = homeVersion;
	}

	public final void setLocale(String locale) {
		if ((locale == null)) {
			throw new NullPointerException("Null locale");
		}
		this.locale = locale;
	}

	public final void setPackageVersion(String packageVersion) {
		if ((packageVersion == null)) {
			throw new NullPointerException("Null packageVersion");
		}
		this.packageVersion = packageVersion;
	}

	public final void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
		this.timestampSet = 1;
	}
}
