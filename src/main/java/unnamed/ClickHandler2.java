/*
 * One click listener serves many screens. Each constructor stores a target object and an action
 * code. onClick switches on the code, casts the target to the type that code expects and calls
 * into it. Code and target are not matched when the listener is built, so a code paired with the
 * wrong target fails with ClassCastException only when the view is clicked. Codes 14 to 18 all
 * work on an EmojiRecognizerActivity through its mode controller, and they keep its pending texts
 * and its entered-text list in step.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import androidx.preference.Preference;
import androidx.wear.ambient.MultiTargetHolder;

import com.google.android.clockwork.wcs.notification.complication.TopNotificationPermissionActivity;
import com.google.android.clockwork.home.handwriting.EmojiRecognizerActivity;
import com.google.android.clockwork.home.handwriting.EnteredTextRecyclerView;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import java.util.Collections;
import java.util.List;

public final class ClickHandler2 implements View.OnClickListener {

    /**
     * Selects the onClick branch. Codes 0 to 3 and 5 to 19 have their own cases. Code 4, or any
     * other number, falls to the default branch, which expects a CompactHunStarter target.
     */
    private final int action;
    /**
     * The object onClick acts on, cast anew for each action code. Its static type is lost, so the
     * constructor that was used decides which cast will succeed.
     */
    final Object target;


    /**
     * Each constructor only records its target and code. One target type may serve several codes,
     * such as 10 and 11 for an AmbientScroller or 12 and 13 for the permission activity.
     */
    public ClickHandler2(AmbientScroller videoControls, int index) {
        this.action = index;
        this.target = videoControls;
    }

    public ClickHandler2(TopNotificationPermissionActivity activity, int index){
        this.action = index;
        this.target = activity;
    }

    public ClickHandler2(EmojiRecognizerActivity activity, int index) {
        this.action = index;
        this.target = activity;
    }

    public ClickHandler2(CircularButtonsViewHolder activity, int index) {
        this.action = index;
        this.target = activity;
    }

    public ClickHandler2(DialogDelegate activity, int index) {
        this.action = index;
        this.target = activity;
    }

    public ClickHandler2(ActionItemViewHolder clicklistener, int index) {
        this.action = index;
        this.target = clicklistener;
    }

    public ClickHandler2(Toolbar toolbar, int index) {
        this.action = index;
        this.target = toolbar;
    }

    public ClickHandler2(Preference preference, int index) {
        this.action = index;
        this.target = preference;
    }

    public ClickHandler2(ActionListAdapter clicklistener, int index) {
        this.action = index;
        this.target = clicklistener;
    }

    public ClickHandler2(CompactHunStarter clicklistener, int index) {
        this.action = index;
        this.target = clicklistener;
    }

    public ClickHandler2(EnteredTextAdapter clicklistener, int index) {
        this.action = index;
        this.target = clicklistener;
    }

    public ClickHandler2(AlertController alertController, int index) {
        this.action = index;
        this.target = alertController;
    }

    public ClickHandler2(ActionModeWrapper actionModeWrapper, int index) {
        this.action = index;
        this.target = actionModeWrapper;
    }

    @Override
    public final void onClick(View v) {
        // Stays null when the clicked view is neither button, or when that button has no stored
        // message. In that case only the handler message below is sent.
        Message obtain = null;
        boolean b = false;
        final MultiTargetHolder o;
        // Every case returns, so no branch runs into the next, and the order of the cases has no
        // effect.
        switch (this.action) {
            default:
                ((CompactHunStarter)this.target).stream.openIfClosed(true);
                return;

            case 19:
                final RecyclerView a2 = ((EnteredTextAdapter)this.target).textView;
                // The clicked view v is taken as a row of textView, and its adapter position is
                // the scroll target.
                a2.smoothScrollToPosition(a2.getChildAdapterPosition(v));
                return;

            case 0:
                final ActionModeWrapper actionModeWrapper = (ActionModeWrapper)this.target;
                actionModeWrapper.invalidate();
                return;

            case 1:
                final AlertController alertController = (AlertController)this.target;
                if (v == alertController.buttonPositive && alertController.buttonPositiveMessage != null) {
                    // Message.obtain copies the stored message, so the stored one stays intact and
                    // can be sent again on a later click.
                    obtain = Message.obtain(alertController.buttonPositiveMessage);

                } else if (v == alertController.buttonNegative && alertController.buttonNegativeMessage != null) {
                    obtain = Message.obtain(alertController.buttonNegativeMessage);
                }
                if (obtain != null) {
                    obtain.sendToTarget();
                }
                final AlertController c = (AlertController)this.target;
                // Sent on every click, whether or not a button message went first: a message with
                // what 1 and the dialog as its object goes to the controller's handler.
                c.handler.obtainMessage(1, c.dialog).sendToTarget();
                return;

            case 2:
                final Toolbar toolbar = (Toolbar)this.target;
                toolbar.collapseActionView();
                return;

            case 3:
                final Preference preference = (Preference)this.target;
                preference.performClick();
                return;

            case 16:
                // The mode controller may be absent. With none set, or with no activity controller
                // behind it, the click does nothing.
                o = ((EmojiRecognizerActivity)this.target).modeController;
                if (o != null) {
                    final EmojiRecognizerController recognizer = (EmojiRecognizerController) o.a;
                    final MultiTargetHolder activityController = recognizer.activityController;
                    if (activityController == null) return;

                    // The exit method is 3 when the recognizer is in state 1 and 4 in any other
                    // state. It is set before the result is delivered.
                    recognizer.hwrGroup.exitMethod = recognizer.state == 1 ? 3 : 4;
                    StringBuilder builder = new StringBuilder();

                    // Pending texts are joined in order with no separator, so a and b give ab.
                    for (String s : (List<String>) recognizer.pendingTexts){
                        builder.append(s);
                    }
                    final String text = builder.toString();
                    // The joined pending texts decide the result. Empty text gives RESULT_CANCELED.
                    // Anything else gives RESULT_OK with the text in "result_text".
                    if (TextUtils.isEmpty(text)){
                        ((EmojiRecognizerActivity) activityController.a).setResult(Activity.RESULT_CANCELED);
                        ((EmojiRecognizerActivity) activityController.a).finish();
                    } else {
                        final Intent result = new Intent();
                        result.putExtra("result_text", text);
                        ((EmojiRecognizerActivity) activityController.a).setResult(Activity.RESULT_OK, result);
                        ((EmojiRecognizerActivity) activityController.a).finish();
                    }
                }
                return;

            case 17:
                final EmojiRecognizerActivity activity = (EmojiRecognizerActivity)this.target;

                final EnteredTextRecyclerView enteredTextList = activity.enteredTextList;
                int currentPosition;
                // Only a current position strictly between 0 and itemCount - 1 deletes anything.
                // With 5 items, positions 0 and 4 give -1 and nothing is removed, while position 2
                // removes that row.
                if (enteredTextList.currentPosition <= 0 || enteredTextList.currentPosition >= enteredTextList.enteredAdapter.getItemCount() - 1) {
                    currentPosition = -1;
                } else {
                    int currentPosition2 = enteredTextList.currentPosition;
                    final EnteredTextAdapter enteredAdapter = enteredTextList.enteredAdapter;
                    b = false;
                    if (currentPosition2 > 0) {
                        if (currentPosition2 < enteredAdapter.getItemCount() - 1) {
                            b = true;
                        }
                    }
                    // The check repeats the outer condition, so inside this branch it cannot fail.
                    Preconditions.checkArgument(b, "position should be >= 0 and < %s but was %s", enteredAdapter.getItemCount() - 1, currentPosition2);
                    // positionToIndex turns the adapter position into the matching index in items.
                    enteredAdapter.items.remove(EnteredTextAdapter.positionToIndex(currentPosition2));
                    final EnteredTextRecyclerView textView = enteredAdapter.textView;
                    final int currentPosition3 = textView.currentPosition;
                    // The list's current position moves back by one when it sat at or after the
                    // removed row, but never below 1. Removing row 2 turns 3 into 2 and 2 into 1,
                    // while 1 stays 1.
                    if (currentPosition3 >= currentPosition2 && currentPosition3 > 1) {
                        textView.currentPosition = currentPosition3 - 1;
                    }
                    enteredAdapter.notifyItemRemoved(currentPosition2);
                    // The pending-text index is one below the adapter position, so removing row 2
                    // targets pendingTexts index 1.
                    currentPosition = currentPosition2 - 1;
                }

                if (currentPosition != -1) {
                    final MultiTargetHolder modeController = activity.modeController;
                    // The range check keeps both removals inside pendingTexts. The character list
                    // is indexed with the same number.
                    if (modeController != null && currentPosition >= 0 && currentPosition < ((EmojiRecognizerController) modeController.a).pendingTexts.size()) {
                        final List entries = ((EmojiRecognizerController) modeController.a).hwrGroup.characters;
                        // The matching character entry is not dropped. It is marked deleted and
                        // moved to the end, so characters keeps its size while pendingTexts
                        // shrinks by one.
                        final CharacterEntry entry = (CharacterEntry) entries.remove(currentPosition);
                        entry.deleted = true;
                        entries.add(entry);
                        ((EmojiRecognizerController) modeController.a).pendingTexts.remove(currentPosition);
                    }
                }
                // Once the adapter holds no text, the controller is handed an empty list.
                if (activity.modeController != null && activity.enteredTextList.enteredAdapter.getTextCount() == 0) {
                    final MultiTargetHolder controller = activity.modeController;
                    controller.E(ImmutableList.of());
                }
                return;

            case 18:

                final EmojiRecognizerActivity activity3 = (EmojiRecognizerActivity)this.target;
                final MultiTargetHolder controller2 = activity3.modeController;
                if (controller2 != null) {
                    // Passes the list's entered text to the controller. Nothing happens if there
                    // is no controller.
                    controller2.E(activity3.enteredTextList.getEnteredText());
                }
                return;

            case 15:
                final MultiTargetHolder controller3 = ((EmojiRecognizerActivity)this.target).modeController;
                if (controller3 == null) {
                    return;
                }

                final EmojiRecognizerController controller4 = (EmojiRecognizerController) controller3.a;

                // Nothing happens unless both the mode controller and its activity controller are
                // set.
                if (controller4.activityController == null) return;
                // The activity controller gets an unmodifiable view of the recent items. It also
                // gets either the full emoji index or the base set, chosen by the
                // emojiPickerExtendedList flag. The recognizer then moves to state 6.
                controller4.activityController.I(
                        Collections.unmodifiableList(controller4.recentList.items), ((Boolean)WearFlags.emojiPickerExtendedList.get()).booleanValue() ? EmojiCatalog.emojiIndex : EmojiCatalog.baseEmojis);
                ((EmojiRecognizerController)controller3.a).setState(6);
                return;

            case 14:
                // Only state 2 moves to state 7. Any other state is left unchanged.
                final EmojiRecognizerController controller5 = (EmojiRecognizerController) ((EmojiRecognizerActivity)this.target).modeController.a;

                if (controller5.state == 2) {
                    controller5.setState(7);
                }
                return;

            // Codes 8 and 9 differ only in the value passed to notifyListener, -2 or -1. Codes 6
            // and 7 pass the same pair to the view holder's controller.
            case 8:
                ((DialogDelegate)this.target).notifyListener(-2);
                return;

            case 9:
                ((DialogDelegate)this.target).notifyListener(-1);
                return;

            case 6:
                ((CircularButtonsViewHolder)this.target).controller.u(-2);
                return;

            case 7:
                ((CircularButtonsViewHolder)this.target).controller.u(-1);
                return;

            // Codes 10 and 11 step the ambient controller up or down. They do nothing when it is
            // absent.
            case 10:
                final AmbientScroller videoControls = (AmbientScroller)this.target;
                final MultiTargetHolder ambientController = videoControls.ambientController;
                if (ambientController == null) {
                    return;
                }
                ambientController.stepUp();
                return;

            case 11:
                final AmbientScroller videoControls2 = (AmbientScroller)this.target;
                final MultiTargetHolder ambientController2 = videoControls2.ambientController;
                if (ambientController2 == null) {
                    return;
                }
                ambientController2.stepDown();
                return;

            case 5:
                ((ActionItemViewHolder)this.target).onItemClicked(v);
                return;

            case 12:
                final TopNotificationPermissionActivity activity2 = (TopNotificationPermissionActivity) this.target;

                // Finishes with RESULT_OK; action 13 finishes with RESULT_CANCELED.
                activity2.setResult(Activity.RESULT_OK);
                activity2.finish();
                return;

            case 13:
                final TopNotificationPermissionActivity activity4 = (TopNotificationPermissionActivity) this.target;
                activity4.setResult(Activity.RESULT_CANCELED);
                activity4.finish();
                return;

        }
    }
}
