/*
 * Stand-in for the OkHttpDataSource of ExoPlayer's OkHttp extension
 * (com.google.android.exoplayer:extension-okhttp), which Maven Central does not serve for the
 * ExoPlayer versions it has (not the real library). An HttpDataSource that loads through the
 * OkHttp Call.Factory it is given, with the constructor the project's
 * com.jalsator.dependencies.google.exoplayer.datasource.OkHttpDataSource calls.
 */
package com.google.android.exoplayer2.ext.okhttp;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Predicate;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Loads one HTTP resource at a time through the given OkHttp Call.Factory. open builds the
 * request: default headers first, then this source's properties, then the DataSpec's own headers,
 * each later one replacing an earlier one of the same name, plus a Range header when the DataSpec
 * asks for a part. It then runs the call synchronously and refuses a response that is not
 * successful or whose content type fails the predicate. It returns the length the DataSpec gives
 * or else the body's length less any skipped bytes: for example, 1000 bytes sent with a 200 for a
 * request from position 200 gives 800, or C.LENGTH_UNSET when neither is known. read first
 * discards the bytes before the requested position when a 200 brought the whole resource, then
 * never reads past the known length. close reports the end of the transfer and closes the body
 * only after a successful open.
 */
public class OkHttpDataSource extends BaseDataSource implements HttpDataSource {

    private final Call.Factory m_callFactory;
    @Nullable private final String m_userAgent;
    @Nullable private final Predicate<String> m_contentTypePredicate;
    @Nullable private final CacheControl m_cacheControl;
    @Nullable private final RequestProperties m_defaultRequestProperties;
    private final RequestProperties m_requestProperties = new RequestProperties();

    @Nullable private DataSpec m_dataSpec;
    @Nullable private Response m_response;
    @Nullable private InputStream m_responseStream;
    private boolean m_opened;
    /** Bytes ahead of dataSpec.position in the response, when the server sent the whole resource. */
    private long m_bytesToSkip;
    private long m_bytesSkipped;
    /** C.LENGTH_UNSET when neither the DataSpec nor the response gives a length. */
    private long m_bytesToRead;
    private long m_bytesRead;

    /**
     * @param contentTypePredicate when not null, a response whose content type fails it is refused
     * @param cacheControl when not null, sent as the Cache-Control of every request
     * @param defaultRequestProperties when not null, headers sent with every request
     */
    public OkHttpDataSource(Call.Factory callFactory, @Nullable String userAgent, @Nullable Predicate<String> contentTypePredicate,
                            @Nullable CacheControl cacheControl, @Nullable RequestProperties defaultRequestProperties) {
        super(/* isNetwork= */ true);
        m_callFactory = callFactory;
        m_userAgent = userAgent;
        m_contentTypePredicate = contentTypePredicate;
        m_cacheControl = cacheControl;
        m_defaultRequestProperties = defaultRequestProperties;
    }

    @Override
    @Nullable
    public Uri getUri() {
        return m_response == null ? null : Uri.parse(m_response.request().url().toString());
    }

    @Override
    public int getResponseCode() {
        return m_response == null ? -1 : m_response.code();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        return m_response == null ? Collections.emptyMap() : m_response.headers().toMultimap();
    }

    @Override
    public void setRequestProperty(String name, String value) {
        m_requestProperties.set(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        m_requestProperties.remove(name);
    }

    @Override
    public void clearAllRequestProperties() {
        m_requestProperties.clear();
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        m_dataSpec = dataSpec;
        m_bytesSkipped = 0;
        m_bytesRead = 0;
        transferInitializing(dataSpec);

        Request request = makeRequest(dataSpec);
        ResponseBody body;
        try {
            m_response = m_callFactory.newCall(request).execute();
            body = m_response.body();
            if (body == null)
                throw new IOException("Response without body");
            m_responseStream = body.byteStream();
        }
        catch (IOException e) {
            closeConnectionQuietly();
            throw new HttpDataSourceException("Unable to connect", e, dataSpec, HttpDataSourceException.TYPE_OPEN);
        }

        int responseCode = m_response.code();
        if (!m_response.isSuccessful()) {
            Map<String, List<String>> headers = m_response.headers().toMultimap();
            String message = m_response.message();
            closeConnectionQuietly();
            throw new InvalidResponseCodeException(responseCode, message, headers, dataSpec);
        }

        MediaType mediaType = body.contentType();
        String contentType = mediaType != null ? mediaType.toString() : "";
        if (m_contentTypePredicate != null && !m_contentTypePredicate.evaluate(contentType)) {
            closeConnectionQuietly();
            throw new InvalidContentTypeException(contentType, dataSpec);
        }

        // A 200 answer to a request from a position is the whole resource: skip up to the position.
        m_bytesToSkip = responseCode == 200 && dataSpec.position != 0 ? dataSpec.position : 0;

        if (dataSpec.length != C.LENGTH_UNSET) {
            m_bytesToRead = dataSpec.length;
        }
        else {
            long contentLength = body.contentLength();
            m_bytesToRead = contentLength != -1 ? contentLength - m_bytesToSkip : C.LENGTH_UNSET;
        }

        m_opened = true;
        transferStarted(dataSpec);
        return m_bytesToRead;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws HttpDataSourceException {
        try {
            skipToPosition();
            return readResponse(buffer, offset, readLength);
        }
        catch (IOException e) {
            throw new HttpDataSourceException(e, m_dataSpec, HttpDataSourceException.TYPE_READ);
        }
    }

    @Override
    public void close() {
        if (m_opened) {
            m_opened = false;
            transferEnded();
            closeConnectionQuietly();
        }
    }

    // //////////////////////
    // INTERNAL
    // //////////////////////
    private Request makeRequest(DataSpec dataSpec) throws HttpDataSourceException {
        HttpUrl url = HttpUrl.parse(dataSpec.uri.toString());
        if (url == null)
            throw new HttpDataSourceException("Malformed URL", dataSpec, HttpDataSourceException.TYPE_OPEN);

        Request.Builder builder = new Request.Builder().url(url);
        if (m_cacheControl != null)
            builder.cacheControl(m_cacheControl);

        // later sources win: defaults, then this source's properties, then the DataSpec's own headers
        Map<String, String> headers = new HashMap<>();
        if (m_defaultRequestProperties != null)
            headers.putAll(m_defaultRequestProperties.getSnapshot());
        headers.putAll(m_requestProperties.getSnapshot());
        headers.putAll(dataSpec.httpRequestHeaders);
        for (Map.Entry<String, String> header : headers.entrySet())
            builder.header(header.getKey(), header.getValue());

        if (dataSpec.position != 0 || dataSpec.length != C.LENGTH_UNSET) {
            String range = "bytes=" + dataSpec.position + "-";
            if (dataSpec.length != C.LENGTH_UNSET)
                range += dataSpec.position + dataSpec.length - 1;
            builder.header("Range", range);
        }
        if (m_userAgent != null)
            builder.header("User-Agent", m_userAgent);
        if (!dataSpec.isFlagSet(DataSpec.FLAG_ALLOW_GZIP))
            builder.header("Accept-Encoding", "identity");

        RequestBody body = null;
        if (dataSpec.httpBody != null)
            body = RequestBody.create(dataSpec.httpBody);
        else if (dataSpec.httpMethod == DataSpec.HTTP_METHOD_POST)
            body = RequestBody.create(new byte[0]);
        builder.method(dataSpec.getHttpMethodString(), body);
        return builder.build();
    }

    private void skipToPosition() throws IOException {
        if (m_bytesSkipped == m_bytesToSkip)
            return;
        byte[] skipBuffer = new byte[4096];
        while (m_bytesSkipped != m_bytesToSkip) {
            int read = m_responseStream.read(skipBuffer, 0, (int) Math.min(m_bytesToSkip - m_bytesSkipped, skipBuffer.length));
            if (read == -1)
                throw new EOFException();
            m_bytesSkipped += read;
            bytesTransferred(read);
        }
    }

    private int readResponse(byte[] buffer, int offset, int readLength) throws IOException {
        if (readLength == 0)
            return 0;
        if (m_bytesToRead != C.LENGTH_UNSET) {
            long bytesRemaining = m_bytesToRead - m_bytesRead;
            if (bytesRemaining == 0)
                return C.RESULT_END_OF_INPUT;
            readLength = (int) Math.min(readLength, bytesRemaining);
        }

        int read = m_responseStream.read(buffer, offset, readLength);
        if (read == -1) {
            // the response ended before the length it announced
            if (m_bytesToRead != C.LENGTH_UNSET)
                throw new EOFException();
            return C.RESULT_END_OF_INPUT;
        }
        m_bytesRead += read;
        bytesTransferred(read);
        return read;
    }

    private void closeConnectionQuietly() {
        if (m_response != null) {
            ResponseBody body = m_response.body();
            if (body != null)
                body.close();
            m_response = null;
        }
        m_responseStream = null;
    }
}
