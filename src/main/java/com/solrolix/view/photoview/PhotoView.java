/*
 * Shows an image through two matrices: baseMatrix fits and centers the drawable in the view, and
 * suppMatrix holds the user's zoom and pan on top of it. The scale and gesture detectors change
 * only suppMatrix, then applyMatrix clamps the pan with checkBounds and pushes base followed by
 * supp to the ImageView. A new image or a size change rebuilds baseMatrix and clears suppMatrix,
 * so the zoom returns to fit.
 */
package com.solrolix.view.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、双击放大 / 还原，放大后可拖动
 */
public class PhotoView extends ImageView {

    /**
     * Scales are relative to the fitted size: 1 means fitted, so the user cannot zoom out below
     * fit or past four times it.
     */
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 4.0f;

    /** 图片适应控件大小时的矩阵 */
    private final Matrix baseMatrix = new Matrix();
    /** 用户的缩放和拖动 */
    private final Matrix suppMatrix = new Matrix();
    /**
     * Scratch matrix reused for drawing and for bounds checks, so no Matrix is allocated on each
     * gesture.
     */
    private final Matrix drawMatrix = new Matrix();
    /**
     * Buffer for the nine matrix values that getScale reads.
     */
    private final float[] values = new float[9];

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // ImageView only uses setImageMatrix in MATRIX mode, so the scale type is set here through
        // super.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the factor so the result lands exactly on a bound. Example: scale 3.5 and
                // factor 1.5 would give 5.25, so the factor becomes 4 / 3.5 ≈ 1.143 and the result
                // is 4.
                if (scale * factor < MIN_SCALE) {
                    factor = MIN_SCALE / scale;
                } else if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Below 2 the image zooms to 2 around the tapped point (from 1 the factor is 2);
                // at 2 or above, resetting suppMatrix returns it to the fitted view.
                if (getScale() < MID_SCALE) {
                    float factor = MID_SCALE / getScale();
                    suppMatrix.postScale(factor, factor, e.getX(), e.getY());
                } else {
                    suppMatrix.reset();
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Panning works only when zoomed in; the distances are the previous point minus
                // the current one, so they are negated to move the image with the finger.
                if (getScale() > MIN_SCALE) {
                    suppMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /** 当前相对适应大小的缩放倍数 */
    private float getScale() {
        // Reads only the x scale of suppMatrix; this works because every postScale here uses equal
        // x and y factors and nothing rotates.
        suppMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateBaseMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        updateBaseMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        // The fitted matrix depends on the view size, so it is rebuilt only when the frame
        // actually changed.
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            updateBaseMatrix();
        }
        return changed;
    }

    /** 让图片居中并完整显示在控件内，清除用户缩放 */
    private void updateBaseMatrix() {
        if (baseMatrix == null) {
            // ImageView 的构造方法可能先设置图片，此时字段尚未初始化
            return;
        }
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Clearing suppMatrix here means any new image or resize drops the user's zoom and pan.
        baseMatrix.reset();
        suppMatrix.reset();
        // With no drawable, a zero-sized view or a drawable without an intrinsic size, baseMatrix
        // stays identity.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // checkBounds adjusts suppMatrix first so the matrix built next already has the corrected
        // pan.
        checkBounds();
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    /** 限制拖动范围：图片小于控件时居中，大于控件时边缘不留空白 */
    private void checkBounds() {
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || viewWidth <= 0 || viewHeight <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        // drawMatrix is borrowed as scratch here; applyMatrix overwrites it right after.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        float dx = 0, dy = 0;
        // A dimension that fits is centered. Example: viewWidth 1000 with an image 600 wide at
        // left 100 gives dx = 200 − 100 = 100, so left becomes 200.
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < viewWidth) {
            dx = viewWidth - rect.right;
        }
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < viewHeight) {
            dy = viewHeight - rect.bottom;
        }
        suppMatrix.postTranslate(dx, dy);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors get every event, so a pinch and a double tap or drag are each tracked.
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // 放大时自己处理拖动，不让 ViewPager 翻页
            getParent().requestDisallowInterceptTouchEvent(getScale() > MIN_SCALE);
        }
        // When neither detector used the event, ImageView's own touch handling gets it.
        return handled || super.onTouchEvent(event);
    }
}
