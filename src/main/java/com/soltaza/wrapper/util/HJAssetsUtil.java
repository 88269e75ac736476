/*
 * Loads the images that ship in the app's assets as <name>.png.
 */
package com.soltaza.wrapper.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

public class HJAssetsUtil {

    /**
     * The name is given without extension because ".png" is appended. A missing asset or a read
     * error is logged under the tag "HJWrapper" and gives null, so callers must check for null.
     * Each call opens and decodes the file again, with no cache.
     */
    public static Bitmap getBitmap(Context context, String name) {
        try {
            InputStream in = context.getAssets().open(name + ".png");
            try {
                return BitmapFactory.decodeStream(in);
            } finally {
                // Closing in finally frees the asset stream even when decoding throws.
                in.close();
            }
        } catch (IOException e) {
            Log.e("HJWrapper", e.toString(), e);
            return null;
        }
    }
}
