/*
 * JSON body for the user-registration call: a class name and method name that pick the server
 * operation, plus the user record nested under "params". Values are set in the constructor and can
 * be replaced through setters before the request is sent.
 */
package raldelix.com.toilettracker.data.source.remote.requests;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import raldelix.com.toilettracker.data.model.FirebaseUser;

public class AddFirebaseUserRequest {

    /**
     * The Java field cannot be called class, so the JSON key "class" is mapped here through
     * SerializedName.
     */
    @SerializedName("class")
    @Expose
    private String mClass;
    @SerializedName("method")
    @Expose
    private String mMethod;
    @SerializedName("params")
    @Expose
    private FirebaseUser mParams;


    /**
     * No argument is checked, so a null here is passed on to the serializer unchanged.
     */
    public AddFirebaseUserRequest(String _class, String method, FirebaseUser params) {
        mClass = _class;
        mMethod = method;
        mParams = params;
    }

    /**
     * Named getClassName because a getClass() accessor would clash with the final
     * Object.getClass().
     */
    public String getClassName() {
        return mClass;
    }

    public void setClass(String _class) {
        mClass = _class;
    }

    public String getMethod() {
        return mMethod;
    }

    public void setMethod(String method) {
        mMethod = method;
    }

    public FirebaseUser getParams() {
        return mParams;
    }

    public void setParams(FirebaseUser params) {
        mParams = params;
    }

}
