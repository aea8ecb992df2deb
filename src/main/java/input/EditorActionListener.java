package input;

import android.view.KeyEvent;
import android.widget.TextView;

import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;

/** The keyboard's action key on a field (6: EmailManagementActivity submits the address). */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final int id;
    private final Object screen;

    public EditorActionListener(int id, Object screen) {
        this.id = id;
        this.screen = screen;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        switch (id) {
            case 6:
                ((EmailManagementActivity) screen).submitEmail();
                return true;
            default:
                return false;
        }
    }
}
