package com.zenmeren.cast.com.webview;

public class BrowserConfigs {
    public static String getDefaultBookmarks() {
        return  "[" +
                "  {" +
                "    \"title\":    \"\uD83D\uDC41\uFE0F\u200D\uD83D\uDDE8\uFE0FManual de usuario\t\t " + "\uD83C\uDDEA\uD83C\uDDF8" + "\"," +
                "    \"uri\":      \"manual\"," +
                "    \"mimeType\": null," +
                "    \"referer\":  null" +
                "  }," +
                "  {" +
                "    \"title\":    \"\uD83D\uDD0ERastreador multimedia\t\t " + "\"," +
                "    \"uri\":      \"https://tracker.example/zenmeren/index-v3.php\"," +
                "    \"mimeType\": null," +
                "    \"referer\":  null" +
                "  }," +
                "  {" +
                "    \"title\":    \"Movidy\t\t " + "\uD83C\uDDEA\uD83C\uDDF8" + "\uD83C\uDDF2\uD83C\uDDFD" + "\uD83C\uDDFA\uD83C\uDDF8" + "\"," +
                "    \"uri\":      \"https://movidy.co\"," +
                "    \"mimeType\": null," +
                "    \"referer\":  null" +
                "  }," +
                "  {" +
                "    \"title\":    \"Dixmax\t\t " + "\uD83C\uDDEA\uD83C\uDDF8" + "\uD83C\uDDF2\uD83C\uDDFD" + "\uD83C\uDDFA\uD83C\uDDF8" + "\"," +
                "    \"uri\":      \"https://dixmax.cc\"," +
                "    \"mimeType\": null," +
                "    \"referer\":  null" +
                "  }," +
                "  {" +
                "    \"title\":    \"Vidcorn\t\t " + "\uD83C\uDDEA\uD83C\uDDF8" + "\uD83C\uDDF2\uD83C\uDDFD" + "\uD83C\uDDFA\uD83C\uDDF8" + "\"," +
                "    \"uri\":      \"https://vidcorn.tv\"," +
                "    \"mimeType\": null," +
                "    \"referer\":  null" +
                "  }," +
                "  {" +
                "    \"title\":    \"Televisión TDT\t\t " + "\uD83C\uDDEA\uD83C\uDDF8" + "\"," +
                "    \"uri\":      \"https://tdt.example/TDT/app.php\"," +
                "    \"mimeType\": null," +
                "    \"referer\":  null" +
                "  }" +

                "]";
    }
}
