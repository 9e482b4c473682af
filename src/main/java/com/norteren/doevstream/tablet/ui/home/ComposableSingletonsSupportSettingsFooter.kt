/*
 * Shows the support button's label as a single 13sp medium-weight line from the support_button
 * string. Callers must supply a RowScope value to call it.
 */
package com.norteren.doevstream.tablet.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.norteren.doevstream.tablet.R

/**
 * Label of the support button.
 */
@Composable
internal fun showSupportButton(scope: RowScope) {
    Text(
        text = stringResource(R.string.support_button),
        fontSize = 13.sp,
        fontWeight = FontWeight.Medium,
        maxLines = 1,
    )
}
