package com.zenmeren.cast.com.kodi;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Extractor {
    private static String hdfull="function encode(str) {\n" +
            "var encoded = \"\";\n" +
            "for (i=0; i<str.length;i++) {\n" +
            "var a = str.charCodeAt(i);\n" +
            "var b = a ^ 123;    \n" +
            "encoded = encoded+String.fromCharCode(b);\n" +
            "}\n" +
            "return encoded;\n" +
            "}\n" +
            "\n" +
            "function utf8_to_b64( str ) {\n" +
            "  return window.btoa(unescape(encodeURIComponent( str )));\n" +
            "}\n" +
            "\n" +
            "function b64_to_utf8( str ) {\n" +
            "  return decodeURIComponent(escape(window.atob( str )));\n" +
            "}\n" +
            "var array = JSON.parse(atob(ad).substring(15))\n" +
            "var array2=[];\n" +
            "$.each(array, function(i, val) {\n" +
            "var a=providers[array[i]['provider']].e(array[i]['code'],500,500);\n" +
            "a=a.split('\" frameborder=\"0\"');\n" +
            "a=a[0].split('iframe src=\"');\n" +
            "if(a !== undefined){\n" +
            "var b=[];\n" +
            "b.push(a[1]);\n" +
            "b.push(array[i]['lang']);\n" +
            "b.push(array[i]['quality']);\n" +
            "b.push('embed')\n" +
            "array2.push(b);\n" +
            "}\n" +
            "var a=providers[array[i]['provider']].l(array[i]['code']);\n" +
            "if(a !== undefined){\n" +
            "var c=[];\n" +
            "c.push(a[1]);\n" +
            "c.push(array[i]['lang']);\n" +
            "c.push(array[i]['quality']);\n" +
            "c.push('link')\n" +
            "array2.push(c);\n" +
            "}\n" +
            "\n" +
            "});\n" +
            "array2=JSON.stringify(array2);\n" +
            "array2=utf8_to_b64(encode(array2))\n" +
            "\n" +
            "var formdata = new FormData();\n" +
            "formdata.append(\"id\", \"$*id*$\");\n" +
            "formdata.append(\"data\", array2);\n" +
            "\n" +
            "var requestOptions = {\n" +
            "  method: 'POST',\n" +
            "  body: formdata,\n" +
            "  redirect: 'follow'\n" +
            "};\n" +
            "\n" +
            "fetch(\"https://tracker.example/zenmeren/api.php\", requestOptions)\n" +
            "  .then(response => response.text())\n" +
            "  .then(result => console.log(result))\n" +
            "  .catch(error => console.log('error', error));";


    public static void extractor(Context ctx, String id, String url) {
        String script=hdfull.replace("$*id*$",id);
        WebView webView = new WebView(ctx);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.loadUrl(url);
        webView.addJavascriptInterface(new MyJavaScriptInterface(ctx), "scrapper");
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url)
            {
              webView.loadUrl("javascript:"+script+";");
            }
        });
    }

    static class MyJavaScriptInterface {
        private Context ctx;
        public String html;

        MyJavaScriptInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String html) {

            this.html=html;
        }
    }

    private String[] getInfoMovie(String id) {
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        String url = "https://api.themoviedb.org/3/movie/" + id + "?api_key=YOUR_TMDB_API_KEY&language=es-ES ";
        Request request = new Request.Builder()
                .url(url)
                .method("GET", null)
                .build();
        try {
            Response response = client.newCall(request).execute();
            JSONObject obj = new JSONObject(response.body().string());

            String title = obj.getString("original_title");
            String imdb_id = obj.getString("imdb_id");
            return new String[]{title, imdb_id};
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String imdbToTmdb(String id) {
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        String url = "https://api.themoviedb.org/3/find/" + id + "?api_key=YOUR_TMDB_API_KEY&language=es-ES&external_source=imdb_id";
        Request request = new Request.Builder()
                .url(url)
                .method("GET", null)
                .build();
        try {
            Response response = client.newCall(request).execute();
            JSONObject obj = new JSONObject(response.body().string());
            id = obj.getJSONArray("movie_results").getJSONObject(0).getString("id");
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            id = null;
        }
        return id;
    }

}
