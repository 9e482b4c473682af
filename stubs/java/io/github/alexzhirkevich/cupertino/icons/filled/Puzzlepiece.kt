// Stand-in for the cupertino-icons library's filled puzzle-piece icon: hands on to Material's puzzle-piece icon.
package io.github.alexzhirkevich.cupertino.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Extension
import androidx.compose.ui.graphics.vector.ImageVector
import io.github.alexzhirkevich.cupertino.icons.CupertinoIcons

val CupertinoIcons.Filled.Puzzlepiece: ImageVector
    get() = Icons.Filled.Extension
