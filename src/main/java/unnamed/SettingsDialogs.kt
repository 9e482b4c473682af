/*
 * Draws a scrollable list of color choices, one row per entry. Tapping a row builds a
 * SettingOptionSelect, which calls onSelect with the row's color and then sets showDialog to
 * false, so choosing a color also closes the dialog. The row whose color equals selectedColor
 * shows a filled radio button.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/** colorOption's dialog (ColorDialogBody): each entry of SettingsScreens.colorOptions (packed ARGB, name) as a swatch and its name. */
@Composable
fun colorDialogBody(selectedColor: Int, onSelect: (Int) -> Unit, showDialog: MutableState<Boolean>) {
    // A remembered scroll state keeps the scroll position across recompositions.
    Column(Modifier.verticalScroll(rememberScrollState())) {
        for (option in SettingsScreens.colorOptions) {
            // Entries are destructured as untyped pairs and then cast. An entry that is not a Pair
            // of Ints throws ClassCastException.
            val (argb, nameRes) = option as Pair<*, *>
            val color = argb as Int
            Row(
                Modifier.fillMaxWidth().height(48.dp).clickable { SettingOptionSelect(color, onSelect, showDialog).invoke() },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With onClick set to null the radio button only shows the selection, and the
                // clickable row handles the tap.
                RadioButton(selected = color == selectedColor, onClick = null)
                Spacer(Modifier.width(8.dp))
                // A color value of 0 is fully transparent, so its swatch gets a brighter border
                // (0.3 alpha instead of 0.15) to stay visible.
                Box(
                    Modifier.size(20.dp).clip(CircleShape).background(Color(color), CircleShape)
                        .border(1.dp, Color.White.copy(alpha = if (color == 0) 0.3f else 0.15f), CircleShape),
                )
                Spacer(Modifier.width(8.dp))
                // ColorDefaults.primaryText is converted to a ULong for Color's raw-value
                // constructor.
                Text(stringResource(nameRes as Int), color = Color(ColorDefaults.primaryText.toULong()))
            }
        }
    }
}
