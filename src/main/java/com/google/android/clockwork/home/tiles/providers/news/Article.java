package com.google.android.clockwork.home.tiles.providers.news;

/** One article of the news JSON, as the JSON reader fills it (field names are the JSON keys). */
final class Article {
    private Source source;
    private String title;
    private String url;
    private String urlToImage;
    private String publishedAt;

    Source getSource() {
        return source;
    }

    String getTitle() {
        return title;
    }

    String getUrl() {
        return url;
    }

    String getUrlToImage() {
        return urlToImage;
    }

    String getPublishedAt() {
        return publishedAt;
    }

    /** The article's publisher. */
    static final class Source {
        private String name;

        String getName() {
            return name;
        }
    }
}
