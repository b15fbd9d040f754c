/*
 * All demo state lives in remember inside ComponentsGallery, so it lasts across recompositions but
 * starts over whenever the gallery enters composition anew. The components share those few
 * variables, so one input changes what others show.
 */
package app.styleable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.listitem.ActionListItem
import app.listitem.ChevronListItem
import app.listitem.ItemKind
import app.listitem.RadioButtonListItem
import app.listitem.SwitchListItem
import gallania.dividers.DividerBottomPage
import gallania.dividers.DividerLarge
import gallania.dividers.DividerThin
import ui.typography.AppTheme

/**
 * The Compose component gallery (ComposeComponentsActivity): the app's Compose list items and
 * dividers in the app theme, each answering its own input.
 */
object ComposeTheme {
    /**
     * AppTheme around the gallery gives its components the app's colours and type.
     */
    val content: @Composable () -> Unit = { AppTheme { ComponentsGallery() } }
}

/**
 * The list's order is the cycle the action follows, wrapping round: from First Class, index 2, (2
 * + 1) % 3 = 0 gives Standard. Its first entry is the starting choice.
 */
private val travelClasses = listOf("Standard", "Standard Premium", "First Class")

@Composable
private fun ComponentsGallery() {
    var travelClass by remember { mutableStateOf(travelClasses.first()) }
    var notifications by remember { mutableStateOf(false) }
    var opened by remember { mutableStateOf(0) }
    Column(Modifier.verticalScroll(rememberScrollState())) {
        travelClasses.forEach {
            // Selection is by string equality, so the names must differ.
            RadioButtonListItem(text = it, selected = it == travelClass, onClick = { travelClass = it })
        }
        // The action moves to the next class, so the radio buttons above follow it.
        ActionListItem(
            text = "Travelling in",
            actionText = travelClass,
            kind = ItemKind.ACTION,
            onAction = { travelClass = travelClasses[(travelClasses.indexOf(travelClass) + 1) % travelClasses.size] }
        )
        DividerLarge()
        // The subtitle comes from the same flag as the switch, so it reads On or Off along with
        // it.
        SwitchListItem(
            text = "Notifications",
            checked = notifications,
            subtitle = if (notifications) "On" else "Off",
            onCheckedChange = { notifications = it }
        )
        DividerThin()
        // Each tap adds one to the count, and the text recomposes with the new number.
        ChevronListItem(text = "Opened $opened times", onClick = { opened++ })
        DividerBottomPage()
    }
}
