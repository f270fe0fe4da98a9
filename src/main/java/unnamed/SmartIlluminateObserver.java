/*
 * Content observer that rereads the smart illuminate setting whenever the watched setting changes.
 */
package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

public final class SmartIlluminateObserver extends ContentObserver {
    final SmartIlluminateConfig config;

    public SmartIlluminateObserver(SmartIlluminateConfig smartIlluminateConfig, Handler handler) {
        super(handler);
        this.config = smartIlluminateConfig;
    }

    /**
     * The self-change flag is ignored; every notification triggers a full refresh on the config's
     * stored context.
     */
    @Override
    public final void onChange(boolean z) {
        SmartIlluminateConfig smartIlluminateConfig = this.config;
        smartIlluminateConfig.refresh(smartIlluminateConfig.context);
    }
}
