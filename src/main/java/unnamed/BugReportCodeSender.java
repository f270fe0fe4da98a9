package unnamed;

import com.google.android.clockwork.home.bugreport.BugReportUploaderService;
import com.google.android.clockwork.home.bugreport.Constants;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.Wearable;

/**
 * Sends the bug report code that the upload returned to the connected companion, on the Buganizer
 * RPC path (split from DispatchRunnable2, kind 2); {@link BugReportCodeSentCallback} then ends the
 * upload with the code.
 */
public final class BugReportCodeSender implements Runnable {
    private final BugReportUploaderService service;
    private final String code;

    public BugReportCodeSender(BugReportUploaderService service, String code) {
        this.service = service;
        this.code = code;
    }

    @Override
    public final void run() {
        BugReportUploaderService bugReportUploaderService = this.service;
        String code = this.code;
        // With no connected node the code cannot be relayed, so the service finishes
        // with the code and false.
        if (bugReportUploaderService.connectedNode == null) {
            LogUtil.warn("BugReportUploader", "mPeerNode was null so couldn't send code to companion");
            bugReportUploaderService.finishWithCode(code, false);
            return;
        }
        BugReportCodeSentCallback resultCallbackHandler = new BugReportCodeSentCallback(bugReportUploaderService, code);
        DataMap codeMap = new DataMap();
        // The code goes under the key bug_report_code. The result of the send is
        // handled by a BugReportCodeSentCallback.
        codeMap.putString("bug_report_code", code);
        byte[] data = codeMap.toByteArray();
        WearableHost.setCallback(Wearable.MessageApi.sendMessage(WearableHost.getSharedClient(), bugReportUploaderService.connectedNode.getId(), Constants.PATH_BUGANIZER_RPC, data), resultCallbackHandler);
    }
}
