/*
 * Holds the settings of one download in package-visible fields, which DownloadRequest's
 * constructor reads directly. Each setter returns the builder so calls can be chained. build()
 * only creates the request, and start on that request begins the transfer.
 */
package com.raldebex.rsapptivelearn.downloader.request;

import com.raldebex.rsapptivelearn.downloader.Priority;

import java.util.HashMap;

/**
 * Collects the settings of one download; build() turns them into a DownloadRequest.
 */
public class DownloadRequestBuilder implements RequestBuilder {

    /**
     * url, dirPath and fileName also form the download id. Building twice with the same three
     * values gives the same id, and the second start replaces the first in the registry.
     */
    String url;
    String dirPath;
    String fileName;
    Object tag;
    Priority priority = Priority.MEDIUM;
    String userAgent;
    /**
     * Both timeouts are in milliseconds and are passed to HttpURLConnection, so 20000 means 20
     * seconds.
     */
    int readTimeout = 20000;
    int connectTimeout = 20000;
    /**
     * setHeader with a name already present replaces its value. The request adds each entry with
     * addRequestProperty.
     */
    HashMap<String, String> headerMap = new HashMap<>();

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    @Override
    public DownloadRequestBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public DownloadRequestBuilder setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    @Override
    public DownloadRequestBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    @Override
    public DownloadRequestBuilder setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    @Override
    public DownloadRequestBuilder setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    @Override
    public DownloadRequestBuilder setHeader(String headerName, String headerValue) {
        headerMap.put(headerName, headerValue);
        return this;
    }

    public DownloadRequest build() {
        // The request takes this builder's headerMap itself, so setHeader after build still
        // changes the headers that request sends.
        return new DownloadRequest(this);
    }
}
