/*
 * Lets the user fill in name, birthday and city, prefilled from the spUserName, spUserBirthday and
 * spUserCity preference keys, and send them as an EditProfileBody. Text watchers, editor actions
 * and click listeners call back into the activity by index. updateSubmitButton enables submit only
 * when all three fields hold text. submitProfile sends the body through a request socket bound to
 * "signUpComplete" while listening on one bound to "response". The view model's submitHolder and
 * errorHolder LiveData feed UserDataObserver, and back press goes to confirmExit instead of
 * closing.
 */
package eu.lorvetro.nisgodrive.activities;

import W6.h_2;

import actions.ExitDialogListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import b5.k_2;

import base.BaseActivity;

import bindings.UserDataBinding;

import callbacks.ErrorCallback;
import callbacks.SubmitCallback;

import config.SchedulerHolder;
import config.ServiceConfig;

import connection.SocketLifecycle;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dialogs.ConfirmationDialog;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.dto.editUserBody.EditProfileBody;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.q_2;

import handlers.ErrorHandler;

import helpers.ViewModelProviderFactory;

import l7.c_2;

import listeners.ActivityCallback;
import listeners.DialogCancelListener;
import listeners.FormFocusListener;
import listeners.FormTextWatcher;
import listeners.UserDataClickListener;
import listeners.UserDataEditorListener;
import listeners.UserDataObserver;

import network.SocketHelper;

import s6.b_2;

import services.UserSignUpService;

import socket.SocketConfig;

import storage.PreferencesHelper;

import utils.KeyboardHelper;

import viewmodels.ConstantFactory;
import viewmodels.SubmitRequest;
import viewmodels.UserDataViewModel;

public class UserDataActivity extends BaseActivity implements b_2 {
    public k_2 savedStateHolder;
    /**
     * Volatile, so the reference published inside the lock in componentManager() is seen fully
     * built by threads that read it without locking.
     */
    public volatile q6.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public UserDataBinding binding;
    public UserDataViewModel viewModel;
    public FormFocusListener formBinding;
    /**
     * Read in onCreate but never assigned in this class, so it has to be set before onCreate runs.
     */
    public PreferencesHelper preferences;

    public UserDataActivity() {
        addOnContextAvailableListener(new ActivityCallback(this, 8));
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
        // Double-checked locking: the outer test avoids the lock after creation, and the inner one
        // keeps two racing threads from both building a manager.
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
        // When the application does not implement b_2, savedStateHolder stays null, which
        // onDestroy tolerates.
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
        viewModel = new ViewModelProvider(this).get(UserDataViewModel.class);

        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_user_data, null, false);
        setContentView(binding.getRoot());

        // Pre-fills the form from the saved profile values; each cast expects the stored value
        // under that key to be a CharSequence.
        binding.nameInput.setText((CharSequence) preferences.get("", "spUserName"));
        binding.birthdayInput.setText((CharSequence) preferences.get("", "spUserBirthday"));
        binding.cityInput.setText((CharSequence) preferences.get("", "spUserCity"));

        binding.submitButton.setVisibility(View.VISIBLE);
        // The UserDataClickListener indexes 0, 1 and 2 pick the action for the birthday field, the
        // submit button and the toolbar back button.
        binding.birthdayInput.setOnClickListener(new UserDataClickListener(this, 0));
        binding.nameInput.setOnEditorActionListener(new UserDataEditorListener(this, 0));
        // Kept in a field rather than attached to a view here.
        formBinding = new FormFocusListener(this, 0);
        binding.submitButton.setOnClickListener(new UserDataClickListener(this, 1));
        binding.nameInput.addTextChangedListener(new FormTextWatcher(this, 0));
        binding.cityInput.addTextChangedListener(new FormTextWatcher(this, 1));
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new UserDataClickListener(this, 2));
        // Index 0 handles submitHolder updates and index 1 handles errorHolder updates.
        viewModel.submitHolder.observe(this, new UserDataObserver(this, 0));
        viewModel.errorHolder.observe(this, new UserDataObserver(this, 1));
        binding.cityInput.setOnEditorActionListener(new UserDataEditorListener(this, 1));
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
    public final void onBackPressed() {
        // Back always asks for confirmation rather than finishing the activity.
        confirmExit();
    }

    public final void submitProfile() {
        // Hides the keyboard, then shows progress and disables submit so a second tap cannot send
        // another body while this one runs; nothing in this method turns the button back on.
        KeyboardHelper.hideKeyboard(this);

        binding.progress.setVisibility(View.VISIBLE);
        binding.submitButton.setEnabled(false);

        String userName = binding.nameInput.getText().toString();
        String city = binding.cityInput.getText().toString();
        String birthday = binding.birthdayInput.getText().toString();

        // The last two constructor arguments are left null on this screen.
        EditProfileBody body = new EditProfileBody(userName, birthday, city, null, null);

        // sends the data over the socket and listens for the answer
        UserDataViewModel model = viewModel;
        // The lifecycle is created once per view model, with 0L and the default scheduler, and is
        // reused by later submits.
        if (model.socketLifecycle == null) {
            (model.socketLifecycle = new SocketLifecycle(0L)).update(SchedulerHolder.DEFAULT);
        }
        SocketLifecycle lifecycle = model.socketLifecycle;
        ServiceConfig config = SocketHelper.createConfig(model.socketOptions);
        // Both services share the same lifecycle and config: the first is bound to the
        // "signUpComplete" event for sending, and the second to "response" for the answer.
        RequestResponseSocket socket = new RequestResponseSocket<>(
                (UserSignUpService) ViewModelProviderFactory.createService(new SocketConfig("signUpComplete", 4),
                        SocketHelper.wrapLifecycle(lifecycle), config, UserSignUpService.class),
                (UserSignUpService) ViewModelProviderFactory.createService(new SocketConfig("response", 4),
                        SocketHelper.wrapLifecycle(lifecycle), config, UserSignUpService.class));
        W6.b_2 request = ((UserSignUpService) socket.getRequestService()).request();
        ConstantFactory firstMapper = new ConstantFactory(27);
        // The request is mapped by ConstantFactory 27, then SubmitRequest in mode 0 sends the body
        // over the socket, then ConstantFactory 28 maps the result.
        q_2 mapped = new q_2(request, firstMapper, 0);
        SubmitRequest submitRequest = new SubmitRequest(body, socket, 0);
        q_2 submitted = new q_2(mapped, submitRequest, 1);
        ConstantFactory secondMapper = new ConstantFactory(28);
        W6.b_2 result = new q_2(submitted, secondMapper, 0);
        h_2 scheduler = r7.e_2.b;
        // l and i are both given the same scheduler.
        W6.b_2 scheduled = result.l(scheduler).i(scheduler);
        ErrorHandler resultHandler = new ErrorHandler(22);
        ErrorHandler errorHandler = new ErrorHandler(23);
        // The outcome of the sending chain goes only to the two ErrorHandler instances; the answer
        // arrives on the separate response subscription below.
        scheduled.j(new c_2(resultHandler, errorHandler));
        W6.b_2 responses = ((UserSignUpService) socket.getResponseService()).response().l(scheduler).i(scheduler);
        SubmitCallback submitCallback = new SubmitCallback(model, 21, body);
        ErrorCallback errorCallback = new ErrorCallback(19, model);
        // SubmitCallback receives the view model and the same body, and ErrorCallback receives the
        // view model, so both outcomes of the response stream reach the view model.
        responses.j(new c_2(submitCallback, errorCallback));
    }

    public final void updateSubmitButton() {
        // Example: name "Ana", birthday empty and city "Niš" give lengths 3, 0 and 3, so the
        // button stays disabled; a single space counts as text.
        if (binding.nameInput.getText().length() > 0 &&
            binding.birthdayInput.getText().length() > 0 &&
            binding.cityInput.getText().length() > 0) {

            binding.submitButton.setEnabled(true);
        } else {
            binding.submitButton.setEnabled(false);
        }
    }

    public final void confirmExit() {
        ExitDialogListener exitListener = new ExitDialogListener(7, this);
        ConfirmationDialog dialog;
        String title, positive, negative, message;

        // The positive button carries the back label and the negative one the exit label;
        // ExitDialogListener with index 7 is attached as the exit listener.
        title = getString(R.string.title_exit);
        negative = getString(R.string.exit);
        message = getString(R.string.data_submit_exit);
        positive = getString(R.string.back);

        dialog = new ConfirmationDialog(this, title, message, positive, negative);
        dialog.exitListener = exitListener;
        // The cancel listener is built around the dialog itself.
        dialog.cancelListener = new DialogCancelListener(dialog);
        dialog.show();
    }
}
