/*
 * Stand-in for the result callback of EasyPhotos (com.huantansheng.easyphotos), which is not
 * served. onResult gets the picked pictures (each a file in the app's pictures folder) and their
 * file paths, in the same order; it is not called when nothing was picked.
 */
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {
    public abstract void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal);
}
