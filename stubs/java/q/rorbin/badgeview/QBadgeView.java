package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for QBadgeView (q.rorbin:badgeview): a red badge with a short text, drawn in a corner of
 * the view group it is bound to.
 */
public class QBadgeView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    /**
     * Starts at 0 (no gravity), unlike the library's default of top end.
     */
    private int gravity;
    private int offsetX;
    private int offsetY;
    private boolean shadow = true;

    public QBadgeView(Context context) {
        super(context);
    }

    /** Moves the badge onto the target (a view group); as in the library, badges bound there before stay. */
    public QBadgeView bindTarget(View target) {
        // The target itself must be a ViewGroup here; the library wraps any view that has a parent
        // in a container.
        if (getParent() != null)
            ((ViewGroup) getParent()).removeView(this);
        ((ViewGroup) target).addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    /** Badge gravity inside the target. */
    public QBadgeView setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    /** Text size, in dp when {@code dp} is true, else in px. */
    public QBadgeView setBadgeTextSize(float size, boolean dp) {
        paint.setTextSize(px(size, dp));
        invalidate();
        return this;
    }

    /** Whether the badge casts a shadow. */
    public QBadgeView setShowShadow(boolean shadow) {
        this.shadow = shadow;
        invalidate();
        return this;
    }

    public QBadgeView setGravityOffset(float x, float y, boolean dp) {
        offsetX = (int) px(x, dp);
        offsetY = (int) px(y, dp);
        invalidate();
        return this;
    }

    public void setBadgeText(String text) {
        this.text = text;
        invalidate();
    }

    private float px(float value, boolean dp) {
        return dp ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()) : value;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null || text.isEmpty())
            return;
        float padding = paint.getTextSize() / 3;
        int height = (int) (paint.getTextSize() + 2 * padding);
        int width = Math.max(height, (int) (paint.measureText(text) + 2 * padding));
        Rect badge = new Rect();
        Gravity.apply(gravity, width, height, new Rect(0, 0, getWidth(), getHeight()), offsetX, offsetY, badge, getLayoutDirection());
        paint.setColor(Color.RED);
        if (shadow)
            paint.setShadowLayer(padding / 2, 0, padding / 4, 0x66000000);
        canvas.drawRoundRect(new RectF(badge), height / 2f, height / 2f, paint);
        paint.clearShadowLayer();
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
