/*
 * Shows and edits the signed-in user's profile. Name, city and birth date are edited in place and
 * saved through a socket request, email and phone open their own screens, and the photo comes from
 * the camera or the gallery. The fields are filled from the DataManager cache in onCreate and
 * again in onResume. Editing and deletion each open a socket service, send the request once the
 * connection opens, and handle the reply on the main thread, bound to the activity lifecycle.
 * UserDialog calls back into showLoader, deleteUser and showSuccessAndGoToLogOut, which ends the
 * session and redirects.
 */
package eu.lorvetro.nisgodrive.ui.profile.userProfile;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.github.ybq.android.spinkit.SpinKitView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tinder.scarlet.socketio.SocketIoEvent;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.editUserBody.EditProfileBody;
import eu.lorvetro.nisgodrive.data.models.UserProfile;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.DeleteUserService;
import eu.lorvetro.nisgodrive.data.refactored_services.EditUserService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.DeleteUserEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.EditUserEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.profile.userDialog.UserDialog;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Constants;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import javax.inject.Inject;

public class UserProfileActivity extends BaseActivity implements UserProfileMvpView {

  /**
   * Request codes passed to startActivityForResult and matched in onActivityResult, so a camera
   * result can be told apart from a gallery result.
   */
  protected static final int CAMERA_REQUEST = 0;
  protected static final int GALLERY_PICTURE = 1;

  @Inject
  UserProfilePresenter<UserProfileMvpView> presenter;

  @BindView(R.id.userProfileContainer)
  ConstraintLayout root;

  @BindView(R.id.backButton)
  ImageButton backButton;

  @BindView(R.id.spin_kit)
  SpinKitView spinKitView;

  @BindView(R.id.userProfileText)
  EditText userProfileText;

  @BindView(R.id.userProfileEmail)
  TextView userProfileEmail;

  @BindView(R.id.userProfilePhone)
  TextView userProfilePhone;

  @BindView(R.id.userProfileCity)
  EditText userProfileCity;

  @BindView(R.id.userProfileDate)
  EditText userProfileDate;

  @BindView(R.id.userProfileImage)
  CircleImageView userProfileImage;
  @BindView(R.id.userProfileProgressBar)
  ProgressBar userProfileProgressBar;

  @BindView(R.id.userProfileDeleteMeContainer)
  ConstraintLayout userProfileDeleteMeContainer;

  @BindView(R.id.editCityButton)
  ImageView editCityButton;

  @BindView(R.id.editNumberButton)
  ImageView editNumberButton;

  @BindView(R.id.editEmailButton)
  ImageView editEmailButton;

  @BindView(R.id.editDateButton)
  ImageView editDateButton;

  @Inject
  DataManager dataManager;

  /**
   * imgPath and file are set by getImageFile just before the camera starts and are read back in
   * onActivityResult. If file is still null when a camera result arrives, no image is loaded.
   */
  private String imgPath = "";
  private File file;
  private boolean editButtonsHidden = true;

  final RxPermissions rxPermissions = new RxPermissions( this );

  /**
   * Receives the date picked in the dialog opened from editDateButton, checks the age and saves
   * the profile.
   */
  private DatePickerDialog.OnDateSetListener mDateSetListener;

  public static Intent getStartIntent(Context context) {
    return new Intent(context, UserProfileActivity.class);
  }

  @Override
  protected void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.activity_user_profile );

    mDateSetListener = (view, year, month, day) -> {
      // DatePicker months are zero-based, so index 2 becomes 3 and is padded to "03". The day is
      // not padded, so day 5 gives "5.03." followed by the year, which the "dd.MM.yyyy" parser in
      // validateOlder still accepts.
      month = month + 1;
      String date = day + "." + (month < 10 ? "0" + month : month) + "." + year;
      if (validateDate(date)) {
        if (validateOlder(date)) {
          userProfileDate.setText(date);
          // The action is only passed along. onDoneAction saves because editText is userProfileDate,
          // whatever the action id.
          onDoneAction(userProfileDate, EditorInfo.IME_ACTION_DONE);
        } else {
          // An underage date is rejected, and the field keeps its previous text because setText
          // runs only when the check passes.
          onError(getResources().getString(R.string.date_young_error));
        }
      }
    };

    // Injection must run before binding and presenter.onAttach. All three must run before
    // getUserInformation, which reads the presenter's DataManager and writes into the bound views.
    getActivityComponent().inject( this );
    setUnBinder( ButterKnife.bind( this ) );
    presenter.onAttach( UserProfileActivity.this );
    getUserInformation();
    SocketClient.reinitScarlet("REINIT_USER");

    // The stored photo is loaded only after read-storage permission is granted. If permission is
    // refused, the image view is left unchanged.
    rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE)
            .subscribe(granted -> {
              if(granted) {
                setPhoto();
              } else {
                Logger.d("qrDebug", "read external storage not granted");
              }
            });

    editDateButton.setOnClickListener(view -> {
      // The picker opens on today's date. The Holo dialog theme and the transparent background
      // replace the default frame.
      Calendar cal = Calendar.getInstance();

      int year = cal.get(Calendar.YEAR);
      int month = cal.get(Calendar.MONTH);
      int day = cal.get(Calendar.DAY_OF_MONTH);

      DatePickerDialog dialog = new DatePickerDialog(UserProfileActivity.this,
              android.R.style.Theme_Holo_Light_Dialog_MinWidth,
              mDateSetListener,
              year,month,day);

      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

      // getButton returns the buttons only after show() has created them, so the recoloring has to
      // come after show().
      dialog.show();
      dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setBackgroundColor(getResources().getColor(R.color.global_gray));
      dialog.getButton(DatePickerDialog.BUTTON_NEGATIVE).setText(getResources().getString(R.string.dialog_cancel));
      dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setText(getResources().getString(R.string.dialog_ok));
      dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).setBackgroundColor(getResources().getColor(R.color.global_gray));

    });
  }

  private boolean validateDate(String date) {
    return true;
  }

  /**
   * Reads the locally cached profile, not the server. It runs in onCreate and in onResume, so
   * returning from another screen rereads the cache.
   */
  private void getUserInformation() {
    UserProfile userProfile = presenter.getDataManager().getUserProfile();
    userProfileText.setText( userProfile.getFullName() );
    userProfileEmail.setText( userProfile.getEmail() );
    userProfilePhone.setText( userProfile.getPhone() );


    userProfileCity.setText( userProfile.getCity() );

    userProfileDate.setText( userProfile.getBirthday() );
  }

  @OnClick(R.id.editCityButton)
  public void editCity() {
    userProfileCity.setEnabled(true);
    userProfileCity.setFocusable(true);
    userProfileCity.setFocusableInTouchMode(true);
    userProfileCity.requestFocus();
    userProfileCity.setSelection(userProfileCity.getText().length());

    showKeyboard();
  }

  @OnClick(R.id.userProfileEmail)
  public void editUserEmail() {
    // Pending presenter subscriptions are cleared before another screen takes over.
    presenter.clearDisposable();
    Intent i = CreateUserActivity.getStartIntent(UserProfileActivity.this);
    i.putExtra("type", "CREATE_USER_EDIT_MAIL");
    startActivity(i);
  }

  @OnClick(R.id.userProfilePhone)
  public void editUserPhone() {
    // Same as for email, but opening the phone-validation screen with its own type value.
    presenter.clearDisposable();
    Intent i = ValidatePhoneActivity.getStartIntent(UserProfileActivity.this);
    i.putExtra("type", "PHONE_PROFILE");
    startActivity(i);
  }

  /**
   * Loads the photo whose path was stored by onActivityResult or setImage. A missing file is only
   * logged, so a stale path leaves the image view unchanged.
   */
  private void setPhoto() {
    String photoPath = presenter.getDataManager().getPhotoPath();
    Uri photoUri = Uri.fromFile(new File(photoPath));

    if(photoUri.getPath() == null) {
      Logger.d("picDebug", "get path is null");
    } else {
      Logger.d("picDebug", "photoUri get path: " + photoUri.getPath());
      File file = new File(photoPath);
      if(file.exists()) {
        Picasso.get()
                .load(file)
                .fit()
                .centerCrop()
                .into(userProfileImage, new Callback() {
                  @Override
                  public void onSuccess() {

                  }

                  @Override
                  public void onError(Exception e) {
                    com.orhanobut.logger.Logger.d("Error setting photo");
                  }
                });
      } else {
        Logger.d("picDebug", "img file does not exists");
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Re-enables the delete row, which showSuccessAndGoToLogOut disables, and rereads the cached
    // profile.
    userProfileDeleteMeContainer.setEnabled(true);
    getUserInformation();
  }

  @OnClick(R.id.backButton)
  void back() {
    // Disabling the button stops a second tap from calling finish again while the activity closes.
    backButton.setEnabled(false);
    finish();
  }

  @Override
  @OnClick(R.id.userProfileDeleteMeContainer)
  public void deleteUserDialog() {
    // A click on the delete row opens the delete variant of the sheet; logOutDialog opens the
    // logout variant.
    new UserDialog(this, "delete").show();
  }

  @Override
  public void logOutDialog() {
    new UserDialog(this, "logout").show();
  }

  @OnClick(R.id.userProfileImage)
  void chooseAndSetImage() {
    startDialog();
  }

  /**
   * Offers the gallery on the negative button and the camera on the positive button.
   */
  private void startDialog() {
    AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
    myAlertDialog.setTitle(getResources().getString(R.string.photo_dialog_title));
    myAlertDialog.setMessage(getResources().getString(R.string.photo_dialog_message));
    myAlertDialog.setNegativeButton(getResources().getString(R.string.photo_dialog_gallery),(dialog, which) -> {
      // ACTION_PICK on the external images collection returns a content URI, which
      // onActivityResult handles under GALLERY_PICTURE.
      Intent pickImageIntent = new Intent (Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
      pickImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      pickImageIntent.setType("image/*");
      startActivityForResult(pickImageIntent, GALLERY_PICTURE);
    });
    myAlertDialog.setPositiveButton(getResources().getString(R.string.photo_dialog_camera),(dialog, which) -> {

      // Camera permission is asked at click time. When granted, the camera app writes into a new
      // temp file shared through FileProvider. The provider authority is the package name plus
      // ".fileprovider" and must match a provider declared for the app. If creating the file
      // throws an IOException, only the stack trace is printed and the camera does not open.
      rxPermissions.request(Manifest.permission.CAMERA)
              .subscribe(granted -> {
                if(granted) {
                  Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                  try {
                    File imgFile = getImageFile();
                    Logger.d("picDebug", "Package: " + getApplicationContext().getPackageName());

                    intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(UserProfileActivity.this, getApplicationContext().getPackageName() + ".fileprovider", imgFile));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivityForResult(intent, CAMERA_REQUEST);
                  } catch(IOException e) {
                    e.printStackTrace();
                  }
                } else {
                  Logger.d("qrDebug", "camera not granted");
                }
              });
    });

    // The buttons exist only after show(), so they are styled on the returned dialog. Both get a
    // transparent background and primary-colored text.
    AlertDialog alert = myAlertDialog.show();
    Button negativeButton = alert.getButton(DialogInterface.BUTTON_NEGATIVE);
    negativeButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    negativeButton.setTextColor(getResources().getColor(R.color.colorPrimary));

    Button positiveButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
    positiveButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    positiveButton.setTextColor(getResources().getColor(R.color.colorPrimary));
    positiveButton.setBackgroundColor(getResources().getColor(android.R.color.transparent));
  }

  /**
   * Butter Knife passes the IME action id. The date field saves on any action. Name, date and
   * city are always sent together.
   */
  @OnEditorAction({R.id.userProfileText, R.id.userProfileDate})
  void onDoneAction(EditText editText, int actionId) {
    // A save runs for the GO action from the name field, or for any action from the date field.
    // Other actions on the name field do nothing. City and date editing is locked before the
    // request is sent.
    if(actionId == EditorInfo.IME_ACTION_GO || (editText == userProfileDate)) {
      userProfileCity.setEnabled(false);
      userProfileCity.setFocusable(false);
      userProfileCity.setFocusableInTouchMode(false);

      userProfileDate.setEnabled(false);
      userProfileDate.setFocusable(false);
      userProfileDate.setFocusableInTouchMode(false);

      // Only a save from the name field closes the keyboard and clears focus.
      if (editText == userProfileText) {
        closeKeyboard();
        userProfileText.clearFocus();
      }

      // The date is always read from the field. A save from the name field therefore resends the
      // stored date, and it is blocked when that date fails the age check.
      String date = userProfileDate.getText().toString();
      if(validateDate(date)) {
        if(validateOlder(date)) {
          spinKitView.setVisibility(View.VISIBLE);
          String name = userProfileText.getText().toString();
          String city = userProfileCity.getText().toString();

          // Email and phone are left null in the body, so the edit event below carries null for
          // both.
          EditProfileBody body = new EditProfileBody(name, date, city, null , null);
          sendEditUserToAPI(body);
        } else {
          onError(getResources().getString(R.string.date_young_error));
        }
      } else {
        onError(getResources().getString(R.string.date_not_valid_error));
      }
    }
  }

  /**
   * toggleSoftInput flips the current keyboard state. showKeyboard and closeKeyboard therefore
   * each assume the keyboard is currently in the opposite state.
   */
  public void showKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
  }

  public void closeKeyboard() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.toggleSoftInput(InputMethodManager.HIDE_NOT_ALWAYS,0);
  }

  /**
   * Two subscriptions share one socket service. The request stream sends the edit once the
   * connection opens, and the response stream handles the server's reply. Both end with the
   * activity lifecycle through bindToLifecycle.
   */
  private void sendEditUserToAPI(EditProfileBody body) {

    showLoading();

    RequestResponseSocket editUserProfileService = SocketClient.getEditUserProfileService(getApplication(), getLifecycleRegistry());

    // Send the edit request once the socket connection is open
    ((EditUserService) editUserProfileService.getRequestService()).observeWebSocketEvent()
            .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
            .map(event -> {
              EditUserEvent editUserEvent = new EditUserEvent();
              editUserEvent.setBirthDate(body.getBirthDate());
              editUserEvent.setCity(body.getCity());
              editUserEvent.setEmail(body.getEmail());
              editUserEvent.setName(body.getName());
              editUserEvent.setPhone(body.getPhone());
              // editUser returns a boolean, and false values are filtered out. A send that returns
              // false therefore neither logs a success nor shows an error.
              return ((EditUserService) editUserProfileService.getRequestService()).editUser(editUserEvent);
            })
            .filter(sent -> sent)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(sent -> com.orhanobut.logger.Logger.d("EditUser sent!"),
                    error -> {
                      com.orhanobut.logger.Logger.e("EditUser failed", error);
                      spinKitView.setVisibility(View.INVISIBLE);
                      hideLoader();
                      onError(CommonUtils.getString(R.string.default_error));
                    });

    ((EditUserService) editUserProfileService.getResponseService()).observeEditUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(success -> {
              // The spinner is hidden for every reply, whether it succeeded or failed.
              spinKitView.setVisibility(View.INVISIBLE);
              Logger.d("socketDebug", "event: " + success.toString());

              if(success.getType().equals("Success")) {
                Logger.d("socketDebug", "type: " + success.getType());
                Logger.d("socketDebug", "documentId: " + success.getDocumentId());
                Logger.d("socketDebug", "socketId: " + success.getSocketId());

                // On success the local cache is updated from the body that was sent. The phone is
                // taken from the DataManager, because the body carries none.
                String name = body.getName();
                String phone = dataManager.getUserPhone();
                String city = body.getCity();
                String birthDate = body.getBirthDate();

                dataManager.setUserRest(name, phone, city, birthDate);
              } else {
                Logger.d("socketDebug", "error: " + success.getError().toString());
                hideLoader();

                Integer errorCode = success.getError().getErrorCode();
                // Error codes 1 and 18 call dataManager.deleteAllData and then
                // openActivityOnTokenExpire. Any other code only shows the generic error and
                // leaves the cache as it was.
                if (errorCode.intValue() != 1 && errorCode.intValue() != 18) {
                  onError(CommonUtils.getString(R.string.default_error));
                } else {
                  dataManager.deleteAllData();
                  openActivityOnTokenExpire();
                }
              }
            },
            error -> {
              spinKitView.setVisibility(View.INVISIBLE);
              Logger.d("socketDebug", error.toString());
              hideLoader();
              onError(CommonUtils.getString(R.string.default_error));
            });
  }

  /**
   * Parses dd.MM.yyyy and subtracts the birth year from the current year, removing one more year
   * when today's month and day come before the birth month and day. Example: today is the 10th,
   * the birthday is the 20th of the same month 18 years back, so 18 - 1 = 17, which passes. A
   * parse failure leaves birthDate at the current time, which gives age 0 and returns false.
   */
  private boolean validateOlder(String str) {
    SimpleDateFormat checker = new SimpleDateFormat("dd.MM.yyyy");

    Calendar birthDate = Calendar.getInstance();
    Calendar current = Calendar.getInstance();

    try {
      birthDate.setTime(checker.parse(str));
    } catch (ParseException e) {
      e.printStackTrace();
    }

    int age = current.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);
    if(current.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH) ||
            current.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH) && current.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)) {
      age--;
    }


    Logger.d("DATUM RODJENJA", "Godine: " + age);

    // 17 is the lowest accepted age; exactly 17 passes.
    if(age < 17) return false;

    return true;
  }

  /**
   * Formats both dates as yyyyMMdd integers and divides their difference by 10000, so the
   * month-and-day part counts only once this year's birthday has been reached. For example, a
   * difference of 239999 (one day short) gives 23, while 240000 gives 24.
   */
  public int calculateAge(Date dateOfBirth) {
    Date today = Calendar.getInstance().getTime();
    DateFormat df = new SimpleDateFormat("yyyyMMdd");

    int from = Integer.parseInt(df.format(dateOfBirth));
    int to = Integer.parseInt(df.format(today));

    //Returns age
    return (to-from)/10000;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    Logger.d("picDebug", "reqCode: " + requestCode);

    switch (requestCode) {
      // The camera photo is read from the temp file created by getImageFile, not from data. Its
      // path is stored as the profile photo before the image is loaded.
      case CAMERA_REQUEST:
        if (resultCode == Activity.RESULT_OK) {
          presenter.getDataManager().setPhotoPath(getImagePath());
          if (file != null) {
            Picasso.get()
                    .load(file)
                    .fit()
                    .centerCrop()
                    .into(userProfileImage);
          }
        }
        break;
      case GALLERY_PICTURE:
        if (resultCode == Activity.RESULT_OK) {
          setImage(data.getData());
        } else {
          // Cancelling the gallery shows a message, while cancelling the camera shows nothing.
          showMessage(getResources().getString(R.string.user_profile_no_image));
        }
        break;
    }
  }

  /**
   * The image is shown from the URI even when no file path can be resolved. Only a resolved path
   * is stored, and that stored path is what setPhoto loads later.
   */
  private void setImage(Uri sImage_URI) {

    String path = getRealPathFromUri(sImage_URI);
    if (path != null) {
      presenter.getDataManager().setPhotoPath(path);
    }

    if (sImage_URI != null) {
      Picasso.get()
              .load(sImage_URI)
              .fit()
              .centerCrop()
              .into(userProfileImage);
    }
  }

  /**
   * Ends the session for both delete and logout. It drops presenter subscriptions, disables the
   * delete row until onResume and clears the login flag. Only logout also removes the cards, the
   * loyalty card and the access token here.
   */
  @Override
  public void showSuccessAndGoToLogOut(String type) {
    presenter.clearDisposable();
    userProfileDeleteMeContainer.setEnabled(false);
    presenter.getDataManager().setUserLogin(false);
    // The socket base URL goes back to the configured one (the setting Constants reads) and the
    // client is rebuilt for the login flow before the redirect.
    Constants.SOCKET_BASE_URL = Constants.socketUrlSetting();
    SocketClient.reinitScarlet("REINIT_LOGIN");

    if (type.equals("delete")) {
      CommonUtils.showSuccessSnackBar(UserProfileActivity.this, getResources().getString(R.string.user_profile_delete_message), root);
    } else {
      dataManager.deleteAllCards();
      dataManager.deleteLoyaltyCard();
      dataManager.setAccessToken(null);
      CommonUtils.showSuccessSnackBar(UserProfileActivity.this, getResources().getString(R.string.user_profile_logout_message), root);
    }
    // The 1500 ms delay keeps the success snackbar on screen before openActivityOnTokenExpire
    // redirects.
    new Handler().postDelayed(UserProfileActivity.this::openActivityOnTokenExpire, 1500);
  }

  @Override
  public void showLoader() {
    userProfileProgressBar.setVisibility(View.VISIBLE);
  }

  @Override
  public void hideLoader() {
    userProfileProgressBar.setVisibility(View.INVISIBLE);
  }

  @Override
  public void deleteUser() {

    // Nothing is sent when networkCheck fails.
    if(NetworkUtils.networkCheck(UserProfileActivity.this, root)) {
      RequestResponseSocket deleteUserService = SocketClient.getDeleteUserService(getApplication(), getLifecycleRegistry());

      // Send the delete request once the socket connection is open
      ((DeleteUserService) deleteUserService.getRequestService()).observeWebSocketEvent()
              .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
              .map(event -> {
                // The delete event is sent with no fields set on it.
                DeleteUserEvent deleteUserEvent = new DeleteUserEvent();
                return ((DeleteUserService) deleteUserService.getRequestService()).deleteUser(deleteUserEvent);
              })
              .filter(sent -> sent)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindToLifecycle())
              .subscribe(sent -> com.orhanobut.logger.Logger.d("DeleteUser sent!"),
                      error -> com.orhanobut.logger.Logger.e("DeleteUser failed", error));

      ((DeleteUserService) deleteUserService.getResponseService()).observeDeleteUser()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .compose(bindToLifecycle())
              .subscribe(success -> {
                Logger.d("socketDebug", "event: " + success.toString());

                // On success the flow goes straight to showSuccessAndGoToLogOut("delete"), which
                // shows the deletion message and redirects. Error codes are handled the same way
                // as in sendEditUserToAPI.
                if(success.getType().equals("Success")) {
                  Logger.d("socketDebug", "type: " + success.getType());
                  Logger.d("socketDebug", "documentId: " + success.getDocumentId());
                  Logger.d("socketDebug", "socketId: " + success.getSocketId());

                  showSuccessAndGoToLogOut("delete");
                } else {
                  Logger.d("socketDebug", "error: " + success.getError().toString());
                  hideLoader();

                  Integer errorCode = success.getError().getErrorCode();
                  if (errorCode.intValue() != 1 && errorCode.intValue() != 18) {
                    onError(CommonUtils.getString(R.string.default_error));
                  } else {
                    dataManager.deleteAllData();
                    openActivityOnTokenExpire();
                  }
                }
              },
              error -> {
                com.orhanobut.logger.Logger.e("DeleteUser orderId not received, error: ", error);
                hideLoader();
                onError(CommonUtils.getString(R.string.default_error));
              });
    }
  }

  /**
   * Finds the file path behind a content URI through the MediaStore DATA column. It returns null
   * when the query gives no cursor, no rows or no such column, and the finally block closes any
   * cursor that was opened.
   */
  public String getRealPathFromUri(Uri imageUri) {
    Cursor cursor = null;
    try {
      String[] proj = { MediaStore.Images.Media.DATA };
      cursor = getContentResolver().query(imageUri,  proj, null, null, null);
      if (cursor == null || !cursor.moveToFirst()) {
        return null;
      }
      int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
      return column_index < 0 ? null : cursor.getString(column_index);
    } finally {
      if (cursor != null) {
        cursor.close();
      }
    }
  }

  /**
   * Creates an empty .png file in the default temp directory, named from the current milliseconds
   * plus the random characters createTempFile adds. It records the file in file and imgPath for
   * onActivityResult.
   */
  public File getImageFile() throws IOException {
    String imageFileName = "image_" + new Date().getTime();
    file = File.createTempFile(imageFileName, ".png");
    imgPath = file.getAbsolutePath();
    return file;
  }

  public String getImagePath() {
    return imgPath;
  }

  private static int exifToDegrees(int exifOrientation) {
    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
      return 90;
    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
      return 180;
    } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
      return 270;
    }
    return 0;
  }
}
