/*
 * Holds the radar screen's state: the chosen flavor, the loaded Property and Section, the section
 * URLs and three plain flags. The constructor builds three LiveData chains. setFlavor starts a
 * property load through switchMap. setSectionUrls starts a section load through switchMap once a
 * flavor and a setProperty signal exist. setProperty drives radarUrl through map. Callers need to
 * call setFlavor, then setProperty, then setSectionUrls; in any other order the section chain
 * gives an empty source. As with any Transformations result, mapping runs only while the exposed
 * LiveData is observed.
 */
package net.telvanor.news.weather;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import java.util.List;

import resource.DataState;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.Section;
import net.telvanor.news.api.model.WSIMapModel;
import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;
import app.core.AdUtils;
import app.core.EmbedParser;

public final class RadarViewModel extends ViewModel {
    /**
     * pending, refreshing and loaded are stored for callers through their accessors; nothing in
     * this class reads them.
     */
    private boolean pending;
    private boolean refreshing;
    /**
     * Input of propertyResult. Each new value starts a new loadProperty call, and the previous
     * call's source stops being observed.
     */
    private final MutableLiveData<String> flavor;
    private final MutableLiveData<List<String>> sectionUrls;
    /**
     * setProperty sets this to whether a flavor is present. Any value, true or false, makes
     * radarUrl recompute, and setSectionUrls treats a non-null value as proof that setProperty has
     * run.
     */
    private final MutableLiveData<Boolean> flavorChanged;
    /**
     * setSectionUrls sets this; true starts a section load through sectionResult.
     */
    private final MutableLiveData<Boolean> sectionUrlsChanged;
    private boolean loaded;
    private final PropertyRepository propertyRepository;
    private final RemoteConfigRepository remoteConfigRepository;
    private final LiveData<DataState<Property>> propertyResult;
    private final LiveData<Section> sectionResult;
    private Property property;
    public static final RadarViewModel.Companion Companion;
    private Section section;
    private final LiveData<String> radarUrl;

    /**
     * The constructor's mapping functions read the private fields through these static accessors.
     */
    public static final MutableLiveData getFlavor(RadarViewModel viewModel) {
        return viewModel.flavor;
    }

    public static final MutableLiveData getSectionUrls(RadarViewModel viewModel) {
        return viewModel.sectionUrls;
    }

    public static final Property getProperty(RadarViewModel viewModel) {
        return viewModel.property;
    }

    public final PropertyRepository getPropertyRepository() {
        return this.propertyRepository;
    }

    public final RemoteConfigRepository getRemoteConfigRepository() {
        return this.remoteConfigRepository;
    }

    public RadarViewModel(PropertyRepository propertyRepository, RemoteConfigRepository remoteConfigRepository) {
        super();
        Intrinsics.checkNotNullParameter(propertyRepository, "propertyRepository");
        Intrinsics.checkNotNullParameter(remoteConfigRepository, "remoteConfigRepository");
        this.propertyRepository = propertyRepository;
        this.remoteConfigRepository = remoteConfigRepository;
        this.flavor = new MutableLiveData();
        this.sectionUrls = new MutableLiveData();
        this.flavorChanged = new MutableLiveData();
        this.sectionUrlsChanged = new MutableLiveData();
        Function1 mapping = (Function1)(new Function1() {
            public Object invoke(Object value) {
                return this.propertyFor((String)value);
            }

            public final LiveData<DataState<Property>> propertyFor(String it) {
                PropertyRepository repository = RadarViewModel.this.getPropertyRepository();
                Intrinsics.checkNotNullExpressionValue(it, "it");
                return repository.loadProperty(it);
            }
        });
        // switchMap swaps in the new flavor's repository source, so results for an earlier flavor
        // stop arriving.
        LiveData result = Transformations.switchMap(this.flavor, mapping);
        Intrinsics.checkNotNullExpressionValue(result, "Transformations\n        …roperty(it)\n            }");
        this.propertyResult = result;
        mapping = (Function1)(new Function1() {
            public Object invoke(Object value) {
                return this.sectionsFor((Boolean)value);
            }

            public final LiveData<Section> sectionsFor(Boolean it) {
                if (!Boolean.TRUE.equals(it)) {
                    return new MutableLiveData<Section>();
                }

                PropertyRepository repository = RadarViewModel.this.getPropertyRepository();
                // flavor and sectionUrls are read when the switch happens, not when they were set.
                // On the true path both are non-null, because setSectionUrls stores the URLs first
                // and sends true only when flavor holds a value.
                Object value = RadarViewModel.getFlavor(RadarViewModel.this).getValue();
                if (value == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkNotNullExpressionValue(value, "flavor.value!!");
                String currentFlavor = (String)value;
                value = RadarViewModel.getSectionUrls(RadarViewModel.this).getValue();
                if (value == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkNotNullExpressionValue(value, "sectionUrls.value!!");
                return repository.getSectionsByUrls(currentFlavor, (List)value);
            }
        });
        // A false value carried by sectionUrlsChanged yields an empty source and no section
        // load.
        result = Transformations.switchMap(this.sectionUrlsChanged, mapping);
        Intrinsics.checkNotNullExpressionValue(result, "Transformations\n        …ls.value!!)\n            }");
        this.sectionResult = result;
        mapping = (Function1)(new Function1() {
            public Object invoke(Object value) {
                return this.radarUrlFor((Boolean)value);
            }

            public final String radarUrlFor(Boolean it) {
                String url;
                // When the remote config flag is off, radarUrl emits null. setProperty assigns
                // property before it changes flavorChanged, so property is non-null when this
                // runs.
                if (RadarViewModel.this.getRemoteConfigRepository().isContentUrlEnabled()) {
                    Property current = RadarViewModel.getProperty(RadarViewModel.this);
                    if (current == null) {
                        Intrinsics.throwNpe();
                    }

                    url = EmbedParser.toSiteUrl(current.getWeatherRadarContentUrl());
                } else {
                    url = null;
                }

                return url;
            }
        });
        // map rather than switchMap: the URL is computed synchronously for every flavorChanged
        // value, including false.
        result = Transformations.map(this.flavorChanged, mapping);
        Intrinsics.checkNotNullExpressionValue(result, "Transformations\n        …          }\n            }");
        this.radarUrl = result;
    }

    public final void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public final boolean isLoaded() {
        return this.loaded;
    }

    public final void setPending(boolean pending) {
        this.pending = pending;
    }

    public final boolean isPending() {
        return this.pending;
    }

    public final void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public final boolean isRefreshing() {
        return this.refreshing;
    }

    public final LiveData<DataState<Property>> getPropertyResult() {
        return this.propertyResult;
    }

    public final LiveData<Section> getSectionResult() {
        return this.sectionResult;
    }

    public final LiveData<String> getRadarUrl() {
        return this.radarUrl;
    }

    public final void setFlavor(String flavor) {
        Intrinsics.checkNotNullParameter(flavor, "flavor");
        this.flavor.setValue(flavor);
    }

    public final void setProperty(Property property) {
        Intrinsics.checkNotNullParameter(property, "property");
        this.property = property;
        // property must be assigned before flavorChanged is set, because setting it can run
        // radarUrlFor, which reads property.
        MutableLiveData changed = this.flavorChanged;
        Object currentFlavor = this.flavor.getValue();
        boolean hasFlavor = false;
        if (currentFlavor != null) {
            hasFlavor = true;
        }

        // Example: with flavor unset this sends false, but radarUrl still recomputes from the new
        // property.
        changed.setValue(hasFlavor);
    }

    public final void setSectionUrls(List<String> urls) {
        Intrinsics.checkNotNullParameter(urls, "urls");
        // The URLs are stored before sectionUrlsChanged is set, because the switchMap reads them
        // back from sectionUrls. Example: after setFlavor and setProperty this sends true and
        // calls getSectionsByUrls(flavor, urls). Without setProperty it sends false and no load
        // starts.
        this.sectionUrls.setValue(urls);
        MutableLiveData changed = this.sectionUrlsChanged;
        boolean ready;
        if (this.flavor.getValue() != null && this.flavorChanged.getValue() != null) {
            ready = true;
        } else {
            ready = false;
        }

        changed.setValue(ready);
    }

    public final void setSection(Section section) {
        this.section = section;
    }

    public final String getAdUnitSuffix() {
        Property current = this.property;
        // With no property, null goes to AdUtils; the not-null check below throws if AdUtils
        // returns null.
        String suffix = AdUtils.getAdUnitSuffix(current != null ? current.getWeatherDfpAdUnit() : null);
        Intrinsics.checkNotNullExpressionValue(suffix, "AdUtils.getAdUnitSuffix(…yModel?.weatherDfpAdUnit)");
        return suffix;
    }

    public final String getMediumRectangleUuid() {
        String uuid;
        Section current = this.section;
        if (current != null) {
            // Stays null until setSection has been called with a section.
            uuid = current.getA9MediumRectangleUuid();
        } else {
            uuid = null;
        }

        return uuid;
    }

    public final WSIMapModel buildMapModel() {
        // Without a property the model is built at 0.0, 0.0 instead of failing. The third argument
        // is true here, while RadarFragment passes false.
        double longitude = 0.0D;
        Property current = this.property;
        double latitude;
        if (current != null) {
            latitude = current.getLatitude();
        } else {
            latitude = 0.0D;
        }

        current = this.property;
        if (current != null) {
            longitude = current.getLongitude();
        }

        return new WSIMapModel(latitude, longitude, true);
    }

    static {
        Companion = new RadarViewModel.Companion((DefaultConstructorMarker)null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
