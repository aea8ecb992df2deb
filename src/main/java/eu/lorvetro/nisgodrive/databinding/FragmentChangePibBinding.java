package eu.lorvetro.nisgodrive.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import eu.lorvetro.nisgodrive.R;

/**
 * The binding of layout fragment_change_pib: the views company.PibChangeFragment uses. The layout binds no
 * variables, so there is nothing to execute.
 */
public class FragmentChangePibBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;
    @NonNull
    public final EditText pibInput;
    @NonNull
    public final Button submitButton;
    @NonNull
    public final ProgressBar progressBar;

    public FragmentChangePibBinding(@NonNull View root) {
        super(null, root, 0);
        this.messageText = root.findViewById(R.id.messageText);
        this.pibInput = root.findViewById(R.id.pibInput);
        this.submitButton = root.findViewById(R.id.submitButton);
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
