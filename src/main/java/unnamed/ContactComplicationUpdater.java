package unnamed;

import android.content.res.Resources;

/**
 * What the contact complication provider builds its data from: the stored complication states,
 * the contact repository, the complication data builder, the content resolver and resources.
 */
public final class ContactComplicationUpdater {
    public final TileWrapper stateStore;
    public final ContactRepository contactRepository;
    public final ComplicationDataBuilder2 dataBuilder;
    public final TileWrapper contentResolver;
    public final Resources resources;

    public ContactComplicationUpdater(TileWrapper stateStore, ContactRepository contactRepository, ComplicationDataBuilder2 dataBuilder, TileWrapper contentResolver, Resources resources) {
        this.stateStore = stateStore;
        this.contactRepository = contactRepository;
        this.dataBuilder = dataBuilder;
        this.contentResolver = contentResolver;
        this.resources = resources;
    }
}
