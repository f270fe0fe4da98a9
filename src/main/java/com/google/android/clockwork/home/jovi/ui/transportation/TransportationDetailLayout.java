/*
 * A transportation detail screen that does its own binding: onFinishInflate resolves seventeen
 * private views and installs a reusable CircledIconDrawable, and bind later fills them from a
 * Document. bind converts two timestamps to epoch millis and maps the revision field to a type
 * code, which picks both the icon and its accessibility label. Times and dates are formatted in
 * the device's default time zone through HomeHelper. The status text, status icon and spacer are
 * always hidden, and five detail views receive raw Document strings. bind must run after
 * inflation, since it uses iconDrawable and the views.
 */
package com.google.android.clockwork.home.jovi.ui.transportation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.clockwork.home.jovi.rendering.CircledIconDrawable;

import java.util.TimeZone;

import com.google.protobuf.Timestamp;

import unnamed.CompanionUtil;
import unnamed.Document;
import unnamed.HomeHelper;
import unnamed.KeyValueMessage;
import unnamed.AnimatorResources;

import com.google.common.base.Preconditions;

public class TransportationDetailLayout extends ConstraintLayout {
    private ImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView originView;
    private TextView departureTimeView;
    private TextView departureDateView;
    private TextView destinationView;
    private TextView arrivalTimeView;
    private TextView arrivalDateView;
    private TextView statusView;
    private ImageView statusIconView;
    private Space spacerView;
    private TextView detailOneView;
    private TextView detailTwoView;
    private TextView detailThreeView;
    private TextView detailFourView;
    private TextView detailFiveView;
    /**
     * Created once in onFinishInflate and reconfigured on each bind, so the ImageView keeps a
     * single drawable instance across rebinds.
     */
    private CircledIconDrawable iconDrawable;

    public TransportationDetailLayout(Context context) {
        super(context);
    }

    public TransportationDetailLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TransportationDetailLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        iconView = findViewById(2131427631);
        Preconditions.checkNotNull(iconView);
        titleView = findViewById(2131428459);
        Preconditions.checkNotNull(titleView);
        subtitleView = findViewById(2131428471);
        Preconditions.checkNotNull(subtitleView);
        originView = findViewById(2131428456);
        Preconditions.checkNotNull(originView);
        departureTimeView = findViewById(2131428454);
        Preconditions.checkNotNull(departureTimeView);
        departureDateView = findViewById(2131428457);
        Preconditions.checkNotNull(departureDateView);
        destinationView = findViewById(2131428448);
        Preconditions.checkNotNull(destinationView);
        arrivalTimeView = findViewById(2131428446);
        Preconditions.checkNotNull(arrivalTimeView);
        arrivalDateView = findViewById(2131428449);
        Preconditions.checkNotNull(arrivalDateView);
        statusView = findViewById(2131428468);
        Preconditions.checkNotNull(statusView);
        statusIconView = findViewById(2131428469);
        Preconditions.checkNotNull(statusIconView);
        spacerView = findViewById(2131428470);
        Preconditions.checkNotNull(spacerView);
        detailOneView = findViewById(2131428462);
        Preconditions.checkNotNull(detailOneView);
        detailTwoView = findViewById(2131428460);
        Preconditions.checkNotNull(detailTwoView);
        detailThreeView = findViewById(2131428451);
        Preconditions.checkNotNull(detailThreeView);
        detailFourView = findViewById(2131428450);
        Preconditions.checkNotNull(detailFourView);
        detailFiveView = findViewById(2131428464);
        Preconditions.checkNotNull(detailFiveView);

        // This only attaches the instance; bind supplies its icon and color through configure.
        iconDrawable = new CircledIconDrawable(getResources());
        iconView.setImageDrawable(iconDrawable);
    }

    public final void bind(Document d, HomeHelper helper) {
        // A null owner or editor falls back to the default Timestamp, so toMillis always receives
        // a message instead of null.
        long departureTime = CompanionUtil.toMillis(d.owner != null ? d.owner : Timestamp.DEFAULT_INSTANCE);
        long arrivalTime = CompanionUtil.toMillis(d.editor != null ? d.editor : Timestamp.DEFAULT_INSTANCE);

        // 0 means the transport type is unset; fall back to the default type.
        int iconType = AnimatorResources.mapDirectionToCode(d.revision);
        // Example: a revision that maps to 0 selects the icon for type 1, while one that maps to 4
        // selects the icon for type 4. The color resource is the same for every type.
        iconDrawable.configure(getResources().getDrawable(CompanionUtil.getIconForType(iconType == 0 ? 1 : iconType), null),
                getResources().getColor(2131101498, null));

        int type = AnimatorResources.mapDirectionToCode(d.revision);
        if (type == 0) {
            type = 1;
        }
        int contentDescriptionId;
        // Types 3 through 6 each get their own label; 1, 2 and any other code share the default
        // label.
        switch (type) {
            case 3:
                contentDescriptionId = 2132018335;
                break;
            case 4:
                contentDescriptionId = 2132018332;
                break;
            case 5:
                contentDescriptionId = 2132018334;
                break;
            case 6:
                contentDescriptionId = 2132018333;
                break;
            default:
                contentDescriptionId = 2132018336;
                break;
        }
        iconView.setContentDescription(getContext().getString(contentDescriptionId));
        // The title format takes d.author and d.summary; the subtitle joins the createdAt and
        // updatedAt values, each falling back to the default KeyValueMessage value when its
        // message is null.
        titleView.setText(getContext().getString(2132018330, d.author, d.summary));
        subtitleView.setText(getContext().getString(2132018331, d.createdAt != null ? d.createdAt.value : KeyValueMessage.DEFAULT_INSTANCE.value, d.updatedAt != null ? d.updatedAt.value : KeyValueMessage.DEFAULT_INSTANCE.value));
        originView.setText(d.createdAt != null ? d.createdAt.value : KeyValueMessage.DEFAULT_INSTANCE.value);
        // Each timestamp is formatted twice with the same start and end, once with each flag
        // value, filling the time view and the date view in the device's default zone.
        departureTimeView.setText(helper.formatDateRange(departureTime, departureTime, TimeZone.getDefault().getID(), 524289));
        departureDateView.setText(helper.formatDateRange(departureTime, departureTime, TimeZone.getDefault().getID(), 524304));
        destinationView.setText(d.updatedAt != null ? d.updatedAt.value : KeyValueMessage.DEFAULT_INSTANCE.value);
        arrivalTimeView.setText(helper.formatDateRange(arrivalTime, arrivalTime, TimeZone.getDefault().getID(), 524289));
        arrivalDateView.setText(helper.formatDateRange(arrivalTime, arrivalTime, TimeZone.getDefault().getID(), 524304));
        // These three views are hidden on every bind and nothing here shows them again, so this
        // layout never displays a status.
        statusView.setVisibility(GONE);
        statusIconView.setVisibility(GONE);
        spacerView.setVisibility(GONE);
        // The detail strings go in unformatted and without null fallbacks, unlike the origin and
        // destination lines above.
        detailOneView.setText(d.category);
        detailTwoView.setText(d.description);
        detailThreeView.setText(d.url);
        detailFourView.setText(d.color);
        detailFiveView.setText(d.location);
    }
}
