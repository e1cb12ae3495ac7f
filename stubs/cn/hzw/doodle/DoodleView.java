/*
 * Stand-in for the Doodle library's DoodleView (cn.hzw.doodle, served by no registry here): shows
 * a bitmap fitted to the view and draws the user's touch strokes over it while not in edit mode.
 * Brush strokes paint in the colour and size; eraser strokes bring back the bitmap under them.
 * save() renders bitmap and strokes at the bitmap's size and hands it to onSaved.
 */
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleItem;

import java.util.ArrayList;
import java.util.List;

public class DoodleView extends View implements IDoodle {

    private final Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<DoodlePath> items = new ArrayList<>();
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private DoodlePen pen = DoodlePen.BRUSH;
    private DoodleShape shape = DoodleShape.HAND_WRITE;
    private DoodleColor color = new DoodleColor(0xFF000000);
    private float size = 10;
    private boolean editMode;
    private boolean ready;
    private DoodlePath current;

    public DoodleView(Context context, Bitmap bitmap, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        matrix.setScale(scale, scale);
        matrix.postTranslate((w - bitmap.getWidth() * scale) / 2, (h - bitmap.getHeight() * scale) / 2);
        matrix.invert(inverse);
        if (!ready && w > 0 && h > 0) {
            ready = true;
            listener.onReady(this);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (editMode) {
            return false;
        }
        float[] p = {event.getX(), event.getY()};
        inverse.mapPoints(p);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new DoodlePath(pen, color.getColor(), inverse.mapRadius(size));
                current.path.moveTo(p[0], p[1]);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(p[0], p[1]);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(p[0], p[1]);
                    addItem(current);
                    current = null;
                }
                break;
            default:
                current = null;
        }
        invalidate();
        return true;
    }

    public void addItem(IDoodleItem item) {
        // Every item is cast to this view's own stroke class, so any other IDoodleItem throws
        // ClassCastException here. The library's view accepts items of any IDoodleItem type.
        items.add((DoodlePath) item);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        render(canvas);
        if (current != null) {
            current.draw(canvas, bitmap);
        }
        canvas.restore();
    }

    private void render(Canvas canvas) {
        canvas.drawBitmap(bitmap, 0, 0, null);
        for (DoodlePath item : items) {
            item.draw(canvas, bitmap);
        }
    }

    @Override
    public void save() {
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        render(new Canvas(result));
        listener.onSaved(this, result, null);
    }

    public DoodlePen getPen() {
        return pen;
    }

    public void setPen(DoodlePen pen) {
        this.pen = pen;
    }

    public DoodleShape getShape() {
        return shape;
    }

    public void setShape(DoodleShape shape) {
        // The shape is only stored and returned. onTouchEvent always records a free-hand path,
        // while the library's view draws strokes in the chosen shape.
        this.shape = shape;
    }

    public DoodleColor getColor() {
        return color;
    }

    public void setColor(DoodleColor color) {
        this.color = color;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    /** One stroke, kept in bitmap coordinates. */
    static class DoodlePath implements IDoodleItem {
        final DoodlePen pen;
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        DoodlePath(DoodlePen pen, int color, float size) {
            this.pen = pen;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(size);
            paint.setColor(color);
        }

        void draw(Canvas canvas, Bitmap bitmap) {
            if (pen == DoodlePen.ERASER && paint.getShader() == null) {
                paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            }
            canvas.drawPath(path, paint);
        }

        @Override
        public DoodlePen getPen() {
            return pen;
        }
    }
}
