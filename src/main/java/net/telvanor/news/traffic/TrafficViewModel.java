/*
 * Holds the traffic screen's data flow and layer choices. The flavor set through setFlavor drives
 * the property load. setProperty then stores the property and feeds propertyReady, from which both
 * the traffic section lookup and the content URL are derived. The layer flags, property and
 * section are plain fields that the activity reads and writes directly; only the three LiveData
 * chains are observed.
 */
package net.telvanor.news.traffic;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import resource.DataState;

import app.repository.PropertyRepository;
import app.repository.RemoteConfigRepository;

import app.core.AdUtils;
import app.core.EmbedParser;

import net.telvanor.news.api.model.Property;
import net.telvanor.news.api.model.Section;
import net.telvanor.news.api.model.WSIMapModel;

/**
 * Acts as controller for traffic map data and layers. Manages states of all traffic layers.
 */
public final class TrafficViewModel extends ViewModel {
    public static final Companion Companion = new Companion();
    private final PropertyRepository propertyRepository;
    private final RemoteConfigRepository remoteConfigRepository;
    private final MutableLiveData<String> flavor;
    private Property property;
    private final MutableLiveData<Boolean> propertyReady;
    private final LiveData<DataState<Property>> propertyLiveData;
    private final LiveData<Section> sectionLiveData;
    private final LiveData<String> contentUrlLiveData;
    private Section section;
    /**
     * showLayerPopup reads these flags, and applyLayers leaves exactly one of flows, radar and
     * road weather set.
     */
    private boolean flowsEnabled;
    private boolean radarEnabled;
    private boolean roadWeatherEnabled;
    private boolean incidentsEnabled;


    public final PropertyRepository getPropertyRepository() {
        return this.propertyRepository;
    }

    public final RemoteConfigRepository getRemoteConfigRepository() {
        return this.remoteConfigRepository;
    }

    public TrafficViewModel(PropertyRepository propertyRepository, RemoteConfigRepository remoteConfigRepository) {
        super();
        this.propertyRepository = propertyRepository;
        this.remoteConfigRepository = remoteConfigRepository;
        this.flavor = new MutableLiveData<>();
        // switchMap drops the previous load whenever the flavor changes, so only the latest
        // flavor's property is delivered. The function runs only while propertyLiveData has an
        // active observer.
        LiveData<DataState<Property>> propertyData = Transformations.switchMap(this.flavor, new Function1<String, LiveData<DataState<Property>>>() {
            @Override
            public LiveData<DataState<Property>> invoke(String it) {
                PropertyRepository repository = TrafficViewModel.this.getPropertyRepository();
                return repository.loadProperty(it);
            }
        });
        this.propertyLiveData = propertyData;
        this.propertyReady = new MutableLiveData<>();
        // Runs on every propertyReady value, false included, and reads the flavor at that moment.
        // If setProperty is called before setFlavor, the flavor is null and this throws.
        LiveData<Section> sectionData = Transformations.switchMap(this.propertyReady, new Function1<Boolean, LiveData<Section>>() {
            @Override
            public LiveData<Section> invoke(Boolean it) {
                PropertyRepository repository = TrafficViewModel.this.getPropertyRepository();
                String flavorValue = TrafficViewModel.this.flavor.getValue();
                if (flavorValue == null) {
                    throw new NullPointerException();
                }

                return repository.getSectionByName(flavorValue, "Traffic");
            }
        });
        this.sectionLiveData = sectionData;
        // Runs on each propertyReady value. With content URLs disabled it yields null, which the
        // activity passes on as the banner's content URL. Otherwise it converts the property's
        // traffic content URL, which needs a non-null property stored by setProperty.
        LiveData<String> contentUrlData = Transformations.map(this.propertyReady, new Function1<Boolean, String>() {
            @Override
            public String invoke(Boolean it) {
                String contentUrl;
                if (TrafficViewModel.this.getRemoteConfigRepository().isContentUrlEnabled()) {
                    Property currentProperty = TrafficViewModel.this.property;
                    if (currentProperty == null) {
                        throw new NullPointerException();
                    }
                    contentUrl = EmbedParser.toSiteUrl(currentProperty.getTrafficContentUrl());
                } else {
                    contentUrl = null;
                }
                return contentUrl;
            }
        });
        this.contentUrlLiveData = contentUrlData;
    }

    public final void setFlowsEnabled(boolean enabled) {
        this.flowsEnabled = enabled;
    }

    public final boolean isFlowsEnabled() {
        return this.flowsEnabled;
    }

    public final void setRadarEnabled(boolean enabled) {
        this.radarEnabled = enabled;
    }

    public final boolean isRadarEnabled() {
        return this.radarEnabled;
    }

    public final void setRoadWeatherEnabled(boolean enabled) {
        this.roadWeatherEnabled = enabled;
    }

    public final boolean isRoadWeatherEnabled() {
        return this.roadWeatherEnabled;
    }

    public final void setIncidentsEnabled(boolean enabled) {
        this.incidentsEnabled = enabled;
    }

    public final boolean isIncidentsEnabled() {
        return this.incidentsEnabled;
    }

    public final LiveData<DataState<Property>> getPropertyLiveData() {
        return this.propertyLiveData;
    }

    public final LiveData<Section> getSectionLiveData() {
        return this.sectionLiveData;
    }

    public final LiveData<String> getContentUrlLiveData() {
        return this.contentUrlLiveData;
    }

    public final void setFlavor(String flavor) {
        this.flavor.setValue(flavor);
    }

    /**
     * The property is stored before propertyReady changes, because the content URL function reads
     * it as soon as the value is set. Like setFlavor, this uses setValue, so it must run on the
     * main thread.
     */
    public final void setProperty(Property property) {
        this.property = property;
        this.propertyReady.setValue(this.flavor.getValue() != null);
    }

    public final void setSection(Section section) {
        this.section = section;
    }

    /**
     * With no section yet, null goes to AdUtils, and the result is whatever AdUtils returns for
     * null.
     */
    public final String getAdUnitSuffix() {
        Section currentSection = this.section;
        String dfpAdUnit;
        if (currentSection != null) {
            dfpAdUnit = currentSection.getDfpAdUnit();
        } else {
            dfpAdUnit = null;
        }

        String adUnitSuffix = AdUtils.getAdUnitSuffix(dfpAdUnit);
        return adUnitSuffix;
    }

    public final String getMediumRectangleUuid() {
        Section currentSection = this.section;
        String uuid;
        if (currentSection != null) {
            uuid = currentSection.getA9MediumRectangleUuid();
        } else {
            uuid = null;
        }

        return uuid;
    }

    /**
     * Without a property, both coordinates fall back to 0.0.
     */
    public final WSIMapModel buildMapModel() {
        Property currentProperty = this.property;
        double latitude;
        if (currentProperty != null) {
            latitude = currentProperty.getLatitude();
        } else {
            latitude = 0.0D;
        }

        currentProperty = this.property;
        double longitude;
        if (currentProperty != null) {
            longitude = currentProperty.getLongitude();
        } else {
            longitude = 0.0D;
        }

        return new WSIMapModel(latitude, longitude, true);
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
