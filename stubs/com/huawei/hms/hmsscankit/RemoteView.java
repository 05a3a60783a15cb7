// Stand-in for the HMS Scan Kit's RemoteView: the camera scan view. There is no camera here: the
// view shows a dark preview with the scan frame outlined, and decodes only the frames it is given
// through onPreviewFrame, which stand in for camera frames. Frames are read between onResume and
// onPause; a code found is reported to the result callback, and in non-continuous mode scanning
// then stops, as it does after pauseContinuouslyScan.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.widget.FrameLayout;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout {

    public interface OnResultCallback {
        void onResult(HmsScan[] result);
    }

    private final boolean continuouslyScan;
    private final Rect boundingBox;
    private final int format;
    private final Paint framePaint = new Paint();
    private OnResultCallback callback;
    private boolean resumed;
    private boolean stopped;

    private RemoteView(Builder builder) {
        super(builder.context);
        this.continuouslyScan = builder.continuouslyScan;
        this.boundingBox = builder.boundingBox;
        this.format = builder.format;
        setBackgroundColor(Color.BLACK);
        setWillNotDraw(false);
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4);
    }

    public static class Builder {
        private Activity context;
        private boolean continuouslyScan = true;
        private Rect boundingBox;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        /** The scan frame, in view pixels. */
        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        /** The formats to read, such as HmsScan.QRCODE_SCAN_TYPE. */
        public Builder setFormat(int format) {
            this.format = format;
            return this;
        }

        public RemoteView build() {
            return new RemoteView(this);
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    /**
     * This call and onStart and onStop do nothing in this stub, while Scan Kit's view runs its
     * camera across the lifecycle calls.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        callback = null;
    }

    /** Stops reading frames. */
    public void pauseContinuouslyScan() {
        stopped = true;
    }

    /**
     * A camera frame to scan. Ignored unless the view is resumed and still scanning; a frame with
     * no code in it is dropped without a report, as a camera frame would be.
     */
    public void onPreviewFrame(Bitmap frame) {
        if (!resumed || stopped || callback == null) {
            return;
        }
        HmsScan[] result = ScanUtil.decode(frame, format, false);
        if (result.length > 0) {
            if (!continuouslyScan) {
                stopped = true;
            }
            callback.onResult(result);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (boundingBox != null) {
            canvas.drawRect(boundingBox, framePaint);
        }
    }
}
