/*
 * Draws a divider drawable, taken from the theme's android:listDivider attribute, between the
 * laid-out children of a RecyclerView using a LinearLayoutManager, and reserves room for it.
 * getItemOffsets adds the divider's intrinsic height below each item in vertical lists, or its
 * intrinsic width to the right in horizontal ones. onDraw then paints the divider into that gap.
 * The orientation given to the constructor should match the layout manager's, and setOrientation
 * rejects anything other than HORIZONTAL or VERTICAL.
 */
package sd.nctr.niletakaful.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * This attribute set is queried once in the constructor, and index 0 of the resulting styled
     * array is the list divider.
     */
    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    /**
     * This scratch rectangle is refilled for each child, so drawing allocates no new Rect per
     * frame.
     */
    private final Rect bounds = new Rect();
    private Drawable divider;
    private int orientation;

    public DividerItemDecoration(Context context, int orientation){
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        divider = typedArray.getDrawable(0);
        // The TypedArray is released after reading, and the drawable obtained from it is kept.
        typedArray.recycle();
        setOrientation(orientation);
    }

    @SuppressLint("NewApi")
    private void drawVertical(Canvas canvas, RecyclerView parent){
        final int top;
        final int bottom;
        canvas.save();
        // With clip-to-padding on, dividers are confined to the padded content area so they don't
        // paint over the padding.
        if (parent.getClipToPadding()){
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
            canvas.clipRect(parent.getPaddingLeft(),
                    top,
                    parent.getWidth()
                            - parent.getPaddingRight(),
                    bottom);
        } else {
            top = 0;
            bottom = parent.getHeight();
        }

        final int childCount = parent.getChildCount();

        // The loop stops at childCount - 1, so no divider is painted after the last attached
        // child; with 4 children, dividers follow children 0, 1 and 2.
        for (int i = 0; i < childCount - 1; i++){
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            // The decorated bounds include the gap reserved in getItemOffsets, so the divider
            // fills the right edge of that gap and follows the child's translation; right 300,
            // translation 0 and width 2 give a strip from x 298 to 300.
            final int right = bounds.right + Math.round(ViewCompat.getTranslationX(child));
            final int left = right - divider.getIntrinsicWidth();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    @SuppressLint("NewApi")
    private void drawHorizontal(Canvas canvas, RecyclerView parent){
        final int left;
        final int right;

        canvas.save();
        if (parent.getClipToPadding()){
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left, parent.getPaddingTop(),
                    right, parent.getHeight() - parent.getPaddingBottom());
        } else {
            left = 0;
            right = parent.getWidth();
        }

        final int childCount = parent.getChildCount();

        for (int i = 0; i < childCount - 1; i++){
            final View child = parent.getChildAt(i);
            parent.getLayoutManager().getDecoratedBoundsWithMargins(child, bounds);
            final int bottom = bounds.bottom + Math.round(ViewCompat.getTranslationY(child));
            final int top = bottom - divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
        canvas.restore();
    }

    public void setOrientation(int orientation){
        if ( orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL){
            throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Without a layout manager there are no decorated bounds to read, so nothing is drawn.
        if (parent.getLayoutManager() == null){
            return;
        }

        // A vertical list stacks rows, so its dividers are horizontal lines; the method names
        // describe the line drawn, not the list direction.
        if (this.orientation == LinearLayoutManager.VERTICAL){
            drawHorizontal(canvas, parent);
        } else {
            drawVertical(canvas, parent);
        }

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if ((this.orientation == LinearLayoutManager.VERTICAL)){
            outRect.set(0,0,0,divider.getIntrinsicHeight());
        } else {
            outRect.set(0,0,divider.getIntrinsicWidth(), 0);
        }
    }
}
