/*
 * Serves the two request handlers of an embedded web server. play builds a complete HTML page that
 * places the static url and formato in a video element driven by a player script loaded from a
 * CDN, and status returns a fixed JSON answer. play sets the server's shared static CONTENT_TYPE
 * to text/html before returning, so the response type depends on that global being read after this
 * call. status leaves CONTENT_TYPE untouched, so it carries whatever the last handler set. Both
 * handlers accept the query map but never read it.
 */
package com.zenmeren.cast.com.appapis.queryfiles;

import com.zenmeren.cast.com.androidhttpweb.TinyWebServer;

import java.util.HashMap;

public class AppApis {
    /**
     * This field is public and static, so any code can change the media source before the next
     * play call. The value is spliced as-is into a single-quoted HTML attribute.
     */
    public static String url ="http://media.example/videos/mp4/sample.mp4";
    /**
     * MIME type written into the source element's type attribute; it pairs with url, for example
     * video/mp4 for an .mp4 file.
     */
    public static String formato ="video/mp4";

    public AppApis() {
    }

    /**
     * The body's onload schedules start two seconds later. start clicks the video element to begin
     * playback, then asks for fullscreen through whichever API the browser exposes, trying the
     * standard, moz, webkit and ms variants in that order.
     */
    public String play(HashMap query) {
        // This has to run before the page is returned so the server labels the response as HTML
        // rather than as the previous handler's type.
        TinyWebServer.CONTENT_TYPE="text/html";
        return "<!DOCTYPE HTML>\n" +
                "<html>\n" +
                "\t<head>\n" +
                "\t\t<meta charset='utf-8' />\n" +
                "\t\t<meta name='viewport' content='width=device-width, initial-scale=1, user-scalable=no' />\n" +
                "\t\t<link rel='stylesheet' href='https://cdn.fluidplayer.com/v2/current/fluidplayer.min.css' type='text/css'/>\n" +
                "<script src=\"https://cdn.fluidplayer.com/v2/current/fluidplayer.min.js\"></script><style type=\"text/css\">\n" +
                "html,body{\n" +
                "margin:0px;\n" +
                "height:100%;\n" +
                "}\n" +
                "</style>" +
                "\t</head>\n" +
                "\t<body onload='setTimeout(start,2000)'>\n" +
                "<div style='width: 100%; height: 100%;'><video id='video-id'> <source src='"+url+"' type='"+formato+"'/> </video></div>" +
                "<script> fluidPlayer('video-id',  { " +
                "layoutControls: {  " +
                "primaryColor: '#0E966C',  " +
                "playButtonShowing: true, " +
                "playPauseAnimation: true,  " +
                "fillToContainer: true,  " +
                "autoPlay: false, " +
                "mute: false,  " +
                "keyboardControl: true,  " +
                "allowDownload: true, " +
                "allowTheatre: true, " +
                "playbackRateEnabled: true, " +
                "preload: true, " +
                "controlBar: { " +
                "\tautoHide: true, " +
                "\tautoHideTimeout: 3, " +
                "\tanimated: true " +
                "\t\t}, " +
                "layout: 'default',  " +
                "posterImage: 'https://media.example/images/poster.jpg', " +
                "logo: {  " +
                "\timageUrl: null, " +
                "\tposition: 'top left', " +
                "\tclickUrl: null, " +
                "\topacity: 1 " +
                "}, " +
                "controlBar: { " +
                "\tautoHide: true,  " +
                "\tautoHideTimeout: 3,  " +
                "\tanimated: true " +
                "}, " +
                "timelinePreview: {}, " +
                "htmlOnPauseBlock: {  " +
                "\thtml: null, " +
                "\theight: null, " +
                "\twidth: null " +
                "},   " +
                "}, " +
                "}  " +
                "); </script>\n" +
                "<script>function getFullscreen(element){\n" +
                "  if(element.requestFullscreen) {\n" +
                "      element.requestFullscreen();\n" +
                "    } else if(element.mozRequestFullScreen) {\n" +
                "      element.mozRequestFullScreen();\n" +
                "    } else if(element.webkitRequestFullscreen) {\n" +
                "      element.webkitRequestFullscreen();\n" +
                "    } else if(element.msRequestFullscreen) {\n" +
                "      element.msRequestFullscreen();\n" +
                "    }\n" +
                "}</script>" +
                "<script>function start(){\n" +
                "document.getElementById(\"video-id\").click();\n" +
                "getFullscreen(document.getElementById(\"video-id\"));\n" +
                "}</script>" +
                "\t</body>\n" +
                "</html>\n";
    }

    /**
     * The answer never changes, so a client polling it only learns that the server is reachable.
     */
    public String status(HashMap query) {
        return "{\"state\":\"true\"}";
    }
}
