/*
 * Base for one ongoing-chip view. The constructor inflates the given layout unattached, looks up
 * its icon, badge, title, trailing icon and extra views by id, and paints the shared background
 * onto the container view. Subclasses supply binding, action display, state reset and a view type.
 * setChipText gives every subclass the same title and content-description handling.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class OngoingChipViewHolder {

    public final Resources resources;
    public final ViewGroup root;
    public final ImageView icon;
    public final ImageView badge;
    public final TextView title;
    public final ImageView trailingIcon;
    public final View extraView;

    public OngoingChipViewHolder(Context context, ViewGroup container, int resId, ShapeDrawable background,
                           Resources
                                   resources) {
        this.resources = resources;

        // Passing the container with false lays the view out using the container's parameters
        // without attaching it, so the caller must add root itself.
        root = (ViewGroup) LayoutInflater.from(context).inflate(resId, container, false);
        icon = (ImageView) root.findViewById(R.id.ongoing_chip_icon_progress);
        badge = (ImageView) root.findViewById(R.id.ongoing_chip_icon);
        title = (TextView) root.findViewById(R.id.ongoing_chip_title);
        trailingIcon = (ImageView) root.findViewById(R.id.ongoing_chip_status_icon);
        extraView = root.findViewById(R.id.ongoing_chip_extra);
        ((ViewGroup) root.findViewById(R.id.ongoing_chip_container)).setBackground(background);
    }

    public abstract void bindView();

    public void setChipText(String str) {
        TextView titleView = title;
        // A layout may lack a title view, so title can be null; icon has no such check and must
        // exist in every layout used here.
        if (titleView != null) {
            titleView.setText(str);
        }
        icon.setContentDescription(str);
    }

    public abstract void showAction();

    public abstract void clearState();

    public abstract int getViewType();
}
