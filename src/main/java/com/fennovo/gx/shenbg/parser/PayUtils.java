/*
 * Produces the extra values of a pay request: a random nonce as an MD5 hex string, a timestamp in
 * seconds, and a signature built from the request parameters and KEY. All hashing goes through
 * md5, which returns lowercase hex.
 */
package com.fennovo.gx.shenbg.parser;

import java.security.MessageDigest;
import java.util.List;
import java.util.Random;

import org.apache.http.NameValuePair;

/**
 * WeChat pay request helpers: nonce, timestamp and the request signature. No merchant key is held:
 * the signature uses a local placeholder key, and the payment stand-in answers unpaid whatever it
 * gets.
 */
public class PayUtils {
    private static final String KEY = "LOCAL_PLACEHOLDER_KEY";

    public static String genNonceStr() {
        // Hashes a random int from 0 to 9999, so there are at most 10000 distinct nonces, each 32
        // hex characters long.
        return md5(String.valueOf(new Random().nextInt(10000)));
    }

    /** Seconds since the epoch. */
    public static long genTimeStamp() {
        return System.currentTimeMillis() / 1000;
    }

    /** Upper-case MD5 of "k1=v1&k2=v2&...&key=KEY" over the parameters in the order given. */
    public static String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        // Joins parameters in list order with no sorting; for example, a=1 and b=2 give
        // "a=1&b=2&key=" followed by KEY.
        for (NameValuePair p : params) {
            sb.append(p.getName()).append('=').append(p.getValue()).append('&');
        }
        sb.append("key=").append(KEY);
        return md5(sb.toString()).toUpperCase();
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // %02x keeps leading zeros, so each byte becomes exactly two hex digits.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
