/*
 * Declares a chained builder for download requests: each setter sets one request option and
 * returns a RequestBuilder, so calls can be strung together.
 */
package com.raldebex.rsapptivelearn.downloader.request;

import com.raldebex.rsapptivelearn.downloader.Priority;

public interface RequestBuilder {

    RequestBuilder setTag(Object tag);

    RequestBuilder setPriority(Priority priority);

    RequestBuilder setUserAgent(String userAgent);

    RequestBuilder setReadTimeout(int readTimeout);

    RequestBuilder setConnectTimeout(int connectTimeout);

    RequestBuilder setHeader(String headerName,String headerValue);
}
