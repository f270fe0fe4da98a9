/*
 * The setters only store ids, icons and listeners, and build reads them once into a fresh Bundle
 * and fragment, so later setter calls change nothing in a dialog already built. Each build gives a
 * new fragment with its own checked state. Its four control lists stay parallel: one entry each
 * when a checkable is set, none otherwise.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Builds an AlertDialogFragment from resource ids: a title, a message, at most one checkable
 * control and the two round buttons. Taps on the buttons reach clickListener (-2 positive, -1
 * negative); a tap on the checkable flips its state and tells flagSetter; dismissal tells
 * flagClearer.
 */
public final class DialogBuilder {
    /** The id of the checkable control; the buttons use -2 and -1. */
    private static final int CHECKABLE_ID = 1;

    private final Context context;
    /**
     * A zero title or message id is left out of the arguments, while both icons are stored even
     * when zero.
     */
    private int titleRes;
    private int messageRes;
    private int checkableTextRes;
    /**
     * Null means no checkable control; otherwise its ordinal is stored as the control type.
     */
    private CheckableKind checkableKind;
    private int positiveButtonIcon;
    private int negativeButtonIcon;
    public ItemCallback clickListener;
    public CheckableItemCallback flagSetter;
    public AlertDialogDismissListener flagClearer;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public final void setTitle(int titleRes) {
        this.titleRes = titleRes;
    }

    public final void setMessage(int messageRes) {
        this.messageRes = messageRes;
    }

    public final void setCheckable(int textRes, CheckableKind kind) {
        this.checkableTextRes = textRes;
        this.checkableKind = kind;
    }

    public final void setButtonIcons(int positiveIcon, int negativeIcon) {
        this.positiveButtonIcon = positiveIcon;
        this.negativeButtonIcon = negativeIcon;
    }

    public final AlertDialogFragment build() {
        Bundle arguments = new Bundle();
        if (titleRes != 0) {
            arguments.putCharSequence("title", context.getText(titleRes));
        }
        if (messageRes != 0) {
            arguments.putCharSequence("message", context.getText(messageRes));
        }
        arguments.putInt("positiveButtonIcon", positiveButtonIcon);
        arguments.putInt("negativeButtonIcon", negativeButtonIcon);
        // The chip lists are always empty because this builder adds no chips.
        arguments.putIntegerArrayList("chipArrayIdList", new ArrayList<Integer>());
        arguments.putIntegerArrayList("chipArrayIconIdList", new ArrayList<Integer>());
        arguments.putIntegerArrayList("chipArrayStringList", new ArrayList<Integer>());
        ArrayList<Integer> controlIds = new ArrayList<>();
        ArrayList<Integer> controlIcons = new ArrayList<>();
        ArrayList<CharSequence> controlTexts = new ArrayList<>();
        ArrayList<Integer> controlTypes = new ArrayList<>();
        if (checkableKind != null) {
            controlIds.add(CHECKABLE_ID);
            // The checkable gets icon 0 and the text read from checkableTextRes at build time.
            controlIcons.add(0);
            controlTexts.add(context.getText(checkableTextRes));
            controlTypes.add(checkableKind.ordinal());
        }
        arguments.putIntegerArrayList("controlArrayIdList", controlIds);
        arguments.putIntegerArrayList("controlArrayIconIdList", controlIcons);
        arguments.putCharSequenceArrayList("controlArrayStringList", controlTexts);
        arguments.putIntegerArrayList("controlArrayTypeList", controlTypes);
        // The checkable starts unchecked.
        arguments.putInt("controlSelectedId", -1);

        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(arguments);
        // Captured now, so listeners assigned to the builder after build do not reach this dialog.
        final ItemCallback clickListener = this.clickListener;
        final CheckableItemCallback flagSetter = this.flagSetter;
        dialog.controller.listener = new ItemCallback() {
            // Starts false, matching the unselected id -1 above; two taps send setValue(true) and
            // then setValue(false).
            private boolean checked;

            @Override
            public void onItemSelected(Object item, int id) {
                // Any other id, such as -2 or -1 from the buttons, goes to clickListener, and the
                // tap is dropped when that listener is null.
                if (id == CHECKABLE_ID) {
                    checked = !checked;
                    if (flagSetter != null) {
                        flagSetter.setValue(checked);
                    }
                } else if (clickListener != null) {
                    clickListener.onItemSelected(item, id);
                }
            }
        };
        // Also read at build time; a null flagClearer is passed on as null.
        dialog.dismissListener = flagClearer;
        return dialog;
    }
}
