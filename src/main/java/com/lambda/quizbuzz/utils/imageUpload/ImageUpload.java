package com.lambda.quizbuzz.utils.imageUpload;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/*
 * Keeps a copy of the picked photo in the app's own files (the picker's URI may not stay readable) and hands
 * the copy's URI to getImage; if it cannot be copied, the picked URI itself. No upload service: the URI is
 * what the profile stores.
 */
public class ImageUpload {

    public static void onImageUpload(Activity activity, Uri uri, GetImage getImage, String uid) {
        // The uid and the time go into the name so that a repeated pick gets its own file instead
        // of overwriting an earlier copy.
        File photo = new File(activity.getFilesDir(), "profile_" + uid + "_" + System.currentTimeMillis() + ".jpg");

        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(photo)) {
            // openInputStream can return null. That counts as a failed open, so the fallback below
            // runs.
            if (in == null) {
                throw new FileNotFoundException(uri.toString());
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            Log.i("ImageUpload", "onImageUpload: " + e.getMessage());
            // Drops a partial copy, so only a complete file is ever handed to getImage.
            photo.delete();
            getImage.getUrl(uri);
            return;
        }

        getImage.getUrl(Uri.fromFile(photo));
    }
}
