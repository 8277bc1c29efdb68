// Stand-in for the Taboola SDK's light network library (not served): a failed request.
package com.taboola.lightnetwork.protocols.http;

public class HttpError {
    public final int mCode;
    public final String mMessage;

    public HttpError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    @Override
    public String toString() {
        return "HttpError " + mCode + ": " + mMessage;
    }
}
