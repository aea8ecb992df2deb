/*
 * Shows the user's name, email and phone, and sends a tap on each row to another screen. onCreate
 * injects dependencies, binds the views and attaches the presenter. It then fills the three text
 * fields from getUserData. onResume always runs after onCreate, and again each time the screen
 * returns, and it refills the same fields from getUserProfile, so the profile object's values are
 * the ones left on screen. Each click handler disables its own row before starting the next
 * activity, and onResume turns every row back on.
 */
package eu.lorvetro.nisgodrive.ui.profile.profileHome;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.UserInfo;
import eu.lorvetro.nisgodrive.data.models.UserProfile;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarActivity;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;

import javax.inject.Inject;

public class ProfileHomeActivity extends BaseActivity implements ProfileHomeMvpView {

    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.profileHomeArrow)
    ImageView profileHomeArrow;
    @BindView(R.id.profileHomeInfoContainer)
    ConstraintLayout profileHomeInfoContainer;
    @BindView(R.id.profileHomeCardLayout)
    ConstraintLayout profileHomeCardLayout;
    @BindView(R.id.profileHomeLoyaltyLayout)
    ConstraintLayout profileHomeLoyaltyLayout;
    @BindView(R.id.profileHomeUserConditionsLayout)
    ConstraintLayout profileHomeUserConditionsLayout;
    @BindView(R.id.profileHomeJobConditionsLayout)
    ConstraintLayout profileHomeJobConditionsLayout;
    @BindView(R.id.profileHomePinLayout)
    ConstraintLayout profileHomePinLayout;
    @BindView(R.id.profileHomeName)
    TextView profileHomeName;
    @BindView(R.id.profileHomeEmail)
    TextView profileHomeEmail;
    @BindView(R.id.profileHomePhone)
    TextView profileHomePhone;
    @BindView(R.id.profileHomeImage)
    ImageView profileHomeImage;

    @Inject
    ProfileHomePresenter<ProfileHomeMvpView> presenter;
    @Inject
    DataManager dataManager;

    /**
     * Plain explicit intent with no extras; callers open this screen with it.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, ProfileHomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_home);

        // Injection must come before onAttach and the data reads below, because the presenter
        // field is null until then.
        getActivityComponent().inject(this);

        // Binding looks views up in the window's decor view, so it must follow setContentView or
        // the required-view lookups throw; the returned Unbinder goes to the base class.
        setUnBinder(ButterKnife.bind(this));

        // The view is attached before anything is read through the presenter's data manager.
        presenter.onAttach(this);

        // These values are shown only briefly, since getUserInformation in onResume overwrites all
        // three fields straight after.
        UserInfo userInfo = presenter.getDataManager().getUserData();

        profileHomeName.setText(userInfo.getFullName());
        profileHomeEmail.setText(userInfo.getEmail());
        profileHomePhone.setText(userInfo.getPhone());

        setPhoto();
    }

    private void setPhoto(){
        presenter.getDataManager().getPhotoPath();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Undoes the setEnabled(false) done by whichever handler launched another screen, so each
        // row is tappable again once the user comes back.
        backButton.setEnabled(true);
        profileHomePinLayout.setEnabled(true);
        profileHomeCardLayout.setEnabled(true);
        profileHomeLoyaltyLayout.setEnabled(true);
        profileHomeInfoContainer.setEnabled(true);
        profileHomeUserConditionsLayout.setEnabled(true);
        profileHomeJobConditionsLayout.setEnabled(true);
        setPhoto();
        // Reloads the fields on every return, so they match the stored profile rather than what
        // was shown before leaving.
        getUserInformation();
    }

    @Override
    @OnClick(R.id.backButton)
    public void back(){
        // Disabling first keeps a repeated tap from calling back again while the activity is
        // finishing.
        backButton.setEnabled(false);
        finish();
    }

    //region user data
    private void getUserInformation(){
        // The result is used without a null check; a null profile makes the next line throw
        // NullPointerException.
        UserProfile userData =  presenter.getDataManager().getUserProfile();

        profileHomeName.setText(userData.getFullName());
        profileHomeEmail.setText(userData.getEmail());
        profileHomePhone.setText(userData.getPhone());
    }
    //endregion

    @Override
    @OnClick(R.id.profileHomeInfoContainer)
    public void goToUserInfo(){
        profileHomeInfoContainer.setEnabled(false);
        startActivity(UserProfileActivity.getStartIntent(this));
    }

    @Override
    @OnClick(R.id.profileHomeCardLayout)
    public void goToCards(){
        profileHomeCardLayout.setEnabled(false);
        Intent intent = ListCardsActivity.getStartIntent(this);
        // The key "type" and value "cards_profile" must match whatever the receiving activity
        // reads, or it will not see this launch as coming from here.
        intent.putExtra("type", "cards_profile");
        startActivity(intent);
    }

    @Override
    @OnClick(R.id.profileHomeLoyaltyLayout)
    public void goToLoyaltyCards(){
        profileHomeLoyaltyLayout.setEnabled(false);
        Intent intent = LoyaltyCardActivity.getStartIntent(this);
        intent.putExtra("type", "loyalty_profile");
        startActivity(intent);
    }

    @Override
    public void goToMyCars(){
        // Unlike the other handlers it disables no view first, and this class gives it no click
        // binding.
        startActivity(MyCarActivity.getStartIntent(this));
    }

    @OnClick(R.id.profileHomeUserConditionsLayout)
    public void goToConditions1(){
        // This handler and goToConditions2 open the same screen with the same "type" and
        // "fromProfile" extras; only "step" differs, "agreement_first" here and "agreement_second"
        // there.
        profileHomeUserConditionsLayout.setEnabled(false);
        Intent intent = AgreementActivity.getStartIntent(this);
        intent.putExtra("type", "AGREEMENT_PROFILE");
        intent.putExtra("step","agreement_first");
        intent.putExtra("fromProfile","AGREEMENT_FROM_PROFILE");
        startActivity(intent);
    }

    @OnClick(R.id.profileHomeJobConditionsLayout)
    public void goToConditions2(){
        profileHomeJobConditionsLayout.setEnabled(false);
        Intent intent = AgreementActivity.getStartIntent(this);
        intent.putExtra("type", "AGREEMENT_PROFILE");
        intent.putExtra("step","agreement_second");
        intent.putExtra("fromProfile","AGREEMENT_FROM_PROFILE");
        startActivity(intent);
    }

    @Override
    @OnClick(R.id.profileHomePinLayout)
    public void goToChangePin(){
        profileHomePinLayout.setEnabled(false);
        // Chooses by the stored flag: false opens CreatePinActivity tagged "pin_profile", true
        // opens ModifyPinActivity with no extras.
        if (!presenter.getDataManager().getPinCreated()){
            Intent intent = CreatePinActivity.getStartIntent(this);
            intent.putExtra("type", "pin_profile");
            startActivity(intent);
        }else {
            startActivity(ModifyPinActivity.getStartIntent(this));
        }
    }
}
