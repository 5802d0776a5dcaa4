/*
 * Stand-in for the scan-result callback of the mylhyl zxing scanner (com.mylhyl.zxing.scanner),
 * which is not served. The results are zxing's own types (served).
 */
package com.mylhyl.zxing.scanner;

import android.graphics.Bitmap;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;

public interface OnScannerCompletionListener {
    void onScannerCompletion(Result rawResult, ParsedResult parsedResult, Bitmap barcode);
}
