/*
 * Draws a node's fill, trying the override fill, then the primary fill, then the fallback fill,
 * and finally an alpha-tinted candidate; when none of these is available it draws nothing. Fills
 * on a node whose alpha is below full opacity are recorded into a pooled layer carrying that alpha
 * and drawn from it; otherwise the fill is drawn directly.
 */
package unnamed;

public final class OpacityLayerPainter implements DrawCallback {
   public final StyledNode owner;

   public OpacityLayerPainter(StyledNode owner) {
      this.owner = owner;
   }

   @Override
   public final void draw(CanvasScope scope) {
      StyleKey defaultKey = StyleResolver.DEFAULT_KEY;
      StyledNode node = this.owner;
      FillStyle fill = node.overrideFill;
      if(!fill.isSet()) {
         fill = null;
      }

      if(fill == null) {
         fill = node.primary.fill;
         if(!fill.isSet()) {
            fill = null;
         }

         if(fill == null) {
            fill = node.fallback.fill;
         }
      }

      // The fallback fill is taken even when it is unset, so this check turns an unset fallback
      // into null before the candidate path runs.
      if(!fill.isSet()) {
         fill = null;
      }

      FillStyle resolved = null;
      if(fill == null) {
         // Fall back to the first candidate fill, tinted with the resolved alpha.
         FillStyle candidate = (FillStyle)ListUtils.firstOrNull(StyleResolver.candidates(node));
         if(candidate != null) {
            float alpha = StyleResolver.resolveAlpha(node);
            resolved = AppHelpers.withAlpha(candidate, Float.isNaN(alpha) ? 0.0F : alpha);
         }

         if(resolved == null) {
            return;
         }
      } else {
         resolved = fill;
      }

      // An alpha of 1.0 or above draws directly. Below it, the finally block returns the layer to
      // the pool even if recording or drawing throws.
      float nodeAlpha = node.alpha;
      if(nodeAlpha < 1.0F) {
         LayerPool pool = (LayerPool)NodeUtils.lookup(node, NodeKey.LAYER_POOL);
         Layer layer = pool.acquire();

         try {
            layer.getClass();
            layer.setAlpha(nodeAlpha);
            LayerRecorder.record(scope, layer, new CapturingLambda(resolved, this, (byte)9));
            StateUtils.drawLayer(scope, layer);
         } finally {
            pool.release(layer);
         }
      } else {
         StateFlowFactory.drawFill(scope, resolved, node, 0L, scope.getSize());
      }
   }
}
