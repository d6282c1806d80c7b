package com.zenmeren.cast.com.androidhttpweb;

import com.zenmeren.cast.com.appapis.queryfiles.AppApis;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

/**
 * Serves the methods of AppApis over HTTP: GET /name?query calls AppApis.name(query).
 */
public class TinyWebServer implements Runnable {
    public static final int PORT = 8089;
    public static String CONTENT_TYPE = "application/json";
    private ServerSocket serverSocket;

    public void start() throws IOException {
        serverSocket = new ServerSocket(PORT);
        new Thread(this).start();
    }

    public void stop() {
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                final Socket socket = serverSocket.accept();
                new Thread(() -> answer(socket)).start();
            }
        } catch (IOException closed) {
            // stop() closed the socket
        }
    }

    private void answer(Socket socket) {
        try (Socket s = socket) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
            String[] requestLine = String.valueOf(in.readLine()).split(" ");
            String target = requestLine.length > 1 ? requestLine[1] : "/";
            int q = target.indexOf('?');
            String name = target.substring(1, q < 0 ? target.length() : q);
            HashMap<String, String> query = new HashMap<>();
            if (q >= 0)
                for (String pair : target.substring(q + 1).split("&")) {
                    String[] kv = pair.split("=", 2);
                    query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
                }
            // read the headers to their end, so that closing the socket doesn't reset the connection
            for (String header = in.readLine(); header != null && !header.isEmpty(); header = in.readLine()) {
            }
            String status = "404 Not Found", contentType = "text/plain", body = "Not found";
            synchronized (TinyWebServer.class) {
                CONTENT_TYPE = "application/json";
                try {
                    body = (String) AppApis.class.getMethod(name, HashMap.class).invoke(new AppApis(), query);
                    status = "200 OK";
                    contentType = CONTENT_TYPE;
                } catch (NoSuchMethodException e) {
                    // AppApis has no method of that name
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + "\r\nContent-Type: " + contentType + "\r\nContent-Length: "
                    + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            out.write(bytes);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
