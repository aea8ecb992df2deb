package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout activity_email_activation: the views EmailActivationActivity uses. The
 * layout binds no variables, so there is nothing to execute.
 */
public class ActivityEmailActivationBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LayoutBackBarBinding toolbarLayout;
    @NonNull
    public final MaterialCardView container;
    @NonNull
    public final EditText emailField;
    @NonNull
    public final LinearLayout submitButton;
    @NonNull
    public final ImageView submitIcon;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final Button resendButton;
    @NonNull
    public final ProgressBar progressBar;

    public ActivityEmailActivationBinding(@NonNull View root) {
        super(null, root, 0);
        this.rootView = root.findViewById(R.id.rootView);
        this.toolbarLayout = LayoutBackBarBinding.bind(root.findViewById(R.id.toolbarLayout));
        this.container = root.findViewById(R.id.container);
        this.emailField = root.findViewById(R.id.emailField);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.submitIcon = root.findViewById(R.id.submitIcon);
        this.submitLabel = root.findViewById(R.id.submitLabel);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.resendButton = root.findViewById(R.id.resendButton);
        this.progressBar = root.findViewById(R.id.progressBar);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
