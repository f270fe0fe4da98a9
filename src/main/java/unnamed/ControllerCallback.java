package unnamed;

import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.home.accountsyncsink.ChannelAccountSinkService;

/**
 * Posted when the Wi-Fi request for an account transfer is answered or times out; it may run
 * twice (network available, then the timeout), and only the first run continues the transfer.
 */
public final class ControllerCallback implements Runnable {
    private final MultiTargetHolder transferListener;

    public ControllerCallback(MultiTargetHolder transferListener) {
        this.transferListener = transferListener;
    }

    @Override
    public final void run() {
        ChannelAccountSinkService service = (ChannelAccountSinkService) transferListener.a;
        if (service.wifiConnected) {
            return;
        }
        service.wifiConnected = true;
        AccountSyncServiceController serviceController = service.serviceController;
        if (serviceController == null) {
            LogUtil.warn("ChannelAcctSinkService", "serviceController stopped unexpectedly!");
            return;
        }
        serviceController.continueTransfer();
    }
}
