/*
 * Stand-in for ScannerOptions of the mylhyl zxing scanner (com.mylhyl.zxing.scanner), which is not
 * served. Holds how ScannerView draws its finder frame and laser line.
 */
package com.mylhyl.zxing.scanner;

public final class ScannerOptions {
    public enum LaserStyle {
        /** The laser line is a drawable resource. */
        RES_LINE
    }

    private final LaserStyle laserStyle;
    private final int laserLineResId;
    private final int frameCornerColor;
    private final int frameCornerWidth;
    private final boolean frameCornerInside;

    private ScannerOptions(Builder builder) {
        laserStyle = builder.laserStyle;
        laserLineResId = builder.laserLineResId;
        frameCornerColor = builder.frameCornerColor;
        frameCornerWidth = builder.frameCornerWidth;
        frameCornerInside = builder.frameCornerInside;
    }

    LaserStyle getLaserStyle() {
        return laserStyle;
    }

    int getLaserLineResId() {
        return laserLineResId;
    }

    int getFrameCornerColor() {
        return frameCornerColor;
    }

    /** Corner stroke width in dp. */
    int getFrameCornerWidth() {
        return frameCornerWidth;
    }

    boolean isFrameCornerInside() {
        return frameCornerInside;
    }

    public static final class Builder {
        private LaserStyle laserStyle = LaserStyle.RES_LINE;
        private int laserLineResId;
        private int frameCornerColor = 0xFF00FF00;
        private int frameCornerWidth = 3;
        private boolean frameCornerInside;

        public Builder setLaserStyle(LaserStyle style, int resId) {
            laserStyle = style;
            laserLineResId = resId;
            return this;
        }

        public Builder setFrameCornerColor(int color) {
            frameCornerColor = color;
            return this;
        }

        /** Corner stroke width in dp. */
        public Builder setFrameCornerWidth(int widthDp) {
            frameCornerWidth = widthDp;
            return this;
        }

        /** Whether the corners are drawn inside the frame's edge rather than outside it. */
        public Builder setFrameCornerInside(boolean inside) {
            frameCornerInside = inside;
            return this;
        }

        /** The barcode kinds to look for, e.g. "QR_CODE"; this view decodes nothing, so unused. */
        public Builder setScanMode(String mode) {
            return this;
        }

        public ScannerOptions build() {
            return new ScannerOptions(this);
        }
    }
}
