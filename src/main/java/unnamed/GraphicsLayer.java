/*
 * Defines a drawable layer with transform, shadow, clip, blend, color-filter and render-effect
 * properties. record captures drawing from a block under a density, direction and layer, draw
 * paints that content onto a canvas, and discardContent drops it. Sizes, pivots and shadow colors
 * are passed as packed longs, and isSupported returns true unless an implementation overrides it.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Outline;

public interface GraphicsLayer {
    /**
     * All implementations share one LayerDefaults instance as DEFAULT.
     */
    public static final LayerDefaults DEFAULT = LayerDefaults.INSTANCE;

    default boolean isSupported() {
        return true;
    }

    void setAmbientShadowColor(long color);

    void setScaleX(float scaleX);

    float getAlpha();

    void record(DrawDensity density, DrawDirection direction, DrawLayer layer, DrawBlock block);

    float getScaleX();

    void setClip(boolean clip);

    float getScaleY();

    void setBlendMode(int blendMode);

    void setScaleY(float scaleY);

    void setSpotShadowColor(long color);

    Matrix getMatrix();

    void setRotationZ(float rotationZ);

    float getTranslationX();

    float getTranslationY();

    void setTranslationX(float translationX);

    int getCompositingStrategy();

    float getElevation();

    void setAlpha(float alpha);

    float getRotationZ();

    void setTranslationY(float translationY);

    GraphicsEffect getRenderEffect();

    void setElevation(float elevation);

    void setRotationX(float rotationX);

    void setOutline(Outline outline, long size);

    void setRenderEffect(GraphicsEffect renderEffect);

    void setCompositingStrategy(int compositingStrategy);

    void discardContent();

    void draw(DrawCanvas canvas);

    int getBlendMode();

    LayerColorFilter getColorFilter();

    void setRotationY(float rotationY);

    /**
     * The integer x and y give the layer's offset, and size is a packed long.
     */
    void setPosition(int x, int y, long size);

    float getRotationX();

    float getRotationY();

    void setPivot(long pivot);

    long getAmbientShadowColor();

    void setCameraDistance(float distance);

    void setColorFilter(LayerColorFilter colorFilter);

    /**
     * The four edges are given directly as integers, as an alternative to setPosition's
     * offset-plus-size form.
     */
    void setBounds(int left, int top, int right, int bottom);

    float getCameraDistance();

    long getSpotShadowColor();
}
