/*
 * Supplies the default boundary rules for administration levels 0, 1 and 2. All three share one
 * faint black stroke style. Each level covers its own zoom band: 0 to 3.5, 3.5 to 6 and 6 to 24.
 */
package com.weather.pangea.layer.choropleth;

import android.graphics.Color;

import com.weather.pangea.PangeaConfig;
import com.weather.pangea.model.overlay.StrokeStyleBuilder;
import com.weather.pangea.util.measurements.Dp;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

final class DefaultBoundaryRules {
    private static BoundaryStyle createDefaultStyle(PangeaConfig config) {
        return new BoundaryStyleBuilder()
                .setStrokeStyle(new StrokeStyleBuilder()
                        .setColor(Color.BLACK)
                        .setOpacity(0.2f)
                        .setWidth(Dp.toPixel(0.5f, config.getApplicationContext()))
                        .build())
                .build();
    }

    static Collection<BoundaryRule> createDefaultRules(PangeaConfig config) {
        // A single style instance is built and shared by all three rules.
        final BoundaryStyle boundaryStyle = createDefaultStyle(config);
        // Callers cannot modify the returned list. The zoom bands meet at 3.5 and 6, so the
        // boundary level moves from 0 to 2 as the map zooms in.
        return Collections.unmodifiableList(Arrays.asList(
                new BoundaryRuleBuilder()
                        .setBoundaryStyle(boundaryStyle)
                        .setAdministrationLevel(AdministrationLevel.LEVEL_0)
                        .modifyZoomRange(0d, 3.5d)
                        .build(),
                new BoundaryRuleBuilder()
                        .setBoundaryStyle(boundaryStyle)
                        .setAdministrationLevel(AdministrationLevel.LEVEL_1)
                        .modifyZoomRange(3.5d, 6d)
                        .build(),
                new BoundaryRuleBuilder()
                        .setBoundaryStyle(boundaryStyle)
                        .setAdministrationLevel(AdministrationLevel.LEVEL_2)
                        .modifyZoomRange(6d, 24d)
                        .build()));
    }
}
