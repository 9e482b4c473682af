/*
 * Lays out the sign-up consent sentence as four pieces in a wrapping row: plain prefix text, a
 * Terms link, plain joining text and a Privacy link. Each link is its own composable with its own
 * remembered focus flag, so only the focused link is restyled. A link's click passes a fixed
 * LegalDoc to the onOpen callback given to SignupConsentText.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.components.tvClickable

/**
 * The sign-up consent line: "By creating an account you agree to the Terms of Service and the
 * Privacy Policy", the two document names being links that call [onOpen].
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SignupConsentText(platform: DeviceType, onOpen: (LegalDoc) -> Unit, modifier: Modifier = Modifier) {
    // TV gets 14sp and every other DeviceType 12sp; the same size goes to all four pieces, so the
    // line stays even.
    val size = if (platform == DeviceType.TV) 14.sp else 12.sp
    val textColor = Color.White.copy(alpha = 0.6f)
    // When the width runs out, pieces wrap onto a new line; each line is centred, with 4dp gaps
    // between pieces.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        itemVerticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(R.string.signup_consent_prefix), color = textColor, fontSize = size)
        ConsentLink(stringResource(R.string.legal_terms), size) { onOpen(LegalDoc.Terms) }
        Text(stringResource(R.string.signup_consent_and), color = textColor, fontSize = size)
        ConsentLink(stringResource(R.string.legal_privacy), size) { onOpen(LegalDoc.Privacy) }
    }
}

@Composable
private fun ConsentLink(label: String, size: androidx.compose.ui.unit.TextUnit, onClick: () -> Unit) {
    // Remembered per link and false at first; only the focus callback passed to tvClickable
    // changes it.
    var focused by remember { mutableStateOf(false) }
    // A focused link shows black text on a white rounded background; otherwise it is white on
    // transparent. Because background comes before padding, the highlight also covers the 2dp side
    // padding.
    Text(
        label,
        color = if (focused) Color.Black else Color.White,
        fontSize = size,
        textDecoration = TextDecoration.Underline,
        modifier = Modifier
            .background(if (focused) Color.White else Color.Transparent, RoundedCornerShape(4.dp))
            .tvClickable(onClick = onClick, onFocusChanged = { focused = it }, scaleOnFocus = false)
            .padding(horizontal = 2.dp),
    )
}
