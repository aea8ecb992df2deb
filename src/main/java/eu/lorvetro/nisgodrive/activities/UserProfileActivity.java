/*
 * Profile screen that shows the stored user details, lets the user edit name, city and birthday,
 * and manages the profile photo. Fields are loaded from preferences in onCreate and again on every
 * onResume. Editor actions lead to onEditorDone, which locks the city and birthday fields and
 * checks the birthday with isAdult. It then either sends an EditProfileBody over the profile
 * socket or unlocks the fields and shows an error. Photo choices come back through
 * onActivityResult, which stores a path under spUserPhoto and loads it with Picasso, while six
 * view-model LiveData holders drive UserProfileObserver.
 */
package eu.lorvetro.nisgodrive.activities;

import B3.D_2;

import V0.p_2;

import W6.h_2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import b5.k_2;

import base.BaseActivity;

import bindings.UserProfileBinding;

import callbacks.SubmitCallback;

import com.squareup.picasso.Picasso;

import config.SchedulerHolder;

import connection.SocketLifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.dto.editUserBody.EditProfileBody;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.q_2;

import handlers.ErrorHandler;

import images.ImageCallback;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import l7.c_2;

import listeners.ActivityCallback;
import listeners.DelayedRunnable;
import listeners.FormFocusListener;
import listeners.PermissionCallback;
import listeners.UserProfileClickListener;
import listeners.UserProfileEditorListener;
import listeners.UserProfileObserver;

import network.SocketHelper;

import s6.b_2;

import services.ProfileService;

import storage.PreferencesHelper;

import ui.SnackbarHelper;

import utils.Logger;

import viewmodels.ConstantFactory;
import viewmodels.ResultMapper;
import viewmodels.SubmitRequest;
import viewmodels.UpdateErrorHandler;
import viewmodels.UserProfileViewModel;

public class UserProfileActivity extends BaseActivity implements b_2 {
    public k_2 savedStateHolder;
    /**
     * Volatile, so threads reading without the lock in componentManager() see the instance fully
     * constructed.
     */
    public volatile q6.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public UserProfileBinding binding;
    public UserProfileViewModel viewModel;
    public FormFocusListener formBinding;
    /**
     * Read in onCreate and several other methods but never assigned in this class, so it must be
     * set before onCreate runs.
     */
    public PreferencesHelper preferences;
    /**
     * onActivityResult stores this string under spUserPhoto when request code 0 returns OK.
     */
    public String birthdayFormat = "";
    /**
     * Loaded into the photo view when request code 0 returns OK; skipped when null.
     */
    public File photoFile;
    /**
     * Final, so it is built in the constructor and is ready when onCreate asks it for the
     * permission request.
     */
    public final R5.b_2 photoPicker;

    public UserProfileActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 9));
        R5.b_2 permissions = new R5.b_2();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        permissions.a = new p_2(permissions, supportFragmentManager);
        photoPicker = permissions;
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // lazily creates the component manager under a lock
    public final q6.b_2 componentManager() {
        // Double-checked locking: the unlocked test is the fast path, and the locked one stops two
        // threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    // hands the creation extras to the saved state holder
    public final void baseOnCreate(Bundle bundle) {
        super.onCreate(bundle);
        // If the application does not implement b_2, savedStateHolder stays null, which onDestroy
        // checks for.
        if (getApplication() instanceof b_2) {
            savedStateHolder = componentManager().c();
            if (savedStateHolder.o()) {
                savedStateHolder.p = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        baseOnCreate(savedInstanceState);

        // init view model
        viewModel =
                new ViewModelProvider(this).get(UserProfileViewModel.class);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_profile, null, false);
        setContentView(binding.getRoot());

        formBinding = new FormFocusListener(this, 1);

        // Fills the form now; onResume fills it again, so at first start the preferences are read
        // twice.
        loadProfileFields();

        // READ_EXTERNAL_STORAGE permission
        String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
        // Asks photoPicker for the READ_EXTERNAL_STORAGE request; subscribing with g sends its
        // result to PermissionCallback index 0 and failures to c7.a_2.e.
        W6.d_2 permissionRequest = photoPicker.a(permissions);
        PermissionCallback permission = new PermissionCallback(UserProfileActivity.this, 0);
        D_2 errorConsumer = c7.a_2.e;
        permissionRequest.g(new e7.f_2(permission, errorConsumer));

        binding.photoChangeButton.setOnClickListener(new UserProfileClickListener(this, 1));
        // Observer indexes 0 to 5 pair with the photo, birthday, email, city, phone and delete
        // holders in that order.
        viewModel.photoHolder.observe(this, new UserProfileObserver(this, 0));
        viewModel.birthdayHolder.observe(this, new UserProfileObserver(this, 1));
        viewModel.emailHolder.observe(this, new UserProfileObserver(this, 2));
        viewModel.cityHolder.observe(this, new UserProfileObserver(this, 3));
        viewModel.phoneHolder.observe(this, new UserProfileObserver(this, 4));
        viewModel.deleteHolder.observe(this, new UserProfileObserver(this, 5));

        // UserProfileClickListener indexes 0 to 7 select the action for each button, the toolbar
        // back button and the photo view.
        binding.cameraButton.setOnClickListener(new UserProfileClickListener(this, 2));
        binding.galleryButton.setOnClickListener(new UserProfileClickListener(this, 3));
        binding.removePhotoButton.setOnClickListener(new UserProfileClickListener(this, 4));
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new UserProfileClickListener(this, 5));
        binding.submitButton.setOnClickListener(new UserProfileClickListener(this, 6));
        binding.photoView.setOnClickListener(new UserProfileClickListener(this, 7));
        // The name field uses editor listener index 1 and the city field index 0.
        binding.nameInput.setOnEditorActionListener(new UserProfileEditorListener(this, 1));
        binding.cityInput.setOnEditorActionListener(new UserProfileEditorListener(this, 0));
        binding.cancelButton.setOnClickListener(new UserProfileClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        k_2 holder = savedStateHolder;
        if (holder != null) {
            holder.p = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Re-enables submit on every return to the screen, including after showDeleteMessage
        // disabled it.
        binding.submitButton.setEnabled(true);
        loadProfileFields();
    }

    public final void loadProfileFields() {
        // Each read passes "" along with the key and casts the result to String.
        String name = (String) preferences.get("", "spUserName");
        String email = (String) preferences.get("", "spUserEmail");
        String phone_number = (String) preferences.get("", "spUserPhone");
        String city = (String) preferences.get("", "spUserCity");
        String birthday = (String) preferences.get("", "spUserBirthday");

        binding.nameInput.setText(name);
        binding.emailInput.setText(email);
        binding.phoneInput.setText(phone_number);
        binding.cityInput.setText(city);
        binding.birthdayInput.setText(birthday);
    }

    public static boolean isAdult(String birthday) {
        // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
        // next month instead of failing.
        DateFormat formatter = new SimpleDateFormat("dd.MM.yyyy");

        Calendar today = Calendar.getInstance();
        Calendar birthDate = Calendar.getInstance();
        try {
            birthDate.setTime(formatter.parse(birthday));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Counts whole years, subtracting one while this year's birthday is still ahead. Example:
        // born on day 20 of a month and checked on day 10 of that month 17 years later gives 17 -
        // 1 = 16, so false; from day 20 on it stays 17, so true.
        int diff = today.get(Calendar.YEAR) - birthDate.get(Calendar.YEAR);

        if (today.get(Calendar.MONTH) < birthDate.get(Calendar.MONTH)) {
            diff--;

        } else if (today.get(Calendar.MONTH) == birthDate.get(Calendar.MONTH) && today.get(Calendar.DAY_OF_MONTH) < birthDate.get(Calendar.DAY_OF_MONTH)) {
            diff--;
        }
        Logger.log("DATUM RODJENJA");
        // True for 17 or more full years.
        return diff >= 17;
    }

    public final void onEditorDone(TextView v, int action) {
        // The birthday field proceeds on any action; other fields proceed only on IME_ACTION_DONE.
        if (action == EditorInfo.IME_ACTION_DONE || v == binding.birthdayInput) {
            // City and birthday stay locked while the request runs; only the underage branch below
            // unlocks them.
            binding.cityInput.setEnabled(false);
            binding.cityInput.setFocusable(false);
            binding.cityInput.setFocusableInTouchMode(false);
            binding.birthdayInput.setEnabled(false);
            binding.birthdayInput.setFocusable(false);
            binding.birthdayInput.setFocusableInTouchMode(false);

            if (v == binding.nameInput) {
                // For the name field, toggles the soft keyboard and clears that field's focus.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                binding.nameInput.clearFocus();
            }

            String birthday = binding.birthdayInput.getText().toString();

            if (isAdult(birthday)) {
                binding.progress.setVisibility(View.VISIBLE);

                String userName = binding.nameInput.getText().toString();
                String city = binding.cityInput.getText().toString();

                EditProfileBody body = new EditProfileBody(userName, birthday, city, null, null);

                binding.progress.setVisibility(View.VISIBLE);

                // sends the data over the socket and listens for the answer
                UserProfileViewModel model = viewModel;
                // The lifecycle is created once per view model, with 0L and the default scheduler,
                // and then reused.
                if (model.socketLifecycle == null) {
                    (model.socketLifecycle = new SocketLifecycle(0L)).update(SchedulerHolder.DEFAULT);
                }
                // Request and response services both come from one helper call built on the view
                // model's options and lifecycle.
                RequestResponseSocket socket = SocketHelper.createProfileSocket(model.socketOptions, model.socketLifecycle);
                W6.b_2 request = ((ProfileService) socket.getRequestService()).request();
                ConstantFactory firstMapper = new ConstantFactory(29);
                // The request is mapped by ConstantFactory 29, then SubmitRequest in mode 1 sends
                // the body, then ResultMapper 0 maps the reply.
                q_2 mapped = new q_2(request, firstMapper, 0);
                SubmitRequest submitRequest = new SubmitRequest(body, socket, 1);
                q_2 submitted = new q_2(mapped, submitRequest, 1);
                ResultMapper resultMapper = new ResultMapper(0);
                W6.b_2 result = new q_2(submitted, resultMapper, 0);
                h_2 scheduler = r7.e_2.b;
                // l and i both receive the same scheduler.
                W6.b_2 scheduled = result.l(scheduler).i(scheduler);
                ErrorHandler resultHandler = new ErrorHandler(22);
                ErrorHandler errorHandler = new ErrorHandler(23);
                // The sending chain's outcome goes to the two ErrorHandler instances; the view
                // model hears the answer through the response subscription below, via
                // SubmitCallback 22 with the body and UpdateErrorHandler.
                scheduled.j(new c_2(resultHandler, errorHandler));
                W6.b_2 responses = ((ProfileService) socket.getResponseService()).response().l(scheduler).i(scheduler);
                SubmitCallback submitCallback = new SubmitCallback(model, 22, body);
                UpdateErrorHandler updateErrorHandler = new UpdateErrorHandler(model, 0);
                responses.j(new c_2(submitCallback, updateErrorHandler));

            } else {
                binding.cityInput.setEnabled(true);
                binding.cityInput.setFocusable(true);
                binding.cityInput.setFocusableInTouchMode(true);
                binding.birthdayInput.setEnabled(true);
                binding.birthdayInput.setFocusable(true);
                binding.birthdayInput.setFocusableInTouchMode(true);
                // Unlocks the fields so the user can correct the birthday, then shows the birthday
                // error.
                showError(getResources().getString(R.string.profile_birthday_error));
            }
        }
    }

    public final void showProfilePhoto() {
        String profilePhoto = (String) preferences.get("", "spUserPhoto");

        // Uri.fromFile turns the stored path into a file URI; the photo is loaded only if that
        // file exists, and otherwise the case is just logged.
        Uri uri = Uri.fromFile(new File(profilePhoto));
        if (uri.getPath() == null) {
            Logger.log("picDebug");
        } else {
            uri.getPath();
            Logger.log("picDebug");
            File file = new File(profilePhoto);

            if (file.exists()) {
                // fit() and centerCrop() scale the image to fill the view's measured bounds and
                // crop the overflow; ImageCallback 9 receives the load outcome.
                Picasso.get().load(file).fit().centerCrop().into(binding.photoView, new ImageCallback(9));
            } else {
                Logger.log("picDebug");
            }
        }
    }

    public final void showDeleteMessage(String delete) {
        binding.submitButton.setEnabled(false);
        // An exact match on "delete" picks the delete text; any other value shows the
        // cancel-delete text.
        if (delete.equals("delete")) {
            SnackbarHelper.show(this, getResources().getString(R.string.profile_delete), binding.snackbarAnchor);
        } else {
            SnackbarHelper.show(this, getResources().getString(R.string.cancel_delete), binding.snackbarAnchor);
        }

        // Handler() binds to the calling thread's looper; after 1500 ms, DelayedRunnable index 1
        // runs with this activity.
        new Handler().postDelayed(new DelayedRunnable(1, this), 1500L);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Logger.log("picDebug");

        Uri uri;
        Cursor cursor = null;

        // Code 0 uses the photoFile set before launch, and code 1 uses the content URI in the
        // returned intent; any other code does nothing here.
        switch (requestCode) {
            case 0:
                // A non-OK result for code 0 changes nothing and shows no message.
                if (resultCode == RESULT_OK) {
                    // Stores birthdayFormat's value as the photo path, then shows photoFile
                    // directly instead of going through showProfilePhoto.
                    preferences.put(birthdayFormat, "spUserPhoto");

                    if (photoFile != null) {
                        Picasso.get().load(photoFile).fit().centerCrop().into(binding.photoView);
                    }
                }
                break;
            case 1:
                if (resultCode == RESULT_OK) {
                    uri = data.getData();

                    try {
                        String[] filePathColumn = {MediaStore.Images.Media.DATA};
                        // Queries the MediaStore DATA column for the returned URI to get a file
                        // path.
                        cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                        // getColumnIndexOrThrow throws IllegalArgumentException when the column is
                        // missing; the catch then shows the no-image message.
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        String path = cursor.getString(columnIndex);

                        preferences.put(path, "spUserPhoto");
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                        showMessage(getResources().getString(R.string.no_image_selected));
                    } finally {
                        // Closes the cursor whether or not the lookup threw.
                        if (cursor != null) {
                            cursor.close();
                        }
                    }

                    // Also runs after the catch, so it then shows whatever path was stored before.
                    showProfilePhoto();
                } else {
                    // A cancelled pick shows the no-image message.
                    showMessage(getResources().getString(R.string.no_image_selected));
                }
                break;
        }
    }
}
