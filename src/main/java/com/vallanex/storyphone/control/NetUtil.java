/*
 * Holds one shared Apache HttpClient and issues GET requests that can start at a byte offset.
 * getInstance creates the client on the first call, under the class lock. Every caller then reuses
 * its pooled connections, so concurrent downloads share the same limits and timeouts.
 */
package com.vallanex.storyphone.control;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

import panda.android.libs.Logger;

/**
 * NetUtil
 */
public class NetUtil {

    private String tag = NetUtil.class.getSimpleName();

    private HttpClient httpClient;
    private static NetUtil instance = null;

    private NetUtil() {
        // Create and initialize HTTP parameters
        final HttpParams params = new BasicHttpParams();
        // Each timeout is 10 seconds: connecting, waiting for data on the socket, and (set below)
        // waiting for a free pooled connection.
        HttpConnectionParams.setStaleCheckingEnabled(params, true);
        HttpConnectionParams.setConnectionTimeout(params, 10000);
        HttpConnectionParams.setSoTimeout(params, 10000);
        HttpConnectionParams.setSocketBufferSize(params, 8192);
        // Turn off redirects
        HttpClientParams.setRedirecting(params, false);

        // At most 20 connections go to one route, and at most 1000 in total across the pool.
        final ConnPerRouteBean connPerRoute = new ConnPerRouteBean(20);
        connPerRoute.setDefaultMaxPerRoute(20);
        ConnManagerParams.setMaxConnectionsPerRoute(params, connPerRoute);
        ConnManagerParams.setTimeout(params, 10000);
        ConnManagerParams.setMaxTotalConnections(params, 1000);

        HttpProtocolParams.setContentCharset(params, "UTF-8");
        HttpProtocolParams.setUserAgent(params, "Apache-HttpClient/Android");
        HttpProtocolParams.setVersion(params, HttpVersion.HTTP_1_1);

        // Create and initialize scheme registry
        final SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));

        // The thread-safe manager lets tasks on different threads use the one client at the same
        // time.
        final ClientConnectionManager cm = new ThreadSafeClientConnManager(params, schemeRegistry);

        // Create an HttpClient with the ThreadSafeClientConnManager.
        httpClient = new DefaultHttpClient(cm, params);

    }

    public static synchronized NetUtil getInstance() {
        return instance == null ? (instance = new NetUtil()) : instance;
    }

    /**
     * The "Range: bytes=N-" header is added only for a positive start. For example, 1000 asks for
     * byte 1000 to the end, and 0 asks for the whole file. Redirects are off, so a 3xx reply is
     * returned as the response itself. An IOException is logged and yields null, so callers must
     * check for null. The caller owns the returned response and must read or close its entity to
     * free the pooled connection.
     */
    public final HttpResponse executeRange(String url, long startPosition) {
        HttpResponse response = null;
        HttpGet httpRequest = null;
        httpRequest = new HttpGet(url);

        if (startPosition > 0) {
            httpRequest.addHeader("Range", "bytes=" + startPosition + "-");
        }
        try {
            response = httpClient.execute(httpRequest);
        } catch (IOException e) {
            Logger.e(tag, url + " execute error :" + e.getMessage());
        }
        return response;
    }

}
