/*
 * Part of the ImagePreview stand-in (library not served): a black full-screen view of the image
 * handed over in EXTRA_IMAGE (loaded with Glide, fitted to the screen). Tapping it closes the
 * preview.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGE = "cc.shinichi.library.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setOnClickListener(v -> finish());
        setContentView(image);
        Glide.with(this).load(getIntent().getStringExtra(EXTRA_IMAGE)).into(image);
    }
}
