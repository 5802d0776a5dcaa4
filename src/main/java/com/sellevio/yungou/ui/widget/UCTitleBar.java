package com.sellevio.yungou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.almevo.widget.JTextView;
import com.sellevio.yungou.R;

/**
 * Title bar of a screen: a back button on the left, the title in the middle and an optional text
 * menu on the right. The back button shows only once a screen gives it a click (setBackEvent), so
 * the bars of the main tabs have none; the right menu shows only after setRightMenuEvent.
 */
public class UCTitleBar extends FrameLayout {

    private JTextView tvBack;
    private JTextView tvTitle;
    private JTextView tvRight;

    public UCTitleBar(Context context) {
        super(context);
        init(context);
    }

    public UCTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UCTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_uc_title_bar, this, true);
        tvBack = findViewById(R.id.uc_title_back);
        tvTitle = findViewById(R.id.uc_title_text);
        tvRight = findViewById(R.id.uc_title_right);
    }

    public void setTitleText(CharSequence title) {
        tvTitle.setText(title);
    }

    /**
     * Shows the back button; a tap on it runs the listener (screens usually finish there).
     */
    public void setBackEvent(View.OnClickListener listener) {
        tvBack.setOnClickListener(listener);
        tvBack.setVisibility(VISIBLE);
    }

    /**
     * Shows the right menu as the given text in the given colour and size (sp).
     */
    public void setRightMenuEvent(View.OnClickListener listener, String text, int textColor, int textSize) {
        tvRight.setText(text);
        tvRight.setTextColor(textColor);
        tvRight.setTextSize(textSize);
        tvRight.setOnClickListener(listener);
        tvRight.setVisibility(VISIBLE);
    }
}
