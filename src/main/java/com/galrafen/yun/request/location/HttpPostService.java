package com.galrafen.yun.request.location;

import com.google.gson.JsonObject;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The vendor servers' HTTP interface: every call posts one JSON body to a path (RequestApi names
 * the path of each request code) and answers one JSON object.
 */
public interface HttpPostService {

    @POST
    Observable<JsonObject> post(@Url String path, @Body RequestBody body);
}
