/*
 * Provides two shared dialog click listeners, CONFIRM and DISMISS, which differ only in the code
 * passed to the private constructor; PowerSaverDialogFragment uses DISMISS for its negative
 * button.
 */
package unnamed;

import android.content.DialogInterface;

public final class ButtonClickListener2 implements DialogInterface.OnClickListener {
    public static final ButtonClickListener2 CONFIRM = new ButtonClickListener2(1);
    public static final ButtonClickListener2 DISMISS = new ButtonClickListener2(0);
    /**
     * 1 for CONFIRM and 0 for DISMISS; the private constructor keeps these the only instances.
     */
    private final int code;

    private ButtonClickListener2(int i) {
        this.code = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.code) {
        }
    }
}
