package eu.lorvetro.nisgodrive.activities;

import base.BaseActivity;

import consumers.RequestConsumer;

import databinding.EmailManagementBinding;

import helpers.ViewModelUtils;

import injection.InjectionListener;

import input.EditorActionListener;
import input.InputTextWatcher;

import listeners.EmailManagementClickListener;
import listeners.EmailManagementObserver;

import models.SocketMessage;

import network.SocketHelper;

import prefs.PreferencesManager;

import services.EmailChangeService;
import services.EmailLoginService;

import session.SocketSession;

import ui.MessageHelper;

import utils.KeyboardUtils;
import utils.NetworkUtils;

import viewmodels.EmailManagementViewModel;
import viewmodels.EmailResponseConsumer;
import viewmodels.SendRequestFunction;
import viewmodels.SocketFunction;

import T5.d_2;
import T5.j_2;

import W6.h_2;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;

import b5.k_2;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.q_2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import l7.c_2;

import s6.b_2;

/**
 * Screen for entering an email. The "activityFrom" extra picks the flow: "LogInActivity" sends a
 * login-by-email request, "UserProfileActivity" sends an email change.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class EmailManagementActivity extends BaseActivity implements b_2 {

    public volatile q6.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public EmailManagementBinding binding;
    public EmailManagementViewModel viewModel;
    public k_2 extrasHolder;
    public String sourceActivity;
    public PreferencesManager preferences;

    public EmailManagementActivity() {
        // Added in the constructor so the listener is registered before onCreate dispatches
        // context-available callbacks.
        addOnContextAvailableListener(new InjectionListener(this, 15));
    }

    // Double-checked locking creates at most one manager. The volatile field lets other threads
    // see it fully built.
    public final q6.b_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    // Calls super.onCreate, so onCreate must call this before any other setup. When the
    // application is not a b_2, extrasHolder stays null, which is why onDestroy checks it.
    public final void initInjection(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getApplication() instanceof b_2) {
            q6.b_2 md = getComponentManager();
            extrasHolder = md.c();
            if (extrasHolder.o()) {
                extrasHolder.p = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    public final void submitEmail() {
        KeyboardUtils.hide(EmailManagementActivity.this);
        String email = binding.emailInput.getText().toString();
        String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern mPattern = Pattern.compile(emailPattern);
        Matcher mMatcher = mPattern.matcher(email);
        if (!mMatcher.matches()) {
            MessageHelper.show(EmailManagementActivity.this, //
                getResources().getString(2131821200) //
                , binding.contentLayout);
        } else {
            if (NetworkUtils.isConnected(EmailManagementActivity.this, binding.contentLayout)) {
                String email_id = binding.emailInput.getText().toString();
                // Disabling the button while the request runs stops a second tap from starting
                // another request.
                binding.progressBar.setVisibility(View.VISIBLE);
                disableSubmitButton();

                String source = sourceActivity;
                j_2 SCHEDULERS = j_2.b;
                // sourceActivity must be non-null here, because a switch on a null String throws
                // NullPointerException. Any value other than the two cases sends nothing.
                switch (source) {
                    case "LogInActivity":
                        // Only the login flow stores the typed email, and it does so before the
                        // request is sent.
                        preferences.put(email_id, "parameterEmail");
                        // The session is created once and kept on the view model, so later submits
                        // reuse it.
                        if (viewModel.socketSession == null) {
                            viewModel.socketSession = new SocketSession(0L);
                            viewModel.socketSession.configure(SCHEDULERS);
                        }
                        RequestResponseSocket finalRequestResponseSocket = SocketHelper.loginEmailSocket(viewModel.context, viewModel.socketSession);
                        W6.b_2<SocketMessage> loginRequests = ((EmailLoginService) finalRequestResponseSocket.getRequestService()).requests();
                        // Request pipeline in order: map the request stream, send it with the
                        // typed email, then map the result.
                        q_2 loginMapped = new q_2(loginRequests, new SocketFunction(24), 0);
                        q_2 loginSent = new q_2(loginMapped, new SendRequestFunction(email_id, finalRequestResponseSocket, 10), 1);
                        W6.b_2 loginHandled = new q_2(loginSent, new SocketFunction(25), 0);
                        h_2 loginScheduler = r7.e_2.b;
                        // Both request and response streams subscribe and observe on the same
                        // scheduler. Responses go to the view model, where the observers
                        // registered in onCreate react.
                        loginHandled
                                .l(loginScheduler)
                                .i(loginScheduler)
                                .j(new c_2(new RequestConsumer(22), new RequestConsumer(23)));

                        ((EmailLoginService) finalRequestResponseSocket.getResponseService()).responses()
                                .l(loginScheduler)
                                .i(loginScheduler)
                                .j(new c_2(new EmailResponseConsumer(viewModel, 0), new EmailResponseConsumer(viewModel, 1)));
                        break;
                    // The change flow uses a different socket and response consumers, and leaves
                    // the stored "parameterEmail" untouched.
                    case "UserProfileActivity":
                        if (viewModel.socketSession == null) {
                            viewModel.socketSession = new SocketSession(0L);
                            viewModel.socketSession.configure(SCHEDULERS);
                        }
                        RequestResponseSocket request = SocketHelper.changeEmailSocket(viewModel.context, viewModel.socketSession);
                        W6.b_2<SocketMessage> changeRequests = ((EmailChangeService) request.getRequestService()).requests();
                        q_2 changeMapped = new q_2(changeRequests, new SocketFunction(26), 0);
                        q_2 changeSent = new q_2(changeMapped, new SendRequestFunction(email_id, request, 11), 1);
                        W6.b_2 changeHandled = new q_2(changeSent, new SocketFunction(27), 0);
                        h_2 changeScheduler = r7.e_2.b;
                        changeHandled
                                .l(changeScheduler)
                                .i(changeScheduler)
                                .j(new c_2(new RequestConsumer(22), new RequestConsumer(23)));
                        ((EmailChangeService) request.getResponseService()).responses()
                                .l(changeScheduler)
                                .i(changeScheduler)
                                .j(new c_2(new EmailResponseConsumer(viewModel, 2), new EmailResponseConsumer(viewModel, 3)));
                        break;
                }
            }
        }
    }

    // Enabled state, background, icon and text color are switched together so the button always
    // looks like its state.
    public final void disableSubmitButton() {
        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackgroundResource(2131165331);
        binding.submitIcon.setImageResource(2131165328);
        binding.submitText.setTextColor(D.b_2.a(EmailManagementActivity.this, 2131034231));

    }

    public final void enableSubmitButton() {
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackgroundResource(2131165329);
        binding.submitIcon.setImageResource(2131165327);
        binding.submitText.setTextColor(Color.WHITE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initInjection(savedInstanceState);

        // Created after injection so the view model goes through the wrapped factory above.
        viewModel = new ViewModelProvider(this).get(EmailManagementViewModel.class);

        binding = (EmailManagementBinding) V.b_2.a(getLayoutInflater(), 2131492906, null);
        setContentView(binding.r);

        //Functionality for toolbar back button
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new EmailManagementClickListener(this, 0));

        // Submit starts disabled. The text watcher and onResume enable it once there is text.
        disableSubmitButton();

        //Functionality to enable disable submit button
        binding.emailInput.addTextChangedListener(new InputTextWatcher(9, this));

        //Functionality for enter key on soft keyboard
        binding.emailInput.setOnEditorActionListener(new EditorActionListener(6, this));

        //Checking source of activity and set data
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Whenever extras are passed, "activityFrom" must be among them, since a null value
            // fails on the next line.
            sourceActivity = getIntent().getExtras().getString("activityFrom");
            if (sourceActivity.equalsIgnoreCase("LogInActivity")) {
                binding.emailInput.setText((CharSequence) preferences.get("", "spUserEmail"));
            }
        }
        // Case-sensitive, unlike the check above. Without extras, sourceActivity stays null and
        // the profile texts are shown.
        if (!"LogInActivity".equals(sourceActivity)) {
            binding.headerText.setText(getResources().getString(2131820677));
            binding.descriptionText.setText(getResources().getString(2131820675));
        }
        ViewModelUtils.bindFooter(getApplicationContext(), binding.footerView);

        //Functionality to submit email
        binding.submitButton.setOnClickListener(new EmailManagementClickListener(this, 1));

        viewModel.responseState.e(this, new EmailManagementObserver(this, 2));
        viewModel.failureMessage.e(this, new EmailManagementObserver(this, 3));
        viewModel.emailError.e(this, new EmailManagementObserver(this, 4));
        viewModel.errorMessage.e(this, new EmailManagementObserver(this, 5));
        viewModel.networkError.e(this, new EmailManagementObserver(this, 6));
        viewModel.errorType.e(this, new EmailManagementObserver(this, 7));
        viewModel.serviceNotConnected.e(this, new EmailManagementObserver(this, 0));
        viewModel.errorReason.e(this, new EmailManagementObserver(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-derived on every resume, so prefilled or restored text leaves the button enabled.
        if (binding.emailInput.getText().length() > 0) {
            enableSubmitButton();
        } else {
            disableSubmitButton();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the creation extras held by the holder.
        if (extrasHolder != null) {
            extrasHolder.p = null;
        }
    }
}
