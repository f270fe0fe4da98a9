/*
 * Immutable provider config that pairs a tile id with its provider component. Two configs are
 * equal, and hash alike, exactly when both the id and the component match; Objects.equals also
 * handles a null component.
 */
package unnamed;

import android.content.ComponentName;

import com.google.android.libraries.wear.wcs.contract.dataproviders.ProviderConfig;

import java.util.Objects;

public final class TileConfig
		implements ProviderConfig {
	public final int tileId;
	public final ComponentName provider;

	@Override
	public final boolean equals(Object obj) {
		int id;

		if ((this == obj)) {
			return true;
		}
		if (!(obj instanceof TileConfig)) {
			return false;
		}
		id = ((TileConfig) obj).tileId;
		return ((tileId == id) && (Objects.equals(provider, ((TileConfig) obj).provider)));
	}

	@Override
	public final int getId() {
		return tileId;
	}

	@Override
	public final ComponentName getProvider() {
		return provider;
	}

	@Override
	public final int getType() {
		// Every TileConfig reports type 0.
		return 0;
	}

	@Override
	public final int hashCode() {
		return Objects.hash(new Object[] { tileId, provider });
	}

	@Override
	public final String toString() {
		return ("TileConfig{id=" + tileId + ", provider=" + provider + "}");
	}

	public TileConfig(int tileId, ComponentName provider) {
		this.tileId = tileId;
		this.provider = provider;
	}
}
