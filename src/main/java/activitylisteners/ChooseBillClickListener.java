package activitylisteners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import eu.lorvetro.nisgodrive.activities.ChooseBillActivity;

/**
 * ChooseBillActivity's two choices: 0 the first kind of bill, 1 the second. The choice goes back
 * to the screen that asked, under "billType", and this screen ends.
 */
public final class ChooseBillClickListener implements View.OnClickListener {
    private final ChooseBillActivity activity;
    private final int id;

    public ChooseBillClickListener(ChooseBillActivity activity, int id) {
        this.activity = activity;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("billType", id));
        activity.finish();
    }
}
