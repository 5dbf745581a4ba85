/*
 * Smallest request body in this set: just the class and method that select the server operation,
 * with no params field.
 */
package raldelix.com.toilettracker.data.source.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MetadataRequest {

	@SerializedName("class")
	@Expose
	private String Class;
	@SerializedName("method")
	@Expose
	private String Method;

	/**
	 * Both values are stored unchecked.
	 */
	public MetadataRequest(String Class, String Method) {
		this.Class = Class;
		this.Method = Method;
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
