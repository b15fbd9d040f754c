package pricing

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The price of a changed journey in the review's header: the price, with its label on each side. */
@Composable
fun PriceSummary(price: String, leftLabel: String?, rightLabel: String?) {
    Column {
        Row {
            leftLabel?.let { Text(it) }
            Text(price, fontWeight = FontWeight.Bold)
            rightLabel?.let { Text(it) }
        }
    }
}
