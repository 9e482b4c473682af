/*
 * Suspend helpers that pass text classification to a holder, and animate a float from zero to an
 * offset computed for a row.
 */
package unnamed

import android.util.Log
import android.view.textclassifier.TextClassifier
import androidx.compose.animation.core.animate

suspend fun classifyText(
    textClassifier: TextClassifier,
    constructor: CharSequence,
    timestamp: Long,
    textClassifierHelper: TextClassifierHolder
): Any? {
    textClassifierHelper.classify(constructor, timestamp, textClassifier)
    return Unit
}

suspend fun animateHomeFrame(
    scope: FrameScope,
    animator: FrameAnimator,
    rowIndex: Long,
    onFrame: FrameSource
) {
    val dimension = animator.offsetFor(rowIndex)
    // Velocity is ignored, and each frame value goes to onFrame together with the animator and
    // scope.
    animate(0f, dimension) { value, _ -> onFrame.step(animator, scope, value) }
}
