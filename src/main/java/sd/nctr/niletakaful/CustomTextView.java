/*
 * A text view that reads four custom drawable attributes from XML and sets them as left, top,
 * right and bottom compound drawables with their intrinsic bounds. Only the constructors that
 * receive attributes load them. On Lollipop and up the drawables come straight from the
 * TypedArray. Below that, resource ids are resolved through AppCompatResources, which can inflate
 * vector drawables on older releases.
 */
package sd.nctr.niletakaful;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {
    /**
     * With no attributes given, no compound drawables are set.
     */
    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * Null attrs leave the view untouched.
     */
    void loadCompoundDrawables(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            Drawable end = null;
            Drawable start = null;
            Drawable top = null;
            Drawable bottom = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                start = a.getDrawable(R.styleable.CustomTextView_drawableLeftCompat);
                end = a.getDrawable(R.styleable.CustomTextView_drawableRightCompat);
                top = a.getDrawable(R.styleable.CustomTextView_drawableTopCompat);
                bottom = a.getDrawable(R.styleable.CustomTextView_drawableBottomCompat);
            } else {
                // -1 marks an attribute that is absent from the XML.
                int startResource = a.getResourceId(R.styleable.CustomTextView_drawableLeftCompat, -1);
                int endResource = a.getResourceId(R.styleable.CustomTextView_drawableRightCompat, -1);
                int topResource = a.getResourceId(R.styleable.CustomTextView_drawableTopCompat, -1);
                int bottomResource = a.getResourceId(R.styleable.CustomTextView_drawableBottomCompat, -1);

                // Absent attributes keep their drawable null, so that side shows nothing.
                if (startResource != -1)
                    start = AppCompatResources.getDrawable(context, startResource);
                if (endResource != -1)
                    end = AppCompatResources.getDrawable(context, endResource);
                if (topResource != -1)
                    top = AppCompatResources.getDrawable(context, topResource);
                if (bottomResource != -1)
                    bottom = AppCompatResources.getDrawable(context, bottomResource);
            }
            // The order start, top, end, bottom fills the left, top, right, bottom parameters, so
            // the sides are absolute and do not flip for right-to-left layouts.
            setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
            // The TypedArray must not be read after recycle, so this comes after every read.
            a.recycle();
        }
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadCompoundDrawables(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        loadCompoundDrawables(context, attrs);
    }
}
