/*
 * Keeps one Mapbox map control's enabled flag and placement in step with the Mapbox UiSettings.
 * Each setter first runs the MapboxControl version and then forwards the value to uiSettings when
 * one is present. buildPosition goes the other way and reads the current gravity and four margins
 * out of a UiSettings into a ControlPosition.
 */
package com.weather.pangea.mapbox.ui;

import com.mapbox.mapboxsdk.maps.UiSettings;
import com.weather.pangea.map.ui.ControlPosition;
import com.weather.pangea.map.ui.ControlPositionBuilder;

/**
 * Mapbox implementation of the left margin control.
 */
class LeftMarginControl extends MapboxControl {

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // While uiSettings is still null, only the superclass call takes effect.
        if (uiSettings != null) {
            uiSettings.d(enabled);
        }
    }

    @Override
    public void setPosition(ControlPosition controlPosition) {
        super.setPosition(controlPosition);
        if (uiSettings != null) {
            uiSettings.c(controlPosition.getGravity());
            // Margins are passed in left, top, right, bottom order. buildPosition reads them back
            // through separate getters for each side.
            uiSettings.c(controlPosition.getLeftMargin(), controlPosition.getTopMargin(),
                controlPosition.getRightMargin(), controlPosition.getBottomMargin());
        }
    }

    @Override
    protected ControlPosition buildPosition(UiSettings uiSettings) {
        return new ControlPositionBuilder()
            .setLeftMargin(uiSettings.r()).setRightMargin(uiSettings.t())
            .setTopMargin(uiSettings.s()).setBottomMargin(uiSettings.u())
            .setGravity(uiSettings.q()).build();
    }

}
