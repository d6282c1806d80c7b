/*
 * Holds a fixed table from MIME type to file extension for the video and streaming formats, filled
 * once when each instance's map is created. put1 refuses to add a MIME type twice, so a repeated
 * entry makes construction fail with IllegalArgumentException. getExtMapping returns the live map
 * itself, not a copy.
 */
package com.zenmeren.cast.com.auxiliar;

import java.util.HashMap;

public class MimeType {
    /**
     * Keys are looked up exactly as written, so "video/MPV" and "video/mpv" are different keys.
     */
    private HashMap<String, String> extMapping = new HashMap<String, String>(200) {{
        put1("video/mp4", "mp4");
        put1("video/MPV", "mpv");
        put1("video/mpeg", "mpeg");
        put1("video/x-xvid", "xvid");
        put1("video/webm", "webm");
        put1("video/3gpp", "3gp");
        put1("video/x-msvideo", "avi");
        put1("video/quicktime", "mov");
        put1("video/x-mkv", "mkv");
        put1("video/ogg", "ogv");

        put1("application/x-mpegURL", "m3u8");
        put1("application/dash+xml", "mpd");
        put1("application/vnd.ms-sstr+xml", "ism");



    }

        private void put1(String mimetype, String ext) {
            if (put(mimetype, ext) != null) {
                throw new IllegalArgumentException("Duplicated Mimetype: " + mimetype);
            }
        }
    };

    public HashMap<String, String> getExtMapping() {
        return extMapping;
    }
}
