package unnamed;

import android.content.ContentResolver;
import android.provider.Settings;

/**
 * Writes one setting off the calling thread, picked by kind. Kind 9 writes the screen brightness
 * through the brightness read-writer's content resolver (the WatchFaceSupport that SettingsReadTask
 * reads from).
 */
public final class SettingsWriteTask implements Runnable {
    private final int kind;
    final Object target;
    final int value;

    public SettingsWriteTask(WatchFaceSupport readWriter, int value, int kind) {
        this.kind = kind;
        this.target = readWriter;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 9:
                ContentResolver resolver = (ContentResolver) ((WatchFaceSupport) this.target).secondaryDependency;
                Settings.System.putInt(resolver, "screen_brightness", this.value);
                return;
            default:
                return;
        }
    }
}
