package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.almevo.widget.JTextView;

/**
 * TextView for long running text (an agreement): each line is broken at the last character that
 * fits the width instead of at a word boundary, so mixed Chinese, digits and Latin text fill every
 * line to the edge.
 */
public class AutoSplitTextView extends JTextView {

    /** The text as it was given, before the line breaks were added. */
    private String rawText;
    /** The broken text this view last showed, and the width it was broken for. */
    private String splitText;
    private int splitWidth;

    public AutoSplitTextView(Context context) {
        super(context);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoSplitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int available = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
            String current = getText().toString();
            boolean shownIsSplit = current.equals(splitText);
            if (available > 0 && (!shownIsSplit || available != splitWidth)) {
                rawText = shownIsSplit ? rawText : current;
                splitWidth = available;
                splitText = split(rawText, available);
                if (!splitText.equals(current)) {
                    setText(splitText);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private String split(String text, int width) {
        TextPaint paint = getPaint();
        StringBuilder out = new StringBuilder();
        String[] lines = text.replace("\r", "").split("\n", -1);
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            int start = 0;
            do {
                int count = paint.breakText(line, start, line.length(), true, width, null);
                // At least one character per line, even if it alone is wider than the view.
                count = Math.max(count, 1);
                int end = Math.min(line.length(), start + count);
                out.append(line, start, end);
                start = end;
                if (start < line.length()) {
                    out.append('\n');
                }
            } while (start < line.length());
            if (i < lines.length - 1) {
                out.append('\n');
            }
        }
        return out.toString();
    }
}
