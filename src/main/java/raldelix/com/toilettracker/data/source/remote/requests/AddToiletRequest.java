/*
 * JSON body for creating or editing a toilet: class and method choose the server operation and the
 * Toilet model is nested whole under "params". The same type serves both calls, so only the method
 * value tells them apart.
 */
package raldelix.com.toilettracker.data.source.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import raldelix.com.toilettracker.data.model.Toilet;

public class AddToiletRequest {

	/**
	 * The capitalized field name is allowed in Java, and the JSON key stays lowercase "class"
	 * through SerializedName.
	 */
	@SerializedName("class")
	@Expose
	private String Class;
	@SerializedName("method")
	@Expose
	private String Method;
	@SerializedName("params")
	@Expose
	private Toilet params;

	/**
	 * Arguments are stored as given; a null Toilet is passed on to the serializer unchanged.
	 */
	public AddToiletRequest(String Class, String Method, Toilet params) {
		this.Class = Class;
		this.Method = Method;
		this.params = params;
	}

	public Toilet getParams() {
		return params;
	}
	public void setParams(Toilet params) {
		this.params = params;
	}

	public String getClass_() {
		return Class;
	}
	public void setClass_(String _class) {
		Class = _class;
	}

	public String getMethod() {
		return Method;
	}
	public void setMethod(String method) {
		Method = method;
	}
}
