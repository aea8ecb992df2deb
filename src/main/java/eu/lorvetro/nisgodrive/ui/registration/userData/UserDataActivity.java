/*
 * Screen where the user enters name, birth date and city, used for both finishing sign-up and
 * editing an existing profile. The "type" intent extra picks the mode: registration sends the data
 * as a sign-up-complete request and then opens the card list, while "USER_DATA_PROFILE" pre-fills
 * the stored profile, shows a save button and sends an edit request before closing. Each request
 * opens a socket service bound to the activity lifecycle, sends once the connection opens and
 * listens for a typed response. The response is either stored locally or mapped to an error
 * message or an expired-session exit. The next button turns on only when all three fields are
 * non-empty, and both send paths require an age of at least 17.
 */
package eu.lorvetro.nisgodrive.ui.registration.userData;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.github.ybq.android.spinkit.SpinKitView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.editUserBody.EditProfileBody;
import eu.lorvetro.nisgodrive.data.dto.userDataRequest.UserDataBody;
import eu.lorvetro.nisgodrive.data.models.UserProfile;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.EditUserService;
import eu.lorvetro.nisgodrive.data.refactored_services.SignUpCompleteService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.EditUserEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SignUpCompleteEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class UserDataActivity extends BaseActivity implements UserDataMvpView {

    @Inject
    UserDataPresenter<UserDataMvpView> presenter;

    @Inject
    DataManager dataManager;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.userDataName)
    EditText userDataName;

    @BindView(R.id.userDataDate)
    EditText userDataDate;

    @BindView(R.id.userDataCity)
    EditText userDataCity;

    @BindView(R.id.userDataNextButton)
    ConstraintLayout userDataNextButton;

    @BindView(R.id.userDataContainer)
    RelativeLayout userDataContainer;

    @BindView(R.id.buttonLaterText)
    TextView buttonNextText;

    @BindView(R.id.buttonLater)
    ImageView buttonArrow;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.stepImage)
    ImageView stepImage;

    @BindView(R.id.userDataSaveButton)
    TextView userDataSaveButton;


    /**
     * Not read anywhere on this screen.
     */
    private int previousDateLength = 0;
    /**
     * Assigned near the end of onCreate; the date field's click handler reads it only when
     * clicked, which happens after that assignment.
     */
    private DatePickerDialog.OnDateSetListener mDateSetListener;
    /**
     * Registration mode by default; replaced only when the launching intent carries a non-null
     * "type" extra.
     */
    private String type = "USER_DATA_REGISTRATION";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, UserDataActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_data);
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        if (getIntent() != null) {
            if (getIntent().getExtras() != null)
                if (getIntent().getExtras().getString("type") != null)
                    type = getIntent().getExtras().getString("type");
        }

        // The presenter is attached before the profile pre-fill below, which reads the stored
        // profile through it.
        presenter.onAttach(UserDataActivity.this);
        // Starts disabled; goNextEnabled re-enables it once every field has text.
        userDataNextButton.setEnabled(false);

        // Profile mode swaps the next button for the save button, so edits go through editData
        // instead of sendData.
        if (type.equals("USER_DATA_PROFILE")) {
            stepImage.setVisibility(View.INVISIBLE);
            UserProfile userProfileData = presenter.getDataManager().getUserProfile();
            userDataName.setText(userProfileData.getFullName());
            userDataDate.setText(userProfileData.getBirthday());
            userDataCity.setText(userProfileData.getCity());
            userDataSaveButton.setVisibility(View.VISIBLE);
            userDataNextButton.setVisibility(View.INVISIBLE);
        }

        userDataDate.setOnClickListener(view -> {

            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int day = cal.get(Calendar.DAY_OF_MONTH);

            // The picker opens on today's date and reports the chosen date to mDateSetListener.
            DatePickerDialog dialog = new DatePickerDialog(
                    UserDataActivity.this, android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                    mDateSetListener,
                    year,month,day);

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

            // Dialog buttons are looked up only after show(), because an AlertDialog creates them
            // when it is shown.
            Button buttonCancel = dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE);
            buttonCancel.setBackgroundColor(getResources().getColor(R.color.global_gray));
            buttonCancel.setText(getResources().getString(R.string.dialog_cancel));

            Button buttonOK = dialog.getButton(DatePickerDialog.BUTTON_POSITIVE);
            buttonOK.setText(getResources().getString(R.string.dialog_ok));
            buttonOK.setBackgroundColor(getResources().getColor(R.color.global_gray));

        });

        // Pressing "next" on the name keyboard opens the date picker instead of moving focus;
        // returning true consumes the action.
        userDataName.setOnEditorActionListener((view, actionID, keyEvent) -> {

            if (actionID == EditorInfo.IME_ACTION_NEXT) {
                userDataDate.callOnClick();
                return true;
            }

            return false;
        });

        // DatePicker months are zero-based, so one is added; the month is zero-padded and the day
        // is not, e.g. day 5 of the third month in year Y gives "5.03.Y", which the "dd.MM.yyyy"
        // parser in validateOlder still reads.
        mDateSetListener = (datePicker, year, month, day) -> {
            month = month + 1;

            String date = day + "." + (month < 10 ? "0" + month : month) + "." + year;
            userDataDate.setText(date);
            // Called by hand because the date field has no text-changed binding; setText alone
            // would not update the next button.
            goNextEnabled();
        };

    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabling the button first blocks a second tap while the activity is finishing.
        backButton.setEnabled(false);
        finish();
    }

    @Override
    public void goToListCards() {
        // Finishing this screen after starting the card list removes it from the back stack, so
        // Back does not return to the form.
        presenter.clearDisposable();
        Intent intent = ListCardsActivity.getStartIntent(UserDataActivity.this);
        startActivity(intent);
        finish();
    }

    @Override
    public void hideLoader() {
        if (spinKitView != null) {
            spinKitView.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void backToProfile() {
        finish();
    }

    @OnClick(R.id.userDataSaveButton)
    public void editData(){
        // Date validation is checked first, then the age rule; a failing check shows its message
        // and nothing is sent.
        String userDate = userDataDate.getText().toString();
        if(!validateDate(userDate)) onError(getResources()
                .getString(R.string.date_not_valid_error));
        else if(!validateOlder(userDate)) onError(getResources()
                .getString(R.string.date_young_error));
        else {
            // Nothing is sent, and the spinner stays hidden, when the network check returns false.
            if (NetworkUtils.networkCheck(UserDataActivity.this, userDataContainer)) {

                spinKitView.setVisibility(View.VISIBLE);

                String userName = userDataName.getText().toString();
                String userCity = userDataCity.getText().toString();

                // Only name, date and city come from the form; the last two constructor arguments
                // are passed as null.
                EditProfileBody body = new EditProfileBody(
                        userName,
                        userDate,
                        userCity,
                        null,
                        null
                );

                sendEditUserToAPI(body);
            }
        }

    }

    /**
     * Sends a profile edit over a lifecycle-bound socket service and handles its typed response.
     * The request side emits only on a connection-opened event, so a later reconnect would send
     * the edit again. The filter drops sends that return false, so "sent" is logged only for true
     * results.
     */
    private void sendEditUserToAPI(EditProfileBody body){

        showLoading();

        RequestResponseSocket editUserProfileService = SocketClient.getEditUserProfileService(
                getApplication(),
                getLifecycleRegistry()
        );

        ((EditUserService) editUserProfileService.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    EditUserEvent event = new EditUserEvent();
                    event.setBirthDate(body.getBirthDate());
                    event.setCity(body.getCity());
                    event.setEmail(body.getEmail());
                    event.setName(body.getName());
                    event.setPhone(body.getPhone());
                    return ((EditUserService)editUserProfileService.getRequestService()).editUser(event);
                })
                .filter(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(loginEventSent -> Logger.d("EditUser sent!"),
                        throwable -> Logger.e("EditUser failed", throwable));

        ((EditUserService) editUserProfileService.getResponseService())
                .observeEditUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(editUserResponse -> {
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","event: " + editUserResponse.toString());

                    if (editUserResponse.getType().equals("Success")){
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","type: " + editUserResponse.getType());
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","documentId: " + editUserResponse.getDocumentId());
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","socketId: " + editUserResponse.getSocketId());

                        String userName = body.getName();
                        String userPhone = dataManager.getUserPhone();
                        String userCity = body.getCity();
                        String userBirthday = body.getBirthDate();
                        // The phone is not part of the edit and is taken from what is already
                        // stored, so the saved user record keeps it.
                        dataManager.setUserRest(userName, userPhone, userCity, userBirthday);
                        backToProfile();

                    } else {
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", "error: " + editUserResponse.getError().toString());
                        // Every failed response hides the loader before the error or expiry
                        // handling, so the form can be used again.
                        hideLoader();
                        Integer errorCode = editUserResponse.getError().getErrorCode();
                        // error codes 1 and 18 mean the session token is no longer valid
                        if (errorCode.intValue() == 1 ||
                                errorCode.intValue() == 18){
                            dataManager.deleteAllData();
                            openActivityOnTokenExpire();
                        } else {
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                    }
                }, throwable -> {
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug", throwable.toString());
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                });
    }


    /**
     * Sends the sign-up-complete request the same way as the edit request: the event is built and
     * sent each time the connection opens, and the response decides the next screen. A successful
     * response sets the sign-up-complete flag and stores the user data, and a failed one clears
     * that flag.
     */
    private void sendSignUpCompleteToApi(UserDataBody body){

        showLoading();

        RequestResponseSocket signUpCompleteService = SocketClient.getSignUpCompleteService(
                getApplication(),
                getLifecycleRegistry()
        );

        ((SignUpCompleteService) signUpCompleteService.getRequestService())
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    SignUpCompleteEvent event = new SignUpCompleteEvent();
                    event.setBirthDate(body.getBirthDate());
                    event.setCity(body.getCity());
                    event.setName(body.getName());
                    return ((SignUpCompleteService)signUpCompleteService.getRequestService()).signUpComplete(event);
                })
                .filter(result -> result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(loginEventSent-> Logger.d("SignUpComplete sent!"),
                        throwable -> Logger.e("SignUpComplete failed", throwable));

        ((SignUpCompleteService) signUpCompleteService.getResponseService())
                .observeSignUpComplete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(tokenResponseBody -> {
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","event: " + tokenResponseBody.toString());
                    if (tokenResponseBody.getType().equals("Success")){
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","type: " + tokenResponseBody.getType());
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","documentId: " + tokenResponseBody.getDocumentId());
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","socketId: " + tokenResponseBody.getSocketId());

                        String userName = body.getName();
                        String userPhone = dataManager.getUserPhone();
                        String userCity = body.getCity();
                        String userBirthday = body.getBirthDate();
                        eu.lorvetro.nisgodrive.utils.Logger.d("userPhone", "get phone user data: " + dataManager.getUserPhone());
                        // The flag is set before the user data is stored and the card list is
                        // opened.
                        dataManager.setSignupComplete(true);
                        dataManager.setUserRest(userName, userPhone, userCity, userBirthday);
                        goToListCards();

                    } else {
                        eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug","error: " + tokenResponseBody.getError().toString());
                        hideLoader();
                        // Any non-success response clears the flag, including the expired-token
                        // case, where all data is then deleted.
                        dataManager.setSignupComplete(false);
                        Integer errorCode = tokenResponseBody.getError().getErrorCode();
                        // error codes 1 and 18 mean the session token is no longer valid
                        if (errorCode.intValue() == 1 ||
                                errorCode.intValue() == 18){
                            dataManager.deleteAllData();
                            openActivityOnTokenExpire();
                        } else {
                            onError(CommonUtils.getString(R.string.default_error));
                        }
                    }
                }, throwable -> {
                    eu.lorvetro.nisgodrive.utils.Logger.d("socketDebug",throwable.toString());
                    hideLoader();
                    onError(CommonUtils.getString(R.string.default_error));
                });
    }

    @Override
    @OnClick(R.id.userDataNextButton)
    public void sendData() {

        String userDate = userDataDate.getText().toString();
        // Unlike editData, this path checks only the age rule.
        if(!validateOlder(userDate)) onError(getResources()
                .getString(R.string.date_young_error));
        else {
            // Both send paths show the spinner only after the network check passes.
            if (NetworkUtils.networkCheck(UserDataActivity.this, userDataContainer)) {
                spinKitView.setVisibility(View.VISIBLE);
                String userName = userDataName.getText().toString();
                String userCity = userDataCity.getText().toString();

                UserDataBody body = new UserDataBody(
                        userName,
                        userDate,
                        userCity
                );

                sendSignUpCompleteToApi(body);
            }
        }

    }

    /**
     * Name and city edits re-check whether the next button can be enabled; the date field is
     * handled by its picker listener.
     */
    @OnTextChanged(R.id.userDataName)
    void nameTextChanged(CharSequence s) {

        goNextEnabled();

    }

    @OnTextChanged(R.id.userDataCity)
    void cityTextChanged(CharSequence s) {

        goNextEnabled();

    }

    /**
     * Keeps the next button's enabled state and its background, arrow and text colour in step with
     * whether all three fields are filled.
     */
    private void goNextEnabled() {

        if (areFieldsFilled()) {
            userDataNextButton.setEnabled(true);
            userDataNextButton.setBackgroundResource(R.drawable.button_blue_back);
            buttonArrow.setImageResource(R.drawable.button_arrow);
            buttonNextText.setTextColor(Color.WHITE);
        } else {
            userDataNextButton.setEnabled(false);
            userDataNextButton.setBackgroundResource(R.drawable.button_blue_disabled_back);
            buttonArrow.setImageResource(R.drawable.button_arrow_disabled);
            buttonNextText.setTextColor(ContextCompat.getColor(this, R.color.disabledWhite));
        }
    }

    /**
     * Only length is checked, so text made only of spaces counts as filled.
     */
    private boolean areFieldsFilled() {

        return (userDataName.getText().length() > 0
                && userDataDate.getText().length() > 0
                && userDataCity.getText().length() > 0);

    }

    private boolean validateDate(String date) {

        return true;
    }

    // the user has to be at least 17 years old
    private boolean validateOlder(String date) {

        boolean validate = true;
        SimpleDateFormat formater = new SimpleDateFormat("dd.MM.yyyy");

        Calendar born = Calendar.getInstance();
        Calendar present = Calendar.getInstance();

        try {
            born.setTime(formater.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int years = present.get(Calendar.YEAR) - born.get(Calendar.YEAR);

        if (present.get(Calendar.MONTH) < born.get(Calendar.MONTH)) {
            years--;
        } else if (present.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && present.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            years--;
        }
        eu.lorvetro.nisgodrive.utils.Logger.d("DATUM RODJENJA", "Godine: " + years);

        if (years < 17)
            validate = false;

        return validate;
    }

    /**
     * Turns both dates into yyyyMMdd integers and divides their difference by 10000, so the
     * month-and-day part decides whether the last year counts. If today's month-day is 0304 and
     * the birth month-day is 0305, exactly 17 years apart, the difference is 169999, which gives
     * 16.
     */
    public int calculateAge(Date birthday) {

        Date currentDate = Calendar.getInstance().getTime();

        DateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");

        int dateOfBirth = Integer.parseInt(simpleDateFormat.format(birthday));
        int currentDateNum = Integer.parseInt(simpleDateFormat.format(currentDate));
        int age = (currentDateNum - dateOfBirth) / 10000;

        return age;

    }

}
