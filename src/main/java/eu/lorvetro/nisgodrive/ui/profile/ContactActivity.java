/*
 * Shows a contact screen whose three tappable rows open the phone dialer with a support number,
 * open an email app addressed to a support address, or start the tutorial screen. In onCreate the
 * layout is set, the activity is injected, ButterKnife attaches views and click handlers, and then
 * the background card's corners are styled.
 */
package eu.lorvetro.nisgodrive.ui.profile;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

public class ContactActivity extends BaseActivity {

    public static final String TAG = "ContactActivity";

    @BindView(R.id.contact_background_card)
    MaterialCardView backgroundCardView;

    /**
     * Callers start this screen through this intent, which carries no extras.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ContactActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contact_fragment);
        getActivityComponent().inject(this);
        // Binding must follow setContentView, because the lookups search the layout just set.
        // Keeping the unbinder lets the base class release the views later.
        setUnBinder(ButterKnife.bind(this));

        CardViewUtil.setCornerRadius(this, backgroundCardView);
    }

    @OnClick(R.id.contact_call_center_container)
    protected void callCenterClicked() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getResources().getString(R.string.contact_call_center_number)));
        // Without a dialer, startActivity throws, so in that case the tap does nothing.
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    @OnClick(R.id.contact_email_container)
    protected void emailClicked() {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + getResources().getString(R.string.contact_email_address)));
        // Unlike the dial handler, this checks for a mail app first, so with none installed the
        // tap does nothing instead of throwing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @OnClick(R.id.contact_fueling_container)
    protected void fuelingTutorialClicked() {
        startActivity(new Intent(this, TutorialActivity.class));
    }
}
