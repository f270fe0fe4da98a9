/*
 * Runs a spoken bug-report flow. isFeedbackEnabled decides whether the flow applies, and
 * startVoiceInput opens VoiceInputActivity for the question at currentIndex. onActivityResult then
 * either moves on to the next question or broadcasts the bug report and finishes.
 * VoiceInputActivity writes each answer into the external cache folder "bugreportaudio", and
 * getAudioFiles lists that same folder.
 */
package com.google.android.clockwork.wcs.bugreport;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.common.collect.ImmutableList;

import com.google.android.clockwork.home.flags.FeatureFlags;
import com.google.android.clockwork.host.GKeys;
import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import unnamed.LogUtil;

public class TakeFeedbackFromUserActivity extends Activity {

  private static final ImmutableList QUESTIONS = ImmutableList.of("What were you doing, and what went wrong?");
  private static final ImmutableList AUDIO_NAMES = ImmutableList.of("doing");

  /**
   * Holds the data URI of each answered question, in the order the answers come back.
   */
  private final ArrayList recordedUris = new ArrayList();
  private int currentIndex = 0;

  /**
   * All four conditions must hold: the audio-input flag is on, the build type is not "user", the
   * DISABLE_BUGREPORT_AUDIO_INPUT key is false, and the Bluetooth mode equals 2.
   */
  public static boolean isFeedbackEnabled(Context context) {
    return FeatureFlags.INSTANCE.get(context).isAudioInputBugreportingEnabled()
        && !"user".equals(Build.TYPE)
        && !((Boolean) GKeys.DISABLE_BUGREPORT_AUDIO_INPUT.get())
        && ((BluetoothModeProvider) BluetoothModeManager.LOG.get(context)).getBluetoothMode() == 2;
  }

  public static List getAudioFiles(Context context) {
    File file =
        new File(context.getExternalCacheDir().getAbsoluteFile(), "bugreportaudio");
    File[] listFiles = file.listFiles();
    // listFiles returns null when the folder is missing or unreadable, so that case and an empty
    // folder both give a new empty list.
    if (listFiles == null || listFiles.length <= 0) {
      return new ArrayList();
    }
    return Arrays.asList(listFiles);
  }

  private final void startVoiceInput() {
    String audioName = (String) AUDIO_NAMES.get(this.currentIndex);
    String question = (String) QUESTIONS.get(this.currentIndex);
    // The request code carries the question index back to onActivityResult, which derives the next
    // index from it.
    int requestCode = this.currentIndex;
    int initialIndex = VoiceInputActivity.INITIAL_INDEX;
    LogUtil.debugFormat("VoiceInputActivity", "createAndShow(%s, %s, %s, %d)", this, audioName, question,
      Integer.valueOf(requestCode));
    Intent intent = new Intent(this, VoiceInputActivity.class);
    intent.putExtra("audio_name", audioName);
    intent.putExtra("question_text", question);
    startActivityForResult(intent, requestCode);
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Anything but RESULT_OK, such as a back press, still sends the bug report and ends the
    // flow without asking the remaining questions.
    if (resultCode != RESULT_OK) {
      sendBroadcast(new Intent("android.intent.action.BUG_REPORT"));
      Toast.makeText(this, "Taking bug report!", Toast.LENGTH_SHORT).show();
      finish();
      return;
    }
    this.currentIndex = requestCode + 1;
    if (data != null) {
      this.recordedUris.add(data.getData());
    }
    // With the single question, the first answer sets currentIndex to 1, and 1 + 1 < 1 fails, so
    // the report is sent next.
    if (this.currentIndex + 1 < QUESTIONS.size()) {
      startVoiceInput();
      return;
    }
    sendBroadcast(new Intent("android.intent.action.BUG_REPORT"));
    Toast.makeText(this, "Taking bug report!", Toast.LENGTH_SHORT).show();
    finish();
  }

  @Override
  public final void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    startVoiceInput();
    setResult(RESULT_CANCELED);
  }

  public static void launch(Context context) {
    context.startActivity(new Intent(context, TakeFeedbackFromUserActivity.class));
  }
}
