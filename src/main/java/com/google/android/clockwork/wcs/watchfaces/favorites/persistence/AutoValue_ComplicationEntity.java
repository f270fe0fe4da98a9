/*
 * Holds one complication row as an immutable value: eight final fields, set once by the
 * constructor and each returned by its accessor. equals, hashCode and toString all cover the same
 * eight fields, so two entities that agree field by field are interchangeable in sets and maps.
 * toBuilder turns an entity back into a builder with every value copied, which is the path for
 * changing a stored row.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.persistence;

import java.util.Objects;

/** Value class of a complications table row; fields are read directly by the complication store. */
public final class AutoValue_ComplicationEntity extends ComplicationEntity {
    public final int complicationId;
    public final String watchFaceComponent;
    public final int watchFaceFavoriteId;
    public final int watchFaceSlotId;
    public final String provider;
    public final int type;
    public final boolean configActionPending;
    public final boolean setByUser;

    /**
     * Package-private; entities come from the builder's build, which has already checked the six
     * primitive properties. The two Strings may be null.
     */
    AutoValue_ComplicationEntity(int complicationId, String watchFaceComponent, int watchFaceFavoriteId,
            int watchFaceSlotId, String provider, int type, boolean configActionPending, boolean setByUser) {
        this.complicationId = complicationId;
        this.watchFaceComponent = watchFaceComponent;
        this.watchFaceFavoriteId = watchFaceFavoriteId;
        this.watchFaceSlotId = watchFaceSlotId;
        this.provider = provider;
        this.type = type;
        this.configActionPending = configActionPending;
        this.setByUser = setByUser;
    }

    @Override
    public int complicationId() {
        return complicationId;
    }

    @Override
    public String watchFaceComponent() {
        return watchFaceComponent;
    }

    @Override
    public int watchFaceFavoriteId() {
        return watchFaceFavoriteId;
    }

    @Override
    public int watchFaceSlotId() {
        return watchFaceSlotId;
    }

    @Override
    public String provider() {
        return provider;
    }

    @Override
    public int type() {
        return type;
    }

    @Override
    public boolean configActionPending() {
        return configActionPending;
    }

    @Override
    public boolean setByUser() {
        return setByUser;
    }

    @Override
    public ComplicationEntity$Builder toBuilder() {
        // The builder starts with all tracked bits set, so build on it needs no further setter
        // calls.
        return new AutoValue_ComplicationEntity$Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any ComplicationEntity, not only this class, and reads the other side through
        // its accessors.
        if (!(o instanceof ComplicationEntity)) {
            return false;
        }
        ComplicationEntity that = (ComplicationEntity) o;
        // Objects.equals treats two null Strings as equal, so a null component or provider does
        // not throw.
        return complicationId == that.complicationId()
                && Objects.equals(watchFaceComponent, that.watchFaceComponent())
                && watchFaceFavoriteId == that.watchFaceFavoriteId()
                && watchFaceSlotId == that.watchFaceSlotId()
                && Objects.equals(provider, that.provider())
                && type == that.type()
                && configActionPending == that.configActionPending()
                && setByUser == that.setByUser();
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the eight values into an array and combines them. It covers exactly
        // the fields equals compares, so equal entities get equal hashes.
        return Objects.hash(complicationId, watchFaceComponent, watchFaceFavoriteId, watchFaceSlotId,
                provider, type, configActionPending, setByUser);
    }

    @Override
    public String toString() {
        return "ComplicationEntity{complicationId=" + complicationId
                + ", watchFaceComponent=" + watchFaceComponent
                + ", watchFaceFavoriteId=" + watchFaceFavoriteId
                + ", watchFaceSlotId=" + watchFaceSlotId
                + ", provider=" + provider
                + ", type=" + type
                + ", configActionPending=" + configActionPending
                + ", setByUser=" + setByUser + "}";
    }
}
