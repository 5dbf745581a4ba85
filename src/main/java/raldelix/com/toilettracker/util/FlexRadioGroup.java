/*
 * Gives a FlexboxLayout the single-choice behaviour of a RadioGroup: only one direct RadioButton
 * child stays checked, and mCheckedId records which one. Children are wired up as they are added:
 * the pass-through hierarchy listener gives each RadioButton an id and attaches the shared
 * CheckedStateTracker, which unchecks the previous button when another is checked. The
 * mProtectFromCheckedChange flag is raised around programmatic check changes so the tracker
 * ignores the callbacks they trigger. setCheckedId is the one place that updates the id and
 * notifies the group listener.
 */
package raldelix.com.toilettracker.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.IdRes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.google.android.flexbox.FlexboxLayout;


/**
 * SubClass of Flex-box layout class which
 * mimics android.widget.RadioGroup
 */

public class FlexRadioGroup extends FlexboxLayout {
    /**
     * View.NO_ID means no button is checked. This can be preset from the checkedButton XML
     * attribute before any child exists.
     */
    private int mCheckedId = View.NO_ID;
    // tracks children radio buttons checked state
    private CompoundButton.OnCheckedChangeListener mChildOnCheckedChangeListener;
    // ensures programmatic check changes are not handled as user changes
    private boolean mProtectFromCheckedChange = false;
    private FlexRadioGroup.OnCheckedChangeListener mOnCheckedChangeListener;
    private FlexRadioGroup.PassThroughHierarchyChangeListener mPassThroughListener;

    public FlexRadioGroup(Context context) {
        super(context);
        this.init();
    }

    public FlexRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the standard android:checkedButton attribute, but it is only applied in
        // onFinishInflate, once the children exist.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.checkedButton});
        int value = attributes.getResourceId(0, View.NO_ID);
        if (value != View.NO_ID) {
            this.mCheckedId = value;
        }
        attributes.recycle();
        this.init();
    }

    private void init() {
        this.mChildOnCheckedChangeListener = new FlexRadioGroup.CheckedStateTracker();
        this.mPassThroughListener = new FlexRadioGroup.PassThroughHierarchyChangeListener();
        // The pass-through listener is installed on the superclass directly, because the override
        // below only stores a caller's listener to be forwarded.
        super.setOnHierarchyChangeListener(this.mPassThroughListener);
    }

    public void setOnHierarchyChangeListener(ViewGroup.OnHierarchyChangeListener listener) {
        this.mPassThroughListener.mOnHierarchyChangeListener = listener;
    }

    // applies the initially checked id once the layout XML has been inflated
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The flag wraps the check call. Without it, the tracker would see the resulting callback
        // and uncheck this very button, since it is also mCheckedId.
        if (this.mCheckedId != View.NO_ID) {
            this.mProtectFromCheckedChange = true;
            this.setCheckedStateForView(this.mCheckedId, true);
            this.mProtectFromCheckedChange = false;
            this.setCheckedId(this.mCheckedId);
        }

    }

    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A child that arrives already checked wins: the previously checked button is unchecked
        // under the guard, and the new one becomes mCheckedId before the child is actually
        // attached.
        if (child instanceof RadioButton) {
            RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                this.mProtectFromCheckedChange = true;
                if (this.mCheckedId != View.NO_ID) {
                    this.setCheckedStateForView(this.mCheckedId, false);
                }

                this.mProtectFromCheckedChange = false;
                this.setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    public void check(@IdRes int id) {
        // Skips work when id is already checked. NO_ID always passes, which is how clearCheck
        // unchecks the current button and reports NO_ID.
        if (id == View.NO_ID || id != this.mCheckedId) {
            if (this.mCheckedId != View.NO_ID) {
                this.setCheckedStateForView(this.mCheckedId, false);
            }

            if (id != View.NO_ID) {
                this.setCheckedStateForView(id, true);
            }

            this.setCheckedId(id);
        }

    }

    // FlexRadio button - checked state
    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById also searches deeper descendants, and an id that matches no RadioButton is
        // silently ignored.
        View checkedView = this.findViewById(viewId);
        if (checkedView != null && checkedView instanceof RadioButton) {
            ((RadioButton) checkedView).setChecked(checked);
        }

    }


    /**
     * This is the only place that writes mCheckedId. The group listener, if set, is told the new
     * id, which is NO_ID after clearCheck.
     */
    private void setCheckedId(@IdRes int id) {
        this.mCheckedId = id;
        if (this.mOnCheckedChangeListener != null) {
            this.mOnCheckedChangeListener.onCheckedChanged(this, this.mCheckedId);
        }

    }


    @IdRes
    public int getCheckedRadioButtonId() {
        return this.mCheckedId;
    }

    public void clearCheck() {
        this.check(View.NO_ID);
    }

    public void setOnCheckedChangeListener(FlexRadioGroup.OnCheckedChangeListener listener) {
        this.mOnCheckedChangeListener = listener;
    }


    public interface OnCheckedChangeListener {
        void onCheckedChanged(FlexRadioGroup group, @IdRes int checkedId);
    }


    // class for managing state of radio buttons that live inside this group
    private class CheckedStateTracker implements CompoundButton.OnCheckedChangeListener {
        private CheckedStateTracker() {
        }

        /**
         * Runs for both checks and unchecks of any child, but ignores calls made while the group
         * holds the guard. Example: the user taps button B while A is checked. A is unchecked
         * under the guard, so its own callback is skipped, and B's id becomes mCheckedId.
         */
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!FlexRadioGroup.this.mProtectFromCheckedChange) {
                FlexRadioGroup.this.mProtectFromCheckedChange = true;
                if (FlexRadioGroup.this.mCheckedId != View.NO_ID) {
                    FlexRadioGroup.this.setCheckedStateForView(FlexRadioGroup.this.mCheckedId, false);
                }

                FlexRadioGroup.this.mProtectFromCheckedChange = false;
                int id = buttonView.getId();
                FlexRadioGroup.this.setCheckedId(id);
            }

        }
    }


    private class PassThroughHierarchyChangeListener implements ViewGroup.OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;

        private PassThroughHierarchyChangeListener() {
        }

        /**
         * Only direct RadioButton children are managed. Buttons without an id get a generated one
         * so that mCheckedId can refer to them.
         */
        public void onChildViewAdded(View parent, View child) {
            if (parent == FlexRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                if (id == View.NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }

                ((RadioButton) child).setOnCheckedChangeListener(FlexRadioGroup.this.mChildOnCheckedChangeListener);
            }

            if (this.mOnHierarchyChangeListener != null) {
                this.mOnHierarchyChangeListener.onChildViewAdded(parent, child);
            }

        }

        /**
         * Detaching the tracker stops a removed button from changing this group's state.
         * mCheckedId is left unchanged.
         */
        public void onChildViewRemoved(View parent, View child) {
            if (parent == FlexRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            }

            if (this.mOnHierarchyChangeListener != null) {
                this.mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
            }

        }
    }
}
