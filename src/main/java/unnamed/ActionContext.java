package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * The view side of one quick action button: a toggleable control that shows an icon and a label,
 * takes click and long-click listeners and can dump its state.
 */
public interface ActionContext {
    void setEnabled(boolean enabled);

    void setChecked(boolean checked);

    void setLabel(CharSequence label);

    void setIcon(Drawable icon);

    void setOnClickListener(View.OnClickListener listener);

    void setOnLongClickListener(View.OnLongClickListener listener);

    void dumpState(IndentingPrinter printer, boolean verbose);
}
