// Stand-in for android.support.v7.widget.Toolbar (appcompat-v7): the platform Toolbar, so it can be
// the platform action bar.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
