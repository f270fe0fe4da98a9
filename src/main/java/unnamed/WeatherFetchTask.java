/*
 * Downloads weather for one request on a worker thread and completes a SettableFuture with the
 * outcome. The ComplicationSettings are serialized to protobuf bytes and sent as a query parameter
 * over HttpURLConnection. The body is parsed as a WeatherInfo and wrapped, with the request's
 * style and a clock reading, in a ClockworkWeather. A non-200 status, an I/O error, or an
 * unparseable or empty body each ends as an exception on the future rather than escaping run, and
 * the connection is disconnected before the future is completed.
 */
package unnamed;

import com.google.protobuf.MessageSchema;

import com.google.protobuf.CodedInputStream;

import com.google.protobuf.CodedOutputStreamWriter;

import com.google.protobuf.CodedOutputStream;

import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.SettableFuture;

import com.google.protobuf.ExtensionRegistryLite;

import com.google.protobuf.Protobuf;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.UninitializedMessageException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

final class WeatherFetchTask extends NamedRunnable {
    /**
     * Completed by run with the weather or a failure; WeatherClient chains its own future to it.
     */
    private final SettableFuture callback;
    private final ElapsedTimes clock;
    /**
     * Request settings built by WeatherClient.fetchWeather; also the source of the returned style.
     */
    private final ComplicationSettings settings;

    public WeatherFetchTask(ComplicationSettings complicationSettings, SettableFuture future, ElapsedTimes clockImpl) {
        super("FetchWeatherRunnable");
        this.settings = complicationSettings;
        this.callback = future;
        this.clock = clockImpl;
    }

    @Override
    public void run() {
        // Declared outside the try so the finally block can disconnect it.
        HttpURLConnection httpURLConnection = null;
        ClockworkWeather clockworkWeather = null;
        try {
            try {
                ComplicationSettings complicationSettings = this.settings;
                int i = WeatherConfig.connectTimeoutMs;
                byte[] bytes;
                try {
                    int size;
                    int memoized = complicationSettings.memoizedSerializedSize;
                    // A set high bit marks a mutable message; its size is computed without caching.
                    if ((memoized & Integer.MIN_VALUE) != 0) {
                        size = Protobuf.INSTANCE.schemaFor(complicationSettings).getSerializedSize(complicationSettings);
                        if (size < 0) {
                            throw new IllegalStateException("serialized size must be non-negative, was " + size);
                        }
                    } else {
                        // Otherwise the low 31 bits cache the size, and all ones
                        // (Integer.MAX_VALUE) means it is not yet computed: a stored 42 is reused,
                        // while MAX_VALUE triggers a schema pass whose result is written back.
                        size = memoized & Integer.MAX_VALUE;
                        if (size == Integer.MAX_VALUE) {
                            size = Protobuf.INSTANCE.schemaFor(complicationSettings).getSerializedSize(complicationSettings);
                            if (size < 0) {
                                throw new IllegalStateException("serialized size must be non-negative, was " + size);
                            }
                            // The high bit is preserved, so the mutable marker survives caching
                            // the size.
                            complicationSettings.memoizedSerializedSize = Integer.MIN_VALUE & complicationSettings.memoizedSerializedSize | size;
                        }
                    }
                    // The buffer holds exactly size bytes; checkNoSpaceLeft throws if the schema
                    // wrote fewer, so a wrong size cannot leave trailing zeros in the request.
                    bytes = new byte[size];
                    CodedOutputStream output = CodedOutputStream.newInstance(bytes);
                    Protobuf.INSTANCE.schemaFor(complicationSettings).writeTo(complicationSettings, CodedOutputStreamWriter.forCodedOutput(output));
                    output.checkNoSpaceLeft();
                } catch (IOException e) {
                    throw new RuntimeException("Serializing " + complicationSettings.getClass().getName()
                            + " to a byte array threw an IOException (should never happen).", e);
                }
                // The serialized settings are sent as one query parameter encoded as
                // URL-safe Base64. The timeouts come from WeatherConfig.
                String format = String.format("https://www.google.com/clockwork/weather?q=%s", new Object[]{BaseEncoding.base64Url().encode(bytes)});
                // openConnection does not contact the server; connect() does, after both timeouts
                // are set.
                httpURLConnection = (HttpURLConnection) new URL(format).openConnection();
                httpURLConnection.setConnectTimeout(WeatherConfig.connectTimeoutMs);
                httpURLConnection.setReadTimeout(WeatherConfig.readTimeoutMs);
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                // For status 400 and above, getInputStream throws an IOException, which is
                // reported as an HTTP request error below; the status check catches other non-200
                // codes such as 204.
                InputStream inputStream = httpURLConnection.getInputStream();
                BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
                if (httpURLConnection.getResponseCode() != 200) {
                    String tag = "WeatherFetcher";
                    StringBuilder sb = new StringBuilder();
                    sb.append("Failed to download the response, HTTP ");
                    sb.append(httpURLConnection.getResponseCode());
                    LogUtil.warn(tag, sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("Failed to download the response, HTTP ");
                    sb2.append(httpURLConnection.getResponseCode());
                    // This ends as the future's failure.
                    throw new WeatherStoreException(sb2.toString());
                }
                try {
                    // The body is merged into a fresh WeatherInfo with no extensions and then
                    // frozen; DEFAULT_INSTANCE is kept for the emptiness test below.
                    ExtensionRegistryLite registry = ExtensionRegistryLite.getEmptyRegistry();
                    WeatherInfo instance = WeatherInfo.DEFAULT_INSTANCE;
                    CodedInputStream input = CodedInputStream.newInstance((InputStream) bufferedInputStream);
                    WeatherInfo parseFrom = new WeatherInfo();
                    // Every parse failure is turned into InvalidProtocolBufferException, which is logged
                    // below and ends as the generic failure.
                    try {
                        MessageSchema schema = Protobuf.INSTANCE.schemaFor(parseFrom);
                        schema.mergeFrom(parseFrom, input, registry);
                        schema.makeImmutable(parseFrom);
                    } catch (InvalidProtocolBufferException e) {
                        // An exception marked as thrown by the underlying stream is wrapped anew;
                        // any other is rethrown unchanged.
                        throw e.thrownFromInputStream ? new InvalidProtocolBufferException(e) : e;
                    } catch (UninitializedMessageException e) {
                        throw e.asInvalidProtocolBufferException();
                    } catch (IOException e) {
                        // Read errors on the body, read timeouts included, are classed here as
                        // parse failures, not as HTTP request errors.
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw new InvalidProtocolBufferException(e);
                    } catch (RuntimeException e) {
                        if (e.getCause() instanceof InvalidProtocolBufferException) {
                            throw (InvalidProtocolBufferException) e.getCause();
                        }
                        throw e;
                    }
                    boolean booleanValue = false | Boolean.TRUE.booleanValue();
                    Byte.valueOf((byte) 1).byteValue();
                    // A body that parses to the default message, such as a zero-length body,
                    // counts as empty, so no ClockworkWeather is built and the future gets the
                    // generic failure.
                    if (parseFrom == instance || instance != null && parseFrom.getClass() == instance.getClass()
                            && Protobuf.INSTANCE.schemaFor(parseFrom).isEqual(parseFrom, instance)) {
                        LogUtil.warn("WeatherFetcher", "Empty response from weather server.");
                    } else {
                        ComplicationSettings complicationSettings2 = this.settings;
                        ComplicationStyle complicationStyle;
                        // The style is attached only when its presence bit is set; fetchWeather
                        // always sets that bit together with the coordinates.
                        if ((complicationSettings2.bitField0 & 1) != 0) {
                            ComplicationStyle style = complicationSettings2.style;
                            complicationStyle = style == null ? ComplicationStyle.DEFAULT_INSTANCE : style;
                        } else {
                            complicationStyle = null;
                        }
                        // Stamped with the clock's getCreatedAt reading taken after parsing, not
                        // when the request started.
                        clockworkWeather = new ClockworkWeather(parseFrom, complicationStyle, "", this.clock.getCreatedAt());
                    }
                } catch (InvalidProtocolBufferException e) {
                    String str = "WeatherFetcher";
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append("Invalid response ");
                    sb3.append(e.getMessage());
                    LogUtil.warn(str, sb3.toString());
                }
            } catch (IOException e2) {
                String str2 = "WeatherFetcher";
                StringBuilder sb4 = new StringBuilder();
                sb4.append("HTTP request error : ");
                sb4.append(e2.getMessage());
                LogUtil.warn(str2, sb4.toString());
                StringBuilder sb5 = new StringBuilder();
                sb5.append("Http request error : ");
                sb5.append(e2.getMessage());
                throw new WeatherStoreException(sb5.toString());
            } finally {
                // Disconnect happens before the future is completed, both below and in the outer
                // catch.
                if (httpURLConnection != null) {
                    httpURLConnection.disconnect();
                }
            }
            // clockworkWeather stays null after an empty or unparseable body.
            if (clockworkWeather != null) {
                this.callback.set(clockworkWeather);
            } else {
                this.callback.setException(new Throwable("Failed to fetch the weather data"));
            }
        } catch (WeatherStoreException e) {
            this.callback.setException(e);
        }
    }
}
