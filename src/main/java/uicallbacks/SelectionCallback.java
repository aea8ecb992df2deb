package uicallbacks;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/** The phone field's text selection mode: it never starts, so the prefix can't be cut or replaced. */
public final class SelectionCallback implements ActionMode.Callback {

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
