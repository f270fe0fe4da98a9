// Stand-in for the vendor feedback library's UserFeedbackCrashData: the crash carried by a
// feedback report. Nothing is ever sent from this build.
package com.google.userfeedback.android.api;

public class UserFeedbackCrashData {
    public final String exceptionClassName;
    public final String throwFileName;
    public final int throwLineNumber;
    public final String throwClassName;
    public final String throwMethodName;
    public final String stackTrace;

    public UserFeedbackCrashData(String exceptionClassName, String throwFileName, int throwLineNumber,
            String throwClassName, String throwMethodName, String stackTrace) {
        this.exceptionClassName = exceptionClassName;
        this.throwFileName = throwFileName;
        this.throwLineNumber = throwLineNumber;
        this.throwClassName = throwClassName;
        this.throwMethodName = throwMethodName;
        this.stackTrace = stackTrace;
    }
}
