/*
 * Holds one row of the news list for a RecyclerView. It keeps the Context and the row's child
 * views, each found by its ID once at construction, so binding a row reuses these references
 * instead of searching the view tree.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.wearable.app.R;

/** One row of the news list (news_entry_layout), its child views looked up once. */
public final class ResultMessageBinder extends RecyclerView.ViewHolder {
    /**
     * The context is kept so that a click on the row can start an activity, as
     * ResultLinkClickListener does.
     */
    public final Context context;
    public final ImageView image;
    public final TextView title;
    public final View attribution;
    public final TextView attributionName;
    public final TextView time;
    public final View openOnPhone;
    public final View openOnPhoneButton;
    public final View openOnPhoneText;

    /**
     * findViewById returns null for an ID the row's layout lacks, so such a field ends up null
     * instead of failing here.
     */
    public ResultMessageBinder(Context context, View itemView) {
        super(itemView);
        this.context = context;
        this.image = (ImageView) itemView.findViewById(R.id.news_image);
        this.title = (TextView) itemView.findViewById(R.id.news_title);
        this.attribution = itemView.findViewById(R.id.news_attribution);
        this.attributionName = (TextView) itemView.findViewById(R.id.news_attribution_name);
        this.time = (TextView) itemView.findViewById(R.id.news_time);
        this.openOnPhone = itemView.findViewById(R.id.open_on_phone);
        this.openOnPhoneButton = itemView.findViewById(R.id.open_on_phone_button);
        this.openOnPhoneText = itemView.findViewById(R.id.open_on_phone_text);
    }
}
