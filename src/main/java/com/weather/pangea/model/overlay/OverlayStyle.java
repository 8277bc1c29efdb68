package com.weather.pangea.model.overlay;

/**
 * Style properties for map overlays.
 */
class OverlayStyle {

    /**
     * All style values are read from the builder once at construction. Later changes to the
     * builder do not reach this object.
     */
    private final int color;
    private final float opacity;
    private final Icon pattern;

    protected OverlayStyle(StyleBuilder<?> builder) {
        this.color = builder.getColor();
        this.opacity = builder.getOpacity();
        this.pattern = builder.getPattern();
    }

    /**
     * @return The color the overlay should be rendered with.
     */
    public int getColor() {
        return color;
    }

    /**
     * @return The opacity the overlay should be rendered with.
     */
    public float getOpacity() {
        return opacity;
    }

    /**
     * @return The fill pattern for the overlay.
     */
    public Icon getPattern() {
        return pattern;
    }
}
