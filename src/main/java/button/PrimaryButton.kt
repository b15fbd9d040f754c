package button

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.button.ButtonState

/** The screen's main action: enabled in the default state, a spinner while loading. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    buttonState: ButtonState = ButtonState.DEFAULT,
    onClick: () -> Unit = {},
) {
    Button(onClick = onClick, modifier = modifier, enabled = buttonState == ButtonState.DEFAULT) {
        if (buttonState == ButtonState.LOADING) {
            CircularProgressIndicator(modifier = Modifier.size(20.dp))
        } else {
            Text(text)
        }
    }
}

/** A bottom button across the screen's width, inside the screen's margins. */
fun Modifier.fullWidthButton(): Modifier = fillMaxWidth().padding(16.dp)
