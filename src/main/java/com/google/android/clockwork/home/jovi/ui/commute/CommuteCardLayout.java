/*
 * Commute card view that caches its time, duration and route text views once inflation finishes.
 * Each lookup is checked non-null, so a layout missing any of those ids fails in onFinishInflate
 * with NullPointerException. The public fields stay null until then.
 */
package com.google.android.clockwork.home.jovi.ui.commute;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.common.base.Preconditions;

public final class CommuteCardLayout extends ConstraintLayout {
    public TextView timeText;
    public TextView durationText;
    public TextView routeText;
    /**
     * Created in code, this view never gets onFinishInflate, so all three fields remain null.
     */
    public CommuteCardLayout(Context context) {
        super(context);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        TextView textView = (TextView) findViewById(R.id.time);
        Preconditions.checkNotNull(textView);
        this.timeText = textView;
        TextView textView2 = (TextView) findViewById(R.id.duration);
        Preconditions.checkNotNull(textView2);
        this.durationText = textView2;
        TextView textView3 = (TextView) findViewById(R.id.route);
        Preconditions.checkNotNull(textView3);
        this.routeText = textView3;
    }

    public CommuteCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CommuteCardLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }
}
