/*
 * Screen for entering a PIN and sending it over a socket, kept awake while shown. onCreate wires
 * click, text and editor-action listeners, observes four view-model fields for the outcome and
 * shows PinInfoDialog. requestPin builds a request stream and a response stream on the view
 * model's socket session and hands responses to PinResponseConsumer. A camera-permission result
 * with code 101 opens ScanCodeActivity when the permission is granted.
 */
package eu.lorvetro.nisgodrive.activities;

import base.BaseActivity;

import consumers.RequestConsumer;

import databinding.EnterPinBinding;

import dialogs.PinInfoDialog;

import helpers.ViewModelUtils;

import injection.InjectionListener;

import input.EditorActionListener;
import input.InputTextWatcher;

import listeners.EnterPinClickListener;
import listeners.EnterPinObserver;
import listeners.EnterPinTransitionListener;

import models.SocketMessage;

import network.SocketHelper;

import services.PinService;

import session.SocketSession;

import utils.NetworkUtils;

import viewmodels.EnterPinViewModel;
import viewmodels.PinResponseConsumer;
import viewmodels.SendRequestFunction;
import viewmodels.SocketFunction;

import T5.d_2;
import T5.j_2;

import W6.h_2;

import android.Manifest;
import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;

import b5.k_2;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.q_2;

import l7.c_2;

import s6.b_2;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EnterPinActivity extends BaseActivity implements b_2 {

    // Created once under lock by getComponentManager. It is volatile so the unlocked null check
    // sees a fully constructed object.
    public volatile q6.b_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public EnterPinBinding binding;
    public EnterPinViewModel viewModel;
    public k_2 extrasHolder;

    public EnterPinActivity() {
        // Registered in the constructor so the listener is in place before the base onCreate,
        // reached through initInjection, dispatches context-available listeners.
        addOnContextAvailableListener(new InjectionListener(this, 16));
    }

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

    // Calls super.onCreate, so onCreate must run it before any other setup. extrasHolder is set
    // only when the application implements b_2.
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

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initInjection(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(EnterPinViewModel.class);

        binding = (EnterPinBinding) V.b_2.a(getLayoutInflater(), R.layout.activity_enter_pin, null);
        setContentView(binding.r);

        // CHANGING is off by default on a LayoutTransition. Enabling it animates the pin layout
        // when its children change size, not only when they are added or removed.
        LayoutTransition layoutTransition = binding.pinLayout.getLayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.addTransitionListener(new EnterPinTransitionListener(EnterPinActivity.this, 1));

        // Starts disabled, and requestPin disables it again on each send.
        binding.submitButton.setEnabled(false);
        ViewModelUtils.bindFooter(getApplicationContext(), binding.footerView);
        //To keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        viewModel.responseState.e(this, new EnterPinObserver(this, 0));
        viewModel.networkError.e(this, new EnterPinObserver(this, 1));
        viewModel.errorType.e(this, new EnterPinObserver(this, 2));
        viewModel.errorReason.e(this, new EnterPinObserver(this, 3));

        //Functionality for toolbar back button
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new EnterPinClickListener(this, 0));

        binding.actionText.setOnClickListener(new EnterPinClickListener(this, 1));

        //Functionality to submit pin
        binding.submitButton.setOnClickListener(new EnterPinClickListener(this, 2));

        //Functionality to enable and disable submit button
        binding.pinInput.addTextChangedListener(new InputTextWatcher(10, this));

        // Shown on every onCreate, so it appears again whenever the activity is recreated, for
        // example on rotation.
        new PinInfoDialog(this).show();

        //Functionality for enter key on soft keyboard
        binding.pinInput.setOnEditorActionListener(new EditorActionListener(7, this));
    }

    public final void requestPin() {
        // With no connection nothing changes: the button keeps its state and no socket is built.
        if (NetworkUtils.isConnected(EnterPinActivity.this, binding.pinLayout)) {
            binding.submitButton.setEnabled(false);
            binding.progressBar.setVisibility(View.VISIBLE);
            String pin = binding.pinInput.getText().toString();

            // The session is made once per view model and reused by later attempts. The view model
            // survives recreation, so a rotated screen keeps the same session.
            if (viewModel.socketSession == null) {
                viewModel.socketSession = new SocketSession(0L);
                viewModel.socketSession.configure(j_2.b);
            }
            RequestResponseSocket finalRequestResponseSocket = SocketHelper.pinSocket(viewModel.context, viewModel.socketSession);
            W6.b_2<SocketMessage> requests = ((PinService) finalRequestResponseSocket.getRequestService()).requests();
            // The request stream is wrapped in three stages: SocketFunction(28), then
            // SendRequestFunction holding the PIN and socket, then SocketFunction(29). The PIN
            // enters the stream only through the middle stage.
            q_2 mapped = new q_2(requests, new SocketFunction(28), 0);
            q_2 sent = new q_2(mapped, new SendRequestFunction(pin, finalRequestResponseSocket, 12), 1);
            W6.b_2 handled = new q_2(sent, new SocketFunction(29), 0);
            // The same scheduler value is passed to both the request stream and the response
            // stream.
            h_2 scheduler = r7.e_2.b;
            handled
                    .l(scheduler)
                    .i(scheduler)
                    .j(new c_2(new RequestConsumer(22), new RequestConsumer(23)));

            ((PinService) finalRequestResponseSocket.getResponseService()).responses()
                    .l(scheduler)
                    .i(scheduler)
                    .j(new c_2(new PinResponseConsumer(viewModel, 0), new PinResponseConsumer(viewModel, 1)));
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 101 is handled. grantResults is empty when the permission dialog is
        // interrupted, and that case falls to the else branch.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // if permission is granted
                startActivity(new Intent(EnterPinActivity.this, ScanCodeActivity.class));
            } else {
                // shouldShowRequestPermissionRationale returns false, for example, after the user
                // chose not to be asked again, and the message is shown in that case. When it
                // returns true, nothing is shown.
                boolean shouldRationale = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
                if (!shouldRationale) {
                    showPermissionMessage(App.instance.getString(2131820659));
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen, including coming back from ScanCodeActivity, starts with an
        // empty PIN field.
        binding.pinInput.setText("");
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when initInjection skipped the holder because the application does not implement
        // b_2.
        if (extrasHolder != null) {
            extrasHolder.p = null;
        }

    }
}
