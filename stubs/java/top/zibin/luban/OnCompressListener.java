/*
 * Stand-in for the compression callback of Luban (top.zibin.luban), which is not served. Called on
 * the main thread, once per loaded picture: onStart, then onSuccess with the file to use or onError.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
