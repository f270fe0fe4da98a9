/*
 * Immutable holder for the class name and two texts that the chip accessibility delegates report.
 * No field is ever null: a null class name becomes the Button class name and a null text becomes
 * an empty string.
 */
package unnamed;

import android.widget.Button;

final class AccessibilityState {
    final CharSequence className;
    final CharSequence primaryText;
    final CharSequence secondaryText;

    public AccessibilityState(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3) {
        CharSequence charSequence4 = Button.class.getName();
        this.className = charSequence == null ? charSequence4 : charSequence;
        CharSequence charSequence5 = "";
        this.primaryText = charSequence2 == null ? "" : charSequence2;
        this.secondaryText = charSequence3 != null ? charSequence3 : charSequence5;
    }

    @Override
    public final String toString() {
        return "State{className=" + ((Object) this.className) + ", primaryText=" + this.primaryText.toString() + ", secondaryText=" + this.secondaryText.toString() + ", isCheckable=true}";
    }
}
