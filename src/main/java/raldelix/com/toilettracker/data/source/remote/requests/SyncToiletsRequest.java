/*
 * JSON body for a bulk toilet sync: the list of Toilet models goes under "params" as a JSON array,
 * next to class and method values that select the server operation. The list reference is stored
 * as given, so changes the caller makes to that list before serialization show up in the request.
 */
package raldelix.com.toilettracker.data.source.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import raldelix.com.toilettracker.data.model.Toilet;

public class SyncToiletsRequest {

	/**
	 * Initialized to null, but every constructor call overwrites it with its argument.
	 */
	@SerializedName("params")
	@Expose
	private List<Toilet> params = null;
	@SerializedName("class")
	@Expose
	private String Class;
	@SerializedName("method")
	@Expose
	private String Method;

	/**
	 * The parameter order puts the list last even though the params field is declared first.
	 */
	public SyncToiletsRequest(String className, String method, List<Toilet> paramsList) {
		Class = className;
		Method = method;
		params = paramsList;
	}

	public List<Toilet> getParams() {
		return params;
	}
	public void setParams(List<Toilet> params) {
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
