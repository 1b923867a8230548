package com.prirenor.legaldesk.vo;

/**
 * What one API request brought back: the HTTP code, the body (error bodies too) and the error text
 * the screens show.
 */
public class HttpResponseVO {
    private int responseCode;
    private String response;
    private String error;

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }
}
