/*
 * Shows a modal grid of the ages 3 to 17 for a kids profile and reports the chosen age through
 * onSetAge. Neither callback hides the dialog here, so closing is left to the caller. Focus starts
 * on the current age when it lies in range, otherwise on 3. Each button tracks its own focus to
 * swap its colours.
 */
package com.norteren.doevstream.tablet.ui.profile

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norteren.doevstream.R

/** The ages a kids profile can be set to; each falls in one AgeRating band. */
private val KIDS_AGES = (3..17).toList()

/**
 * Asks the age of a kids profile: one button per age, the current one focused first. Choosing an
 * age calls [onSetAge]; Back calls [onDismiss].
 */
@Composable
fun TvAgeSetupDialog(
    currentAge: Int?,
    onSetAge: (Int) -> Unit,
    onDismiss: () -> Unit,
) {
    // A null age or one outside 3..17 falls back to the first age. So a currentAge of 1 or 40 puts
    // focus on 3, yet no button is marked selected, because selected compares with the raw
    // currentAge.
    val initialAge = currentAge?.takeIf { it in KIDS_AGES } ?: KIDS_AGES.first()
    val initialFocus = remember { FocusRequester() }
    // Keyed on Unit, so focus is requested once when the dialog first appears; runCatching
    // swallows the exception requestFocus throws if the requester is not yet attached to a node.
    LaunchedEffect(Unit) { runCatching { initialFocus.requestFocus() } }

    // Turning off the platform default width lets the 520 dp width of the column below take
    // effect.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .width(520.dp)
                .background(Color(0xFF181818), RoundedCornerShape(16.dp))
                .padding(32.dp),
        ) {
            Text(
                text = stringResource(R.string.kids_age_set_required),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(R.string.kids_age_required_note),
                color = Color.White.copy(alpha = 0.65f),
                fontSize = 13.sp,
            )
            Spacer(Modifier.height(20.dp))
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // chunked(5) splits the 15 ages into three rows: 3–7, 8–12 and 13–17.
                KIDS_AGES.chunked(5).forEach { row ->
                    Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                        // Each age keeps its own focused flag, remembered at its position in the
                        // row.
                        row.forEach { age ->
                            var focused by remember { mutableStateOf(false) }
                            val selected = age == currentAge
                            // Focus wins over selection: a focused button is solid white with
                            // black text; otherwise the current age gets a 25% fill and a 1 dp
                            // border, and other ages an 8% fill with no border.
                            Box(
                                modifier = Modifier
                                    .size(width = 80.dp, height = 44.dp)
                                    .then(if (age == initialAge) Modifier.focusRequester(initialFocus) else Modifier)
                                    .onFocusChanged { focused = it.isFocused }
                                    .background(
                                        if (focused) Color.White else Color.White.copy(alpha = if (selected) 0.25f else 0.08f),
                                        RoundedCornerShape(10.dp),
                                    )
                                    .border(if (selected) 1.dp else 0.dp, Color.White, RoundedCornerShape(10.dp))
                                    .clickable { onSetAge(age) },
                                contentAlignment = Alignment.Center,
                            ) {
                                // The age goes in as a string argument to the kids_age_value
                                // format.
                                Text(
                                    text = stringResource(R.string.kids_age_value, age.toString()),
                                    color = if (focused) Color.Black else Color.White,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Medium,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
