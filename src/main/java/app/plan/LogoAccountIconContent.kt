/*
 * Draws the account icon as a composable lambda object. The icon is centred vertically inside a
 * row and tinted from the app theme colours.
 */
package app.plan

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

/**
 * The RowScope is kept only as the receiver for Modifier.align, which can be called only inside a
 * row scope.
 */
internal class LogoAccountIconContent(private val colorProvider: RowScope) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Icon(
                /* painter = */ painterResource(id = R.drawable.ic_my_account),
                /* contentDescription = */ "My account",
                /* modifier = */ with(colorProvider) { Modifier.align(Alignment.CenterVertically) },
                /* tint = */ AppTheme.colors.iconTint
        )
    }
}
