/*
 * Talks to the HJ server: builds the login-verify and order forms, signs them with the app's
 * hjPublicKey (HMAC-SHA256 over the fields sorted by name, "k=v" joined by "&"), posts them and
 * reads the order id from the answer.
 */
package com.soltaza.wrapper.util;

import com.soltaza.wrapper.bean.HJPayInfo;
import com.soltaza.wrapper.bean.HJUserInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

public class HJGameUtil {

    /**
     * The TreeMap keeps keys sorted, so sign() sees appId, channel, token in that order. "sign" is
     * put only after signing, so it is never part of its own input. The returned map holds all
     * four fields, ready for httpPost.
     */
    public static Map<String, String> getVerifyLoginPara(HJUserInfo userInfo, String appId, String channel, String key) throws Exception {
        TreeMap<String, String> pairs = new TreeMap<String, String>();
        pairs.put("appId", appId);
        pairs.put("channel", channel);
        pairs.put("token", userInfo.getToken());
        pairs.put("sign", sign(pairs, key));
        return pairs;
    }

    /**
     * Here the signed text runs amount, appId, channel, payInfo, userId, in key order. The amount
     * goes out as its toString form, and a null amount throws before any request is made.
     */
    public static Map<String, String> getPayOrderPara(HJPayInfo payInfo, String appId, String channel, String key) throws Exception {
        TreeMap<String, String> pairs = new TreeMap<String, String>();
        pairs.put("appId", appId);
        pairs.put("channel", channel);
        pairs.put("userId", payInfo.getChannelUserId());
        pairs.put("amount", payInfo.getMoneyAmount().toString());
        pairs.put("payInfo", payInfo.getJson());
        pairs.put("sign", sign(pairs, key));
        return pairs;
    }

    /**
     * Example: {appId=a, channel=c, token=t} gives the text "appId=a&channel=c&token=t". Its
     * HMAC-SHA256 under the UTF-8 bytes of key comes back as 64 lowercase hex characters. Values
     * are joined raw, not URL-encoded, and a null value appears as "null".
     */
    private static String sign(TreeMap<String, String> pairs, String key) throws Exception {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            text.append(text.length() > 0 ? "&" : "").append(pair.getKey()).append('=').append(pair.getValue());
        }
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key.getBytes("utf-8"), "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(text.toString().getBytes("utf-8"))) {
            // %02x prints a negative byte as its unsigned value, so -1 becomes "ff". Every byte
            // therefore takes exactly two characters.
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    /**
     * Posts the pairs as a form and returns the body of a 200 answer, else null.
     */
    public static String httpPost(String url, Map<String, String> pairs, String charset) throws Exception {
        // Unlike the signed text, keys and values are URL-encoded in the given charset, and null
        // values become empty. The server therefore has to decode the form before it checks the
        // signature.
        StringBuilder form = new StringBuilder();
        for (Map.Entry<String, String> pair : pairs.entrySet()) {
            form.append(form.length() > 0 ? "&" : "").append(URLEncoder.encode(pair.getKey(), charset))
                    .append('=').append(URLEncoder.encode(pair.getValue() == null ? "" : pair.getValue(), charset));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
            // The body must be fully written and closed before getResponseCode, which sends the
            // request and waits for the answer.
            OutputStream out = connection.getOutputStream();
            out.write(form.toString().getBytes(charset));
            out.close();
            // Any other status returns null without reading the error body. The finally block
            // still disconnects.
            if (connection.getResponseCode() != 200) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // The loop copies 4096-byte chunks until read reports end of stream with -1.
            for (int n; (n = in.read(buffer)) != -1; ) {
                body.write(buffer, 0, n);
            }
            in.close();
            // The answer is decoded with the same charset the request was encoded in.
            return body.toString(charset);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * An answer without "orderId" gives null, while text that is not a JSON object throws.
     */
    public static String parseOrderIdFromPayResult(String ret) throws Exception {
        JSONObject result = new JSONObject(ret);
        return result.has("orderId") ? result.getString("orderId") : null;
    }
}
