package com.google.android.clockwork.home.tiles.providers.news;

import java.util.List;

/** The news JSON's top level, as the JSON reader fills it: its status ("ok") and its articles. */
final class NewsResult {
    private String status;
    private List<Article> articles;

    String getStatus() {
        return status;
    }

    List<Article> getArticles() {
        return articles;
    }
}
