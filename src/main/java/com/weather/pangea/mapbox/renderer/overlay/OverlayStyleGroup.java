package com.weather.pangea.mapbox.renderer.overlay;

import com.mapbox.geojson.Feature;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.expressions.Expression;
import com.mapbox.mapboxsdk.style.layers.Layer;
import com.weather.pangea.mapbox.LayerGroup;
import com.weather.pangea.mapbox.LayerGroupItem;
import com.weather.pangea.mapbox.LayerGroupNode;
import com.weather.pangea.model.overlay.Overlay;

import java.util.Collections;
import java.util.List;

/**
 * Groups together an abstract representation of an {@link Overlay}, and the Mapbox
 * {@link Layer} instances that make it appear on the map.
 */
class OverlayStyleGroup {
  
  /**
   * Creates a group for the overlay, with layers filtered to the overlay's ID.
   */
  static OverlayStyleGroup create(Overlay overlay, Style mapboxStyle, String beforeLayerId, GeoJsonOverlaySource overlaySource, OverlayStyler<Overlay> styler) {
    // Restricts the styler's layers to features whose "overlayId" property equals this overlay's
    // ID.
    Expression overlayFilter = Expression.eq(Expression.get("overlayId"), overlay.getId());
    OverlayStyleGroup result = new OverlayStyleGroup(
        styler.style(overlay, mapboxStyle, beforeLayerId, overlayFilter)
    );
    // The new node has no parent yet, so this only builds the feature. The feature reaches the
    // source once addTo runs.
    result.updateFeature(overlay, overlaySource);
    return result;
  }
  
  /**
   * Creates an empty group which serves only as a holder for a {@link LayerGroup}.
   */
  static OverlayStyleGroup createEmpty() {
    // An empty list takes the multi-layer branch, so the node is an empty LayerGroup.
    return new OverlayStyleGroup(Collections.<Layer>emptyList());
  }
  
  /**
   * Updates the feature and the styling of the layers in this group.
   */
  void update(Overlay overlay, Style mapboxStyle, GeoJsonOverlaySource overlaySource, OverlayStyler<Overlay> styler) {
    updateFeature(overlay, overlaySource);
    updateStyling(overlay, mapboxStyle, styler);
  }
  
  /**
   * Updates the styling of the layers in this group without updating any underlying feature source
   */
  void updateStyling(Overlay overlay, Style mapboxStyle, OverlayStyler<Overlay> styler) {
    styler.updateStyling(overlay, layers, mapboxStyle);
  }
  
  /**
   * Returns the group of Mapbox Layers as a single component.
   */
  LayerGroup getLayerGroup() {
    return (LayerGroup) node;
  }
  
  /**
   * Returns a list of the ID of all Mapbox Layers in this group.
   */
  List<String> getIds() {
    return node.getIds();
  }
  
  /**
   * Removes the group of Mapbox Layers and Feature it represents.
   */
  void remove(GeoJsonOverlaySource overlaySource) {
    node.remove();
    removeFeature(overlaySource);
  }
  
  /**
   * Removes the Feature that this group represents.
   */
  void removeFeature(GeoJsonOverlaySource overlaySource) {
    if (feature != null) {
      overlaySource.removeFeature(feature);
    }
  }
  
  /**
   * Removes and re-adds the Feature of this group with the specified source.
   */
  void refreshFeature(GeoJsonOverlaySource overlaySource) {
    // Does nothing until a feature has been built by updateFeature.
    if (feature != null) {
      overlaySource.removeFeature(feature);
      overlaySource.addFeature(feature);
    }
  }
  
  /**
   * Adds the Layer group and source Features to the input parent group.
   */
  void addTo(LayerGroup parentGroup, GeoJsonOverlaySource overlaySource) {
    parentGroup.add(node);
    // The node must be added first, because updateFeature only adds features for nodes that have a
    // parent.
    refreshFeature(overlaySource);
  }
  
  private OverlayStyleGroup(List<Layer> layers) {
    this.layers = Collections.unmodifiableList(layers);
    // special case for a single layer -- no need to nest it in another group
    if (this.layers.size() == 1) {
      node = new LayerGroupItem(this.layers.get(0));
    } else {
      LayerGroup group = new LayerGroup();
      for (Layer layer : this.layers) {
        group.add(new LayerGroupItem(layer));
      }
      node = group;
    }
  }
  
  private void updateFeature(Overlay overlay, GeoJsonOverlaySource overlaySource) {
    // The old feature leaves the source before it is rebuilt. The new one is added only while the
    // node is attached; otherwise addTo adds it later.
    removeFeature(overlaySource);
    feature = GeoJsonGenerator.toFeature(overlay);
    if (node.getParent() != null) {
      overlaySource.addFeature(feature);
    }
  }
  
  private final List<Layer> layers;
  private final LayerGroupNode node;
  private Feature feature;
}
