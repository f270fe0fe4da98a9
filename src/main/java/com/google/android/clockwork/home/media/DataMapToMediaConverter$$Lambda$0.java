/*
 * Runnable holding a converter and a package name. When run, it asks the converter's data creator
 * to delete that package's item. The converter posts it to its main handler when the active
 * package changes.
 */
package com.google.android.clockwork.home.media;

final class DataMapToMediaConverter$$Lambda$0 implements Runnable {
    private final DataMapToMediaConverter converter;
    private final String packageName;

    @Override
    public final void run() {
        DataMapToMediaConverter converter = this.converter;
        String packageName = this.packageName;
        converter.mediaControlDataCreator.deleteItem(packageName);
    }

    DataMapToMediaConverter$$Lambda$0(DataMapToMediaConverter dataMapToMediaConverter, String packageName) {
        this.converter = dataMapToMediaConverter;
        this.packageName = packageName;
    }
}
