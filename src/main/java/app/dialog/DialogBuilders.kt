/*
 * Makes AlertDialog builders whose context is wrapped in a theme: the errorMessage style, unless
 * another style resource is passed.
 */
package app.dialog

import android.content.Context
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.southwesttrains.journeyplanner.R

class DialogBuilders {
    companion object {
        fun createBuilder(context: Context, @StyleRes themeResId: Int = R.style.errorMessage) =
            AlertDialog.Builder(ContextThemeWrapper(context, themeResId))
    }
}
