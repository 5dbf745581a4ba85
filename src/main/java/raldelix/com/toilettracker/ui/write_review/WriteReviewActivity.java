/*
 * Lets a user rate and comment on one toilet, identified by the injected toiletID, optionally with
 * a photo, and then submit the review or save it for later. A photo comes either from the camera,
 * written to a file the presenter prepares and hands back through dispatchTakePictureIntent, or
 * from the gallery, copied into a fresh local file. Either way it is resized off the main thread,
 * shown, and its path kept in mPhotoUri for submission. The presenter is attached in onResume,
 * detached in onDestroy, and reports back through showSuccess, showFailure or showReviewLater,
 * each of which finishes the activity.
 */
package raldelix.com.toilettracker.ui.write_review;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import dagger.android.support.DaggerAppCompatActivity;

import io.reactivex.CompletableObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import raldelix.com.toilettracker.R;
import raldelix.com.toilettracker.ui.add_photo.qualifiers.ToiletID;
import raldelix.com.toilettracker.util.ImageUtils;

import timber.log.Timber;

public class WriteReviewActivity
        extends DaggerAppCompatActivity
        implements WriteReviewContract.View {

    /**
     * These request codes let onActivityResult tell camera results from gallery results, so the
     * two values must differ.
     */
    private static final int REQUEST_IMAGE_CAPTURE = 99;
    private static final int REQUEST_IMAGE_GALLERY = 98;

    @BindView(R.id.toolbar) Toolbar toolbar;

    @BindView(R.id.write_review_buttons_container) LinearLayout mContainer;
    @BindView(R.id.write_review_photo_container) RelativeLayout mPhotoContainer;
    @BindView(R.id.write_review_photo) ImageView imageView;
    @BindView(R.id.write_review_progress_bar) RelativeLayout mProgress;

    @BindView(R.id.write_review_rating) RatingBar mRating;
    @BindView(R.id.write_review_comments) TextView mComment;
    @BindView(R.id.write_review_name) TextView mName;

    /**
     * Comes from injection rather than from this activity's intent; it is written back onto the
     * launching intent under "extra.toilet.id" before each finish.
     */
    @Inject @ToiletID String toiletID;
    @Inject WriteReviewPresenter mPresenter;

    /**
     * Absolute path of the photo to submit, or null when there is none; it is set only in
     * onComplete, after a resize or copy has finished.
     */
    private String mPhotoUri = null;
    /**
     * The camera output file or the gallery copy, kept so that a cancelled capture or the delete
     * button can remove it; it is saved with the instance state, as the camera may outlive this
     * process.
     */
    private File currentFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(R.string.toilet_reviews);
        String path = savedInstanceState == null ? null : savedInstanceState.getString("current_file");
        if (path != null) currentFile = new File(path);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (currentFile != null) outState.putString("current_file", currentFile.getAbsolutePath());
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.takeView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.dropView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getIntent().putExtra("extra.toilet.id", toiletID);
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        getIntent().putExtra("extra.toilet.id", toiletID);
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result: with RESULT_OK the captured file is resized in place on an io thread and
        // then shown on the main thread; with any other code the prepared file is deleted and both
        // photo fields are cleared.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            if(resultCode == RESULT_OK) {
                ImageUtils.resizeJpeg(currentFile)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onComplete() {
                                // Both the preview and the path update run on the main thread,
                                // after the resize has completed.
                                showNewPhoto(currentFile);
                                mPhotoUri = currentFile.getAbsolutePath();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(WriteReviewActivity.this,
                                        getString(R.string.cannot_take_photo),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
            else {
                boolean deleted = currentFile.delete();
                Timber.w(currentFile.getName() + " deleted? :" + deleted);
                mPhotoUri = null;
                currentFile = null;
            }
        }

        // Gallery result: the chosen content URI is read through the content resolver and copied,
        // resized, into a new file in the app's external Pictures directory; a cancelled pick
        // leaves the current photo as it is.
        if (requestCode == REQUEST_IMAGE_GALLERY && resultCode == RESULT_OK) {
            if (data.getData() != null) {
                // final so the anonymous observer can use it; each pick gets its own file.
                final File file = prepareFile();
                if (file == null) {
                    Toast.makeText(this, getString(R.string.cannot_insert_photo), Toast.LENGTH_SHORT).show();
                    return;
                }
                ImageUtils.copyResizeJpeg(data.getData(), file, getContentResolver())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CompletableObserver() {
                            @Override public void onSubscribe(Disposable d) {}

                            @Override
                            public void onComplete() {
                                showNewPhoto(file);
                                mPhotoUri = file.getAbsolutePath();
                                currentFile = file;
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Deletes the target file before showing the error, and the delete
                                // result is only logged.
                                boolean deleted = file.delete();
                                Timber.w(file.getName() + " deleted? :" + deleted);
                                Toast.makeText(WriteReviewActivity.this,
                                        getString(R.string.cannot_insert_photo),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
    }

    @Override
    public void showSuccess() {
        Toast.makeText(this,
                getString(R.string.thank_you_for_submitting),
                Toast.LENGTH_SHORT)
                .show();
        hideProgress();
        getIntent().putExtra("extra.toilet.id", toiletID);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void showFailure(String error) {
        Toast.makeText(this, "Error: " + error, Toast.LENGTH_SHORT).show();
        hideProgress();
        getIntent().putExtra("extra.toilet.id", toiletID);
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void dispatchTakePictureIntent(File photoFile) {
        Timber.w("File: " + photoFile.getName());
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        FileProvider.getUriForFile(WriteReviewActivity.this,
                                "com.example.android.fileprovider",
                                photoFile));
            }
            // Recorded before launching, so onActivityResult knows which file to resize or delete.
            currentFile = photoFile;
            this.startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    public void showFileFailure() {
        Toast.makeText(this, getString(R.string.cannot_take_photo), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showReviewLater() {
        Toast.makeText(this, getString(R.string.toilet_saved_in_my_reviews), Toast.LENGTH_SHORT).show();
        finish();
    }

    @OnClick(R.id.write_review_photo_button)
    public void onAddPhotoClick(View view) {
        mPresenter.prepareFile();
    }

    @OnClick(R.id.write_review_gallery_button)
    public void onGalleryClick(View view) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser offers every app that handles ACTION_GET_CONTENT for any image MIME type;
        // the result comes back with REQUEST_IMAGE_GALLERY.
        startActivityForResult(Intent.createChooser(intent, getString(R.string.select_picture)), REQUEST_IMAGE_GALLERY);
    }

    @OnClick(R.id.write_review_submit_button)
    public void onSubmitClick(View view) {
        showProgress();
        mPresenter.submitReview(toiletID,
                (int) mRating.getRating(),
                mName.getText().toString(),
                mComment.getText().toString(),
                mPhotoUri);
    }
    @OnClick(R.id.write_review_later_button)
    public void onReviewLaterClick(View view) {
        // The presenter answers through showReviewLater.
        mPresenter.insertToiletInHistory(toiletID);
    }

    private void showProgress() {
        mProgress.setVisibility(View.VISIBLE);
    }

    private void hideProgress() {
        mProgress.setVisibility(View.GONE);
    }

    @OnClick(R.id.write_review_delete_button)
    public void onDeletePhotoClick(View view) {
        if(currentFile != null) {
            boolean deleted = currentFile.delete();
            Timber.w(currentFile.getName() + " deleted? :" + deleted);
            currentFile = null;
        }
        mPhotoUri = null;
        imageView.setImageDrawable(null);
        mContainer.setVisibility(View.VISIBLE);
        mPhotoContainer.setVisibility(View.GONE);
    }

    public void showNewPhoto(File imageFile) {
        // Decodes the full file into the preview and hides the add-photo buttons; callers run it
        // on the main thread.
        mPhotoContainer.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(BitmapFactory.decodeFile(imageFile.getPath()));
        mContainer.setVisibility(View.GONE);
    }

    /**
     * Creates an empty file in the app's external Pictures directory, named "JPEG_" plus a
     * yyyyMMdd_HHmmss stamp, "_", a unique part added by createTempFile and ".jpg". Locale.US
     * keeps the digits ASCII whatever the device locale is. The method returns null if creation
     * throws an IOException.
     */
    private File prepareFile() {
        File file = null;
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
            String fileName = "JPEG_" + timeStamp + "_";
            file = File.createTempFile(fileName, /* prefix */
                    ".jpg", /* suffix */
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES) /* directory */
            );
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }

}
