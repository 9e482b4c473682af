/*
 * Builds the platform drag shadow from a drawing lambda. onDrawShadow wraps the system canvas and
 * builds a fresh draw scope. It puts this shadow's density, a left-to-right direction, the wrapped
 * canvas and the packed size into that scope's context, runs the lambda, then restores the old
 * context values. onProvideShadowMetrics turns the packed size into pixel dimensions and places
 * the touch point at the centre.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

public final class ComposeDragShadow extends View.DragShadowBuilder {
   public final DensityScope density;
   public final long size;
   public final Lambda1 drawBlock;

   public ComposeDragShadow(DensityScope density, long size, Lambda1 drawBlock) {
      super();
      this.density = density;
      this.size = size;
      this.drawBlock = drawBlock;
   }

   @Override
   public final void onDrawShadow(Canvas canvas) {
      DrawScopeImpl drawScope = new DrawScopeImpl();
      CanvasWrapper canvasWrapper = CanvasAdapters.adapt(canvas);
      DrawContext drawContext = drawScope.drawContext;
      // The context's earlier values are kept so they can be written back once drawing ends.
      DensityConverter previousDensity = drawContext.density;
      TextDirection previousDirection = drawContext.layoutDirection;
      CanvasLike previousCanvas = drawContext.canvas;
      long previousSize = drawContext.size;
      drawContext.density = this.density;
      drawContext.layoutDirection = TextDirection.Ltr;
      drawContext.canvas = canvasWrapper;
      drawContext.size = this.size;
      // The save and restore pair stops any transform or clip set by the lambda from carrying over
      // to the system canvas.
      canvasWrapper.save();
      this.drawBlock.invoke(drawScope);
      canvasWrapper.restore();
      drawContext.density = previousDensity;
      drawContext.layoutDirection = previousDirection;
      drawContext.canvas = previousCanvas;
      drawContext.size = previousSize;
   }

   @Override
   public final void onProvideShadowMetrics(Point outShadowSize, Point outShadowTouchPoint) {
      // size packs width in the high 32 bits and height in the low 32 bits
      long size = this.size;
      float width = Float.intBitsToFloat((int)(size >> 32));
      float height = Float.intBitsToFloat((int)(size & 4294967295L));
      float scale = this.density.getDensity();
      // Each dimension is divided by the density before dpToRoundedPx rounds it to an int; with
      // width 300 and density 2, the call receives 150.
      int widthPx = this.density.dpToRoundedPx(width / scale);
      scale = this.density.getDensity();
      int heightPx = this.density.dpToRoundedPx(height / scale);
      outShadowSize.set(widthPx, heightPx);
      // Integer division puts the touch point at the shadow's centre and rounds down for odd
      // sizes, so a 201 by 100 shadow gets the point (100, 50).
      outShadowTouchPoint.set(outShadowSize.x / 2, outShadowSize.y / 2);
   }
}
