package com.finance.nondo.radishfinance.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Image helpers for the uploads.
 */
public class Bimp {

    /**
     * JPEG-encodes the bitmap and returns it as Base64 without line breaks, so it can sit in a JSON
     * string; a null bitmap (decoding failed) gives "".
     */
    public static String imgToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG has no alpha, so transparent pixels come out solid; 80 is the quality on the 0 to
        // 100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
