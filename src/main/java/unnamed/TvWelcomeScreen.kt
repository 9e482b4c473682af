/*
 * Draws the signed-out TV welcome screen: the supplied backdrop under a dark layer, a greeting in
 * the selected language, a row of language chips and a Continue button. The selected code is
 * remembered state. Choosing a chip replaces it, which recomposes the greeting and the chip
 * colours, and Continue passes the current code to the caller. The chips and the button each keep
 * their own focus flag for remote-control styling and accept both touch and TV clicks.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.components.touchClickable
import com.norteren.doevstream.tablet.ui.components.tvClickable
import com.norteren.doevstream.tablet.ui.theme.TvColors

/**
 * One shape serves the chips and the Continue button, for both fill and border.
 */
private val welcomeChipShape = RoundedCornerShape(10.dp)

/**
 * First screen of a signed-out TV: the app languages (LanguageRegistry), [initialLanguage]
 * preselected; Continue hands the chosen code to [onContinue], which leads to sign-in.
 * [backdrop] is drawn behind.
 */
@Composable
fun TvWelcomeScreen(
    initialLanguage: String,
    onContinue: (String) -> Unit,
    backdrop: @Composable () -> Unit,
) {
    // The cast is unchecked: the registry's list is treated as WelcomeLanguage items without a
    // runtime check here.
    @Suppress("UNCHECKED_CAST")
    val languages = LanguageRegistry.languages as List<WelcomeLanguage>
    // Remembered without a key, so a later initialLanguage does not override a choice already
    // made.
    var selected by remember { mutableStateOf(LanguageRegistry.findLanguageCode(initialLanguage)) }
    // first throws when no language has the selected code, so selected must always be one of the
    // list's codes.
    val current = languages.first { it.code == selected }

    Box(Modifier.fillMaxSize()) {
        backdrop()
        // Darkens the backdrop to 55% behind the text and chips.
        Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.55f)))
        Column(
            modifier = Modifier.align(Alignment.Center).padding(48.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(current.hello, color = TvColors.textSecondary, fontSize = 22.sp)
            Text(current.welcome, color = TvColors.textPrimary, fontSize = 44.sp, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(32.dp))
            LazyRow(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Keyed by code, so each chip's remembered focus flag follows its language.
                items(languages, key = { it.code }) { language ->
                    var focused by remember { mutableStateOf(false) }
                    val isSelected = language.code == selected
                    // A selected chip stays brand red even when focused. Other chips rise from 8%
                    // to 20% white on focus, and focus adds a 2 dp white border to any chip.
                    Box(
                        modifier = Modifier
                            .background(
                                if (isSelected) TvColors.brandRed else Color.White.copy(alpha = if (focused) 0.2f else 0.08f),
                                welcomeChipShape,
                            )
                            .border(if (focused) 2.dp else 0.dp, Color.White, welcomeChipShape)
                            .touchClickable { selected = language.code }
                            .tvClickable(onClick = { selected = language.code }, onFocusChanged = { focused = it })
                            .padding(horizontal = 18.dp, vertical = 10.dp)
                    ) {
                        Text(language.name, color = TvColors.textPrimary, fontSize = 16.sp)
                    }
                }
            }
            Spacer(Modifier.height(32.dp))
            var continueFocused by remember { mutableStateOf(false) }
            // Touch and remote clicks both send selected as it is at click time.
            Box(
                modifier = Modifier
                    .background(if (continueFocused) Color.White else TvColors.brandRed, welcomeChipShape)
                    .touchClickable { onContinue(selected) }
                    .tvClickable(onClick = { onContinue(selected) }, onFocusChanged = { continueFocused = it })
                    .padding(horizontal = 40.dp, vertical = 14.dp)
            ) {
                // Focus inverts the button to white with black text; otherwise it is red with
                // white text.
                Text(
                    stringResource(R.string.common_continue),
                    color = if (continueFocused) Color.Black else Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
