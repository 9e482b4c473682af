/*
 * Creates composable lambdas once in the static initializer, each wrapping a block from
 * LambdaBlocks under a fixed integer key, and keeps three of them as the regular, medium and light
 * font entries.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.internal.ComposableLambda;

public abstract class TextStyleDefaults {
    public static final ComposableLambda fontRegular;
    public static final ComposableLambda fontMedium;
    public static final ComposableLambda fontLight;

    static {
        ComposableLambdaKt.composableLambdaInstance(-39202156, false, LambdaBlocks.spareBlock);
        // The false argument creates each lambda untracked.
        fontRegular = ComposableLambdaKt.composableLambdaInstance(1582488484, false, LambdaBlocks.regularBlock);
        fontMedium = ComposableLambdaKt.composableLambdaInstance(414328099, false, LambdaBlocks.mediumBlock);
        fontLight = ComposableLambdaKt.composableLambdaInstance(-1514016380, false, LambdaBlocks.lightBlock);
    }
}
