/*
 * Loads a card's image URL through Glide into a given target, with corners rounded by one shared
 * transformation. A width parameter is appended to the URL: the smaller of the shorter screen side
 * and a dimension cap. The width is computed once at construction, so every load uses the same
 * size.
 */
package com.google.android.clockwork.home.remoteinput;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.google.android.clockwork.home.pay.CardArtLoader$RoundedBitmapTransformation;
import com.google.android.gms.tapandpay.firstparty.CardInfo;

/** Util class to load card art images with rounded corners. */
public final class RemoteInputUtil {
  private final RequestManager requestManager;
  private final CardArtLoader$RoundedBitmapTransformation roundedBitmapTransformation;

  private final int requestWidthPx;

  public RemoteInputUtil(Context context) {
    requestManager = Glide.with(context);

    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    // This holds the shorter screen side. For a 320x360 display it is 320, so with a cap of 400
    // the request width is 320.
    final int maxScreenLength = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
    requestWidthPx = Math.min(maxScreenLength,
        context.getResources().getDimensionPixelSize(
            com.google.android.wearable.app.R.dimen.pay_card_art_max_request_width));

    roundedBitmapTransformation = new CardArtLoader$RoundedBitmapTransformation();
  }

  /** Loads the image with a width of min(maxScreenLength, maxCardArtRequestWidth). */
  public void load(CardInfo cardInfo, Target target) {
    Uri uri = cardInfo.cardImageUrl;
    // A null or empty URL returns early, so no request is made and the target is never called.
    if (uri == null) return;

    String imageUrl = uri.toString();
    if (imageUrl.isEmpty()) return;

    // For a width of 320 this appends "=w320" to the URL string.
    String imageUrlWithSize = imageUrl + "=w" + requestWidthPx;
    RequestBuilder builder = requestManager
        .as(Drawable.class)
        .loadGeneric(imageUrlWithSize);
    builder
        .apply(new RequestOptions().transform(roundedBitmapTransformation))
        .into(target);
  }
}
