/*
 * Records one spoken answer from the microphone and hands its file URI back to the caller as the
 * activity result. onCreate reads the question text and audio name from the intent extras and sets
 * RESULT_CANCELED. A click on the record button checks or requests RECORD_AUDIO, then calls
 * startRecording. startRecording configures a MediaRecorder and passes it to a RecorderTask. A
 * second click, or a pause while recording, calls stopRecording and then returnRecordedAudio,
 * which sets RESULT_OK; some recorder error and info codes stop the recording without returning
 * it.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.Locale;

import androidx.fragment.app.FragmentActivity;
import unnamed.LogUtil;
import unnamed.RecorderRunnable;
import unnamed.RecorderTask;
import unnamed.VoiceInputHandler;

public class VoiceInputActivity extends FragmentActivity implements View.OnClickListener, MediaRecorder.OnErrorListener, MediaRecorder.OnInfoListener {
  /**
   * Read by TakeFeedbackFromUserActivity.startVoiceInput when it launches this activity.
   */
  public static final int INITIAL_INDEX = 0;

    private static final String[] REQUIRED_PERMISSIONS = {"android.permission.RECORD_AUDIO"};
    private String audioName;
    public RecorderRunnable timeoutTask;
    /**
     * Points at the file of the latest configured recording; it is set only in startRecording and
     * becomes the result data.
     */
    private Uri outputUri;
    public View recordButton;
    public RecorderTask prepareTask;
    public MediaRecorder recorder;
    public VoiceInputVisualizerView visualizer;
    public TextView statusText;
    public ImageView iconView;
    public ProgressBar progressBar;
    /**
     * Guards startRecording and stopRecording against running twice; inside this class it is only
     * ever set to false, in the constructor and in stopRecording.
     */
    public boolean recording;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public final Handler messageHandler = new VoiceInputHandler(this);

    public VoiceInputActivity() {
        this.recording = false;
    }

    private final void startRecording() {
        if (recording) {
            return;
        }
        // An existing recorder is reset to its idle state so it can be configured again.
        if (recorder != null) {
            recorder.reset();
        } else {
            recorder = new MediaRecorder();
        }
        // MediaRecorder needs the audio source before the output format, and the format before the
        // output file and encoder, so this order must stay.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        MediaRecorder mediaRecorder = recorder;
        Uri uri = outputUri;
        // Deletes the previous output file, which with the same audio name and locale is the very
        // path about to be written.
        if (uri != null) {
            String previousPath = uri.getPath();
            File file = new File(previousPath);
            if (file.exists()) {
                file.delete();
            }
        }
        Locale locale = getResources().getConfiguration().locale;
        String name = audioName;
        // For example, "doing" with country "US" gives "doing_US.3gp". An empty country gives
        // "doing_.3gp", and a null audioName gives "null_US.3gp".
        String fileName = new StringBuilder(String.valueOf(name)).append("_").append(locale.getCountry()).append(".3gp").toString();
        File absoluteFile = getExternalCacheDir().getAbsoluteFile();
      File audioDir = new File(absoluteFile, "bugreportaudio");
      // A failed mkdirs ends startRecording with a RuntimeException before outputUri or the
      // recorder's output file are set.
      if (!audioDir.exists()) {
            if (!audioDir.mkdirs()) {
                String absolutePath = audioDir.getAbsolutePath();
          throw new RuntimeException("Cannot create '" + absolutePath + "'");
      }
        }
        File outputFile = new File(audioDir, fileName);
        outputUri = Uri.fromFile(outputFile);
        mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOnInfoListener(this);
        recorder.setOnErrorListener(this);
        // Each configured recorder gets its own prepare task, once the previous task has finished.
        if (prepareTask == null || prepareTask.getStatus() == AsyncTask.Status.FINISHED) {
          RecorderTask task = new RecorderTask(this);
          prepareTask = task;
          // The task gets the configured recorder as its only argument; startRecording itself
          // leaves recording unchanged.
          MediaRecorder[] recorders = {recorder};
          task.execute(recorders);
        }
    }

    private final void showPermissionRationale() {
        Toast.makeText(this, "Please allow us to conveniently record your response.", Toast.LENGTH_SHORT).show();
    }

    public final void stopRecording() {
        if (!recording) {
            return;
        }
        if (recorder != null) {
            // stop throws IllegalStateException when the recorder is in the wrong state; the catch
            // logs it so the method still reaches the reset below.
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
              String tag = "VoiceInputActivity";
              LogUtil.errorWithThrowable(tag, e, "Failed to stop recording");
              recorder.release();
            }
            recorder.release();
            // Clearing the reference makes the next startRecording build a new MediaRecorder
            // instead of resetting the released one.
            recorder = null;
        }
        recording = false;
        // The visualizer is set to zero and inactive only when a timeout task was pending.
        if (timeoutTask != null) {
            mainHandler.removeCallbacks(timeoutTask);
            timeoutTask = null;
            visualizer.setAmplitude(0, recording);
        }
        statusText.setText(R.string.bugreport_status_released);
    }

    public final void returnRecordedAudio() {
        // outputUri is null until startRecording has built an output file.
        if (outputUri == null) {
          LogUtil.info("VoiceInputActivity", "Failed to capture voice input!");
          finish();
        }
        Intent intent = new Intent();
        intent.setData(outputUri);
        // RESULT_OK is the only code that lets TakeFeedbackFromUserActivity continue instead
        // of sending the report at once.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onClick(View view) {
        if (view == recordButton) {
            boolean isRecording = this.recording;
            if (!isRecording) {
                // The loop runs once, for index 0, so only the single RECORD_AUDIO entry is
                // checked.
                String[] permissions = REQUIRED_PERMISSIONS;
                int length = permissions.length;
                boolean allGranted = true;
                for (int i = 0; i <= 0; i++) {
                    String permission = permissions[0];
                    allGranted = allGranted && checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
                }
                if (allGranted) {
                    // A disabled view receives no clicks, so further taps do nothing until the
                    // button is enabled again.
                    view.setEnabled(false);
                    startRecording();
                    return;
                }
                String[] requested = REQUIRED_PERMISSIONS;
                int requestedLength = requested.length;
                String permission = requested[0];
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permission)) {
                        showPermissionRationale();
                    }
                    // Request code 1 is the code onRequestPermissionsResult checks; the rationale
                    // toast appears only when the system reports that one should be shown.
                    requestPermissions(new String[]{permission}, 1);
                    return;
                }
            } else {
                // A click while recording finishes the activity with the file URI as a RESULT_OK
                // result.
                view.setEnabled(false);
                stopRecording();
                returnRecordedAudio();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Setting RESULT_CANCELED first means any exit before returnRecordedAudio, such as back or
        // a pause while idle, makes the caller send the report without asking more questions.
        setResult(RESULT_CANCELED);
        setContentView(R.layout.activity_voice_input);
      View viewById = findViewById(R.id.record_button);
      recordButton = viewById;
      VoiceInputVisualizerView voiceInputVisualizerView = (VoiceInputVisualizerView) findViewById(R.id.visualizer);
      visualizer = voiceInputVisualizerView;
      TextView questionView = (TextView) findViewById(R.id.question);
      TextView statusView = (TextView) findViewById(R.id.status);
      statusText = statusView;
      statusView.setText(R.string.bugreport_status_begin);
      iconView = (ImageView) findViewById(R.id.icon);
      progressBar = (ProgressBar) findViewById(2131428049);
        // recordButton must already be assigned here, or no click listener is attached.
        setupRecordButton();
        Intent intent = getIntent();
        if (intent.hasExtra("question_text")) {
            questionView.setText(intent.getStringExtra("question_text"));
        }
        if (intent.hasExtra("audio_name")) {
            audioName = intent.getStringExtra("audio_name");
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // A pause while recording returns the audio as RESULT_OK; otherwise the earlier result
        // stands, and finish below ends the activity in either case.
        if (recording) {
            stopRecording();
            returnRecordedAudio();
        }
        // Messages with what values 1 and 2 are handled by VoiceInputHandler.
        messageHandler.removeMessages(1);
        Message message = new Message();
        message.what = 2;
        messageHandler.sendMessage(message);
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty grantResults array counts as granted; a denial shows the rationale and stays
        // idle, while a full grant, or any request code other than 1, leads to startRecording.
        switch (requestCode) {
            case 1:
                boolean allGranted = true;
                for (int result : grantResults) {
                    allGranted = allGranted && result == PackageManager.PERMISSION_GRANTED;
                }
                if (!allGranted) {
                    showPermissionRationale();
                    return;
                }
                break;
        }
        startRecording();
    }

    public final void setupRecordButton() {
      View view = recordButton;
      if (view != null) {
        view.setOnClickListener(this);
      }
    }

    @Override
    public final void onError(MediaRecorder mediaRecorder, int what, int extra) {
        // Unknown errors and a dead media server stop the recording; other codes are ignored and
        // leave the result unchanged.
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN /* 1 */:
            case MediaRecorder.MEDIA_ERROR_SERVER_DIED /* 100 */:
                stopRecording();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onInfo(MediaRecorder mediaRecorder, int what, int extra) {
        // Info code 1 stops the recording in the same way as the two limits; all other info codes
        // are ignored.
        switch (what) {
            case MediaRecorder.MEDIA_RECORDER_INFO_UNKNOWN /* 1 */:
            // 800 is MEDIA_RECORDER_INFO_MAX_DURATION_REACHED. Reaching either limit stops the recording
            // but does not return it.
            case 800:
            case MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED /* 801 */:
                stopRecording();
                return;
            default:
                return;
        }
    }
}
