// Stand-in for QBadgeView (q.rorbin.badgeview): bound to a target view, it wraps the target in a frame that takes
// the target's place and size and draws a red count badge over it at the given gravity; 0 hides it, a negative
// number shows a dot, and outside exact mode counts above 99 show as "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class QBadgeView extends View implements Badge {

    private View targetView;
    private int badgeNumber;
    private boolean exact;
    private boolean showShadow = true;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX, offsetY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
    }

    @Override
    public Badge bindTarget(View view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent == null) {
            throw new IllegalStateException("the target view must have a parent");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        targetView = view;
        int index = parent.indexOfChild(view);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        parent.removeView(view);
        FrameLayout container = new FrameLayout(getContext());
        // A target that wraps its content keeps doing so and the frame wraps it; else it fills the frame, which
        // takes the target's size from its params.
        container.addView(view, new FrameLayout.LayoutParams(
                params.width == ViewGroup.LayoutParams.WRAP_CONTENT ? params.width : ViewGroup.LayoutParams.MATCH_PARENT,
                params.height == ViewGroup.LayoutParams.WRAP_CONTENT ? params.height : ViewGroup.LayoutParams.MATCH_PARENT));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(container, index, params);
        return this;
    }

    /** As large as the target, which the frame measures first, so the frame is sized by the target. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
    }

    @Override
    public View getTargetView() {
        return targetView;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    /** The text shown: "" for a dot, the number, or "99+" above 99 outside exact mode. */
    public String getBadgeText() {
        if (badgeNumber < 0) {
            return "";
        }
        return !exact && badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
    }

    @Override
    public Badge setExactMode(boolean isExact) {
        exact = isExact;
        invalidate();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        float scale = isDpValue ? getResources().getDisplayMetrics().density : 1f;
        this.offsetX = offsetX * scale;
        this.offsetY = offsetY * scale;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (badgeNumber == 0) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        String text = getBadgeText();
        paint.setTextSize(11 * density);
        float radius = text.isEmpty() ? 4 * density : 8 * density;
        float halfWidth = Math.max(radius, paint.measureText(text) / 2 + 4 * density);
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx = horizontal == Gravity.LEFT ? halfWidth + offsetX
                : horizontal == Gravity.RIGHT ? getWidth() - halfWidth - offsetX : getWidth() / 2f;
        float cy = vertical == Gravity.TOP ? radius + offsetY
                : vertical == Gravity.BOTTOM ? getHeight() - radius - offsetY : getHeight() / 2f;
        paint.setStyle(Paint.Style.FILL);
        if (showShadow) {
            paint.setColor(Color.argb(60, 0, 0, 0));
            canvas.drawRoundRect(cx - halfWidth + density, cy - radius + density, cx + halfWidth + density,
                    cy + radius + density, radius, radius, paint);
        }
        paint.setColor(Color.rgb(230, 50, 50));
        canvas.drawRoundRect(cx - halfWidth, cy - radius, cx + halfWidth, cy + radius, radius, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
