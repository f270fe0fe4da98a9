package com.google.android.clockwork.home.tiles.providers.news;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.android.libraries.clock.Clock;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import unnamed.Logger;
import unnamed.OptionsMessage;

/**
 * Class responsible for caching news into persistent storage. It will always store the most
 * recent data.
 */
public class NewsStore {

    /**
     * All keys live in the private "news_tile" file. clear() therefore drops the news, update
     * time, source flag and error together.
     */
    public final SharedPreferences preferences;
    public final Clock clock;

    public NewsStore(Context context, Clock clock) {
        preferences = context.getSharedPreferences("news_tile", Context.MODE_PRIVATE);
        this.clock = clock;
    }

    /**
     * A null response is ignored. isFromJovi is true when the news came from requestNewsRpc and
     * false when it came from the JSON path.
     */
    public void setNews(OptionsMessage response, boolean isFromJovi) {
        Logger.log("NewsStore", "setNews from GetNewsResponse.");
        if (response != null) {
            // Sized exactly by the message's serialized size.
            byte[] serializedNewsResponse = response.toByteArray();
            // These flags must match the ones getNews decodes with. An empty encoding stores
            // nothing, so the earlier news and its update time stay in place.
            String encodedResponse = Base64.encodeToString(serializedNewsResponse,
                    Base64.NO_PADDING | Base64.NO_WRAP);
            if (!encodedResponse.isEmpty()) {
                preferences.edit()
                        .putString("news_response", encodedResponse)
                        .putLong("last_update_time", clock.currentTimeMillis())
                        .putBoolean("from_jovi", isFromJovi)
                        .apply();
            }
        }
    }

    public OptionsMessage getNews() {
        Logger.log("NewsStore", "get news proto.");
        // Returns null both when nothing is stored and when the bytes fail to parse, so callers
        // treat a corrupt entry as an empty cache.
        String encodedResponse = preferences.getString("news_response", null);
        if (encodedResponse != null) {
            try {
                byte[] earthquakesProtoBytes =
                        Base64.decode(encodedResponse, Base64.NO_PADDING | Base64.NO_WRAP);
                return (OptionsMessage) GeneratedMessageLite.parseFrom(OptionsMessage.DEFAULT_INSTANCE, earthquakesProtoBytes);
            } catch (InvalidProtocolBufferException e) {
                Logger.logError("NewsStore", e,
                        "Error happens when decoding stored string into GetNewsResponse proto.");
                return null;
            }
        } else {
            return null;
        }
    }

    public boolean isFromJovi() {
        return preferences.getBoolean("from_jovi", false);
    }

    public long getNewsUpdateTime() {
        return preferences.getLong("last_update_time", 0);
    }

    /**
     * Records the given error type together with the current time.
     */
    public void recordError(int errorType) {
        // Type and time are written in one edit so a reader never sees one without the other.
        preferences.edit()
                .putLong("error_time", clock.currentTimeMillis())
                .putInt("error_type", errorType)
                .apply();
    }

    /**
     * @return The time when the last error occurred, or -1 if no error has occurred.
     */
    public long getLastErrorTime() {
        return preferences.getLong("error_time", -1);
    }

    /**
     * @return The type of error which occurred most recently, or 0 if no
     * error has occurred or the last error has been cleared.
     */
    public int getLastErrorType() {
        return preferences.getInt("error_type", 0);
    }

    public void clearError() {
        Logger.log("NewsStore", "clearError.");
        // After removal, the getters return their defaults of -1 and 0, which getUpdateData reads
        // as no error.
        preferences.edit().remove("error_type").remove("error_time").apply();
    }

    public void clear() {
        Logger.log("NewsStore", "clear all.");
        preferences.edit().clear().apply();
    }
}
