/*
 * Card view with five text slots whose views are cached privately when inflation finishes and
 * filled only through bindCard. onFinishInflate checks each lookup with checkNotNull, so a layout
 * missing any slot id fails with NullPointerException. bindCard then maps title1 and title2 to the
 * primary and secondary slots, and content1 through content3 to tertiary, quaternary and footer.
 */
package com.google.android.clockwork.home.jovi.ui.shared;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import unnamed.CardData;
import unnamed.CardTextUtil;

import com.google.common.base.Preconditions;

public class SimpleTextCardLayout extends ConstraintLayout {
    /**
     * These private fields are written only in onFinishInflate and read only in bindCard.
     */
    private TextView footerText;
    private TextView tertiaryText;
    private TextView primaryText;
    private TextView quaternaryText;
    private TextView secondaryText;

    /**
     * A view built in code skips onFinishInflate, leaving every slot null for bindCard.
     */
    public SimpleTextCardLayout(Context context) {
        super(context);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        TextView textView = (TextView) findViewById(R.id.primary);
        Preconditions.checkNotNull(textView);
        this.primaryText = textView;
        TextView textView2 = (TextView) findViewById(R.id.secondary);
        Preconditions.checkNotNull(textView2);
        this.secondaryText = textView2;
        TextView textView3 = (TextView) findViewById(R.id.tertiary);
        Preconditions.checkNotNull(textView3);
        this.tertiaryText = textView3;
        TextView textView4 = (TextView) findViewById(R.id.quaternary);
        Preconditions.checkNotNull(textView4);
        this.quaternaryText = textView4;
        TextView textView5 = (TextView) findViewById(R.id.footer);
        Preconditions.checkNotNull(textView5);
        this.footerText = textView5;
    }

    public SimpleTextCardLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public SimpleTextCardLayout(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    /**
     * Must run after inflation, because the cached views are null before onFinishInflate. Each
     * slot goes through CardTextUtil.setTextOrHide, so which views end up visible depends on how
     * that helper treats each value.
     */
    public final void bindCard(CardData cardData) {
        CardTextUtil.setTextOrHide(this.primaryText, cardData.title1);
        CardTextUtil.setTextOrHide(this.secondaryText, cardData.title2);
        CardTextUtil.setTextOrHide(this.tertiaryText, cardData.content1);
        CardTextUtil.setTextOrHide(this.quaternaryText, cardData.content2);
        CardTextUtil.setTextOrHide(this.footerText, cardData.content3);
    }
}
