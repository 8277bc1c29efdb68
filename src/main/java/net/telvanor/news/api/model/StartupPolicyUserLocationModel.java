/*
 * Immutable value types for a JSON payload. The outer model holds one optional nested object read
 * from the "cust_params" key. The nested type holds four non-null strings read from the "sbg_dma",
 * "sbg_country", "sbg_state" and "sbg_zip" keys. @JsonClass pairs each type with a generated Moshi
 * adapter, and the @Json annotations give the JSON names. Both types compare, hash and print by
 * field value, and since no field can change, other values come only through new instances or
 * copy.
 */
package net.telvanor.news.api.model;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class StartupPolicyUserLocationModel {

	/**
	 * May be null, because neither the constructor nor copy checks it; equals, hashCode and
	 * toString all handle null.
	 */
	private final LocationParameters locationParameters;

	public StartupPolicyUserLocationModel(@Json(name = "cust_params") LocationParameters locationParameters) {
		this.locationParameters = locationParameters;
	}

	public final LocationParameters getLocationParameters() {
		return locationParameters;
	}

	public final StartupPolicyUserLocationModel copy(
			@Json(name = "cust_params") LocationParameters locationParameters) {
		return new StartupPolicyUserLocationModel(locationParameters);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof StartupPolicyUserLocationModel) {
			StartupPolicyUserLocationModel startupPolicyUserLocationModel = (StartupPolicyUserLocationModel) obj;
			if (Intrinsics.areEqual(this.locationParameters, startupPolicyUserLocationModel.locationParameters)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public int hashCode() {
		// A null nested object hashes to 0; otherwise the result equals the nested object's own
		// hash.
		LocationParameters locationParameters = this.locationParameters;
		if (locationParameters != null) {
			return locationParameters.hashCode();
		}
		return 0;
	}

	@Override
	public String toString() {
		return "StartupPolicyUserLocationModel(locationParameters=" + this.locationParameters + ")";
	}

	@JsonClass(generateAdapter = true)
	public static final class LocationParameters {

		private final String dma;
		private final String country;
		private final String state;
		private final String zip;

		public LocationParameters(@Json(name = "sbg_dma") String dma,
								  @Json(name = "sbg_country") String country,
								  @Json(name = "sbg_state") String state,
								  @Json(name = "sbg_zip") String zip) {
			// Each field must be non-null, and a null argument makes the Kotlin check throw before
			// any field is set.
			Intrinsics.checkNotNullParameter(dma, "dma");
			Intrinsics.checkNotNullParameter(country, "country");
			Intrinsics.checkNotNullParameter(state, "state");
			Intrinsics.checkNotNullParameter(zip, "zip");
			this.dma = dma;
			this.country = country;
			this.state = state;
			this.zip = zip;
		}

		/** Uses an empty string for every argument whose bit is set in {@code mask}. */
		public LocationParameters(String dma, String country, String state, String zip, int mask,
								  DefaultConstructorMarker marker) {
			// Each mask bit picks one argument: 1 is dma, 2 is country, 4 is state and 8 is zip. A
			// set bit swaps that argument for an empty string before the main constructor's null
			// checks run. For example, mask 5 blanks dma and state and keeps country and zip as
			// passed, so those two must then be non-null.
			this((mask & 1) != 0 ? "" : dma, (mask & 2) != 0 ? "" : country,
					(mask & 4) != 0 ? "" : state, (mask & 8) != 0 ? "" : zip);
		}

		/**
		 * Mask 15 sets all four bits, so the null arguments are never used and every field becomes
		 * an empty string.
		 */
		public LocationParameters() {
			this(null, null, null, null, 15, null);
		}

		public final String getDma() {
			return dma;
		}

		public final String getCountry() {
			return country;
		}

		public final String getState() {
			return state;
		}

		public final String getZip() {
			return zip;
		}

		/**
		 * Every argument is required and null-checked, so to change one field, pass the current
		 * getter values for the other three.
		 */
		public final LocationParameters copy(
				@Json(name = "sbg_dma") String dma,
				@Json(name = "sbg_country") String country,
				@Json(name = "sbg_state") String state,
				@Json(name = "sbg_zip") String zip) {
			Intrinsics.checkNotNullParameter(dma, "dma");
			Intrinsics.checkNotNullParameter(country, "country");
			Intrinsics.checkNotNullParameter(state, "state");
			Intrinsics.checkNotNullParameter(zip, "zip");
			return new LocationParameters(dma, country, state, zip);
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj instanceof LocationParameters) {
				LocationParameters locationParameters
						= (LocationParameters) obj;
				if (Intrinsics.areEqual(this.dma, locationParameters.dma)
						&& Intrinsics.areEqual(this.country, locationParameters.country)
						&& Intrinsics.areEqual(this.state, locationParameters.state)
						&& Intrinsics.areEqual(this.zip, locationParameters.zip)) {
					return true;
				}
			}
			return false;
		}

		@Override
		public int hashCode() {
			String dma = this.dma;
			int zipHash = 0;
			// Computes ((h(dma) * 31 + h(country)) * 31 + h(state)) * 31 + h(zip), with int
			// overflow wrapping; a null field would add 0.
			int dmaPart = (dma != null ? dma.hashCode() : 0) * 31;
			String country = this.country;
			int countryPart = (dmaPart + (country != null ? country.hashCode() : 0)) * 31;
			String state = this.state;
			int statePart = (countryPart + (state != null ? state.hashCode() : 0)) * 31;
			String zip = this.zip;
			if (zip != null) {
				zipHash = zip.hashCode();
			}
			return statePart + zipHash;
		}

		@Override
		public String toString() {
			return "LocationParameters(dma=" + this.dma + ", country=" + this.country
					+ ", state=" + this.state + ", zip=" + this.zip + ")";
		}
	}
}
