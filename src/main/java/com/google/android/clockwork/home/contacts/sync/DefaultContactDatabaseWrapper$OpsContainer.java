package com.google.android.clockwork.home.contacts.sync;

import java.util.ArrayList;
import java.util.List;

/* Holds the provider operations and pending photo writes of one batch. */
final class DefaultContactDatabaseWrapper$OpsContainer {
    /**
     * Order matters here because back references point at positions in this list.
     */
    public ArrayList operations = new ArrayList();
    public List postCreatePhotoWrites = new ArrayList();
}
