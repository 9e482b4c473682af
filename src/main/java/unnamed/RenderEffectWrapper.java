/*
 * Wraps an Android RenderEffect as a GraphicsEffect and hands back the same instance it was built
 * with.
 */
package unnamed;

import android.graphics.RenderEffect;

public final class RenderEffectWrapper extends GraphicsEffect {
    public final RenderEffect renderEffect;

    @Override // unnamed.GraphicsEffect
    public final RenderEffect getRenderEffect() {
        return this.renderEffect;
    }

    public RenderEffectWrapper(RenderEffect renderEffect) {
        this.renderEffect = renderEffect;
    }
}
