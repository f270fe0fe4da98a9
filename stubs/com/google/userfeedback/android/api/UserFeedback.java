// Stand-in for the vendor feedback library's UserFeedback: one feedback in preparation; the last
// one made is sUserFeedback. Nothing is ever sent from this build.
package com.google.userfeedback.android.api;

public class UserFeedback {
    /** The feedback made last. */
    public static UserFeedback sUserFeedback;
    /** No service toast is shown in this build. */
    private static boolean toastShown;

    public boolean isSilentReport;
    public UserFeedbackSpec mSpec;
    public UserFeedbackReportBuilder mReportBuilder;
    public UserFeedbackReport mReport;
    public String mFeedbacktext;

    public UserFeedback() {
        sUserFeedback = this;
    }

    public static boolean serviceToastShown() {
        return toastShown;
    }
}
