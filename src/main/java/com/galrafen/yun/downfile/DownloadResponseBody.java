/*
 * Wraps a ResponseBody and forwards its content type and length unchanged. source wraps the inner
 * source in one Okio buffer, made on the first call and reused after that.
 */
package com.galrafen.yun.downfile;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * Passes a download's reply body through unchanged (the writer reports the progress).
 */
public class DownloadResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final DownListener listener;
    private final DownLoadBean download;
    private BufferedSource source;

    public DownloadResponseBody(ResponseBody responseBody, DownListener listener, DownLoadBean download) {
        this.responseBody = responseBody;
        this.listener = listener;
        this.download = download;
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The buffer is kept so that repeated source calls read the same stream. A second buffer
        // would lose the bytes the first had already pulled in.
        if (source == null) {
            source = Okio.buffer(responseBody.source());
        }
        return source;
    }
}
