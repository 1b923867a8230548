/*
 * Sends one HTTP request through HttpURLConnection and writes its status code and body into the
 * caller's HttpResponseVO. post, get and uploadFile all funnel into send, which sets timeouts and
 * headers, writes any body, then reads the reply, from the error stream for codes of 400 and
 * above. Failures reach the caller as IOException.
 */
package com.prirenor.legaldesk.util;

import com.prirenor.legaldesk.vo.HttpResponseVO;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Plain HttpURLConnection calls. The response code and the body are filled in for every reply,
 * error replies included, since screens read the body of a non-200 reply.
 */
public class HttpUtil {

    public static void post(String url, byte[] body, Map<String, String> headers, HttpResponseVO vo) throws IOException {
        send(url, "POST", body, headers, vo);
    }

    public static void get(String url, Map<String, String> headers, HttpResponseVO vo) throws IOException {
        send(url, "GET", null, headers, vo);
    }

    public static void uploadFile(String url, String path, HttpResponseVO vo) throws IOException {
        // The whole file is read into memory and posted without headers; the finally closes it
        // even when send throws.
        InputStream in = new FileInputStream(path);
        try {
            send(url, "POST", readAll(in), null, vo);
        } finally {
            in.close();
        }
    }

    private static void send(String url, String method, byte[] body, Map<String, String> headers, HttpResponseVO vo) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            // A connect past 30 s or a read past 60 s throws a SocketTimeoutException, which is an
            // IOException, to the caller.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (body != null) {
                // Output must be enabled before getOutputStream, or the body cannot be written.
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            // Getting the code sends the request and waits for the reply.
            int code = connection.getResponseCode();
            vo.setResponseCode(code);
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            // getErrorStream can return null when the reply has no body; the response is then left
            // unset.
            if (in != null) {
                // Decoded as UTF-8, whatever charset the reply declares.
                vo.setResponse(new String(readAll(in), "UTF-8"));
                in.close();
            }
        } finally {
            // Disconnects in the finally, so the connection is released on errors too.
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        // Reads until end of stream; the caller closes the stream.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }
}
