// Stand-in for simplifyokhttp's BaseResponse (library not served): the OkHttp reply handed to parsing.
package com.dreamliner.simplifyokhttp.callback;

import java.io.IOException;

import okhttp3.Response;

public class BaseResponse {

    private final Response response;

    public BaseResponse(Response response) {
        this.response = response;
    }

    public Response getResponse() {
        return response;
    }

    public String getResponseBodyToString() throws IOException {
        return response.body().string();
    }
}
