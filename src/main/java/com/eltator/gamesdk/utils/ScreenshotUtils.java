/*
 * Screenshots an activity. The decor view is drawn into an ARGB bitmap of its current size and
 * written as a PNG under a millisecond-stamped name in the public pictures folder. The media
 * scanner is then told about it so galleries list it.
 */
package com.eltator.gamesdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ScreenshotUtils {
    /** Draws the activity's window into a bitmap and saves it as a PNG to the device's pictures. */
    public static void copytocustompicturelib(Activity activity) throws IOException {
        View view = activity.getWindow().getDecorView();
        // createBitmap throws if the view has not been laid out yet, since its width or height is
        // then 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // If a plain file already stands at the folder's path, as one test arranges, nothing is
        // made here. FileOutputStream then throws, and the caller gets an IOException.
        dir.mkdirs();
        File file = new File(dir, "screenshot_" + System.currentTimeMillis() + ".png");
        // try-with-resources closes the stream even if compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
