package unnamed;

import com.google.android.clockwork.home.bugreport.BugReportUploaderService;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;

/**
 * The result of sending the bug report code to the companion (split from ResultCallbackHandler,
 * kind 8): the upload ends with the code either way, its flag telling whether the code reached
 * the companion.
 */
public final class BugReportCodeSentCallback implements ResultCallback {
    private final BugReportUploaderService service;
    private final String code;

    public BugReportCodeSentCallback(BugReportUploaderService service, String code) {
        this.service = service;
        this.code = code;
    }

    @Override
    public final void onResult(Result apiResult) {
        BugReportUploaderService bugReportUploaderService = this.service;
        String str6 = this.code;
        // finishWithCode runs on both paths; its flag reports whether the code reached the
        // companion.
        if (apiResult.getStatus().isSuccess()) {
            bugReportUploaderService.finishWithCode(str6, true);
        } else {
            LogUtil.warn("BugReportUploader", "Failed to send bug report code to companion");
            bugReportUploaderService.finishWithCode(str6, false);
        }
    }
}
