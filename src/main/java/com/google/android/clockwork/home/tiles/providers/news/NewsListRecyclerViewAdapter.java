/*
 * Binds a list of news articles to recycler rows, one inflated entry layout per article.
 * onCreateViewHolder inflates a row, and its holder looks up the child views once.
 * onBindViewHolder then fills in the image, title, source attribution, relative publish time and
 * open-on-phone action from the article at that position. Images and source icons load through the
 * shared Glide RequestManager, and the clock gives the current time for the minutes-or-hours-ago
 * label.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.libraries.clock.Clock;
import com.google.common.base.Strings;
import com.google.protobuf.Timestamp;

import unnamed.ArticleSource;
import unnamed.NewsArticle;

public class NewsListRecyclerViewAdapter
        extends RecyclerView.Adapter<NewsListRecyclerViewAdapter.NewsEntryViewHolder> {
    public final Context context;
    /**
     * Backing list for every row: getItemCount returns its size and onBindViewHolder indexes it
     * directly, so each bound position must be within its current size.
     */
    public final List<NewsArticle> articles;
    public final RequestManager requestManager;
    public final Clock clock;

    public NewsListRecyclerViewAdapter(Context context, List<NewsArticle> articles,
            RequestManager requestManager, Clock clock) {
        this.context = context;
        this.articles = articles;
        this.requestManager = requestManager;
        this.clock = clock;
    }

    @Override
    public NewsEntryViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView attaches the returned row itself; the
        // parent is passed so the entry layout's layout params are resolved against it.
        View v =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.news_entry_layout,
                        parent, false);
        return new NewsEntryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(NewsEntryViewHolder holder, int position) {
        // Visibility and text are set in both branches of each check below, since a recycled
        // holder still shows whatever the previous article left in it.
        final NewsArticle article = articles.get(position);

        // An empty image URL hides the image view with GONE, so it takes no space, instead of
        // leaving a recycled row's old image on screen.
        if (article.imageUrl.isEmpty()) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // Glide loads the URL as a drawable and center-crops it; load and optionalCenterCrop
            // act on the same builder before into starts the request for this row's view.
            RequestBuilder imageRequest = requestManager.asDrawable();
            imageRequest.load(article.imageUrl);
            ((RequestBuilder) imageRequest.optionalCenterCrop()).into(holder.image);
        }

        holder.title.setText(article.title);

        // The open-on-phone row is shown only when the article has a url.
        if (Strings.isNullOrEmpty(article.url)) {
            holder.openOnPhone.setVisibility(View.GONE);
        } else {
            holder.openOnPhone.setVisibility(View.VISIBLE);
            // The listener captures this binding's article, so a click sends that article's URL.
            // It wraps the URL in a browsable VIEW intent and broadcasts it with the remote-intent
            // action, adding null node-id and result-receiver extras.
            View.OnClickListener phoneIntentListener = v -> {
                Intent phoneIntent = new Intent(Intent.ACTION_VIEW)
                        .addCategory(Intent.CATEGORY_BROWSABLE)
                        .setData(Uri.parse(article.url));
                if (!Intent.ACTION_VIEW.equals(phoneIntent.getAction())) {
                    throw new IllegalArgumentException(
                            "Only android.intent.action.VIEW action is currently supported for starting a remote activity");
                }
                if (phoneIntent.getData() == null) {
                    throw new IllegalArgumentException(
                            "Data Uri is required when starting a remote activity");
                }
                if (phoneIntent.getCategories() == null
                        || !phoneIntent.getCategories().contains(Intent.CATEGORY_BROWSABLE)) {
                    throw new IllegalArgumentException(
                            "The category android.intent.category.BROWSABLE must be present on the intent");
                }
                // Asks the companion app to open the intent on the phone.
                context.sendBroadcast(
                        new Intent("com.google.android.wearable.intent.action.REMOTE_INTENT")
                                .setPackage("com.google.android.wearable.app")
                                .putExtra("com.google.android.wearable.intent.extra.INTENT",
                                        phoneIntent)
                                .putExtra("com.google.android.wearable.intent.extra.NODE_ID",
                                        (String) null)
                                .putExtra(
                                        "com.google.android.wearable.intent.extra.RESULT_RECEIVER",
                                        (Parcelable) null));
            };
            // The icon and the text both open the article through the one shared listener.
            holder.openOnPhoneButton.setOnClickListener(phoneIntentListener);
            holder.openOnPhoneText.setOnClickListener(phoneIntentListener);
        }

        // A missing source becomes the default instance, whose empty name then hides the
        // attribution row.
        ArticleSource articleSource = article.source;
        if (articleSource == null) {
            articleSource = ArticleSource.DEFAULT_INSTANCE;
        }
        if (articleSource.name.isEmpty()) {
            holder.attribution.setVisibility(View.GONE);
        } else {
            holder.attribution.setVisibility(View.VISIBLE);
            articleSource = article.source;
            if (articleSource == null) {
                articleSource = ArticleSource.DEFAULT_INSTANCE;
            }
            // The source icon is fitted inside its view rather than cropped, and the name text
            // comes from the same source, again defaulting when it is absent.
            RequestBuilder iconRequest = requestManager.asDrawable();
            iconRequest.load(articleSource.iconUrl);
            ((RequestBuilder) iconRequest.fitCenter()).into(holder.attributionIcon);
            TextView textView = holder.attributionName;
            articleSource = article.source;
            if (articleSource == null) {
                articleSource = ArticleSource.DEFAULT_INSTANCE;
            }
            textView.setText(articleSource.name);
        }

        // Use the default timestamp when the article has none.
        Timestamp timestamp = article.publishTime;
        if (timestamp == null) {
            timestamp = Timestamp.DEFAULT_INSTANCE;
        }
        // timestamp.seconds_ is seconds since the epoch. setPublishTime compares it with the clock
        // in seconds.
        setPublishTime(holder, timestamp.seconds_);
    }

    /**
     * Sets the row's age label from d, a publish time in seconds since the epoch. The gap to now
     * is cut to whole minutes and floored at 1. Below 60 it shows minutes, otherwise whole hours,
     * through plural resources. Example: now 10,000 s and d 9,850 s give 150 s, so 2 minutes; d
     * 2,740 s gives 7,260 s, 121 minutes, so 121 / 60 = 2 hours.
     */
    private void setPublishTime(final NewsEntryViewHolder holder, final long d) {
        // Current time in milliseconds.
        long curTime = clock.currentTimeMillis();
        long curTimeSecond = TimeUnit.MILLISECONDS.toSeconds(curTime);
        // A publish time in the future makes this negative, and the floor below turns that into 1
        // minute.
        long timeDifferenceInSec = curTimeSecond - d;

        int minute = (int) TimeUnit.SECONDS.toMinutes(timeDifferenceInSec);
        // Anything under one minute counts as one minute ago; from 60 minutes on, the time is
        // shown in hours.
        minute = minute <= 0 ? 1 : minute;
        if (minute < 60) {
            holder.time.setText(context.getResources().getQuantityString(
                    R.plurals.update_n_minute_ago, minute, minute));
        } else {
            // Integer division drops the remainder, so 119 minutes still shows 1 hour.
            int hour = minute / 60;
            holder.time.setText(context.getResources().getQuantityString(
                    R.plurals.update_n_hour_ago, hour, hour));
        }
    }

    @Override
    public int getItemCount() {
        return articles.size();
    }

    /**
     * Caches one entry layout's child views so that binding doesn't look them up again; only the
     * constructor writes these public fields here.
     */
    public static class NewsEntryViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;
        public LinearLayout attribution;
        public ImageView attributionIcon;
        public TextView attributionName;
        public TextView time;
        public LinearLayout openOnPhone;
        public ImageView openOnPhoneButton;
        public TextView openOnPhoneText;

        /**
         * Each id must exist in news_entry_layout with the type it is cast to: a missing id leaves
         * the field null, and a wrong type makes the cast throw.
         */
        public NewsEntryViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.news_image);
            title = (TextView) itemView.findViewById(R.id.news_title);
            attribution = (LinearLayout) itemView.findViewById(R.id.news_attribution);
            attributionIcon = (ImageView) itemView.findViewById(R.id.news_attribution_icon);
            attributionName = (TextView) itemView.findViewById(R.id.news_attribution_name);
            time = (TextView) itemView.findViewById(R.id.news_time);
            openOnPhone = (LinearLayout) itemView.findViewById(R.id.open_on_phone);
            openOnPhoneButton = (ImageView) itemView.findViewById(R.id.open_on_phone_button);
            openOnPhoneText = (TextView) itemView.findViewById(R.id.open_on_phone_text);
        }
    }
}
