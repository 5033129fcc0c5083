/*
 * Shows a drawable as a draggable sticker; in edit mode it also draws a red delete dot centred on
 * its top-right corner and a dark gray outline. Drawing and hit tests share one rectangle from
 * sticker(), built from x, y and the drawable's intrinsic size. An OperationListener must be set
 * before any touch lands on the sticker.
 */
package face.changer.app.ApplySticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

public class StickerView extends ImageView {
    /**
     * Delete dot radius, 12 dp in pixels; x and y start at this value so the dot, centred on the
     * top edge, is not clipped at the view's top.
     */
    float radius = 12 * getResources().getDisplayMetrics().density;
    float x = radius, y = radius, lastX, lastY;
    boolean inEdit;
    OperationListener listener;

    public StickerView(Context context) {
        super(context);
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    RectF sticker() {
        return new RectF(x, y, x + getDrawable().getIntrinsicWidth(), y + getDrawable().getIntrinsicHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect = sticker();
        getDrawable().setBounds((int) x, (int) y, (int) rect.right, (int) rect.bottom);
        getDrawable().draw(canvas);
        if (inEdit) {
            Paint paint = new Paint();
            paint.setColor(Color.RED);
            canvas.drawCircle(rect.right, y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.DKGRAY);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF rect = sticker();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Checked before the box test: at density 1 a 48 px sticker at (12, 12) spans (12, 12,
            // 60, 60), and a tap at (60, 12) hits the dot even though RectF.contains excludes the
            // right edge.
            if (inEdit && Math.hypot(event.getX() - rect.right, event.getY() - y) <= radius) {
                listener.onDeleteClick();
                return true;
            }
            // Returning false lets the touch fall through to views below, such as other stickers.
            if (!rect.contains(event.getX(), event.getY())) {
                return false;
            }
            listener.onEdit(this);
            listener.onTop(this);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // Moves only arrive after this view accepted the down, so lastX and lastY already hold
            // the previous point.
            x += event.getX() - lastX;
            y += event.getY() - lastY;
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(StickerView stickerView);

        void onTop(StickerView stickerView);
    }
}
