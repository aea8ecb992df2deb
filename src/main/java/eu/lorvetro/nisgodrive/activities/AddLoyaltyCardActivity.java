/*
 * Runs the loyalty card form. onCreate gets the view model, puts the card prefix into the card
 * field and fills the phone field from preferences in grouped form. It then wires the text, focus,
 * click, editor-action and observer listeners. submitLoyaltyCard checks the card length and
 * validates the form, then disables the buttons. It next builds the "registerLoyaltyCard" and
 * "response" socket services on the view model's shared socket subject and subscribes to their
 * streams. onResume records both field texts, and back navigation asks for confirmation when
 * either field no longer matches them. The component manager is built lazily under a lock.
 */
package eu.lorvetro.nisgodrive.activities;

import services.LoyaltyCardService;

import preferences.PreferenceStore;

import databinding.LoyaltyCardBinding;

import network.ServiceCallParams;

import base.BaseActivity;

import sockets.SocketHelper;

import utils.KeyboardUtils;
import utils.ResultMapper;
import utils.ValidationUtils;

import viewmodels.LoyaltyCardViewModel;
import viewmodels.LoyaltyRequestSender;

import streams.SocketSubject;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import responses.CardResponse;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import java.util.Objects;

import callbacks.ContextListener;

import dialogs.ConfirmDialog;
import dialogs.ConfirmListener;

import listeners.BackConfirmListener;
import listeners.DialogDismissListener;
import listeners.FocusListener;
import listeners.InputTextWatcher;
import listeners.LoyaltyCardObserver;
import listeners.LoyaltyClickListener;

import input.EditorActionListener;

import handlers.ResultConsumer;

import consumers.ConsumerFactory;

public class AddLoyaltyCardActivity extends BaseActivity implements s6.b_2 {

    public LoyaltyCardViewModel viewModel;
    public LoyaltyCardBinding binding;
    /**
     * Null unless the intent carries the extra; "loyaltyTypeProfile" and "loyaltyTypeMap" remove
     * the secondary button.
     */
    public String activationType;

    public static final int DEFAULT_CODE = 0;


    public volatile q6.b_2 componentManager;

    public final Object componentLock = new Object();

    public boolean componentInjected = false;

    /**
     * Assigned only when the application implements s6.b_2, so onDestroy checks it for null.
     */
    public b5.k_2 viewModelHelper;

    public AddLoyaltyCardActivity() {
        super();

        addOnContextAvailableListener(new ContextListener(this,4));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    /**
     * phoneLength starts at 6 and is overwritten in onCreate with the length of the formatted
     * phone text.
     */
    public int cardNumberMaxLength = 9, phoneLength=6;
    /**
     * Must be set before onCreate runs, because onCreate reads the stored phone from it without a
     * null check.
     */
    public PreferenceStore preferences;
    /**
     * Baselines recorded in onResume; hasUnchangedInput compares the current field text against
     * them.
     */
    public String originalCardNumber;
    public String originalPhone;


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return T5.d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * True only when both fields match their baselines exactly. Requires onResume to have run; a
     * null getText throws NullPointerException.
     */
    public final boolean hasUnchangedInput() {
        return Objects.requireNonNull(binding.cardNumberInput.getText()).toString().equals(originalCardNumber) &&
                Objects.requireNonNull(binding.phoneInput.getText()).toString().equals(originalPhone);
    }

    // Lazy init componentManager
    public final q6.b_2 getComponentManager() {
        // Double-checked locking, with the volatile field making the instance built under
        // componentLock visible to other threads.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Reverses the disabled styling applied in submitLoyaltyCard; onResume calls it, so the form
     * is usable again each time the screen returns.
     */
    public final void enableSubmitButton() {
        // Enable the submit button and set the original style.
        binding.submitButton.setEnabled(true);
        binding.submitButton.setTextColor(Color.WHITE);
        binding.submitButton.setBackgroundResource(R.drawable.button_state_enabled);
        binding.secondaryButton.setEnabled(true);
    }


    public final void injectOnCreate(Bundle savedInstanceState) {
        // super.onCreate runs only here, so onCreate must call this method first.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof s6.b_2) {
            viewModelHelper = getComponentManager().c();
            if (viewModelHelper.o()) {
                viewModelHelper.p = getDefaultViewModelCreationExtras();
            }
        }
    }

    public final void submitLoyaltyCard() {
        // Close virtual keyboard
        KeyboardUtils.hide(AddLoyaltyCardActivity.this);

        String cardInput = binding.cardNumberInput.getText().toString();
        // Exactly 19 characters are required, prefix and any spaces included; an 18-character
        // entry shows the error and sends nothing.
        if (cardInput.length() != 19) {
            showMessage(getResources().getString(R.string.loyalty_card_number_error));
        }
        else if (ValidationUtils.isValid(this, binding.rootLayout)){
            // Disable the buttons and show the progress
            binding.submitButton.setEnabled(false);
            // Grey text and the disabled background match the styling that enableSubmitButton
            // restores.
            binding.submitButton.setTextColor(D.b_2.a(this, R.color.text_color_grey));
            binding.submitButton.setBackgroundResource(R.drawable.button_state_disabled);
            binding.secondaryButton.setEnabled(false);
            // The buttons stay disabled after this point, so a second submit cannot start more
            // subscriptions until something re-enables them, such as onResume.
            binding.progressBar.setVisibility(View.VISIBLE);

            String phoneInput = binding.phoneInput.getText().toString();
            // Register the loyalty card over the socket services of the view model
            LoyaltyCardViewModel model = this.viewModel;
            // Created once per view model and reused by later submits; the state is set only when
            // the subject is first made.
            if (model.lifecycleRegistry == null) {
                model.lifecycleRegistry = new SocketSubject(0L);
                model.lifecycleRegistry.setState(T5.j_2.b);
            }
            SocketSubject lifecycle = model.lifecycleRegistry;
            T5.C_2 connection = SocketHelper.loyaltyConnectionFor(model.socketClient);
            // Each submit builds a new pair of services on the same lifecycle and the same loyalty
            // connection.
            RequestResponseSocket socket = new RequestResponseSocket<>(
                    (LoyaltyCardService) p8.i.f(new ServiceCallParams("registerLoyaltyCard", 4), SocketHelper.lifecycleOf(lifecycle), connection, LoyaltyCardService.class),
                    (LoyaltyCardService) p8.i.f(new ServiceCallParams("response", 4), SocketHelper.lifecycleOf(lifecycle), connection, LoyaltyCardService.class));
            W6.b_2<CardResponse> events = ((LoyaltyCardService) socket.getRequestService()).observeWebSocketEvent();
            ResultMapper eventFilter = new ResultMapper(11);
            g7.q_2 filteredEvents = new g7.q_2(events, eventFilter, 0);
            // The sender holds the card and phone text as it was at submit time, so later edits do
            // not change this request.
            LoyaltyRequestSender sendRequest = new LoyaltyRequestSender(cardInput, phoneInput, socket, 0);
            g7.q_2 requestResults = new g7.q_2(filteredEvents, sendRequest, 1);
            ResultMapper resultMapper = new ResultMapper(12);
            W6.b_2 mappedResults = new g7.q_2(requestResults, resultMapper, 0);
            W6.h_2 scheduler = r7.e_2.b;
            W6.b_2 requestStream = mappedResults.l(scheduler).i(scheduler);
            ConsumerFactory successConsumer = new ConsumerFactory(22);
            ConsumerFactory errorConsumer = new ConsumerFactory(23);
            requestStream.j(new l7.c_2(successConsumer, errorConsumer));
            // Responses go to ResultConsumer code 9 together with the view model; errors go to
            // ConsumerFactory 23, as on the request stream.
            W6.b_2 responseStream = ((LoyaltyCardService) socket.getResponseService()).observeResponse().l(scheduler).i(scheduler);
            ResultConsumer responseConsumer = new ResultConsumer(9, model);
            ConsumerFactory responseErrorConsumer = new ConsumerFactory(23);
            responseStream.j(new l7.c_2(responseConsumer, responseErrorConsumer));
        }
    }

    public final void showConfirmDialog(ConfirmListener listener) {
        ConfirmDialog dialog = new ConfirmDialog(
                this,
                getString(R.string.confirmation_error_message),
                getString(R.string.dialog_change_remove_info_button),
                getString(R.string.dialog_keep_remove_info_button),
                null
        );
        // Both listeners are attached before show, so the first confirm or dismiss already reaches
        // them.
        dialog.confirmListener = listener;
        dialog.dismissListener = new DialogDismissListener(dialog);
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Leaves at once when neither field changed since the last onResume; otherwise the choice
        // is left to the confirmation dialog.
        if (hasUnchangedInput()) {
            super.onBackPressed();
        } else {
            showConfirmDialog(new BackConfirmListener(this, 0));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        k0.b_2 creationExtras = getDefaultViewModelCreationExtras();
        E6.g_2 provider = p8.i.e(creationExtras, "defaultCreationExtras", viewModelStore, factory, creationExtras);
        u8.d_2 modelClass = z4.u0_2.j(LoyaltyCardViewModel.class);
        String qualifiedName = modelClass.e();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (LoyaltyCardViewModel) provider.w(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (LoyaltyCardBinding) V.b_2.a(layoutInflater, R.layout.activity_add_loyalty_card, null);

        setContentView(binding.r);

        //Get the activationType attribute.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("activationType") != null) {
            activationType = getIntent().getExtras().getString("activationType");
        }

        // Hide the secondary button when opened from the profile or the map
        if ("loyaltyTypeProfile".equals(activationType)
                || "loyaltyTypeMap".equals(activationType)) {
            binding.secondaryButton.setVisibility(View.GONE);
        }

        // The card field starts with the prefix text, and the 19-character check in
        // submitLoyaltyCard counts it.
        binding.cardNumberInput.setText(R.string.loyalty_card_number_prefix);

        // Puts the cursor at index 9; the prefix text must be at least 9 characters long, or
        // setSelection throws.
        binding.cardNumberInput.setSelection(9);
        binding.cardNumberInput.addTextChangedListener(new InputTextWatcher(this, 0));

        binding.phoneInput.addTextChangedListener(new InputTextWatcher(this, 1));
        binding.cardNumberInput.setOnFocusChangeListener(new FocusListener(this, 0));
        binding.phoneInput.setOnFocusChangeListener(new FocusListener(this, 1));

        StringBuilder textBuilder = new StringBuilder();
        // Spaces are removed, then the digits are regrouped as 4, 2, 2, 2 and the rest. For
        // example, "1234567890" becomes "1234 56 78 90". A stored value of 4 or fewer characters
        // leaves the field empty.
        String phone = ((String) preferences.getValue("", "spUserPhone")).replaceAll(" ","");
        if(phone.length() > 4){
            textBuilder.append(phone.substring(0, 4));
            textBuilder.append(" ");
            textBuilder.append(phone.substring(4, Math.min(6, phone.length())));
            textBuilder.append(" ");
            if(phone.length() > 6){
                textBuilder.append(phone.substring(6, Math.min(8, phone.length())));
                textBuilder.append(" ");
                if(phone.length() > 8){
                    textBuilder.append(phone.substring(8, Math.min(10, phone.length())));
                    textBuilder.append(" ");
                    if(phone.length() > 10 ){
                        textBuilder.append(phone.substring(10));
                    }
                }
            }
        }
        // Trimming removes the trailing space after the last group, for example "1234 5 " becomes
        // "1234 5".
        String finalPhoneInput = textBuilder.toString().trim();
        binding.phoneInput.setText(finalPhoneInput);
        // Move cursor to last position and remember the length of the phone
        binding.phoneInput.setSelection(finalPhoneInput.length());
        // The recorded length includes the separating spaces, so it is 13 in the example above.
        phoneLength = finalPhoneInput.length();

        // Each view model field gets a LoyaltyCardObserver with its own code, registered with this
        // activity as the first argument.
        viewModel.registerSuccess.e(this, new LoyaltyCardObserver(this, 5));
        viewModel.registerError.e(this, new LoyaltyCardObserver(this, 6));
        viewModel.cardNumberValid.e(this, new LoyaltyCardObserver(this, 7));
        viewModel.phoneValid.e(this, new LoyaltyCardObserver(this, 8));
        viewModel.loading.e(this, new LoyaltyCardObserver(this, 9));
        viewModel.submitSuccess.e(this, new LoyaltyCardObserver(this, 0));
        viewModel.submitError.e(this, new LoyaltyCardObserver(this, 1));
        viewModel.fieldError.e(this, new LoyaltyCardObserver(this, 2));
        viewModel.navigate.e(this, new LoyaltyCardObserver(this, 3));

        // Handle the back button of the page
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new LoyaltyClickListener(this, 0));

        // Handle the submit button
        binding.submitButton.setOnClickListener(new LoyaltyClickListener(this, 1));

        // Click listener codes 0, 1 and 2 handle the toolbar back button, the submit button and
        // the secondary button in that order.
        binding.secondaryButton.setOnClickListener(new LoyaltyClickListener(this, 2));

        // Handle the keyboard action of the phone input
        binding.phoneInput.setOnEditorActionListener(new EditorActionListener(2, this));
    }


    @Override
    public final void onResume() {
        super.onResume();
        // The buttons are re-enabled on every resume, including the first one after onCreate.
        enableSubmitButton();
        // Recorded after onCreate's prefill, so the prefix and the stored phone count as unchanged
        // for hasUnchangedInput.
        originalCardNumber = binding.cardNumberInput.getText() != null ? binding.cardNumberInput.getText().toString() : "";
        originalPhone = binding.phoneInput.getText() != null ? binding.phoneInput.getText().toString() : "";
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first, then the helper's p is cleared if the helper was set in
        // injectOnCreate.
        super.onDestroy();
        if (viewModelHelper != null) {
            viewModelHelper.p = null;
        }
    }
}
