/*
 * Decides what the news tile shows and fetches fresh headlines in the background. getUpdateData
 * first returns cached news younger than 15 minutes. Failing that, it returns an error recorded
 * within the last 30 seconds and clears it. Otherwise it starts a fetch and returns code 3.
 * VersionCheck picks the fetch path: the news client returns JSON, which is converted here into
 * the OptionsMessage proto, or the RPC runner returns the proto directly. Each fetch callback
 * writes news or an error code to the NewsStore and then calls the TileUpdateRequester, so the
 * store is the state shared between a fetch and a later read.
 */
package com.google.android.clockwork.home.tiles.providers.news;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import com.google.android.libraries.clock.Clock;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.gson.Gson;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import unnamed.ArticleSource;
import unnamed.Logger;
import unnamed.NamedFutureCallback;
import unnamed.NewsArticle;
import unnamed.OptionsMessage;
import unnamed.TileUpdateRequester;
import unnamed.VersionCheck;

class NewsTileProviderController {
    // The format of the article publish times in the news JSON.
    public static final DateFormat dateFormat =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX");
    /**
     * How long getUpdateData still reports a recorded error: 30,000 ms.
     */
    public static final long ERROR_THRESHOLD_MS = TimeUnit.SECONDS.toMillis(30);
    // News caching lifetime.
    public static final long NEWS_THRESHOLD_MS = TimeUnit.MINUTES.toMillis(15);

    /**
     * Runs the callbacks of both fetch paths, so their store writes and update requests happen on
     * this executor.
     */
    public final ListeningExecutorService backgroundExecutor;
    public final NewsClient newsClient;
    public final GetNewsRpcRunner getNewsRpcRunner;
    public final NewsStore store;
    public final TileUpdateRequester tileUpdateRequester;
    public final Clock clock;

    NewsTileProviderController(ListeningExecutorService backgroundExecutor, NewsClient newsClient,
            GetNewsRpcRunner getNewsRpcRunner, NewsStore store,
            TileUpdateRequester tileUpdateRequester, Clock clock) {
        this.backgroundExecutor = Preconditions.checkNotNull(backgroundExecutor);
        this.newsClient = Preconditions.checkNotNull(newsClient);
        this.getNewsRpcRunner = Preconditions.checkNotNull(getNewsRpcRunner);
        this.store = Preconditions.checkNotNull(store);
        this.tileUpdateRequester = Preconditions.checkNotNull(tileUpdateRequester);
        this.clock = Preconditions.checkNotNull(clock);
    }

    /**
     * Returns one of three results: cached news with error 0, a recent error code, or code 3 while
     * a fetch starts. Example: news stored 14 minutes ago is returned, since 840,000 ms ≤ 900,000
     * ms; at 16 minutes the call falls through to the error check.
     */
    UpdateData getUpdateData() {
        Logger.log("NewsTileCtr", "getUpdateData");
        OptionsMessage response = store.getNews();
        if (response != null) {
            long storedTime = store.getNewsUpdateTime();
            if (isWithinThreshold(storedTime, NEWS_THRESHOLD_MS)) {
                Logger.log("NewsTileCtr", "Load news received news from news store" + response);
                return new UpdateData(response, 0);
            }
        }

        long errorTime = store.getLastErrorTime();
        // A time of -1 and a type of 0 are the store's defaults for no error, and clearError
        // removes both keys together.
        if (errorTime != -1 && store.getLastErrorType() != 0) {
            if (isWithinThreshold(errorTime, ERROR_THRESHOLD_MS)) {
                int errorType = store.getLastErrorType();
                Logger.logFormatted("NewsTileCtr", "Error of type %s recorded at time: %d",
                        errorType, errorTime);
                // The error is reported once, so clear it now.
                store.clearError();
                // An error older than 30 seconds stays stored but is ignored, and a new fetch
                // starts below.
                return new UpdateData(errorType);
            }
        }

        // The fetch is asynchronous: this call returns at once, and the result reaches the store
        // only later, through the callbacks.
        if (VersionCheck.isNewsRpcEnabled()) {
            requestNewsRpc();
        } else {
            requestNews();
        }
        // No data cached, no errors, we are about to fetch new data.
        return new UpdateData(3);
    }

    // Requests news from the news client in the background.
    void requestNews() {
        final ListenableFuture<String> newsFuture = newsClient
                .getNewsResult(5);
        newsFuture.addListener(
                new NamedFutureCallback<String>("NewsTileCtr", newsFuture) {
                    @Override
                    public void onSuccess(String newsString) {
                        OptionsMessage converted;
                        try {
                            // Gson throws a RuntimeException on malformed JSON, and so does an
                            // article missing a required field. Both join the null path used for
                            // an empty or non-ok result, so the whole batch is dropped and error 1
                            // is recorded.
                            converted = convertNewsJsonIntoProto(newsString);
                        } catch (RuntimeException e) {
                            Logger.log("NewsTileCtr", "News conversion failed. " + e);
                            converted = null;
                        }
                        final OptionsMessage newsProto = converted;
                        if (newsProto == null) {
                            Logger.log("NewsTileCtr", "No news headlines received.");
                            store.recordError(1);
                        } else {
                            // false marks the cached news as coming from this JSON path; the RPC
                            // path stores true.
                            store.setNews(newsProto, false);
                        }
                        // Called after the store write in every branch, so the requested update
                        // reads the new news or error.
                        tileUpdateRequester.requestUpdate();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.log("NewsTileCtr", "Load news request failed. " + t);
                        // Code 2 marks a failed request, as opposed to code 1, a request that
                        // finished without usable headlines.
                        store.recordError(2);
                        tileUpdateRequester.requestUpdate();
                    }
                },
                backgroundExecutor);
    }

    // Requests news headlines over RPC.
    void requestNewsRpc() {
        Logger.log("NewsTileCtr", "requestNewsRpc");
        final ListenableFuture<OptionsMessage> newsFuture = getNewsRpcRunner.getNews(5);
        newsFuture.addListener(
                new NamedFutureCallback<OptionsMessage>("NewsTileCtr",
                        newsFuture) {
                    @Override
                    public void onSuccess(OptionsMessage newsResponse) {
                        // A null response is treated like an empty JSON result and records error
                        // 1.
                        if (newsResponse != null) {
                            Logger.log("NewsTileCtr", "Response received:" + newsResponse);
                            store.setNews(newsResponse, true);
                        } else {
                            Logger.log("NewsTileCtr", "No response received.");
                            store.recordError(1);
                        }
                        tileUpdateRequester.requestUpdate();
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        Logger.log("NewsTileCtr", "Load news rpc failed. " + t);
                        store.recordError(2);
                        tileUpdateRequester.requestUpdate();
                    }
                },
                backgroundExecutor);
    }

    /**
     * Checks whether timestamp is within a threshold from the current time.
     */
    private boolean isWithinThreshold(long timestamp, long threshold) {
        // The check is inclusive, so a gap of exactly the threshold still counts. A timestamp in
        // the future gives a negative gap, which passes for both positive thresholds used here.
        return (clock.currentTimeMillis() - timestamp) <= threshold;
    }

    /**
     * Parses a time with a numeric or Z zone offset, such as +02:00, into a Timestamp in whole
     * seconds, or returns null if the text doesn't parse. Milliseconds are truncated, so 1,500 ms
     * becomes 1 second, and nanos stay 0.
     */
    Timestamp convertStringIntoTimestamp(String time) {
        Date date;
        try {
            // SimpleDateFormat keeps parse state inside itself and isn't thread-safe; this
            // instance is a shared static, so callers lock on it.
            synchronized (dateFormat) {
                date = dateFormat.parse(time);
            }
        } catch (ParseException e) {
            return null;
        }
        GeneratedMessageLite.Builder builder = new GeneratedMessageLite.Builder(Timestamp.DEFAULT_INSTANCE);
        long timeMillis = date.getTime();
        long timeSecond = TimeUnit.MILLISECONDS.toSeconds(timeMillis);
        // copyOnWrite gives the builder its own instance before the field write, so the shared
        // default instance is not changed.
        builder.copyOnWrite();
        ((Timestamp) builder.instance).seconds_ = timeSecond;
        return (Timestamp) builder.build();
    }

    /**
     * Converts the news JSON string to proto. Returns null when it cannot be read.
     */
    OptionsMessage convertNewsJsonIntoProto(String jsonString) {
        if (Strings.isNullOrEmpty(jsonString)) {
            return null;
        } else {
            NewsResult newsResult = new Gson().fromJson(jsonString, NewsResult.class);
            // Returns null rather than an empty message when the status isn't ok or there are no
            // articles, so the caller records an error instead of caching an empty list.
            if (newsResult == null ||
                    newsResult.getStatus() == null ||
                    !newsResult.getStatus().equals("ok") ||
                    newsResult.getArticles() == null ||
                    newsResult.getArticles().isEmpty()) {
                Logger.log("NewsTileCtr", "Stored news cannot convert to news result.");
                return null;
            }
            GeneratedMessageLite.Builder newsBuilder = new GeneratedMessageLite.Builder(OptionsMessage.DEFAULT_INSTANCE);
            // Each article needs a title, image URL, parseable publish time, URL and source name.
            // If any is missing, or the source itself is null, a NullPointerException abandons the
            // whole conversion.
            for (Article article : newsResult.getArticles()) {
                GeneratedMessageLite.Builder newsArticleBuilder = new GeneratedMessageLite.Builder(NewsArticle.DEFAULT_INSTANCE);
                String title = article.getTitle();
                // Each direct field write comes after copyOnWrite, which gives the builder its own
                // instance, so default instances and messages built earlier stay unchanged.
                newsArticleBuilder.copyOnWrite();
                if (title == null) {
                    throw new NullPointerException();
                }
                ((NewsArticle) newsArticleBuilder.instance).title = title;
                String urlToImage = article.getUrlToImage();
                newsArticleBuilder.copyOnWrite();
                if (urlToImage == null) {
                    throw new NullPointerException();
                }
                ((NewsArticle) newsArticleBuilder.instance).imageUrl = urlToImage;
                Timestamp publishTime = convertStringIntoTimestamp(article.getPublishedAt());
                newsArticleBuilder.copyOnWrite();
                if (publishTime == null) {
                    throw new NullPointerException();
                }
                ((NewsArticle) newsArticleBuilder.instance).publishTime = publishTime;
                String url = article.getUrl();
                newsArticleBuilder.copyOnWrite();
                if (url == null) {
                    throw new NullPointerException();
                }
                ((NewsArticle) newsArticleBuilder.instance).url = url;

                GeneratedMessageLite.Builder sourceBuilder = new GeneratedMessageLite.Builder(ArticleSource.DEFAULT_INSTANCE);
                String sourceName = article.getSource().getName();
                sourceBuilder.copyOnWrite();
                if (sourceName == null) {
                    throw new NullPointerException();
                }
                ((ArticleSource) sourceBuilder.instance).name = sourceName;
                // Every source gets the same fixed icon URL whatever the article; only the name
                // comes from the JSON.
                sourceBuilder.copyOnWrite();
                ((ArticleSource) sourceBuilder.instance).iconUrl =
                        "https://www.gstatic.com/images/branding/product/1x/google_news_48dp.png";
                newsArticleBuilder.copyOnWrite();
                ((NewsArticle) newsArticleBuilder.instance).source = (ArticleSource) sourceBuilder.build();

                newsBuilder.copyOnWrite();
                OptionsMessage response = (OptionsMessage) newsBuilder.instance;
                // Make the article list mutable before adding to it.
                if (!response.entries.isModifiable()) {
                    response.entries = GeneratedMessageLite.mutableCopy(response.entries);
                }
                response.entries.add((NewsArticle) newsArticleBuilder.build());
            }

            return (OptionsMessage) newsBuilder.build();
        }
    }

    /**
     * Result of getUpdateData: either a response with error 0, or a null response with an error
     * code. The codes used here are 1 for no headlines, 2 for a failed request and 3 for a pending
     * fetch.
     */
    static class UpdateData {
        /**
         * Any one of response and error code will be set here.
         */
        public OptionsMessage response;
        public int error;

        UpdateData(OptionsMessage response, int error) {
            this.response = response;
            this.error = 0;
        }

        UpdateData(int error) {
            this.response = null;
            this.error = error;
        }
    }
}
