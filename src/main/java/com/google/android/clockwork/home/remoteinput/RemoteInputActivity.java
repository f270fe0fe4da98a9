/*
 * Collects one answer for each RemoteInput carried by the launching intent and returns them
 * together. onResume rebuilds the inputs from the extras and shows the first one's choices in the
 * list. launchForInputType opens an emoji, voice or keyboard screen, or an inline text field.
 * onActivityResult stores each answer through storeResult, and the next onResume calls
 * advanceInput to move to the following input. After the last input, the answers go to an optional
 * confirmation screen or straight into a result intent. The state shared across these calls is
 * resultIndex, results, awaitingResult, keyboardRequested and inputType.
 */
package com.google.android.clockwork.home.remoteinput;

import android.app.PendingIntent;
import android.app.RemoteInput;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationActivity;
import com.google.android.wearable.libraries.actionconfirmation.ActionConfirmationTextField;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.EditorActionListener;
import unnamed.ExecutorManager;
import unnamed.ExecutorProvider;
import unnamed.CompanionUtil;
import unnamed.HomeHelper;
import unnamed.InjectingRemoteInputActivity;
import unnamed.LabeledChoice;
import com.google.common.util.concurrent.ListenableFuture;
import unnamed.LogUtil;
import unnamed.MotionEventHelper;
import unnamed.OptionsAdapter;
import unnamed.PredictionUiTask;
import unnamed.SyncManager;
import unnamed.WearEventCode;

/**
 * An {@link Activity} that handles {@link RemoteInput}s. The {@link Activity} is immersive-enabled.
 */
public final class RemoteInputActivity extends InjectingRemoteInputActivity {
  private PackageManager packageManager;
  /**
   * Position in both remoteInputs and results of the input on screen; reaching remoteInputs.length
   * means every input has an answer.
   */
  private int resultIndex = 0;
  /**
   * Holds one answer per remote input, in the same order; a slot stays null until storeResult
   * receives non-empty text for it.
   */
  private LabeledChoice[] results;
  /**
   * Set when a sub-activity is started so that onResume advances rather than rebuilding from the
   * intent, and onStop keeps the activity alive.
   */
  private boolean awaitingResult = false;
  /**
   * Set when the inline field and soft input replace a keyboard activity; onResume re-shows them
   * and onStop then finishes the activity.
   */
  public boolean keyboardRequested;
  /**
   * Type bit of the last stored answer (1 smart reply, 2 emoji, 4 keyboard, 8 speech, per the
   * switch cases); submitResult logs by it.
   */
  private int inputType;
  /** The IME action for the text field, set according to the requested input action type. */
  private int actionType = 0;

  /**
   * Created with the activity, so the delayed runnable in onResume runs on the same thread that
   * owns the views.
   */
  private final Handler handler = new Handler();

  /** The recycler view containing a list of options to choose from. */
  public RecyclerView recyclerView;

  public OptionsAdapter adapter;

  /**
   * Null until onResume reads a supported extra; rebuilt on each fresh start.
   */
  private RemoteInput[] remoteInputs;

  /** The intent sent with the results when input is complete. Null if there is no such intent. */
  private PendingIntent pendingIntent;

  private EditText inputField;
  public InputMethodManager inputMethodManager;

  /**
   * When non-null, loadChoices fills the list from this future's predictions instead of the
   * input's own choices.
   */
  public ListenableFuture choiceLoader;
  public HomeHelper smartReplyProvider;
  public CompanionUtil inputSettings;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Ambient support is set up only on releases older than R.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
      setUpAmbientMode();
    }

    setContentView(2131624160);

    SyncManager.getInstance(this).logEvent(WearEventCode.WEAR_HOME_INPUT_OPTIONS_DISPLAYED);
    recyclerView = (RecyclerView) findViewById(R.id.options_list);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new OptionsAdapter(this);
    adapter.inputActivity = this;
    recyclerView.setAdapter(adapter);

    inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    packageManager = getPackageManager();
    inputField = (EditText) findViewById(R.id.input_field);
    inputField.setOnEditorActionListener(new EditorActionListener(this, 0));
  }

  @Override
  public void onResume() {
    super.onResume();

    if (awaitingResult) {
      // We are resuming with a pending result.
      advanceInput();
    } else {
      if (keyboardRequested) {
        // onPause hid the inline field and its soft input; they come back shortly after the
        // window is in front again.
        handler.postDelayed(() -> {
          inputField.setVisibility(View.VISIBLE);
          inputField.requestFocus();
          inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_FORCED);
        }, 100);
        return;
      }
      // Everything below rebuilds the session from the intent and runs only when neither a result
      // nor the inline keyboard is pending.
      Bundle b = getIntent().getExtras();

      if (b == null) {
        // no input available.
        setResult(RESULT_CANCELED);
        finish();
        return;
      }

      // Two extra formats are accepted; if neither key is present, remoteInputs keeps its earlier
      // value and the check below cancels when it is null or empty.
      if (b.containsKey("remote_inputs_bundle")) {

        // Rebuild the remote inputs from their bundles.
        Parcelable[] inputBundles = b.getParcelableArray("remote_inputs_bundle");
        Bundle[] typedInputBundle;
        // The direct cast works only when the runtime array type is Bundle[]; otherwise the
        // elements are copied into a new Bundle[], which is written back so later reads get that
        // type.
        if (inputBundles instanceof Bundle[] || inputBundles == null) {
          typedInputBundle = (Bundle[]) inputBundles;
        } else {
          typedInputBundle =
              Arrays.copyOf(inputBundles, inputBundles.length, Bundle[].class);
          b.putParcelableArray("remote_inputs_bundle", typedInputBundle);
        }
        if (typedInputBundle != null) {
          remoteInputs = new RemoteInput[typedInputBundle.length];
          for (int i = 0; i < typedInputBundle.length; i++) {
            Bundle bundle = typedInputBundle[i];
            // Each bundle supplies the result key, label, choices, free-form flag and extras under
            // fixed keys.
            remoteInputs[i] =
                new RemoteInput.Builder(bundle.getString("resultKey"))
                    .setLabel(bundle.getCharSequence("label"))
                    .setChoices(bundle.getCharSequenceArray("choices"))
                    .setAllowFreeFormInput(bundle.getBoolean("allowFreeFormInput"))
                    .addExtras(bundle.getBundle("extras"))
                    .build();
          }
        } else {
          remoteInputs = null;
        }
        pendingIntent =
            b.getParcelable("pending_intent");
      } else if (b.containsKey("android.support.wearable.input.extra.REMOTE_INPUTS")) {
        Parcelable[] inputs = b.getParcelableArray("android.support.wearable.input.extra.REMOTE_INPUTS");
        if (inputs != null) {
          remoteInputs = new RemoteInput[inputs.length];
          for (int i = 0; i < inputs.length; i++) {
            RemoteInput input = (RemoteInput) inputs[i];
            remoteInputs[i] =
                new RemoteInput.Builder(input.getResultKey())
                    .setLabel(input.getLabel())
                    .setChoices(input.getChoices())
                    .setAllowFreeFormInput(input.getAllowFreeFormInput())
                    .addExtras(input.getExtras())
                    .build();
          }
        } else {
          remoteInputs = null;
        }
      }

      if (remoteInputs == null || remoteInputs.length == 0) {
        setResult(RESULT_CANCELED);
        finish();
        return;
      }

      // Answers and position start over for every fresh launch.
      results = new LabeledChoice[remoteInputs.length];
      resultIndex = 0;

      RemoteInput start = remoteInputs[resultIndex];
      adapter.setTitle(start.getLabel(), allowsEmoji(start), start.getAllowFreeFormInput());

      CharSequence[] context =
          b.getCharSequenceArray("android.support.wearable.input.extra.SMART_REPLY_CONTEXT");
      // Predictions are requested once here and the same future is reused by loadChoices for every
      // later input.
      if (context != null) {
        choiceLoader = smartReplyProvider.getPredictions(context);
      }

      loadChoices(start);

      int editorAction;
      // Unknown values fall into the default branch, which matches case 0 and adds a warning; the
      // chosen IME action also goes into actionType for addActionType.
      int iconId =
          b.getInt(
              "android.support.wearable.input.extra.INPUT_ACTION_TYPE",
              0);
      switch (iconId) {
        case 0:
          adapter.iconRes = 2131231832;
          adapter.contentDescRes = 2132017200;
          editorAction = EditorInfo.IME_ACTION_SEND;
          actionType = editorAction;
          break;
        case 1:
          adapter.iconRes = 2131231829;
          adapter.contentDescRes = 2132017199;
          editorAction = EditorInfo.IME_ACTION_SEARCH;
          actionType = editorAction;
          break;
        case 2:
          adapter.iconRes = 2131231781;
          adapter.contentDescRes = 0;
          editorAction = EditorInfo.IME_ACTION_DONE;
          actionType = editorAction;
          break;
        case 3:
          adapter.iconRes = 2131231747;
          adapter.contentDescRes = 0;
          editorAction = EditorInfo.IME_ACTION_GO;
          actionType = editorAction;
          break;
        default:
          LogUtil.warn("RemoteInputActivity", "Invalid icon id received. Using default value.");
          adapter.iconRes = 2131231832;
          adapter.contentDescRes = 2132017200;
          editorAction = EditorInfo.IME_ACTION_SEND;
          actionType = editorAction;
          break;
      }
      inputField.setImeOptions(editorAction);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (!isFinishing()) {
      // A stop while a sub-activity is pending is expected and kept; a stop in any other state,
      // including while the inline keyboard is up, ends the activity.
      if (keyboardRequested || !awaitingResult) {
        keyboardRequested = false;
        finish();
      }
    }
  }

  @Override
  public void onAmbientEnter(Bundle bundle) {
    setImmersive(false);
  }

  @Override
  public void onDestroy() {
    adapter.inputActivity = null;
    super.onDestroy();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    switch (requestCode) {
      // The emoji activity result is stored with type 2 and the keyboard activity result with
      // type 4. A cancelled result stores nothing, so the same input is shown again.
      case 1: // emoji
        if (resultCode == RESULT_OK) {
          CharSequence text = data.getCharSequenceExtra("result_text");
          storeResult(text, 2);
        }
        break;
      case 4: // keyboard
        if (resultCode == RESULT_OK) {
          CharSequence text = data.getCharSequenceExtra("result_text");
          storeResult(text, 4);
        }
        break;
      case 2: // voice
        if (resultCode == RESULT_OK) {
          // Only the first recognition hypothesis is used.
          ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
          String text = results.get(0);
          storeResult(text, 8);
        }
        break;
      case 3:
        // Confirmation activity was shown after text entry
        if (resultCode == 1) {
          submitResult();
        } else {
          setResult(RESULT_CANCELED);
          finish();
        }
        break;
      default:
        throw new IllegalArgumentException(
            "unexpected request code: " + requestCode);
    }
  }

  @Override
  public boolean dispatchGenericMotionEvent(MotionEvent event) {
    // Rotary scroll: the axis value is negated and scaled, so an axis of -1 with a factor of 64
    // scrolls the list 64 pixels down.
    if (event.getAction() == MotionEvent.ACTION_SCROLL
        && MotionEventHelper.isScrollEvent(event)) {
      onUserInteraction();
      float v = -MotionEventHelper.getAxisValue(event) * MotionEventHelper.getScrollFactor(this);
      recyclerView.scrollBy(0 /* x */, Math.round(v));
      return true;
    }
    return super.dispatchGenericMotionEvent(event);
  }

  private static boolean allowsEmoji(RemoteInput i) {
    // Emoji is allowed unless the input's extras set the disallow flag to true.
    return !i.getExtras().getBoolean(
        "android.support.wearable.input.extra.DISALLOW_EMOJI", false /* defaultValue */);
  }

  private void loadChoices(RemoteInput remoteInput) {
    // Without predictions the input's own choices are shown immediately; otherwise the list is
    // filled on the UI executor once the future completes.
    if (choiceLoader == null) {
      adapter.setItems(remoteInput.getChoices());
    } else {
      choiceLoader.addListener(
          new PredictionUiTask(this, remoteInput),
          ((ExecutorProvider) ExecutorManager.flags.get(getApplicationContext())).getUiExecutor());
    }
  }

  /** Advances input to next field and show it on the screen, or submit results if no more input. */
  public void advanceInput() {
    // Guard for calls made after the index has passed the last input.
    if (resultIndex >= results.length) {
      awaitingResult = false;
      return;
    }

    // A null slot means the sub-activity was cancelled or returned empty text, so the index stays
    // and the same input is shown again.
    if (results[resultIndex] != null) {
      resultIndex++;
      awaitingResult = false;
    }

    // Example: with two inputs, a first answer moves the index from 0 to 1 and the second input is
    // shown; a second answer moves it to 2, which equals the length, so the answers are confirmed
    // or submitted.
    if (resultIndex == remoteInputs.length) {
      Bundle b = getIntent().getExtras();
      // The skip flag defaults to true, so the confirmation screen appears only when the extra is
      // present and explicitly false.
      if (b != null
          && !b.getBoolean("android.support.wearable.input.extra.SKIP_CONFIRMATION_UI", true)) {

        ActionConfirmationTextField[] textFields =
            new ActionConfirmationTextField[remoteInputs.length];

        for (int i = 0; i < remoteInputs.length; ++i) {
          ActionConfirmationTextField field = new ActionConfirmationTextField();
          field.name =
              (remoteInputs[i].getLabel() == null)
                  ? ""
                  : remoteInputs[i].getLabel().toString();
          // Every slot is filled here, because the index only moves past slots that hold an
          // answer.
          field.value = results[i].text.toString();
          textFields[i] = field;
        }

        Intent intent = new Intent(this, ActionConfirmationActivity.class);
        intent.putExtra(
            "android.clockwork.confirm.CANCEL_LABEL",
            b.getString("android.support.wearable.input.extra.CANCEL_LABEL"));
        intent.putExtra(
            "android.clockwork.confirm.CONFIRM_LABEL",
            b.getString("android.support.wearable.input.extra.CONFIRM_LABEL"));
        intent.putExtra(
            "android.clockwork.confirm.IN_PROGRESS_LABEL",
            b.getString("android.support.wearable.input.extra.IN_PROGRESS_LABEL"));
        intent.putExtra(
            "android.clockwork.confirm.TITLE",
            b.getString("android.support.wearable.input.extra.TITLE"));
        intent.putExtra("android.clockwork.confirm.TEXT_FIELDS", textFields);
        intent.putExtra(
            "android.clockwork.confirm.COUNTDOWN_DURATION_MS",
            2000L);
        // Its result comes back as request code 3 in onActivityResult.
        startActivityForResult(intent, 3);
      } else {
        submitResult();
      }
    } else {
      recyclerView.setVisibility(View.VISIBLE);
      recyclerView.scrollToPosition(0);
      RemoteInput next = remoteInputs[resultIndex];
      adapter.setTitle(next.getLabel(), allowsEmoji(next), next.getAllowFreeFormInput());
      loadChoices(next);
    }
  }

  /** Starts the input method for the given input type. */
  public void launchForInputType(int inputType) {
    switch (inputType) {
      case 2: // emoji
        awaitingResult = true;

        Intent intent =
            new Intent("com.google.android.wearable.action.DRAW_EMOJI")
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

        // With several emoji handlers, the intent is pinned to the default IME's package when that
        // IME is the Latin keyboard, and otherwise to this app's package; a single handler is left
        // implicit.
        if (packageManager.queryIntentActivities(intent, 0 /* flags */).size() > 1) {
          if (isLatinKeyboardDefault()) {
            ComponentName component =
                ComponentName.unflattenFromString(
                    Settings.Secure.getString(
                        getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));

            if (component != null) {
              intent.setPackage(component.getPackageName());
              addActionType(intent);
            } else {
              intent.setPackage(getApplicationContext().getPackageName());
            }
          } else {
            intent.setPackage(getApplicationContext().getPackageName());
          }
        }

        startActivityForResult(intent, 1);
        break;
      case 8: // speech
        try {
          awaitingResult = true;
          Intent voiceIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

          addActionType(voiceIntent);
          startActivityForResult(voiceIntent, 2);
        } catch (ActivityNotFoundException e) {
          // A missing recognizer shows a toast, but awaitingResult stays set from the line above.
          Toast.makeText(this, 2132018378, Toast.LENGTH_SHORT).show();
          LogUtil.errorWithThrowable(
              "RemoteInputActivity", e, "No activity available for " + RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        }
        break;
      case 4: // keyboard
        showKeyboard();
        break;
      default:
        throw new IllegalArgumentException(
            "unexpected input type: " + inputType);
    }
  }

  /** Shows a keyboard for the current input. */
  public void showKeyboard() {
    setImmersive(true);

    Intent keyboardIntent = new Intent("com.google.android.wearable.action.LAUNCH_KEYBOARD");

    // A keyboard activity is used only when one exists and the Latin keyboard is the default IME;
    // otherwise the inline field takes the input, and its editor listener handles submission.
    if (!packageManager.queryIntentActivities(keyboardIntent, 0 /* flags */).isEmpty()
        && isLatinKeyboardDefault()) {
      awaitingResult = true;
      keyboardIntent = new Intent("com.google.android.wearable.action.LAUNCH_KEYBOARD");
      addActionType(keyboardIntent);
      startActivityForResult(keyboardIntent, 4);

    } else {
      keyboardRequested = true;
      // The field is cleared so text from an earlier input does not carry over.
      inputField.setText("");
      inputField.setVisibility(View.VISIBLE);
      inputField.requestFocus();
      inputMethodManager.showSoftInput(inputField, InputMethodManager.SHOW_FORCED);
    }
  }

  public void storeResult(CharSequence text, int inputType) {
    this.inputType = inputType;
    // The list is hidden on every call, even when nothing is stored.
    recyclerView.setVisibility(View.GONE);
    // Empty text or an index past the end leaves the slot null, so advanceInput repeats the
    // current input.
    if (!TextUtils.isEmpty(text) && resultIndex < results.length) {
      results[resultIndex] = new LabeledChoice(text, inputType);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Hidden on every pause; onResume re-shows the field only when keyboardRequested is set.
    inputField.setVisibility(View.INVISIBLE);
    inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
  }

  private void submitResult() {
    // Only the last answer's type is logged, and any type outside 1, 2, 4 and 8 throws before a
    // result is sent.
    switch (inputType) {
      case 2: // emoji
        SyncManager.getInstance(this)
            .logEvent(WearEventCode.WEAR_HOME_INPUT_EMOJI_CHOSEN);
        break;
      case 4: // keyboard
        SyncManager.getInstance(this).logEvent(WearEventCode.WEAR_HOME_INPUT_IME_CHOSEN);
        break;
      case 8: // speech
        SyncManager.getInstance(this)
            .logEvent(WearEventCode.WEAR_HOME_INPUT_VOICE_CHOSEN);
        break;
      case 1: // smart reply
        SyncManager.getInstance(this)
            .logEvent(WearEventCode.WEAR_HOME_INPUT_SMART_REPLY_CHOSEN);
        break;
      default:
        throw new IllegalArgumentException(
            "unexpected input type: " + inputType);
    }

    try {
      Bundle resultBundle = new Bundle();
      int inputTypes = 0;
      // The types of all answers are ORed into one mask; for example, an emoji answer (2) and a
      // voice answer (8) give 10.
      for (int i = 0; i < remoteInputs.length; i++) {
        resultBundle.putCharSequence(remoteInputs[i].getResultKey(), results[i].text);
        inputTypes |= results[i].index;
      }

      Intent resultIntent = new Intent();
      RemoteInput.addResultsToIntent(remoteInputs, resultIntent, resultBundle);
      resultIntent.putExtra("remote_input_types", inputTypes);

      // With a pending intent the results are sent through it; otherwise they are returned to the
      // caller with a fade-out transition.
      if (pendingIntent != null) {
        pendingIntent.send(this, 0, resultIntent);
        finish();
      } else {
        setResult(RESULT_OK, resultIntent);
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
      }
    } catch (PendingIntent.CanceledException e) {
      LogUtil.errorWithThrowable("RemoteInputActivity", e, "Pending intent was cancelled");
      setResult(RESULT_CANCELED);
      finish();
    }
  }

  private boolean isLatinKeyboardDefault() {
    String str =
        Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    // Only tests whether the default IME id contains the Latin keyboard package name.
    return str.contains("com.google.android.inputmethod.latin");
  }

  private void addActionType(Intent intent) {
    // Zero means onResume has not yet chosen an action, so no extra is added.
    if (actionType != 0) {
      intent.putExtra("remote_input_action_type", actionType);
    }
  }
}
