/*
 * Screen for attaching photos to one toilet. It shows the toilet's injected name, address and type
 * pin, lists photos already stored for it, and lets the user add new ones from the camera or
 * gallery before saving. Each camera or gallery result is resized to a JPEG on an IO thread and,
 * on success, shown and appended to mPhotoUris, the list of unsynced local paths handed to the
 * presenter on save. The presenter is attached in onResume and dropped in onDestroy. Past photos
 * are requested only once per activity instance.
 */
package raldelix.com.toilettracker.ui.add_photo;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.data.model.ToiletPhoto;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletAddress;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletName;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletType;
import raldelix.com.toilettracker.util.ImageUtils;

import timber.log.Timber;

public class AddPhotoActivity extends DaggerAppCompatActivity implements AddPhotoContract.View {

    /**
     * Request codes tell camera and gallery results apart in onActivityResult; they only need to
     * differ.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1;
    static final int REQUEST_IMAGE_GALLERY = 2;
    public static final String EXTRA_TOILET_NAME = "extra.toilet.name";
    public static final String EXTRA_TOILET_ADDRESS = "extra.toilet.address";
    public static final String EXTRA_TOILET_TYPE = "extra.toilet.type";
    /**
     * Bundle key for the pending camera file path; onCreate reads it back under the same key.
     */
    private static final String STATE_CURRENT_FILE = "state.current.file";
    /**
     * Not saved in the Bundle, so a recreated activity loads past photos again. Within one
     * instance, a return from the camera or gallery resumes without reloading them.
     */
    private boolean pastPhotosLoaded = false;
    /**
     * Target of the pending camera capture. It is set by dispatchTakePictureIntent and read when
     * the capture result arrives.
     */
    private File currentFile;

    /**
     * Absolute paths still to be saved: new camera and gallery photos plus unsynced past photos.
     * It is passed to savePhotos and emptied by hideProgress.
     */
    private ArrayList<String> mPhotoUris;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.add_photo_toilet_name)
    TextView mToiletName;
    @BindView(R.id.add_photo_toilet_address)
    TextView mToiletAddress;
    @BindView(R.id.add_photo_toilet_images_grid)
    LinearLayout mPhotoList;
    @BindView(R.id.add_photo_progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.add_photo_progress_text)
    TextView mProgressText;
    @BindView(R.id.add_photo_progress_frame)
    RelativeLayout mProgressFrame;
    @BindView(R.id.add_photo_toilet_type)
    ImageView mPinImage;
    @BindView(R.id.add_photo_scroll_view)
    HorizontalScrollView mPhotoListParent;


    @Inject
    AddPhotoPresenter mPresenter;

    /**
     * Values of the toilet being edited, each supplied by a qualified binding.
     */
    @Inject
    @ToiletAddress
    String toiletAddress;
    @Inject
    @ToiletName
    String toiletName;
    @Inject
    @ToiletID
    String toiletID;
    @Inject
    @ToiletType
    int toiletTypeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_photo);
        // Binds the @BindView fields; the toolbar setup and bindViews below touch views, so they
        // need this first.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The toolbar was just installed, which is what makes the support action bar available
        // here.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.add_photos);
        bindViews();
        // The camera app may outlive this activity, so the file it writes is kept across recreation.
        if (savedInstanceState != null && savedInstanceState.getString(STATE_CURRENT_FILE) != null)
            currentFile = new File(savedInstanceState.getString(STATE_CURRENT_FILE));
    }

    /**
     * Only the camera target path is kept; mPhotoUris and the thumbnail rows are rebuilt rather
     * than restored.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentFile != null)
            outState.putString(STATE_CURRENT_FILE, currentFile.getAbsolutePath());
    }

    /**
     * Runs after injection, which DaggerAppCompatActivity performs in its onCreate, and after view
     * binding, so both the injected strings and the views are ready.
     */
    private void bindViews() {
        mToiletName.setText(toiletName);
        mToiletAddress.setText(toiletAddress);
        Timber.i("AddPhoto Type: " + toiletTypeId);
        mPinImage.setImageDrawable(ImageUtils.combineDrawable(toiletTypeId, this));
        // The list is created here, and onResume always follows onCreate, so showPastPhotos and
        // the result handlers can rely on it.
        mPhotoUris = new ArrayList<>();

    }

    @OnClick(R.id.add_photo_save)
    public void onSaveClick(View view) {
        // Sends every pending path, which includes unsynced past photos as well as those added
        // now.
        mPresenter.savePhotos(toiletID, mPhotoUris);
        Timber.w("Size: " + mPhotoUris.size());
    }

    @OnClick(R.id.add_photo_cancel)
    public void onCancelClick(View view) {
        mPresenter.cancel();
    }

    @OnClick(R.id.add_photo_camera)
    public void onAddPhoto(View view) {
        mPresenter.prepareFile();

    }

    /**
     * ACTION_GET_CONTENT with an image MIME type lets a picker app return a content Uri; the
     * result comes back under REQUEST_IMAGE_GALLERY.
     */
    @OnClick(R.id.add_photo_gallery)
    public void onGalleryClick(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), REQUEST_IMAGE_GALLERY);
    }

    /**
     * Adds a thumbnail for a photo added in this session. The red border marks it unsynced. The
     * row gets no tag and no delete handler, so the delete loop in showPastPhotos never matches
     * it.
     */
    public void showNewPhoto(File file) {
        LinearLayout photo = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.view_toilet_image_photo, null, false);
        ImageView image = photo.findViewById(R.id.view_toilet_image);
        image.setBackground(ContextCompat.getDrawable(this
                , R.drawable.drawable_round_corner_stroke_red));
        mPhotoList.addView(photo);
        // fit() waits for the ImageView to be measured, so the image is decoded at thumbnail size
        // rather than full size.
        Picasso.with(getApplicationContext())
                .load(file).fit().centerCrop().into(image);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // currentFile is set in dispatchTakePictureIntent, and restored in onCreate if the activity
        // was recreated while the camera was open.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_OK) {
            // The resize runs on the IO scheduler and delivers on the main thread, so onComplete
            // can touch views and mPhotoUris directly.
            ImageUtils.resizeJpeg(currentFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            // The path is recorded only after the resize succeeds, so a failed
                            // capture never reaches savePhotos.
                            showNewPhoto(currentFile);
                            mPhotoUris.add(currentFile.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(AddPhotoActivity.this, R.string.cannot_take_photo, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == RESULT_CANCELED) {
            // The unused target file is removed; a failed delete is only logged.
            boolean deleted = currentFile.delete();
            Timber.w(currentFile.getName() + " deleted? :" + deleted);
        }
        // A separate if rather than else-if is harmless because the request codes differ.
        // getData() is checked because a picker may return no Uri.
        if (requestCode == REQUEST_IMAGE_GALLERY && resultCode == RESULT_OK && data.getData() != null) {
            // Fresh temp file under the app's external Pictures directory that receives the
            // resized copy.
            File file = prepareFile();
            if (file == null) {
                Toast.makeText(this, R.string.cannot_insert_photo, Toast.LENGTH_SHORT).show();
                return;
            }
            // Reads the picked image through the ContentResolver, since it is a content Uri, and
            // writes a resized JPEG into the new file.
            ImageUtils.copyResizeJpeg(data.getData(), file, getContentResolver())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new CompletableObserver() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {
                            showNewPhoto(file);
                            mPhotoUris.add(file.getAbsolutePath());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The empty or partly written copy is removed so it does not stay in
                            // app storage.
                            boolean deleted = file.delete();
                            Timber.w(file.getName() + " deleted? :" + deleted);
                            Toast.makeText(AddPhotoActivity.this, R.string.cannot_insert_photo, Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // takeView runs on every resume, so the presenter has a view again after the activity
        // returns from the camera or gallery.
        mPresenter.takeView(this);
        if (!pastPhotosLoaded) {
            mPresenter.getToiletPhotos(toiletID);
            pastPhotosLoaded = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching only here keeps the presenter attached while the camera or gallery app is in
        // front.
        mPresenter.dropView();
    }

    @Override
    public void showSuccess() {
        // hideProgress also empties mPhotoUris before the screen closes.
        hideProgress();
        Toast.makeText(this, R.string.thanks_on_toilet_add, Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showFailure(String message) {
        // The screen closes on failure too; the pending paths are dropped from the list, while
        // their files stay on disk.
        Timber.w("This is called " + message);
        hideProgress();
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Launches the camera only if some app handles ACTION_IMAGE_CAPTURE; otherwise nothing happens
     * and currentFile keeps its earlier value.
     */
    @Override
    public void dispatchTakePictureIntent(File file) {
        Timber.w("File: " + file.getName());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // KitKat and older get a plain file Uri. Newer versions get a content Uri from
            // FileProvider, because exposing file Uris to other apps throws from Android N on.
            // getUriForFile throws if no FileProvider with that authority covers the file's
            // directory.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(file));
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(this,
                                "com.example.android.fileprovider",
                                file));
            }
            // Set just before launch, so onSaveInstanceState and onActivityResult see the file the
            // camera will write.
            currentFile = file;
            startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);

        }
    }

    @Override
    public void showFileFailure() {
        Toast.makeText(this, R.string.cannot_take_photo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showCancel() {
        finish();
    }

    /**
     * Example: done 2 and size 5 set the bar to 2 of a maximum of 5 and format the text with 2 and
     * 5. The frame appears on the first call and is hidden again by hideProgress.
     */
    @Override
    public void showProgress(int done, int size) {
        if (mProgressFrame.getVisibility() == View.GONE)
            mProgressFrame.setVisibility(View.VISIBLE);
        mProgressBar.setMax(size);
        mProgressBar.setProgress(done);
        mProgressText.setText(String.format(getString(R.string.add_photo_uploading_photo), done, size));
    }

    @Override
    public void showNoPastPhotos() {
        Toast.makeText(this, R.string.error_something_happened, Toast.LENGTH_SHORT).show();
    }

    /**
     * Adds one thumbnail per stored photo. Both the row and its delete button are tagged with the
     * photo path, so a delete can find its row. Synced photos get a plain border and no delete
     * button. Unsynced ones get a red border and a visible delete button, and their path goes into
     * mPhotoUris so they are sent with the next save.
     */
    @Override
    public void showPastPhotos(List<ToiletPhoto> toiletPhotoList) {
        for (int i = 0; i < toiletPhotoList.size(); i++) {
            File file = new File(toiletPhotoList.get(i).getPhotoUri());
            LinearLayout photo = (LinearLayout) LayoutInflater.from(this)
                    .inflate(R.layout.view_toilet_image_photo, null, false);
            photo.setTag(toiletPhotoList.get(i).getPhotoUri());
            ImageView image = photo.findViewById(R.id.view_toilet_image);
            ImageView delete = photo.findViewById(R.id.view_toilet_delete);
            delete.setTag(toiletPhotoList.get(i).getPhotoUri());
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: with pending paths "a" and "b", deleting "b" matches at j=1. The
                    // loop removes that entry, removes the row tagged "b", then asks the presenter
                    // to delete the stored photo "b".
                    for (int j = 0; j < mPhotoUris.size(); j++) {
                        if (mPhotoUris.get(j).equals(view.getTag())) {
                            mPhotoUris.remove(j);
                            for (int k = 0; k < mPhotoList.getChildCount(); k++) {
                                // photos added in this session carry no tag
                                if (view.getTag().equals(mPhotoList.getChildAt(k).getTag()))
                                    mPhotoList.removeView(mPhotoList.getChildAt(k));
                            }
                            mPresenter.removeToiletPhoto(String.valueOf(view.getTag()));
                        }
                    }
                }
            });
            if (toiletPhotoList.get(i).isSynced()) {

                image.setBackground(ContextCompat.getDrawable(this
                        , R.drawable.drawable_round_corner_stroke));
            } else {
                mPhotoUris.add(toiletPhotoList.get(i).getPhotoUri());
                delete.setVisibility(View.VISIBLE);
                image.setBackground(ContextCompat.getDrawable(this
                        , R.drawable.drawable_round_corner_stroke_red));
            }
            Picasso.with(getApplicationContext())
                    .load(file).fit().centerCrop().into(image);
            mPhotoList.addView(photo);

        }

    }

    /**
     * Hides the upload progress and clears the list of pending photos.
     */
    private void hideProgress() {
        mProgressFrame.setVisibility(View.GONE);
        // Both callers finish the activity right after, so the cleared list is not reused.
        mPhotoUris.clear();
    }

    /**
     * Returns null if the temp file cannot be created; the caller then tells the user.
     */
    private File prepareFile() {
        // Create an image file name
        File imageFile = null;
        // Locale.US keeps ASCII digits whatever the device locale. The stamp has one-second
        // resolution, but createTempFile inserts random characters between prefix and suffix, so
        // two calls in the same second still get distinct names.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + '_';
        // getExternalFilesDir can return null when shared storage is unavailable; createTempFile
        // then falls back to the default temp directory.
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);

        try {
            imageFile = File.createTempFile(
                    imageFileName,  /* prefix */
                    ".jpg",         /* suffix */
                    storageDir      /* directory */
            );
        } catch (IOException e) {
            // The exception is only printed; the null return is how the caller learns of the
            // failure.
            e.printStackTrace();
        }
        return imageFile;
    }
}
