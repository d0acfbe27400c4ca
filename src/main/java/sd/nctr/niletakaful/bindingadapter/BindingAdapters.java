/*
 * Static helpers that set a view's visibility, give it a fixed top margin on pre-Lollipop devices
 * and pick a section's icon. setScrollFlags does nothing, and none of the helpers keep any state.
 */
package sd.nctr.niletakaful.bindingadapter;

import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import sd.nctr.niletakaful.R;
import sd.nctr.niletakaful.data.model.Section;

public class BindingAdapters {


    /**
     * False maps to GONE rather than INVISIBLE, so the hidden view also gives up its layout space.
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    public static void setTopMargin(View view, int margin) {
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Runs only below Lollipop, and the cast throws ClassCastException unless the view's
            // layout params are MarginLayoutParams.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // 30dp is scaled by screen density and truncated to int, so at density 2.0 the top
            // margin becomes 60px and the other three margins are set to 0.
            params.setMargins(0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, view.getContext().getResources().getDisplayMetrics()),0,0);
            view.setLayoutParams(params);
        }
    }

    /**
     * Scroll flags steer a view inside a collapsing app bar; the app bar here does not collapse,
     * so there is nothing to apply them to.
     */
    public static void setScrollFlags(View view, int flags) {
    }

    public static void setSectionImage(ImageView imageView, Section section) {
        // Type ids 1, 2 and every other id all set the same default icon, and both the section and
        // its type must be non-null.
        switch (section.getSectionType().getSectionTypeId()) {
            case 1:
                imageView.setImageResource(R.drawable.ic_section_default);
                break;
            case 2:
                imageView.setImageResource(R.drawable.ic_section_default);
                break;

            default:
                imageView.setImageResource(R.drawable.ic_section_default);
        }
    }

}
