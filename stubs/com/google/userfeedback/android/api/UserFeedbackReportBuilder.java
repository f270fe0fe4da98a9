// Stand-in for the vendor feedback library's UserFeedbackReportBuilder: fills a report from its
// spec. Nothing is ever sent from this build.
package com.google.userfeedback.android.api;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class UserFeedbackReportBuilder {
    public final UserFeedbackSpec mSpec;

    public UserFeedbackReportBuilder(UserFeedbackSpec spec) {
        this.mSpec = spec;
    }

    /** Runs the given logcat command and returns its lines, or null when it cannot be run. */
    public static List<String> collectLogcatOutput(List<String> command) {
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            List<String> lines = new ArrayList<>();
            try (BufferedReader reader =
                    new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    lines.add(line);
                }
            }
            return lines;
        } catch (IOException e) {
            return null;
        }
    }

    /** Adds what the user gave: the feedback text of the current feedback, when there is one. */
    public void populateUserInitiatedFeedbackData(UserFeedbackReport report) {
        UserFeedback current = UserFeedback.sUserFeedback;
        if (current != null && current.mFeedbacktext != null) {
            report.description = current.mFeedbacktext;
        }
    }
}
