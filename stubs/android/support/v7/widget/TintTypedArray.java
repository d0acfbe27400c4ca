// Stand-in for android.support.v7.widget.TintTypedArray (appcompat-v7): a wrapped TypedArray, as
// MaterialRatingBar reads its attributes through it.
package android.support.v7.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public class TintTypedArray {
    private final TypedArray array;

    private TintTypedArray(TypedArray array) {
        this.array = array;
    }

    public static TintTypedArray obtainStyledAttributes(Context context, AttributeSet set, int[] attrs,
            int defStyleAttr, int defStyleRes) {
        return new TintTypedArray(context.obtainStyledAttributes(set, attrs, defStyleAttr, defStyleRes));
    }

    public boolean hasValue(int index) {
        return array.hasValue(index);
    }

    /**
     * Reads the TypedArray directly; appcompat first loads a referenced color resource through
     * AppCompatResources.
     */
    public ColorStateList getColorStateList(int index) {
        return array.getColorStateList(index);
    }

    public int getInt(int index, int defValue) {
        return array.getInt(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return array.getBoolean(index, defValue);
    }

    public void recycle() {
        array.recycle();
    }
}
