/*
 * Pops only the top destination and discards the returned success flag.
 */
package com.norteren.doevstream.tablet.navigation

import androidx.navigation.NavController

internal fun popBackStackOnce(navController: NavController) {
    navController.popBackStack()
}
