/*
 * Shows a dialog with no title bar where the user types a name and comments, and on submit hands
 * both strings to a FeedbackListener before closing. The owner must call setFeedbackListener
 * before submit can be tapped. The two text fields and both button handlers are wired when
 * onCreateView binds the inflated layout.
 */
package raldelix.com.toilettracker.ui.feedback;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import raldelix.com.toilettracker.R;

import timber.log.Timber;

public class FeedbackDialog extends DialogFragment {
    @BindView(R.id.feedback_name) EditText mName;
    @BindView(R.id.feedback_comments) EditText mComment;

    /**
     * Kept only on this instance and called without a null check in onSubmitClick, so it must be
     * set before the user can press submit.
     */
    private FeedbackListener listener;

    @NonNull @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog gets content, which DialogFragment
        // adds only after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_provide_feedback, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void setFeedbackListener(final FeedbackListener listener) {
        this.listener = listener;
    }


    @OnClick(R.id.feedback_submit)
    public void onSubmitClick(View submit) {
        listener.sendFeedback(mName.getText().toString(), mComment.getText().toString());
        dismiss();
    }

    @OnClick(R.id.feedback_cancel)
    public void onCancelClick(View cancel) {
        dismiss();
        Timber.w("DISMISS ACTUALLY WORKING");
    }
}
