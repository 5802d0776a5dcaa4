package com.sellevio.yungou.ui.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

import androidx.annotation.NonNull;

/**
 * Clickable span drawn without the underline of a link; the caller supplies onClick.
 */
public abstract class NoLineClickSpan extends ClickableSpan {

    /**
     * @param text the text the span covers; the span draws the same for any text
     */
    public NoLineClickSpan(String text) {
        super();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
    }
}
