package com.dordevio.android.lib.base.entity;

/**
 * Outcome of one request. statusCode: 1 a reply arrived; 2 and 3 the request failed, UserHttpHelper
 * setting 2 for no network and 3 with the network up, NewVideoHttpHelper the other way round.
 * serverResult is the parsed reply (may be null).
 */
public class ReqResult extends BaseInfo {
    private int statusCode;
    private ServerResult serverResult;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public ServerResult getServerResult() {
        return serverResult;
    }

    public void setServerResult(ServerResult serverResult) {
        this.serverResult = serverResult;
    }
}
