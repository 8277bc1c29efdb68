/*
 * Wraps a native Windstream and sets how its particles look: the sprite image, the palette or a
 * single solid colour, which quantity drives the colour, and the opacity. Each setter sends its
 * change through the given RendererCommandQueue. Only opacity is also kept locally so it can be
 * read back.
 */
package com.weather.pangea.render.graphics;

import android.graphics.Bitmap;

import com.weather.pangea.internal.Preconditions;
import com.weather.pangea.render.windstream.ColorSource;
import com.weather.pangea.renderer.v2.RendererCommandQueue;
import com.weather.pangea.renderer.v2.Windstream;

/**
 * Controls what colors are rendered within the stream like path.
 */
class WindstreamAppearance {
    private final Windstream windstream;

    /**
     * Starts at 1.0 and afterwards reflects only values set through setOpacity. getOpacity never
     * queries the native object.
     */
    private float opacity = 1.0f;

    WindstreamAppearance(Windstream windstream) {
        this.windstream = Preconditions.checkNotNull(windstream, "windstream cannot be null");
    }

    void setSprite(RendererCommandQueue queue, Bitmap sprite) {
        Preconditions.checkNotNull(sprite, "sprite cannot be null");
        windstream.setSpriteSheet(queue, sprite);
        // The whole image is used as a single sprite sheet cell.
        windstream.setParticleSpriteSize(queue, sprite.getWidth(), sprite.getHeight());
    }

    void setSolidColor(RendererCommandQueue queue, int color) {
        // A single colour becomes a 1x1 ARGB_8888 palette, so every palette lookup yields that
        // colour.
        Bitmap palette = Bitmap.createBitmap(new int[] {color} , 1, 1, Bitmap.Config.ARGB_8888);
        setPalette(queue, palette);
    }

    void setPalette(RendererCommandQueue queue, Bitmap palette) {
        Preconditions.checkNotNull(palette, "palette cannot be null");
        windstream.setPalette(queue, palette);
    }

    void setColorSource(RendererCommandQueue queue, ColorSource colorSource) {
        // Any value other than TEMPERATURE, including null, maps to SPEED.
        Windstream.ColorSource nativeColorSource =
                colorSource == ColorSource.TEMPERATURE
                        ? Windstream.ColorSource.TEMPERATURE
                        : Windstream.ColorSource.SPEED;
        windstream.setColorSource(queue, nativeColorSource);
    }

    void setOpacity(RendererCommandQueue queue, float opacity) {
        windstream.setOpacity(queue, opacity);
        // The cache is updated after the value is forwarded to the native layer.
        this.opacity = opacity;
    }

    float getOpacity() {
        return opacity;
    }
}
