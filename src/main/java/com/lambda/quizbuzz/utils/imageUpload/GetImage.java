/*
 * Single-method callback interface through which implementers receive an android.net.Uri.
 */
package com.lambda.quizbuzz.utils.imageUpload;

import android.net.Uri;

public interface GetImage {
    public void getUrl(Uri uri);
}
