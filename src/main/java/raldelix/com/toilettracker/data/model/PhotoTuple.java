/*
 * Pairs a photo URI string with an int named arraySize. It has no Room or Gson annotations, and
 * its fields are package-visible, so classes in this package can also read them directly.
 */
package raldelix.com.toilettracker.data.model;

public class PhotoTuple {
    String photoURI;
    int arraySize;

    public PhotoTuple(String photoURI, int arraySize) {
        this.photoURI = photoURI;
        this.arraySize = arraySize;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public int getArraySize() {
        return arraySize;
    }

    public void setArraySize(int arraySize) {
        this.arraySize = arraySize;
    }
}
