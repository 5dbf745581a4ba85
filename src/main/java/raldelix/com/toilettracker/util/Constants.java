/*
 * Holds the server endpoints and the remote class and method names used to address it, plus an
 * intent extra key. The host comes from the toilettracker.host system property and falls back to a
 * fixed address when that property is unset.
 */
package raldelix.com.toilettracker.util;

public class Constants {

    // The server's host; runs and tests point it at this machine with -Dtoilettracker.host.
    private static final String HOST = System.getProperty("toilettracker.host", "203.0.113.10");

    /**
     * All URLs are built once, when this class loads, from HOST. Setting the system property after
     * the class is first used has no effect on them.
     */
    public static String BASE_URL = "http://" + HOST + "/api/v2/";

    public static String METADATA_METHOD = "GetPoiMetaData";
    public static String METADATA_CLASS = "POI_Meta_Data";

    public static String TOILET_CLASS = "POI_Info";
    public static String REVIEW_CLASS = "POIReview";
    public static String FEEDBACK_CLASS = "FeedBack";
    public static String SYNC_TOILET_CLASS = "AddPOIBatch";
    public static String UPLOAD_PHOTO_CLASS = "UploadImage";

    public static String ADD_FIREBASE_USER_METHOD = "AddFirebaseUser";

    public static String FIREBASE_USER = "FirebaseUser";
    public static String TOILET_ADD_METHOD = "AddPOI";
    public static String TOILET_EDIT_METHOD = "UpdatePOI";
    public static String TOILET_NEARBY_METHOD = "GetNearestPOI";

    public static String REVIEW_METHOD_ADD = "SetPOIReview";
    public static String REVIEW_METHOD_GET = "GetPOIReviews";

    public static String FEEDBACK_METHOD = "SetFeedBack";

    public static String SYNC_TOILET_METHOD = "AddPOI";

    public static String UPLOAD_TOILET_PHOTO_METHOD = "UploadToiletImage";
    public static String UPLOAD_REVIEW_PHOTO_METHOD = "UploadRankImage";

    /**
     * The image URLs share HOST with BASE_URL but point at the site's document folders instead of
     * the API path.
     */
    public static String IMAGES_URL = "http://" + HOST + "/wp-content/themes/betheme/documents/";
    public static String RANK_IMAGES_URL = "http://" + HOST + "/wp-content/themes/betheme/documents/rankimages/";

    public static final String EXTRA_TOILET_ID = "extra.toilet.id";
}
