/*
 * Stand-in for Luban (top.zibin.luban), the picture compressor, which is not served.
 * launch() compresses each loaded picture on a background thread: a file of ignoreBy KB or less is
 * handed back unchanged; a larger one is decoded scaled down by a power of two until its long edge
 * is at most MAX_EDGE px, turned upright from its EXIF orientation, and written as a new JPEG file
 * into the app's cache folder luban_disk_cache. The listener hears the result on the main thread.
 */
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class Luban {
    private static final int MAX_EDGE = 1600;
    private static final int QUALITY = 70;
    private static final AtomicInteger COUNTER = new AtomicInteger();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "luban");
        thread.setDaemon(true);
        return thread;
    });

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private final List<File> files = new ArrayList<>();
        private int ignoreByKb = 100;
        private OnCompressListener listener;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder load(File file) {
            files.add(file);
            return this;
        }

        public Builder load(List<String> paths) {
            for (String path : paths) {
                files.add(path == null ? null : new File(path));
            }
            return this;
        }

        /** Files of this many KB or less are handed back as they are. */
        public Builder ignoreBy(int kb) {
            ignoreByKb = kb;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            Handler main = new Handler(Looper.getMainLooper());
            final OnCompressListener callback = listener;
            final long ignoreBytes = ignoreByKb * 1024L;
            final File dir = new File(context.getCacheDir(), "luban_disk_cache");
            for (final File source : new ArrayList<>(files)) {
                if (callback != null) {
                    main.post(callback::onStart);
                }
                WORKER.execute(() -> {
                    try {
                        final File result = compress(source, ignoreBytes, dir);
                        if (callback != null) {
                            main.post(() -> callback.onSuccess(result));
                        }
                    } catch (final Exception e) {
                        if (callback != null) {
                            main.post(() -> callback.onError(e));
                        }
                    }
                });
            }
        }
    }

    static File compress(File source, long ignoreBytes, File dir) throws IOException {
        if (source == null || !source.isFile()) {
            throw new FileNotFoundException("no picture file: " + source);
        }
        if (source.length() <= ignoreBytes) {
            return source;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(source, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not a picture: " + source);
        }
        int longEdge = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        // This stub halves the sample size until the long edge is at most MAX_EDGE, then writes at
        // QUALITY; Luban works out its sample size from the ratio of the short side to the long
        // side.
        while (longEdge / decode.inSampleSize > MAX_EDGE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(source, decode);
        if (bitmap == null) {
            throw new IOException("cannot decode: " + source);
        }
        int degrees = rotation(source);
        if (degrees != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            if (upright != bitmap) {
                bitmap.recycle();
                bitmap = upright;
            }
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            bitmap.recycle();
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, out)) {
                throw new IOException("cannot write " + target);
            }
        } catch (IOException e) {
            target.delete();
            throw e;
        } finally {
            bitmap.recycle();
        }
        return target;
    }

    private static Bitmap decode(File source, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(source)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    private static int rotation(File source) {
        try (InputStream in = new FileInputStream(source)) {
            int orientation = new ExifInterface(in)
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
