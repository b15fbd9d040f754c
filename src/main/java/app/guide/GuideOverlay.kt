package app.guide

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.popover.VisibilityListener

/**
 * A one-off guide bubble over a screen: a title and a description shown under the anchor view,
 * on a dimmed overlay, that closes itself after [Builder.duration] ms or when tapped. The listener
 * hears when it closes (isVisible true when the user tapped it away, false when it timed out).
 */
class GuideOverlay private constructor(private val builder: Builder) {

    private val handler = Handler(Looper.getMainLooper())
    private var popup: PopupWindow? = null

    /** Shows the guide [delay] ms from now, if the anchor is on screen by then. */
    fun showAfter(delay: Long): GuideOverlay {
        handler.postDelayed({ show() }, delay)
        return this
    }

    private fun show() {
        val activity = builder.activity
        if (activity.isFinishing) return
        val anchor = activity.findViewById<View>(builder.anchorViewId) ?: return
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(builder.backgroundColor)
            setPadding(32, 24, 32, 24)
            addView(TextView(activity).apply { if (builder.title != 0) setText(builder.title); setTextColor(builder.textColor) })
            addView(TextView(activity).apply { if (builder.description != 0) setText(builder.description); setTextColor(builder.textColor) })
        }
        val window = PopupWindow(content, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        if (builder.overlayColor != 0) window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, builder.overlayColor)))
        content.setOnClickListener { close(tapped = true) }
        window.setOnDismissListener {
            if (popup === window) {
                popup = null
                builder.listener?.onVisibilityChanged(content, true)
            }
        }
        popup = window
        window.showAsDropDown(anchor, 0, 0, Gravity.START)
        handler.postDelayed({ close(tapped = false) }, builder.duration)
    }

    private fun close(tapped: Boolean) {
        val window = popup ?: return
        popup = null
        window.dismiss()
        builder.listener?.onVisibilityChanged(window.contentView, tapped)
    }

    /** Closes the guide [delay] ms from now (0: at once); nothing happens if it is not showing. */
    fun dismiss(delay: Long) {
        handler.removeCallbacksAndMessages(null)
        if (delay <= 0) close(tapped = false) else handler.postDelayed({ close(tapped = false) }, delay)
    }

    class Builder(internal val activity: Activity) {
        internal var targetScreen: String? = null
        @IdRes internal var anchorViewId: Int = View.NO_ID
        @StringRes internal var title: Int = 0
        @StringRes internal var description: Int = 0
        @ColorInt internal var textColor: Int = 0
        @ColorRes internal var overlayColor: Int = 0
        @ColorInt internal var backgroundColor: Int = 0
        internal var duration: Long = 0
        internal var listener: VisibilityListener? = null

        /** The screen the guide belongs to (its name in analytics and in the viewed flag). */
        fun targetScreen(name: String?) = apply { targetScreen = name }
        fun anchorViewId(@IdRes id: Int) = apply { anchorViewId = id }
        fun title(@StringRes res: Int) = apply { title = res }
        fun description(@StringRes res: Int) = apply { description = res }
        fun textColor(@ColorInt color: Int) = apply { textColor = color }
        fun overlayColor(@ColorRes color: Int) = apply { overlayColor = color }
        fun backgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun duration(millis: Long) = apply { duration = millis }
        fun listener(l: VisibilityListener) = apply { listener = l }
        fun build() = GuideOverlay(this)
    }
}
