// Stand-in for the Taboola SDK's light network library (not served): a response and its body.
package com.taboola.lightnetwork.protocols.http;

public class HttpResponse {
    public final int mCode;
    public final String mMessage;

    public HttpResponse(int code, String message) {
        mCode = code;
        mMessage = message;
    }
}
