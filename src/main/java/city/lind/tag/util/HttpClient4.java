package city.lind.tag.util;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

public class HttpClient4 {
    // 以 UTF-8 表单发送 POST 请求，返回响应内容；失败时返回失败原因
    public static String doPost(String url, Map<String, Object> params) {
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, Object> e : params.entrySet()) {
                // An empty map posts an empty body.
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.getOutputStream().write(form.toString().getBytes("UTF-8"));
            // \\A makes the whole body one token; an empty body throws here and an HTTP error
            // status throws at getInputStream, both ending in the catch.
            return new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            return e.toString();
        }
    }
}
