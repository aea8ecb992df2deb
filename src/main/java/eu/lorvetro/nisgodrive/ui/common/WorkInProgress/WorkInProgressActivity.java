package eu.lorvetro.nisgodrive.ui.common.WorkInProgress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;

/**
 * Placeholder screen for a part of the app that is not ready yet. It only shows its notice and
 * goes back.
 */
public class WorkInProgressActivity extends BaseActivity {

    public static Intent getStartIntent(Context context) {
        return new Intent(context, WorkInProgressActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_in_progress);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
    }

    @OnClick(R.id.backButton)
    void back() {
        finish();
    }
}
