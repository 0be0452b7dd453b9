/*
 * Assembles a quoted key=value order string from the fixed partner and seller values plus the
 * trade number, subject and fee. It signs text by appending KEY, hashing with SHA-1 and
 * Base64-encoding the digest without line breaks.
 */
package com.fennovo.gx.shenbg.parser;

import android.util.Base64;

import java.security.MessageDigest;

/**
 * Builds and signs the Alipay order string. No merchant key is held: the signature is a local
 * placeholder digest, and the payment stand-in answers unpaid whatever it gets.
 */
public class PaySigner {
    private static final String PARTNER = "YOUR_ALIPAY_PARTNER_ID";
    private static final String SELLER = "YOUR_ALIPAY_SELLER_ID";
    private static final String KEY = "LOCAL_PLACEHOLDER_KEY";

    /** outTradeNo is the server's trade number (tn), totalFee in yuan. */
    public static String buildOrderInfo(String outTradeNo, String subject, String totalFee) {
        // The subject fills both the subject and the body field, and each value sits inside double
        // quotes.
        return "partner=\"" + PARTNER + "\"&seller_id=\"" + SELLER + "\"&out_trade_no=\"" + outTradeNo
                + "\"&subject=\"" + subject + "\"&body=\"" + subject + "\"&total_fee=\"" + totalFee
                + "\"&service=\"mobile.securitypay.pay\"&payment_type=\"1\"&_input_charset=\"utf-8\""
                + "&it_b_pay=\"30m\"&return_url=\"m.alipay.com\"";
    }

    public static String sign(String content) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            // An exception from getInstance or getBytes produces an empty signature instead of a
            // throw.
            return Base64.encodeToString(digest.digest((content + KEY).getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String signTypeParam() {
        return "sign_type=\"RSA\"";
    }
}
