/*
 * Shows one legal document in a dialog, loading it off the main thread through LegalRepository and
 * rendering its title, optional notice and sections of text and bullet-list blocks. The load
 * result is held as a nullable Result: null while loading, a failure shows a load-failed message,
 * and a success shows the content. Widths, heights and font sizes switch on whether [platform] is
 * TV. On TV, Up and Down scroll the text in 200-pixel animated steps, and the close button inverts
 * its colours while focused.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norteren.doevstream.R
import com.norteren.doevstream.tablet.ui.components.tvClickable
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows [document] in the device's language (English when that language is not served) in a
 * scrollable dialog with a close button; Back or close calls [onDismiss].
 */
@Composable
fun LegalDocumentDialog(document: LegalDoc, platform: DeviceType, onDismiss: () -> Unit) {
    val context = LocalContext.current
    // Remembered with no key, so one repository is made per dialog composition from the
    // application context it wraps.
    val repository = remember { LegalRepository(context) }
    // null while loading.
    val loaded by produceState<Result<Document>?>(null, document) {
        // IO dispatcher because load may read a kept file or make a blocking HTTP call;
        // produceState restarts this block when [document] changes.
        value = withContext(Dispatchers.IO) {
            val language = Locale.getDefault().language
            // Any failure in the device language, such as "de", triggers a second load in "en"; if
            // the language already was "en" the first error is rethrown instead, and a failed
            // English retry becomes the failure result.
            runCatching { repository.load(document, language) }
                .recoverCatching { if (language == "en") throw it else repository.load(document, "en") }
        }
    }
    val tv = platform == DeviceType.TV
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    val white = Color.White

    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Column(
            modifier = Modifier
                .width(if (tv) 760.dp else 560.dp)
                .heightIn(max = if (tv) 560.dp else 640.dp)
                .background(Color(0xFF181818), RoundedCornerShape(16.dp))
                .padding(if (tv) 32.dp else 24.dp),
        ) {
            // Read once into a local so the title and every branch below see the same load state.
            val result = loaded
            val doc = result?.getOrNull()
            // The localized resource title stands in while loading and after a failure, since only
            // a parsed Document carries its own title.
            Text(
                text = doc?.title ?: stringResource(if (document == LegalDoc.Terms) R.string.legal_terms else R.string.legal_privacy),
                color = white,
                fontSize = if (tv) 24.sp else 20.sp,
                fontWeight = FontWeight.Bold,
            )
            Spacer(Modifier.height(12.dp))
            // weight with fill = false lets the content shrink to its size yet stops it from
            // pushing the close button past the column's maximum height.
            Box(modifier = Modifier.weight(1f, fill = false).fillMaxWidth()) {
                when {
                    result == null -> CircularProgressIndicator(color = white, modifier = Modifier.align(Alignment.Center))
                    doc == null -> Text(stringResource(R.string.legal_load_failed), color = white.copy(alpha = 0.8f), fontSize = 15.sp)
                    else -> Column(
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            // On TV the text takes focus and Up/Down scroll it until an end is reached.
                            .onPreviewKeyEvent { event ->
                                val step = when (event.key) {
                                    // A zero step at either end leaves the key unconsumed, so it
                                    // reaches other handlers such as focus movement instead of
                                    // doing nothing.
                                    Key.DirectionDown -> if (scrollState.canScrollForward) 200f else 0f
                                    Key.DirectionUp -> if (scrollState.canScrollBackward) -200f else 0f
                                    else -> 0f
                                }
                                // Only KeyDown starts a scroll, but the matching KeyUp still
                                // returns true below, so both halves of the press are consumed.
                                if (step != 0f && event.type == KeyEventType.KeyDown) {
                                    scope.launch { scrollState.animateScrollBy(step) }
                                }
                                // True consumes the event; any key other than Up or Down, or an
                                // arrow at an end, passes through.
                                step != 0f
                            }
                            .focusable()
                            .verticalScroll(scrollState),
                    ) {
                        // The notice is shown only for machine-translated documents, and a blank
                        // notice is skipped even then.
                        if (doc.machineTranslated && doc.notice.isNotBlank()) {
                            Text(doc.notice, color = white.copy(alpha = 0.6f), fontSize = 13.sp)
                        }
                        for (section in doc.sections) {
                            Text(section.heading, color = white, fontSize = if (tv) 18.sp else 16.sp, fontWeight = FontWeight.Bold)
                            for (block in section.blocks) {
                                // A TextBlock with a label renders as "label: text", for example
                                // "Email: help"; a ListBlock renders one line per item.
                                when (block) {
                                    is TextBlock -> Text(
                                        if (block.label != null) "${block.label}: ${block.text}" else block.text,
                                        color = white.copy(alpha = 0.9f),
                                        fontSize = if (tv) 16.sp else 14.sp,
                                    )
                                    is ListBlock -> for (item in block.items) {
                                        // Each item gets its own bullet line rather than a shared
                                        // list layout.
                                        Text("\u2022 $item", color = white.copy(alpha = 0.9f), fontSize = if (tv) 16.sp else 14.sp)
                                    }
                                }
                            }
                        }
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // Set by tvClickable's focus callback; it flips the button between a white background
            // with black text and a faint background with white text.
            var closeFocused by remember { mutableStateOf(false) }
            Box(
                modifier = Modifier
                    .align(Alignment.End)
                    .background(if (closeFocused) white else white.copy(alpha = 0.12f), RoundedCornerShape(10.dp))
                    .tvClickable(onClick = onDismiss, onFocusChanged = { closeFocused = it })
                    .padding(horizontal = 24.dp, vertical = 10.dp),
            ) {
                Text(
                    stringResource(R.string.legal_close),
                    color = if (closeFocused) Color.Black else white,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }
}
