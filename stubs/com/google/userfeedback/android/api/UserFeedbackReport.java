// Stand-in for the vendor feedback library's UserFeedbackReport: the fields of one feedback
// report. Nothing is ever sent from this build.
package com.google.userfeedback.android.api;

import java.util.ArrayList;
import java.util.List;

public class UserFeedbackReport {
    public String chosenAccount;
    public final List<String> runningApplications = new ArrayList<>();
    public String device;
    public String buildId;
    public String buildType;
    public String model;
    public String board;
    public String brand;
    public String codename;
    public String incremental;
    public String release;
    public String product;
    public int sdkInt;
    public String description;
    public String uiLanguage;
    public List<ProductSpecificBinaryDataHolder> productSpecificBinaryData;
    public int phoneType;
    public int networkType;
    public String networkName;
    public long timestamp;
    public List<String> systemLog;
    public UserFeedbackCrashData crashData;
    public String packageName;
    public String processName;
    public int packageVersion;
    public String packageVersionName;
    public String installerPackageName;
    public boolean isSystemApp;
    private boolean readyToSubmit;

    public void setReadyToSubmit(boolean readyToSubmit) {
        this.readyToSubmit = readyToSubmit;
    }

    public boolean isReadyToSubmit() {
        return readyToSubmit;
    }
}
