/*
 * Holds small stateless composables for the addon screen: cancel and remove button labels, a
 * removal title, a placeholder for when there are no addons, and two fixed-height spacers. Each
 * one except the title needs a RowScope or LazyItemScope argument, so callers must pass the scope
 * they draw in. Most strings come from com.norteren.doevstream resources.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Extension
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.tablet.R

/** Cancel button label. */
@Composable
internal fun showCancelButton(scope: RowScope) {
    // Resolved from com.norteren.doevstream.R rather than the imported tablet R, so the string must
    // exist in that package's resources.
    Text(
        text = stringResource(com.norteren.doevstream.R.string.common_cancel),
        color = Color.White.copy(alpha = 0.7f),
    )
}

/** Centered empty state shown when there are no addons. */
@Composable
internal fun showAddonsList(scope: LazyItemScope) {
    // Fills the width and centers its child, so the placeholder sits in the middle of the list
    // item with 24dp above and below.
    Box(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon is decorative: a null contentDescription keeps it out of accessibility
            // reading, and the text below describes the empty state.
            Icon(
                imageVector = Icons.Default.Extension,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = Color.White.copy(alpha = 0.3f),
            )
            Spacer(modifier = Modifier.height(4.dp))
            // At 0.5 alpha and 9sp, this text is dimmer and smaller than the 0.7-alpha cancel
            // label.
            Text(
                text = stringResource(com.norteren.doevstream.R.string.addons_none),
                color = Color.White.copy(alpha = 0.5f),
                fontSize = 9.sp,
            )
        }
    }
}

/**
 * No colour is passed, so the theme's default text colour applies.
 */
@Composable
internal fun showRemoveButton(scope: RowScope) {
    Text(
        text = stringResource(com.norteren.doevstream.R.string.common_remove),
    )
}

@Composable
internal fun showSmallSpacer(scope: LazyItemScope) {
    Spacer(modifier = Modifier.height(8.dp))
}

/**
 * Unlike the other labels, this one takes no scope and reads its string from the tablet module's
 * R.
 */
@Composable
internal fun showRemoveTitle() {
    Text(
        text = stringResource(R.string.addons_remove_title),
        color = Color.White,
    )
}

/**
 * Gives 64dp of vertical space, against 8dp in showSmallSpacer.
 */
@Composable
internal fun showLargeSpacer(scope: LazyItemScope) {
    Spacer(modifier = Modifier.height(64.dp))
}
