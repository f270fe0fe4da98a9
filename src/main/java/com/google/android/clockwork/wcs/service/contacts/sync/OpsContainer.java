/*
 * Holds one batch's provider operations in order, plus the photo writes deferred until that batch
 * has been applied.
 */
package com.google.android.clockwork.wcs.service.contacts.sync;

import java.util.ArrayList;
import java.util.List;

final class OpsContainer {
    final ArrayList operations;
    final List postCreatePhotoWrites;

    public OpsContainer() {
        super();
        this.operations = new ArrayList();
        this.postCreatePhotoWrites = new ArrayList();
    }
}
