// Stand-in for android.support.v7.widget.CardView (cardview-v7): a FrameLayout on a raised,
// rounded white card unless the layout gives a background.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Card attributes are ignored here, but the library reads cardCornerRadius and
        // cardElevation.
        if (getBackground() == null) {
            float density = getResources().getDisplayMetrics().density;
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFFFFFFF);
            card.setCornerRadius(2 * density);
            setBackground(card);
            setElevation(2 * density);
        }
    }
}
