/*
 * Stand-in for the image-loading hook of EasyPhotos (com.huantansheng.easyphotos), which is not
 * served. The app's GlideEngine implements it. This stand-in picks through the device's own picker,
 * which draws its own thumbnails, so it never calls it.
 */
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
