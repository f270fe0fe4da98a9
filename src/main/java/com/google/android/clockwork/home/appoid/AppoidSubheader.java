/*
 * Subheader row made of an image and one line of text. Both child views are found after inflation,
 * and every setter uses them, so a setter called before inflation ends fails. setSubheaderText
 * makes one line from a title and a text: when both are present they are joined through a string
 * resource, when only one is present it is used alone.
 */
package com.google.android.clockwork.home.appoid;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The subheader of the appoid. */
public class AppoidSubheader extends LinearLayout {
    private ImageView image;

    /**
     * Holds the last text shown. Because it starts as "", a first call with both inputs empty
     * still gives setText a non-null value.
     */
    private CharSequence text = "";
    private TextView title;

    public AppoidSubheader(Context context) {
        this(context, null, 0, 0);
    }

    public AppoidSubheader(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public AppoidSubheader(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AppoidSubheader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected final void onFinishInflate() {
        super.onFinishInflate();
        // These ids must exist in the inflated layout, or image and title stay null and the
        // setters throw.
        image = findViewById(R.id.image);
        title = findViewById(R.id.subheader_title);
    }

    public final void setImage(Bitmap bitmap) {
        image.setImageBitmap(bitmap);
    }

    public final void setImageTint(int tint) {
        image.setColorFilter(tint);
    }

    public final void setSubheaderText(CharSequence subheaderTitle, CharSequence subheaderText, Context context) {
        // Example: title "Inbox" with empty text gives "Inbox". Empty title with text "3 new"
        // gives "3 new". If both are empty, text is left as it was and the previous line is shown
        // again.
        if (TextUtils.isEmpty(subheaderText) || TextUtils.isEmpty(subheaderTitle)) {
            if (TextUtils.isEmpty(subheaderTitle)) {
                if (!TextUtils.isEmpty(subheaderText)) {
                    text = subheaderText;
                }
            } else {
                text = subheaderTitle;
            }
        } else {
            text = context.getResources().getString(R.string.appoid_subheader_title_and_text, subheaderTitle, subheaderText);
        }
        title.setText(text);
    }

    public final void setTextColor(int subtitleTextColor) {
        title.setTextColor(subtitleTextColor);
    }
}
