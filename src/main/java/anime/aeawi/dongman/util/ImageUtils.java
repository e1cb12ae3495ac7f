package anime.aeawi.dongman.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Writes images to files. */
public class ImageUtils {

    /** Saves the bitmap as a PNG file in dir and tells the media scanner; returns the file. */
    public static File saveBitmap(Context context, Bitmap bitmap, String dir) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, "doodle_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException("can't save " + file, e);
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
