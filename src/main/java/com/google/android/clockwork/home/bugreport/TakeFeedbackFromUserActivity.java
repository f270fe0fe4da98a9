/*
 * Runs a spoken questionnaire before a bug report. Each question opens VoiceInputActivity for a
 * result, using the question's position as the request code. onActivityResult advances the index,
 * keeps the returned audio URI, and either asks again or finishes. Any non-OK result, and the end
 * of the list, both send ACTION_BUG_REPORT and show a toast, so the report is taken even when
 * recording is skipped. QUESTIONS and AUDIO_NAMES are read with the same index and must stay the
 * same length. The static helpers let other code check whether audio input applies and list the
 * recordings in the shared cache folder.
 */
package com.google.android.clockwork.home.bugreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.GKeys;
import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import com.google.common.collect.ImmutableList;

/**
 * Asks the user spoken questions through {@link VoiceInputActivity} and then takes a bug report.
 */
public class TakeFeedbackFromUserActivity extends Activity {
    private static final boolean DEBUG_LOGGING = Log.isLoggable("cwbugreport", Log.DEBUG);
    private static final ImmutableList<String> QUESTIONS =
        ImmutableList.of(
            "What were you doing, and what went wrong?");
    private static final ImmutableList<String> AUDIO_NAMES =
        ImmutableList.of(
            "doing");

    /**
     * Data URIs from successful answers, in question order; a result whose intent carries no data
     * adds a null entry.
     */
    private final ArrayList<Uri> resultUris = new ArrayList<>();

    private int questionIndex = 0;

    private void askNextQuestion() {
        logDebug("askNextQuestion()");

        String audioName = AUDIO_NAMES.get(questionIndex);
        String request = QUESTIONS.get(questionIndex);
        // The request code is the question's index, so onActivityResult can tell which question
        // was answered without relying on questionIndex.
        int requestCode = questionIndex;

        // Logs under the voice input tag and its flag, not this class's own.
        if (VoiceInputActivity.DEBUG_LOGGING) {
            Log.d("VoiceInputActivity",
                "createAndShow(" + this + ", " + audioName + ", " + request + ", " + requestCode + ")");
        }

        Intent intent = new Intent(this, VoiceInputActivity.class);
        intent.putExtra("audio_name", audioName);
        intent.putExtra("question_text", request);
        startActivityForResult(intent, requestCode);
    }

    private static void logDebug(String message) {
        if (DEBUG_LOGGING) {
            Log.d("cwbugreport", message);
        }
    }

    public static List<File> getAudioInputFiles(Context context) {
        logDebug("getAudioInputFiles(" + context + ")");

        // The same folder VoiceInputActivity records into, so these are the files left by earlier
        // answers.
        File[] files =
            new File(
                context.getExternalCacheDir().getAbsoluteFile(),
                "bugreportaudio").listFiles();
        // A missing folder makes listFiles return null; both that and an empty folder yield a new,
        // empty list.
        if (files == null || files.length <= 0) {
            return new ArrayList<>();
        }

        if (DEBUG_LOGGING) {
            logDebug("getAudioInputFiles(" + context + "):");
            for (int i = 0; i < files.length; i++) {
                Log.d("cwbugreport", ("File: " + files[i].getAbsolutePath()));
            }
        }
        // Fixed-size list backed by the array, so callers cannot add or remove entries.
        return Arrays.asList(files);
    }

    public static boolean isAudioInputForBugreportingEnabled(Context context) {
        logDebug("isAudioInputForBugreportingEnabled(" + context + ")");
        // All four must hold: the flag is on, the build type is not user, the server key does not
        // disable it, and the Bluetooth mode equals 2.
        return FeatureFlags.INSTANCE.get(context).isAudioInputBugreportingEnabled()
            && !"user".equals(Build.TYPE)
            && !(Boolean) GKeys.DISABLE_BUGREPORT_AUDIO_INPUT.get()
            && ((BluetoothModeProvider) BluetoothModeManager.LOG.get(context)).getBluetoothMode() == 2;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        logDebug("onActivityResult(" + requestCode + ", " + resultCode + ", " + data + ")");

        // Skipping or cancelling a question still triggers the report, just without further audio.
        if (resultCode != Activity.RESULT_OK) {
            sendBroadcast(new Intent(Intent.ACTION_BUG_REPORT));
            Toast.makeText(this, "Taking bug report!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Derived from requestCode rather than incremented, so the next question follows the one
        // actually answered.
        questionIndex = requestCode + 1;
        if (data != null) {
            resultUris.add(data.getData());
        }

        // With the single question, answering index 0 sets questionIndex to 1, and 1 + 1 >= 1, so
        // the report starts with no second prompt.
        if (questionIndex + 1 >= QUESTIONS.size()) {
            sendBroadcast(new Intent(Intent.ACTION_BUG_REPORT));
            Toast.makeText(this, "Taking bug report!", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        askNextQuestion();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logDebug("onCreate(" + savedInstanceState + ")");

        askNextQuestion();
        // Set after the first question is launched; no later call in this class changes it.
        setResult(Activity.RESULT_CANCELED);
    }

    public static void startTakingFeedback(Context context) {
        logDebug("startTakingFeedback(" + context + ")");
        Intent intent = new Intent(context, TakeFeedbackFromUserActivity.class);
        context.startActivity(intent);
    }
}
