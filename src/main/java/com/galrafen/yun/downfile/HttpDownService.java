package com.galrafen.yun.downfile;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Fetches a file from range (as "bytes=N-") on.
 */
public interface HttpDownService {

    @Streaming
    @GET
    Observable<ResponseBody> downFile(@Header("Range") String range, @Url String url);
}
