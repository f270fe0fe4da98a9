/*
 * Runs the emoji handwriting screen. It wires the drawing overlays, the candidate list, the
 * entered-text strip and the buttons, and hands recognition to an EmojiRecognizerController that
 * it creates. onCreate builds the controller, starts its background init task, restores the
 * recently used emoji from shared preferences and marks the controller initialized. onStart throws
 * if that flag is not set, then attaches the activity's ambient holder and counts the open. onStop
 * detaches the holder and finishes the activity. onDestroy saves the recent list, cancels the
 * tasks, closes the model file and sends a usage summary built from the session's log entry.
 */
package com.google.android.clockwork.home.handwriting;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.os.Bundle;
import android.os.Handler;
import android.support.wearable.view.CircledImageView;
import android.support.wearable.view.SwipeDismissFrameLayout;
import android.support.wearable.view.WearableListView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnLayoutChangeListener;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import com.google.android.clockwork.views.DragCapturingFrameLayout;
import com.google.android.libraries.handwriting.gui.HandwritingOverlayView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EmojiCategoryAdapter;
import unnamed.CharacterEntry;
import unnamed.EmojiLogEntry;
import unnamed.LayoutChangeHandler;
import unnamed.ActivityAmbientCallback;
import unnamed.CommitTextAnimationListener;
import unnamed.ScaleResetAnimationListener;
import unnamed.InitRecognizerTask;
import unnamed.EmojiRecognizerController;
import unnamed.HomeHelper;
import unnamed.ClickHandler2;
import unnamed.GenericMotionHandler;
import unnamed.SummaryBuilder;
import unnamed.CharacterEntryRecordBuilder;
import unnamed.CharacterEntryRecord;
import unnamed.Summary;
import unnamed.CwSettingsBuilder;
import unnamed.CwSettings;
import unnamed.Shim;
import unnamed.ProtoBundleConverter;
import unnamed.SyncManager;
import com.google.android.clockwork.common.logging.LogUtil;

import com.google.common.base.Preconditions;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import android.support.v7.widget.RecyclerView;
import unnamed.RecognitionTask;

import androidx.wear.ambient.MultiTargetHolder;

public class EmojiRecognizerActivity extends Activity {
    public HomeHelper recognizer;
    private EmojiRecognizerController handwritingController;
    public boolean showKeyboard;
    /**
     * While true, back presses go to modeController.D() instead of closing the screen.
     */
    public boolean dismissPending;
    public boolean fullscreenMode = false;
    /**
     * Starts at 4. onBackPressed treats mode 3 as the state in which back hands the entered text
     * to modeController.
     */
    public int currentMode = 4;
    public int maxLines;
    public int overlaySize;
    public int listOffset;
    public boolean autoScroll = true;
    public boolean animateEnabled = true;
    public int textSize;
    public int lineHeight;
    /**
     * Vertical translation that animateTextFrom moves the flying text to.
     */
    public int textTargetY;
    public View emptyState;
    public TextView placeholderText;
    public TextView hintText;
    public ImageView iconView;
    public DragCapturingFrameLayout dragLayout;
    public  HandwritingOverlayView primaryOverlay;
    public  HandwritingOverlayView secondaryOverlay;
    public EnteredTextRecyclerView enteredTextList;
    public View listContainer;
    public EmojiCategoryAdapter listAdapter;
    public WearableListView candidateList;
    public FrameLayout deleteContainer;
    public  View undoButton;
    public  View spaceButton;
    public  CircledImageView actionButton;
    public TextView animatedText;
    public TimeInterpolator fastOutSlowIn;
    public final TimeInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();
    /**
     * Built around this activity. onStart attaches it to the controller, and onStop checks that it
     * is still the attached holder before detaching it.
     */
    private final MultiTargetHolder ambientHandle = new MultiTargetHolder(this);
    /**
     * May be null; onBackPressed checks it before each use.
     */
    public MultiTargetHolder modeController;

    public View contentView;
    public boolean hasPendingState = true;
    public final Handler mainHandler = new Handler();
    public SwipeDismissFrameLayout swipeDismissLayout;

    /**
     * Keeps the list container following the candidates. adjust is the list height minus the top
     * of its first child, and the container moves up by that amount. For example, height 300 and
     * first-child top 100 give adjust 200 and translation -200. With no children, or a first child
     * below the bottom edge, the translation is 0 rather than positive.
     */
    public final void updateListTranslation() {
        int adjust = this.candidateList.getChildCount() > 0
                ? this.candidateList.getHeight() - this.candidateList.getChildAt(0).getTop() : 0;
        this.listContainer.setTranslationY(Math.min(-adjust, 0));
    }

    /**
     * Flies a copy of the origin text to the commit position. animatedText is placed at the
     * origin's window coordinates and scaled to match its text size. It then animates over 300 ms
     * back to scale 1, x translation 0 and y translation textTargetY, and
     * CommitTextAnimationListener receives the text. The origin is hidden first, so only the copy
     * is seen moving.
     */
    public final void animateTextFrom(TextView originTextView, boolean fade) {
        int[] loc = new int[2];
        originTextView.getLocationInWindow(loc);
        originTextView.setVisibility(View.INVISIBLE);
        CharSequence text = originTextView.getText();
        animatedText.setX(loc[0]);
        animatedText.setY(loc[1]);
        animatedText.setText(text);
        // Ratio of the two text sizes, so the copy starts looking as large as the origin. For
        // example, an origin of 30 px over an animated size of 40 px gives 0.75. Because the
        // pivots are at 0,0, the top-left corner stays at the origin's position while scaling.
        float scale = originTextView.getTextSize() / animatedText.getTextSize();
        animatedText.setScaleX(scale);
        animatedText.setScaleY(scale);
        animatedText.setVisibility(View.VISIBLE);
        animatedText
                .animate()
                .scaleX(1)
                .scaleY(1)
                .translationX(0)
                .translationY(textTargetY)
                .setDuration(300)
                .setListener(new CommitTextAnimationListener(this, text));
        // The alpha change is added to the same view animator as the move, so it runs alongside it
        // with the 300 ms duration already set.
        if (fade) {
            animatedText.setAlpha(0);
            animatedText.animate().alpha(1);
        }
    }

    /**
     * Fades the primary overlay to transparent, also shrinking it to zero scale when animate is
     * true. ScaleResetAnimationListener is told which case ran.
     */
    public final void fadeOutOverlay(boolean animate) {
        if (animate) {
            primaryOverlay.animate().scaleX(0).scaleY(0);
        }
        primaryOverlay.animate().alpha(0).setListener(new ScaleResetAnimationListener(this, animate));
    }

    /**
     * Routes back by state. A pending dismissal goes to modeController.D(), and mode 3 passes the
     * entered text to modeController.E(). Only otherwise does the activity close normally. In the
     * first two cases, a null modeController makes back do nothing.
     */
    @Override
    public final void onBackPressed() {
        if (dismissPending) {
            if (modeController != null) {
                modeController.D();
            }
        } else if (currentMode == 3) {
            if (modeController != null) {
                modeController.E(enteredTextList.getEnteredText());
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProtoBundleConverter.loadNativeLibrary(this);
        Context ctx = getApplicationContext();
        Shim shim = new Shim(ctx, (int[]) null);
        Shim uiThread = new Shim(new Handler());
        // Kick off handwriting initialization work on a background thread.
        handwritingController = new EmojiRecognizerController(shim,
                uiThread,
                getResources(),
                SyncManager.getInstance(this));
        EmojiRecognizerController emojiController = handwritingController;
        // The task is kept on the controller so that onDestroy can cancel it if it is still
        // pending.
        emojiController.initTask = new InitRecognizerTask(emojiController);
        emojiController.initTask.execute(new Void[0]);
        // Restore the most recently used emoji, stored oldest last.
        String mruEntries = ((SharedPreferences) emojiController.preferences.delegate)
                .getString("com.google.android.clockwork.input.handwriting.emoji_mru_entries", "");
        // Cleared first so that the list holds only the saved entries.
        emojiController.recentList.items.clear();
        if (!TextUtils.isEmpty(mruEntries)) {
            // onDestroy writes each entry followed by ';', and split drops the trailing empty
            // piece. For example, "a;b;" gives [a, b]. An empty or missing preference skips
            // restoring entirely.
            String[] entries = mruEntries.split(";");
            // Pushed from the last entry back to the first, so the first ends up in front.
            for (int index = entries.length - 1; index >= 0; index--) {
                emojiController.recentList.push(entries[index]);
            }
        }
        // A fresh log entry per activity instance collects the counts reported in onDestroy.
        // initialized must be true before onStart, which throws otherwise.
        emojiController.hwrGroup = new EmojiLogEntry();
        emojiController.initialized = true;
        // UI setup.
        recognizer = new HomeHelper(new Shim(new Handler()));
        fastOutSlowIn = AnimationUtils.loadInterpolator(this, android.R.interpolator.fast_out_slow_in);
        setContentView(R.layout.emoji_activity);
        textSize = getResources().getDimensionPixelSize(R.dimen.emoji_item_size);
        lineHeight = getResources().getDimensionPixelSize(R.dimen.emoji_recycler_item_height);
        contentView = findViewById(R.id.content);
        iconView = (ImageView) findViewById(R.id.emoji_icon);

        primaryOverlay = (HandwritingOverlayView) findViewById(R.id.emoji_overlay_view);
        primaryOverlay.setTouchPointColor(getResources().getColor(R.color.emoji_touchpoint_color));
        primaryOverlay.setTouchPointSize(
                getResources().getDimension(R.dimen.emoji_touch_point_size));
        primaryOverlay.setMinTouchPointSize(
                getResources().getDimension(R.dimen.emoji_touch_min_point_size));
        secondaryOverlay = (HandwritingOverlayView) findViewById(R.id.secondary_overlay);
        secondaryOverlay.setTouchPointColor(getResources().getColor(R.color.emoji_touchpoint_color));
        secondaryOverlay.setTouchPointSize(getResources().getDimension(R.dimen.emoji_touch_point_size));

        placeholderText = (TextView) findViewById(R.id.placeholder_text);
        animatedText = (TextView) findViewById(R.id.animated_text);
        // Pivots at the top-left so that scaling in animateTextFrom keeps the text anchored at the
        // coordinates given by setX and setY.
        animatedText.setPivotX(0);
        animatedText.setPivotY(0);
        // The flying text is drawn at three quarters of the emoji item size, and animateTextFrom
        // computes its starting scale against this size.
        animatedText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize * 0.75f);

        deleteContainer = (FrameLayout) findViewById(R.id.delete_container);
        OnLayoutChangeListener updateDelete =  new LayoutChangeHandler(this, 4, null);
        deleteContainer.addOnLayoutChangeListener(updateDelete);

        enteredTextList = findViewById(R.id.entered_text_list);
        enteredTextList.setItemWidth(textSize);

        hintText = (TextView) findViewById(R.id.hint_text);
        OnLayoutChangeListener updateTextBounds = new LayoutChangeHandler(this, 0);
        hintText.addOnLayoutChangeListener(updateTextBounds);

        swipeDismissLayout = (SwipeDismissFrameLayout) findViewById(R.id.swipe_dismiss_layout);
        final ActivityAmbientCallback dismissCallback = new ActivityAmbientCallback(this);
        // A completed swipe-to-dismiss is forwarded to ActivityAmbientCallback.onDismissed.
        swipeDismissLayout.addCallback(new SwipeDismissFrameLayout.Callback() {
            @Override
            public void onDismissed(SwipeDismissFrameLayout layout) {
                dismissCallback.onDismissed();
            }
        });

        listContainer = findViewById(R.id.list_container);

        candidateList = (WearableListView) findViewById(R.id.list_view);

        listAdapter = new EmojiCategoryAdapter(new MultiTargetHolder(this, null, null));
        candidateList.setAdapter(listAdapter);

        // Each scroll step lifts the list container after the candidates.
        candidateList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                updateListTranslation();
            }
        });

        // The candidate list gets both a layout-change handler and a generic-motion handler, each
        // built around this activity.
        candidateList.addOnLayoutChangeListener(new LayoutChangeHandler(this, 2));
        candidateList.setOnGenericMotionListener(new GenericMotionHandler(this, 2));

        deleteContainer.setOnClickListener(new ClickHandler2(this, 14));

        OnLayoutChangeListener placeDeleteObjects = new LayoutChangeHandler(this, 3);
        contentView.addOnLayoutChangeListener(placeDeleteObjects);
        findViewById(R.id.action_button_container)
                .setOnClickListener(new ClickHandler2(this, 15));

        actionButton = (CircledImageView) findViewById(R.id.action_button);
        actionButton.setOnClickListener(new ClickHandler2(this, 16));

        undoButton = findViewById(R.id.undo_button);
        undoButton.setOnClickListener(new ClickHandler2(this, 17));
        spaceButton = findViewById(R.id.space_button);
        spaceButton.setOnClickListener(new ClickHandler2(this, 18));
        // Undo and space start hidden.
        undoButton.setVisibility(View.GONE);
        spaceButton.setVisibility(View.GONE);
        emptyState = findViewById(R.id.touch_target);
        dragLayout = (DragCapturingFrameLayout) findViewById(R.id.drag_capture);
        // The drag layout targets the primary overlay and listens to that overlay's layout changes
        // through its own listener. The target must be set before the listener is added, because
        // the listener is added through dragTarget.
        dragLayout.dragTarget = primaryOverlay;
        dragLayout.dragTarget.addOnLayoutChangeListener(dragLayout.layoutChangeListener);
    }

    /**
     * Tears down the controller and reports the session. It clears initialized, writes the recent
     * list, cancels the init and recognition tasks, and releases the recognizer. It then closes
     * the model file under the controller lock. Finally it builds a Summary from the log entry and
     * hands it, inside a settings event, to the sync manager.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        EmojiRecognizerController emojiController = handwritingController;
        emojiController.initialized = false;
        // Persist the most recently used emoji.
        StringBuilder builder = new StringBuilder();
        // Each entry is followed by ';' in the list's iteration order. For example, [a, b] becomes
        // "a;b;", the format that onCreate splits. An empty list stores an empty string.
        for (String entry : (Iterable<String>) emojiController.recentList) {
            builder.append(entry);
            builder.append(";");
        }
        Shim preferences = emojiController.preferences;
        String mruEntries = builder.toString();
        ((SharedPreferences) preferences.delegate).edit()
                .putString("com.google.android.clockwork.input.handwriting.emoji_mru_entries", mruEntries).apply();
        InitRecognizerTask initTask = emojiController.initTask;
        // Either task field may be null, so each is checked before cancelling.
        if (initTask != null) {
            initTask.cancel(false);
        }
        RecognitionTask recognitionTask = emojiController.recognitionTask;
        if (recognitionTask != null) {
            recognitionTask.cancel(false);
        }
        emojiController.cancelPending();
        emojiController.releaseRecognizer();
        // The close runs while holding the controller's lock, so it cannot interleave with other
        // code synchronized on that lock. A failed close is logged and the summary is still sent.
        synchronized (emojiController.lock) {
            AssetFileDescriptor fileDescriptor = emojiController.modelFd;
            if (fileDescriptor != null) {
                try {
                    fileDescriptor.close();
                } catch (IOException e) {
                    LogUtil.logE("EmojiRecognizerCtrl", e, "Error closing file descriptor");
                }
            }
        }
        // Build and send the usage summary of this session.
        EmojiLogEntry logEntry = emojiController.hwrGroup;
        SyncManager logger = emojiController.syncManager;
        Summary defaultSummary = Summary.defaultInstance;
        GeneratedMessageLite.Builder summaryBuilder = new SummaryBuilder();
        Summary summary;
        int pickerDismissedCount = logEntry.pickerDismissedCount;
        // In protobuf lite, the sign bit of memoizedSerializedSize marks the builder's instance as
        // mutable. When the bit is clear, copyOnWrite gives the builder its own mutable copy
        // before a field is written. The same check comes before every field write below.
        if ((summaryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            summaryBuilder.copyOnWrite();
        }
        summary = (Summary) summaryBuilder.instance;
        // Each field write also sets its presence bit: 1 for picker dismissed, 2 for disambig
        // dismissed, 4 for editor opened, 8 and 0x10 for the exit overlay counts, and 0x20 for the
        // exit method.
        summary.bitField |= 1;
        summary.pickerDismissedCount = pickerDismissedCount;
        int disambigDismissedCount = logEntry.disambigDismissedCount;
        if ((summaryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            summaryBuilder.copyOnWrite();
        }
        summary = (Summary) summaryBuilder.instance;
        summary.bitField |= 2;
        summary.disambigDismissedCount = disambigDismissedCount;
        int editorOpenedCount = logEntry.editorOpenedCount;
        if ((summaryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            summaryBuilder.copyOnWrite();
        }
        summary = (Summary) summaryBuilder.instance;
        summary.bitField |= 4;
        summary.editorOpenedCount = editorOpenedCount;
        if ((summaryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            summaryBuilder.copyOnWrite();
        }
        summary = (Summary) summaryBuilder.instance;
        summary.bitField |= 8;
        // The exit overlay counts are always logged as 0, with their presence bits set.
        summary.exitOverlayShownCount = 0;
        if ((summaryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            summaryBuilder.copyOnWrite();
        }
        summary = (Summary) summaryBuilder.instance;
        summary.bitField |= 0x10;
        summary.exitOverlayDismissedCount = 0;
        int exitMethod = logEntry.exitMethod;
        // An exitMethod of 0 leaves the field and bit 0x20 unset. Other values are shifted down by
        // one, so 3 is logged as 2.
        if (exitMethod != 0) {
            if ((summaryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                summaryBuilder.copyOnWrite();
            }
            summary = (Summary) summaryBuilder.instance;
            exitMethod--;
            summary.exitMethod = exitMethod;
            summary.bitField |= 0x20;
        }
        // The characters are copied and shuffled, so the logged records do not follow the order in
        // which they were entered.
        List characters = new ArrayList<>(logEntry.characters);
        Collections.shuffle(characters);
        int size = characters.size();
        // Builds one CharacterEntryRecord per entered character, with all four presence bits set,
        // and appends it to the summary's characters list.
        for (int index = 0; index < size; index++) {
            CharacterEntry entry = (CharacterEntry) characters.get(index);
            CharacterEntryRecord defaultRecord = CharacterEntryRecord.defaultInstance;
            GeneratedMessageLite.Builder recordBuilder = new CharacterEntryRecordBuilder();
            CharacterEntryRecord record;
            String text = entry.character;
            if ((recordBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                recordBuilder.copyOnWrite();
            }
            record = (CharacterEntryRecord) recordBuilder.instance;
            // getClass() throws NullPointerException for a null character before the field and its
            // bit are set.
            text.getClass();
            record.bitField |= 1;
            record.character = text;
            int entryMethod = entry.entryMethod;
            if ((recordBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                recordBuilder.copyOnWrite();
            }
            record = (CharacterEntryRecord) recordBuilder.instance;
            // Shifted down by one like exitMethod, so 1 is logged as 0.
            entryMethod--;
            record.entryMethod = entryMethod;
            record.bitField |= 2;
            // The character's index is copied as stored, without the shift applied to entryMethod.
            int index2 = entry.index;
            if ((recordBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                recordBuilder.copyOnWrite();
            }
            record = (CharacterEntryRecord) recordBuilder.instance;
            record.bitField |= 4;
            record.index = index2;
            boolean deleted = entry.deleted;
            if ((recordBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                recordBuilder.copyOnWrite();
            }
            record = (CharacterEntryRecord) recordBuilder.instance;
            record.bitField |= 8;
            record.deleted = deleted;
            CharacterEntryRecord builtRecord = (CharacterEntryRecord) recordBuilder.build();
            if ((summaryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                summaryBuilder.copyOnWrite();
            }
            summary = (Summary) summaryBuilder.instance;
            builtRecord.getClass();
            Internal.ProtobufList records = summary.characters;
            // The repeated field is copied into a mutable list before adding. Capacity is 10 for
            // an empty list and double the size otherwise, so 5 records give room for 10.
            if (!records.isModifiable()) {
                int recordCount = records.size();
                summary.characters = records.mutableCopyWithCapacity(recordCount == 0 ? 10 : recordCount + recordCount);
            }
            summary.characters.add(builtRecord);
        }
        LogUtil.logD("EmojiLogEntry", "Logging: %s", summaryBuilder);
        CwSettings defaultEvent = CwSettings.DEFAULT_INSTANCE;
        CwSettingsBuilder eventBuilder = new CwSettingsBuilder();
        if ((eventBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
            eventBuilder.copyOnWrite();
        }
        CwSettings event = (CwSettings) eventBuilder.instance;
        // The finished summary goes into the event's emojiSummary field with presence bit 0x100,
        // and the event builder is then passed to the sync manager's removeEntry.
        Summary builtSummary = (Summary) summaryBuilder.build();
        builtSummary.getClass();
        event.emojiSummary = builtSummary;
        event.bitField0 |= 0x100;
        logger.removeEntry(eventBuilder);
    }

    /**
     * Attaches the ambient holder to the controller, sets a new touch listener built around the
     * controller on the primary overlay, passes the controller's pending texts to the holder, and
     * refreshes the controller state.
     */
    @Override
    protected final void onStart() {
        super.onStart();
        EmojiRecognizerController emojiController = handwritingController;
        MultiTargetHolder activityController = ambientHandle;
        // Throws IllegalStateException if onCreate did not finish setting up the controller, or if
        // onDestroy has already cleared it.
        if (!emojiController.initialized) {
            throw new IllegalStateException("controller not inited: ".concat(emojiController.toString()));
        }
        emojiController.activityController = activityController;
        emojiController.activityController.P(emojiController.ambientController);
        MultiTargetHolder attached = emojiController.activityController;
        MultiTargetHolder touchController = new MultiTargetHolder(emojiController);
        ((EmojiRecognizerActivity) attached.a).primaryOverlay.touchListener = touchController;
        attached.K(emojiController.pendingTexts);
        emojiController.updateState();
        // Show the hint during the first few launches.
        if (emojiController.preferences.getEmojiOpenCount() < 5) {
            emojiController.cancelPending();
            emojiController.scheduleHint(1500L);
        }
        Shim preferences = emojiController.preferences;
        ((SharedPreferences) preferences.delegate).edit()
                .putInt("com.google.android.clockwork.input.handwriting.emoji_number_times_opened", preferences.getEmojiOpenCount() + 1).apply();
    }

    /**
     * Detaches the ambient holder. Preconditions throws IllegalArgumentException if the attached
     * holder is not the one that onStart set. The activity is then finished, so leaving the
     * foreground ends the screen.
     */
    @Override
    protected final void onStop() {
        super.onStop();
        EmojiRecognizerController emojiController = handwritingController;
        MultiTargetHolder activityController = ambientHandle;
        Preconditions.checkArgument(emojiController.activityController == activityController);
        activityController.P(null);
        emojiController.activityController = null;
        // Calls finish only when the activity is not already finishing.
        if (!this.isFinishing()) {
            finish();
        }
    }
}
