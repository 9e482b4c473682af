// Stand-in for the icon holder of the cupertino-icons library (not served by a reachable registry):
// only what the app calls.
package io.github.alexzhirkevich.cupertino.icons

object CupertinoIcons {
    object Filled
}
