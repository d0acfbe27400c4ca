/*
 * Loads the header_3 drawable through GlideImageLoader into a NavHeaderTarget that MainActivity
 * builds for the given layout.
 */
package sd.nctr.niletakaful

import android.widget.LinearLayout
import sd.nctr.niletakaful.util.GlideImageLoader

class NavHeaderImageLoader(private val layout: LinearLayout, private val activity: MainActivity) : Runnable {
    override fun run() {
        val requestManager = GlideImageLoader.with(activity.applicationContext)
        val requestBuilder = requestManager.load(R.drawable.header_3)
        requestBuilder.into(activity.NavHeaderTarget(layout))
    }
}
