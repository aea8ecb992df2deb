package eu.lorvetro.nisgodrive.activities;

import api.PrepaidService;

import databinding.ActivityPrepaidBinding;

import socket.SocketTopic;

import E6.g_2;

import payment.CardPaymentOption;

import navigation.Navigator;

import base.BaseActivity;

import network.SocketHelper;

import Q1.i;

import validation.InputValidator;

import T5.C_2;
import T5.d_2;

import callbacks.PaymentOptionListener;

import viewmodel.PreauthorizeResultHandler;
import viewmodel.PreauthorizeSender;
import viewmodel.PrepaidViewModel;
import viewmodel.SocketEventMapper;

import W6.h_2;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import b5.k_2;

import d4.l_2;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.PaymentOption;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.q_2;

import injection.ContextAvailableListener;

import java.util.List;

import l7.c_2;

import results.ActivityResultHandler;

import rx.LoggingConsumer;

import s6.b_2;

import storage.SessionStore;

import listeners.AmountEditorActionListener;
import listeners.AmountFocusListener;
import listeners.PrepaidClickListener;
import listeners.PrepaidObserver;

import util.ViewModelUtils;

public class PrepaidActivity extends BaseActivity implements PaymentOptionListener, b_2 {

    public static final int DEFAULT_STATE = 0;
    public k_2 savedStateHandleHolder;
    public volatile q6.b_2 componentManager;
    public SessionStore sessionStore;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ActivityPrepaidBinding binding;
    public PrepaidViewModel viewModel;
    public Navigator navigator;
    public CardPaymentOption selectedCard;
    public List paymentOptions;
    public l_2 timeoutTimer;
    public String cardDigits = "";
    public final ActivityResultLauncher resultLauncher;

    public PrepaidActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this, 29));
        selectedCard = null;

        resultLauncher = registerForActivityResult(new f.b_2(1), new ActivityResultHandler(6, this));
    }

    /**
     * Turns a price string into a whole-number amount without grouping dots. For example "1.234,00
     * RSD" has its 7-character ",00 RSD" suffix cut to "1.234", then the dots are removed to give
     * "1234". Null or empty input, a zero price, and any price with non-zero decimals or another
     * suffix all give "".
     */
    public static String formatPrice(String price) {
        if(TextUtils.isEmpty(price))
            return "";

        // Without this check a zero price would come out as "0" rather than "".
        if (price.equals("0,00 RSD"))
            return "";

        if (price.endsWith(",00 RSD")) {
            return price.substring(0, price.length() - 7).replaceAll("\\.", "");
        } else {
            return "";
        }
    }

    @Override
    public final void onPaymentOptionSelected(PaymentOption option) {
        // Other option types are ignored, so the current card selection stays as it was.
        if(option instanceof CardPaymentOption) {
            selectedCard = (CardPaymentOption) option;
            updateCardView();
        }
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Does nothing while no card is selected. Brands not listed in the switch keep the previous
     * background and text colour.
     */
    public final void updateCardView() {
        if(selectedCard != null) {
            binding.cardContainer.setVisibility(View.VISIBLE);
            binding.emptyCardView.setVisibility(View.INVISIBLE);

            if(timeoutTimer != null)
                timeoutTimer.a(3);

            String brand = selectedCard.brand;

            String number = selectedCard.displayNumber;

            i.l("formatDebug");

            switch (brand) {
                case "VISA":
                    binding.cardContainer.setBackgroundResource(2131165605);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, android.R.color.background_light));
                    break;
                case "MASTERCARD":
                    binding.cardContainer.setBackgroundResource(2131165602);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, android.R.color.background_light));
                    break;
                case "AMEX":
                    binding.cardContainer.setBackgroundResource(2131165599);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, android.R.color.background_light));
                    break;
                // Only this brand is masked; the other brands show displayNumber exactly as given.
                case "SNNP":
                    binding.cardContainer.setBackgroundResource(2131165604);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, 2131034368));

                    // SNNP cards show only the last four digits
                    number = "**** " + number.substring(number.length() - 4);
                    break;
                case "DINA":
                    binding.cardContainer.setBackgroundResource(2131165601);
                    binding.cardNumberText.setTextColor(D.b_2.a(this, 2131034368));
                    break;
            }

            binding.cardNumberText.setText(number);
            
        }
    }

    /**
     * Double-checked locking. The volatile field lets the fast path skip the lock once the manager
     * exists, and the lock ensures only one q6.b_2 is ever created per activity.
     */
    public final q6.b_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * super.onCreate runs first. The holder only gets the creation extras when the application
     * implements b_2 and o() returns true.
     */
    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2 && (savedStateHandleHolder = componentManager().c()).o()) {
            savedStateHandleHolder.p = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Clears p so the holder does not keep the creation extras after the activity is destroyed.
     */
    public final void destroySavedState() {
        super.onDestroy();
        k_2 holder = savedStateHandleHolder;
        if (holder != null) {
            holder.p = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createWithSavedState(savedInstanceState);


        /*
            Init the View Model
        */
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // The view model is looked up under "androidx.lifecycle.ViewModelProvider.DefaultKey:"
        // plus the class name. This is the default ViewModelProvider key, so the same instance is
        // found again after a configuration change.
        g_2 provider = p8.i.e(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        u8.d_2 modelClass = ViewModelUtils.getKotlinClass(PrepaidViewModel.class);
        String qualifiedName = modelClass.e();
        // Local and anonymous classes have no qualified name, so they cannot form a key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (PrepaidViewModel) provider.w(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        /*
            Inflate the layout
         */
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingFlags = ActivityPrepaidBinding.FLAGS;
        binding = (ActivityPrepaidBinding) V.b_2.a(layoutInflater, 2131492924, null);
        setContentView(binding.r);



        navigator = new Navigator(13, this);

        ViewModelUtils.applyInsets(this, binding.headerView);
        ViewModelUtils.applyInsets(this, binding.footerView);

        binding.amountInput.setOnEditorActionListener(new AmountEditorActionListener());
        binding.backButton.setOnClickListener(new PrepaidClickListener(this, 0));

        binding.amountInput.setOnFocusChangeListener(new AmountFocusListener(this));

        viewModel.paymentOptions.e(this, new PrepaidObserver(this, 4));
        viewModel.walletRepository.getBalance().e(this, new PrepaidObserver(this, 5));
        viewModel.prepaidLimit.e(this, new PrepaidObserver(this, 6));

        // The screen stays on while this activity's window is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        viewModel.loading.e(this, new PrepaidObserver(this, 0));
        viewModel.errorMessage.e(this, new PrepaidObserver(this, 1));
        viewModel.preauthorizationResult.e(this, new PrepaidObserver(this, 2));
        viewModel.navigationEvent.e(this, new PrepaidObserver(this, 3));

        binding.cardContainer.setOnClickListener(new PrepaidClickListener(this, 1));
        binding.payButton.setOnClickListener(new PrepaidClickListener(this, 2));
        binding.cancelButton.setOnClickListener(new PrepaidClickListener(this, 3));
        binding.termsButton.setOnClickListener(new PrepaidClickListener(this, 4));
        binding.helpButton.setOnClickListener(new PrepaidClickListener(this, 5));
    }

    /**
     * Invalid input returns before the progress bar is shown. The boxed amount and the selected
     * card's details are handed to PreauthorizeSender.
     */
    public final void requestPreauthorization(int amountValue) {
        if (!InputValidator.isValid(this, binding.amountLayout))
            return;

        binding.progressBar.setVisibility(View.VISIBLE);

        PrepaidViewModel model;
        CardPaymentOption card;
        model = viewModel;
        card = selectedCard;
        Integer amount;
        amount = amountValue;

        // The session is created once for each view model, and every later request reuses it.
        if (model.lifecycleRegistry == null) {
            model.lifecycleRegistry = new Y5.d_2(0L);
            model.lifecycleRegistry.g(T5.j_2.b);
        }

        String cardNumber = card.cardNumber;
        String expiry = card.expiry;
        String cvv = card.cvv;
        String brand = card.brand;
        Y5.d_2 session = model.lifecycleRegistry;

        C_2 socket = SocketHelper.createClient(model.socketClient);

        // The request topic and the response topic share a single socket client created for this
        // call.
        RequestResponseSocket<PrepaidService> responseSocket = new RequestResponseSocket<>(
                        (PrepaidService) p8.i.f(new SocketTopic("prepaidPreauthorize", 4), SocketHelper.toLifecycle(session), socket, PrepaidService.class),
                (PrepaidService) p8.i.f(new SocketTopic("response", 4), SocketHelper.toLifecycle(session), socket, PrepaidService.class));

        // Steps run in order: map the incoming events, send the preauthorization, then map the
        // result. Both subscription and observation use r7.e_2.b.
        W6.b_2 request = new q_2(new q_2(new q_2(responseSocket.getRequestService().observeEvents(),
                        new SocketEventMapper(26), 0),
                        new PreauthorizeSender(model, brand, cvv, expiry, cardNumber, amount, responseSocket), 1),
                new SocketEventMapper(27), 0);
        h_2 scheduler = r7.e_2.b;
        request.l(scheduler).i(scheduler)
                .j(new c_2(new LoggingConsumer(22), new LoggingConsumer(23)));

        // Listen for the preauthorization response
        responseSocket.getResponseService().observeResponses().l(scheduler).i(scheduler)
                .j(new c_2(new PreauthorizeResultHandler(model, 0), new PreauthorizeResultHandler(model, 1)));
    }

    @Override
    public final void onDestroy() {
        // destroySavedState already calls super.onDestroy, so it must not be called again here.
        destroySavedState();
        if (timeoutTimer != null)
            timeoutTimer.a(3);
    }
}
