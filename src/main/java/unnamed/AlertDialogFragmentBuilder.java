package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Collects the content of an AlertDialogFragment (title, message, icons, text chips and a list of
 * selection controls) and turns it into the fragment's arguments. Action clicks reach
 * onActionClickListener, dismissal reaches onDismissListener.
 */
public final class AlertDialogFragmentBuilder {
    public CharSequence alertDialogTitle;
    public CharSequence alertDialogMessage;
    public int iconResId;
    public int positiveButtonIconId;
    public int negativeButtonIconId;
    public CharSequence positiveChipText;
    public CharSequence negativeChipText;
    public ItemCallback onActionClickListener;
    public AlertDialogDismissListener onDismissListener;
    /** Parallel lists, one entry per selection control. */
    public final ArrayList<Integer> selectionControlIdArrayList = new ArrayList<>();
    public final ArrayList<Integer> selectionControlIconIdArrayList = new ArrayList<>();
    public final ArrayList<CharSequence> selectionControlStringList = new ArrayList<>();
    /** CheckableKind ordinals. */
    public final ArrayList<Integer> selectionControlTypeArrayList = new ArrayList<>();
    /** The control that starts selected; -1 selects none. */
    public int selectionControlSelectedId = -1;

    public final AlertDialogFragment create() {
        Bundle arguments = new Bundle();
        arguments.putCharSequence("title", alertDialogTitle);
        arguments.putCharSequence("message", alertDialogMessage);
        arguments.putInt("icon", iconResId);
        arguments.putInt("positiveButtonIcon", positiveButtonIconId);
        arguments.putInt("negativeButtonIcon", negativeButtonIconId);
        arguments.putCharSequence("positiveChipText", positiveChipText);
        arguments.putCharSequence("negativeChipText", negativeChipText);
        // The fragment reads the chip lists unconditionally; this builder adds no plain chips.
        arguments.putIntegerArrayList("chipArrayIdList", new ArrayList<Integer>());
        arguments.putIntegerArrayList("chipArrayIconIdList", new ArrayList<Integer>());
        arguments.putIntegerArrayList("chipArrayStringList", new ArrayList<Integer>());
        arguments.putIntegerArrayList("controlArrayIdList", new ArrayList<>(selectionControlIdArrayList));
        arguments.putIntegerArrayList("controlArrayIconIdList", new ArrayList<>(selectionControlIconIdArrayList));
        arguments.putCharSequenceArrayList("controlArrayStringList", new ArrayList<>(selectionControlStringList));
        arguments.putIntegerArrayList("controlArrayTypeList", new ArrayList<>(selectionControlTypeArrayList));
        arguments.putInt("controlSelectedId", selectionControlSelectedId);

        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.setArguments(arguments);
        dialog.controller.listener = onActionClickListener;
        dialog.dismissListener = onDismissListener;
        return dialog;
    }
}
