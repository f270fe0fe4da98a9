/*
 * Records one spoken answer into the external cache and returns it to the caller as a file URI.
 * The question text and audio name come from intent extras read in onCreate. A tap on the record
 * button checks RECORD_AUDIO, requesting it if needed, then starts recording; a second tap stops
 * it and returns RESULT_OK with the file URI. The result defaults to RESULT_CANCELED, so finishing
 * any other way, including onPause when nothing is recording, reports a cancel. The recording
 * flag, recorder, pollTask and visualizer are public, so code outside this class can reach them,
 * such as the message handler and the MediaRecorderHelper built with this activity.
 */
package com.google.android.clockwork.home.bugreport;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import unnamed.MediaRecorderHelper;
import unnamed.OobeBaseActivity;
import unnamed.PollTask;
import unnamed.VoiceInputMessageHandler;

/**
 * An activity which records voice input and returns the results.
 */
public class VoiceInputActivity extends OobeBaseActivity
    implements View.OnClickListener,
    MediaRecorder.OnErrorListener,
    MediaRecorder.OnInfoListener {

  /**
   * Also read by TakeFeedbackFromUserActivity to gate the logging before it launches this
   * activity.
   */
  public static final boolean DEBUG_LOGGING = Log.isLoggable("VoiceInputActivity",
      Log.DEBUG);
  private static final String[] REQUIRED_PERMISSIONS = new String[] {
      Manifest.permission.RECORD_AUDIO
  };

  /**
   * Runs pollTask callbacks on the main thread; stopRecording removes them.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * Built with this activity; onPause drops its pending what-1 messages and sends it a what-2
   * message.
   */
  public final Handler messageHandler = new VoiceInputMessageHandler(this);

  private String audioName;

  public TextView statusText;
  public View recordButton;
  private TextView questionText;
  public ProgressBar progressBar;
  public VoiceInputVisualizerView visualizer;
  public ImageView micIcon;

  /**
   * File URI of the latest recording target. startRecording deletes the file it points to before
   * choosing a new one, and returnRecordedAudio hands it back.
   */
  private Uri outputUri;

  /**
   * Null until the first start and again after each stop, which releases it.
   */
  public MediaRecorder recorder = null;

  public PollTask pollTask = null;
  public MediaRecorderHelper mediaRecorderHelper = null;

  /**
   * stopRecording returns early and onPause skips returning audio while this is false.
   */
  public boolean recording = false;

  public final void bindClickListener() {
    if (recordButton != null) {
      recordButton.setOnClickListener(this);
    }
  }

  @Override
  public final void onClick(View view) {
    if (view != recordButton) {
      return;
    }

    if (!recording) {
      // hasPermissions stays true only if every required permission is granted.
      boolean hasPermissions = true;
      for (String permission : REQUIRED_PERMISSIONS) {
        hasPermissions = hasPermissions
            && (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED);
      }

      if (!hasPermissions) {
        for (String permission : REQUIRED_PERMISSIONS) {
          if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            // The rationale toast is shown before the system prompt when Android says one is
            // warranted; each missing permission gets its own request with code 1.
            if (shouldShowRequestPermissionRationale(permission)) {
              showPermissionRationale();
            }
            requestPermissions(new String[] { permission }, 1);
          }
        }
        // Recording then starts from onRequestPermissionsResult once the user answers, not from
        // this tap.
        return;
      }

      // Disabled before starting so repeated taps cannot start or stop twice; this class never
      // enables it again.
      view.setEnabled(false);

      startRecording();
    } else {
      view.setEnabled(false);

      stopRecording();
      // Stopping comes first so the file is closed before its URI is handed back.
      returnRecordedAudio();
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Cancelled is the default until a recording is returned.
    setResult(Activity.RESULT_CANCELED);
    setContentView(R.layout.home_activity_voice_input);

    recordButton = findViewById(R.id.record_button);
    visualizer = findViewById(R.id.visualizer);
    questionText = findViewById(R.id.question_text);
    statusText = findViewById(R.id.status_text);
    statusText.setText("Tap to start recording");
    micIcon = findViewById(R.id.mic_icon);
    progressBar = findViewById(R.id.progress_bar);

    bindClickListener();

    Intent startingIntent = getIntent();
    // Both extras are optional; without audio_name the file name begins with null.
    if (startingIntent.hasExtra("question_text")) {
      String displayedQuestion = startingIntent.getStringExtra("question_text");
      questionText.setText(displayedQuestion);
    }

    if (startingIntent.hasExtra("audio_name")) {
      audioName = startingIntent.getStringExtra("audio_name");
    }
  }

  @Override
  public final void onError(MediaRecorder mr, int what, int extra) {
    // Only these two errors stop recording, and others are ignored. Unlike a tap, an error does
    // not return the audio, so the activity stays open and the status text invites another try.
    switch (what) {
      case MediaRecorder.MEDIA_ERROR_SERVER_DIED: // Fall through
      case MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN:
        stopRecording();
    }
  }

  @Override
  public final void onInfo(MediaRecorder mr, int what, int extra) {
    // Unknown infos and either limit being reached all end the recording the same way; the file so
    // far is kept but not returned.
    switch (what) {
      case MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN: // Fall through
      case MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED: // Fall through
      case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED:
        stopRecording();
    }
  }

  @Override
  public final void onPause() {
    super.onPause();

    // Leaving the screen mid-recording still returns what was captured; otherwise the result stays
    // cancelled.
    if (recording) {
      stopRecording();
      returnRecordedAudio();
    }

    messageHandler.removeMessages(1);
    Message stopListeningMessage = new Message();
    stopListeningMessage.what = 2;
    messageHandler.sendMessage(stopListeningMessage);

    // Finishing unconditionally means the question cannot be resumed after the activity is paused.
    finish();
  }

  @Override
  public final void onRequestPermissionsResult(
      int requestCode,
      String[] permissions,
      int[] grantResults) {
    // Other request codes skip the check and start recording directly; an empty grantResults array
    // also counts as granted.
    if (requestCode == 1) {
      boolean grantedAll = true;
      for (int result : grantResults) {
        grantedAll = grantedAll && (result == PackageManager.PERMISSION_GRANTED);
      }

      if (!grantedAll) {
        showPermissionRationale();
        return;
      }
    }

    startRecording();
  }

  /**
   * Returns the file URI as the result data with RESULT_OK; the caller stores it in its resultUris
   * list.
   */
  public final void returnRecordedAudio() {
    if (outputUri == null) {
      Log.e("VoiceInputActivity", "Failed to capture voice input!");
      finish();
    }
    Intent retResult = new Intent();
    retResult.setData(outputUri);
    setResult(Activity.RESULT_OK, retResult);

    finish();
  }

  private void showPermissionRationale() {
    Toast.makeText(
        this,
        "Please allow us to conveniently record your response.",
        Toast.LENGTH_SHORT).show();
  }

  private void startRecording() {
    if (!recording) {
      if (recorder != null) {
        recorder.reset();
      } else {
        recorder = new MediaRecorder();
      }

      // MediaRecorder needs the source before the output format, and the format before the output
      // file and encoder, all before the helper starts it.
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);

      // Deletes the previous take so only the new recording remains at the returned URI.
      if (outputUri != null) {
        File oldFile = new File(outputUri.getPath());
        if (oldFile.exists()) {
          oldFile.delete();
        }
      }

      // Example: audio name doing with a US locale gives bugreportaudio/doing_US.3gp; an empty
      // country gives doing_.3gp.
      Locale locale = getResources().getConfiguration().locale;
      File outFile =
          new File(
              new File(
                  getExternalCacheDir().getAbsoluteFile(),
                  "bugreportaudio"),
              new StringBuilder(String.valueOf(audioName))
                  .append("_")
                  .append(locale.getCountry())
                  .append(".3gp")
                  .toString());

      // Throws rather than recording into a folder that does not exist.
      if (!outFile.getParentFile().exists() && !outFile.getParentFile().mkdirs()) {
        throw new RuntimeException("Cannot" + " create '" + outFile.getParentFile() + "'");
      }

      outputUri = Uri.fromFile(outFile);
      recorder.setOutputFile(outFile.getAbsolutePath());
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
      recorder.setOnInfoListener(this);
      recorder.setOnErrorListener(this);

      // The helper is created only once, and each configured recorder is attached to it, which
      // starts it.
      if (mediaRecorderHelper == null) {
        mediaRecorderHelper = new MediaRecorderHelper(this);
      }
      mediaRecorderHelper.attach(new MediaRecorder[] { recorder });
    }
  }

  public final void stopRecording() {
    if (!recording) {
      return;
    }

    // The recorder is released and set to null so the next start builds a fresh one.
    if (recorder != null) {
      try {
        recorder.stop();
      } catch (IllegalStateException e) {
        Log.e("VoiceInputActivity", "Failed to stop recording", e);
        recorder.release();
      }
      recorder.release();
      recorder = null;
    }
    recording = false;

    // Clearing the poll task and redrawing with amplitude 0 and recording false leaves the
    // visualizer showing only its grey grid.
    if (pollTask != null) {
      mainHandler.removeCallbacks(pollTask);
      pollTask = null;
      visualizer.updateAmplitude(0, recording);
    }

    statusText.setText("Tap to start recording, or swipe right to skip audio input");
  }
}
