// Stand-in for the vendor feedback library's UserFeedbackCrashBuilder: the crash fields gathered
// before a UserFeedbackCrashData is made. Nothing is ever sent from this build.
package com.google.userfeedback.android.api;

public class UserFeedbackCrashBuilder {
    public String exceptionClassName;
    public String throwFileName;
    public int throwLineNumber;
    public String throwClassName;
    public String throwMethodName;
    public String stackTrace;
}
