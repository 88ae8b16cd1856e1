// Stand-in for simplifyokhttp's OkHttpRequestBuilder (library not served): url and tag of a request.
package com.dreamliner.simplifyokhttp.builder;

import com.dreamliner.simplifyokhttp.request.RequestCall;

public abstract class OkHttpRequestBuilder {

    protected String url;
    protected Object tag;

    public OkHttpRequestBuilder url(String url) {
        this.url = url;
        return this;
    }

    public OkHttpRequestBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public abstract RequestCall build();
}
