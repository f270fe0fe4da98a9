/*
 * Sends the uploader service's bug report file to a fixed HTTPS endpoint as the body of a POST
 * made over the given Network, then reports the outcome to the service on its main thread. The
 * connect and read timeouts come from flags in seconds, and the file reference is read under the
 * service's file lock. The file's bytes are streamed straight into the request. A 200 reply's
 * whole body goes to a BugReportCodeSender posted to the main looper. Any other status or any
 * Exception calls service.postOnMainThread instead, and the connection is disconnected in every
 * case.
 */
package unnamed;

import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import com.google.android.clockwork.home.bugreport.BugReportUploaderService;
import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Uploads the uploader service's bug report file over the given network (split from
 * DispatchRunnable2, kind 0): a POST of the file's bytes; a 200 reply's body is the bug report
 * code, sent on to the companion by {@link BugReportCodeSender} on the main thread. Any other reply
 * or failure ends the upload as a failure.
 */
public final class BugReportUploadTask implements Runnable {
    /**
     * The service that owns the report file, its lock, its main looper and the failure path.
     */
    private final BugReportUploaderService service;
    /**
     * The network the connection is opened through, so the upload goes over that network and not
     * the default one.
     */
    private final Network network;

    public BugReportUploadTask(BugReportUploaderService service, Network network) {
        this.service = service;
        this.network = network;
    }

    @Override
    public final void run() {
        BugReportUploaderService service = this.service;
        Network network = this.network;
        HttpURLConnection httpURLConnection = null;
        try {
            URL url = new URL("https://bugreport.example/bugreport/watchupload");
            httpURLConnection = (HttpURLConnection) network.openConnection(url);
            // The flags hold seconds and the setters take milliseconds, so a flag of 30 becomes
            // 30000; a flag of 0 gives HttpURLConnection no timeout at all.
            int timeoutSeconds = (Integer) WearFlags.bugreportConnectionTimeoutSeconds.get();
            httpURLConnection.setConnectTimeout(timeoutSeconds * 1000);
            timeoutSeconds = (Integer) WearFlags.bugreportReadTimeoutSeconds.get();
            httpURLConnection.setReadTimeout(timeoutSeconds * 1000);
            // Without doOutput, getOutputStream below would throw, because the connection would
            // not be set up for a request body.
            httpURLConnection.setDoOutput(true);
            httpURLConnection.setRequestMethod("POST");
            httpURLConnection.setRequestProperty("Content-Type", "application/octet-stream");
            httpURLConnection.connect();
            File file;
            // The reference is read under service.fileLock and then used outside it, so the upload
            // sends whichever file was stored when this read happened. A null reference makes the
            // FileInputStream constructor throw, and the upload then fails through the catch
            // below.
            synchronized (service.fileLock) {
                file = service.bugReportFile;
            }
            FileInputStream fileInputStream = new FileInputStream(file);
            // Both streams are closed before the response is read. A close failure after an
            // earlier failure is attached to that failure as suppressed, so it does not replace
            // it.
            Throwable inputError = null;
            try {
                OutputStream outputStream = httpURLConnection.getOutputStream();
                Throwable outputError = null;
                try {
                    ByteStreams.copy(fileInputStream, outputStream);
                }
                catch (Throwable copyError) {
                    outputError = copyError;
                    throw copyError;
                }
                finally {
                    if (outputStream != null) {
                        if (outputError != null) {
                            try {
                                outputStream.close();
                            }
                            catch (Throwable closeError) {
                                outputError.addSuppressed(closeError);
                            }
                        } else {
                            outputStream.close();
                        }
                    }
                }
            }
            catch (Throwable writeError) {
                inputError = writeError;
                throw writeError;
            }
            finally {
                if (inputError != null) {
                    try {
                        fileInputStream.close();
                    }
                    catch (Throwable closeError) {
                        inputError.addSuppressed(closeError);
                    }
                } else {
                    fileInputStream.close();
                }
            }
            // Reading the status completes the request; the message is used only in the warning
            // log.
            int responseCode = httpURLConnection.getResponseCode();
            String responseMessage = httpURLConnection.getResponseMessage();
            if (responseCode == 200) {
                InputStream inputStream = httpURLConnection.getInputStream();
                // The \\A delimiter matches only the start of input, so next() returns the entire
                // body as one token. An empty body gives no token, and the code is then sent as an
                // empty string.
                Scanner scanner = new Scanner(inputStream).useDelimiter("\\A");
                String responseBody = scanner.hasNext() ? scanner.next() : "";
                Looper looper = service.getMainLooper();
                Handler handler = new Handler(looper);
                // Posted to the main looper, so the code is sent from the
                // service's main thread.
                BugReportCodeSender sendCodeTask = new BugReportCodeSender(service, responseBody);
                handler.post(sendCodeTask);
            } else {
                LogUtil.warn("BugReportUploader", "Error uploading bug report: " + responseCode + " " + responseMessage);
                // A non-200 status ends the upload as a failure, the same way the exception path
                // below does.
                service.postOnMainThread();
            }
        }
        catch (Exception exception) {
            LogUtil.warnWithThrowable("BugReportUploader", exception, "Failed to upload bug report");
            service.postOnMainThread();
        }
        finally {
            // The connection is still null only when the URL or openConnection failed before it
            // was assigned.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }
}
