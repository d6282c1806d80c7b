package com.zenmeren.cast.com.hls.crypto;

import com.zenmeren.cast.com.hls.Utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Downloads an HLS playlist into one file, its segments appended in order, AES-128 segments decrypted.
 */
public class PlaylistDownloader {
    private static final Pattern ATTRIBUTE = Pattern.compile("([A-Z0-9-]+)=(\"[^\"]*\"|[^,]*)");
    private final String url;
    private final File output;
    private volatile boolean finalizado;

    public PlaylistDownloader(String url, File output) {
        this.url = url;
        this.output = output;
    }

    /**
     * Returns true when every segment was written, false when finalizar() stopped it.
     */
    public boolean download() throws IOException, GeneralSecurityException {
        URL playlist = new URL(url);
        List<String> lines = readLines(playlist);
        // a master playlist names the URI of each variant on the line after its tag: take the first
        for (int i = 0; i < lines.size(); i++)
            if (lines.get(i).startsWith("#EXT-X-STREAM-INF")) {
                playlist = new URL(playlist, lines.get(i + 1));
                lines = readLines(playlist);
                break;
            }
        long sequence = 0;
        byte[] key = null, iv = null;
        try (OutputStream out = new FileOutputStream(output)) {
            for (String line : lines) {
                if (finalizado)
                    return false;
                if (line.startsWith("#EXT-X-MEDIA-SEQUENCE:")) {
                    sequence = Long.parseLong(line.substring(22).trim());
                } else if (line.startsWith("#EXT-X-KEY:")) {
                    Map<String, String> attributes = new HashMap<>();
                    Matcher m = ATTRIBUTE.matcher(line.substring(11));
                    while (m.find())
                        attributes.put(m.group(1), m.group(2).replace("\"", ""));
                    key = "AES-128".equals(attributes.get("METHOD")) ? read(new URL(playlist, attributes.get("URI"))) : null;
                    iv = attributes.containsKey("IV") ? hex(attributes.get("IV")) : null;
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    URL segment = new URL(playlist, line);
                    Log.log("Segmento " + sequence + ": " + segment);
                    byte[] data = read(segment);
                    if (key != null) {
                        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"),
                                new IvParameterSpec(iv != null ? iv : ByteBuffer.allocate(16).putLong(8, sequence).array()));
                        data = cipher.doFinal(data);
                    }
                    out.write(data);
                    sequence++;
                }
            }
        }
        return true;
    }

    public void finalizar() {
        finalizado = true;
    }

    private static List<String> readLines(URL url) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : new String(read(url), StandardCharsets.UTF_8).split("\n"))
            lines.add(line.trim());
        return lines;
    }

    private static byte[] read(URL url) throws IOException {
        try (InputStream in = url.openStream()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            for (int n; (n = in.read(buffer)) >= 0; )
                bytes.write(buffer, 0, n);
            return bytes.toByteArray();
        }
    }

    private static byte[] hex(String value) {
        String digits = value.substring(2);
        byte[] bytes = new byte[digits.length() / 2];
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) Integer.parseInt(digits.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }
}
