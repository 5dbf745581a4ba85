/*
 * JSON body for the nearby-toilet search: class and method choose the server operation, and a
 * nested Params object holds the search point, radius, result limit and an optional address. The
 * constructor takes an Android Location and copies only its latitude and longitude into plain
 * doubles, so the JSON carries numbers rather than the Location object.
 */
package raldelix.com.toilettracker.data.source.remote.requests;

import android.location.Location;
import android.support.annotation.Nullable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NearbyToiletsRequest {

		@SerializedName("class")
		@Expose
		private String _class;
		@SerializedName("method")
		@Expose
		private String method;
		@SerializedName("params")
		@Expose
		private Params params;

		/**
		 * The location must not be null because it is dereferenced at once. Its coordinates are
		 * read here, so later changes to the Location object do not alter the request. Note the
		 * reordering: searchAddress comes last here but is passed third to Params.
		 */
		public NearbyToiletsRequest(String className, String method, Location location, int radius, int limit,
									@Nullable String searchAddress) {
				this._class = className;
				this.method = method;
				// For example, a Location at 40.0,-3.5 with radius 500, limit 20 and no address
				// gives params
				// {"pLat":40.0,"pLong":-3.5,"pSearchAddress":null,"pRadius":500,"pLimit":20}, or
				// leaves out the null key, depending on the Gson settings.
				this.params = new Params(location.getLatitude(), location.getLongitude(), searchAddress, radius, limit);
		}

		public String getClass_() {
				return _class;
		}
		public void setClass_(String _class) {
				this._class = _class;
		}

		public String getMethod() {
				return method;
		}
		public void setMethod(String method) {
				this.method = method;
		}

		public Params getParams() {
				return params;
		}
		public void setParams(Params params) {
				this.params = params;
		}

		/**
		 * A non-static inner class, created only through the outer constructor or passed in with
		 * setParams.
		 */
		public class Params {

				@SerializedName("pLat")
				@Expose
				private double pLat;
				@SerializedName("pLong")
				@Expose
				private double pLong;
				/**
				 * May be null when the search uses coordinates alone.
				 */
				@Nullable
				@SerializedName("pSearchAddress")
				@Expose
				private String pSearchAddress;
				@SerializedName("pRadius")
				@Expose
				private int pRadius;
				@SerializedName("pLimit")
				@Expose
				private int pLimit;

				/**
				 * Argument order is latitude, longitude, address, radius, limit, which differs
				 * from the outer constructor, so swapping radius and limit compiles without error.
				 */
				public Params(double pLat, double pLong, @Nullable String pSearchAddress, int pRadius, int pLimit) {
						this.pLat = pLat;
						this.pLong = pLong;
						this.pSearchAddress = pSearchAddress;
						this.pRadius = pRadius;
						this.pLimit = pLimit;
				}

				public double getPLat() {
						return pLat;
				}
				public void setPLat(double pLat) {
						this.pLat = pLat;
				}

				public double getPLong() {
						return pLong;
				}
				public void setPLong(double pLong) {
						this.pLong = pLong;
				}

				public int getPRadius() {
						return pRadius;
				}
				public void setPRadius(int pRadius) {
						this.pRadius = pRadius;
				}

				public int getPLimit() {
						return pLimit;
				}
				public void setPLimit(int pLimit) {
						this.pLimit = pLimit;
				}

				/**
				 * Unlike the other accessors, this getter and setter keep a lowercase p after get
				 * and set.
				 */
				public String getpSearchAddress() {
						return pSearchAddress;
				}
				public void setpSearchAddress(String pSearchAddress) {
						this.pSearchAddress = pSearchAddress;
				}
		}
}
