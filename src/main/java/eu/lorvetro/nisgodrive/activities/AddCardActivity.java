/*
 * Runs the add-card screen. onCreate gets the view model from the activity's view model store and
 * inflates the layout, then reads the "activationType" extra. It then builds three socket services
 * named "addCreditCard", "response" and "orderId" over the view model's shared socket subject and
 * connection, and subscribes handlers to each of their streams. Results reach the screen through
 * six observers registered on fields of the view model. Touches outside a focused EditText clear
 * its focus and hide the keyboard. injectOnCreate must run before anything else in onCreate,
 * because it is the one place that calls super.onCreate.
 */
package eu.lorvetro.nisgodrive.activities;

import services.AddCardService;

import databinding.AddCardBinding;

import network.ServiceCallParams;

import ui.SnackbarUtils;

import sockets.SocketHelper;

import utils.ResultMapper;

import viewmodels.AddCardViewModel;
import viewmodels.CardResponseHandler;

import streams.SocketSubject;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import responses.CardResponse;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import callbacks.ContextListener;
import callbacks.SocketRequestFunction;

import listeners.AddCardObserver;

import core.CoreActivity;

import consumers.ConsumerFactory;

public class AddCardActivity extends CoreActivity implements s6.b_2 {

    public AddCardViewModel viewModel;
    public AddCardBinding binding;
    /**
     * Null unless the intent carries a non-null "activationType" extra; the value "cardAddProfile"
     * removes the toolbar back button from the layout.
     */
    public String activationType;


    public static final int DEFAULT_CODE = 0;


    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully constructed
     * instance written by another thread.
     */
    public volatile q6.b_2 componentManager;

    public final Object componentLock = new Object();

    public boolean componentInjected = false;

    /**
     * Assigned only when the application implements s6.b_2; otherwise it stays null, which is why
     * injectOnDestroy checks it before clearing p.
     */
    public b5.k_2 viewModelHelper;

    public AddCardActivity() {
        super();

        // Registered in the constructor so that the listener is in place before the activity gets
        // its context and reaches onCreate.
        addOnContextAvailableListener(new ContextListener(this,3));
    }

    @Override
    public final Object b() {
        // Delegates to the component manager, so the first call here builds that manager if
        // onCreate has not already done so.
        return getComponentManager().b();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is examined, so a touch that starts inside the field and then moves
        // outside it keeps the keyboard open.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect r = new Rect();
                view.getGlobalVisibleRect(r);
                // Raw coordinates are relative to the screen, like the global visible rect. For
                // example, a tap at y 1200 on a field whose rect spans y 300 to 420 clears focus
                // and hides the keyboard.
                if (!r.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    // Hide keyboard
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        }
        // The event is always passed on, so the same tap still reaches the view under it.
        return super.dispatchTouchEvent(event);
    }

    public final q6.b_2 getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2(this);
                }
            }
        }
        return componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        // super.onCreate runs here and nowhere else, so onCreate must call this method first and
        // must not call super itself.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof s6.b_2) {
            viewModelHelper = getComponentManager().c();
            // The default creation extras are stored on the helper only when its o() check passes.
            if (viewModelHelper.o()) {
                viewModelHelper.p = getDefaultViewModelCreationExtras();
            }
        }
    }

    public final void injectOnDestroy() {
        // onDestroy delegates here, so super.onDestroy runs exactly once, before p is cleared.
        super.onDestroy();
        if (viewModelHelper != null) {
            viewModelHelper.p = null;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory; onCreate fetches this wrapped factory to build the view
        // model.
        return T5.d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    public final void showSnackbar(String message) {
        if (message != null) {
            // A null message falls back to the generic error string, so the snackbar always has
            // text; both branches anchor it to the content view.
            SnackbarUtils.show(this, message, getWindow().getDecorView().findViewById(android.R.id.content));
        }
        else {
            SnackbarUtils.show(this, getString(R.string.error), getWindow().getDecorView().findViewById(android.R.id.content));
        }

    }

    @Override
    public final void onBackPressed(){
        // Ends the screen directly instead of using the default back handling.
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        k0.b_2 creationExtras = getDefaultViewModelCreationExtras();
        E6.g_2 provider = p8.i.e(creationExtras, "defaultCreationExtras", viewModelStore, factory, creationExtras);
        u8.d_2 modelClass = z4.u0_2.j(AddCardViewModel.class);
        String qualifiedName = modelClass.e();
        // The qualified name is null for local and anonymous classes, so the lookup key cannot be
        // built and creation fails at once.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix joined to the class name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:viewmodels.AddCardViewModel".
        viewModel = (AddCardViewModel) provider.w(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = getLayoutInflater();
        // The layout is inflated without a parent; setContentView below attaches its root view r.
        binding = (AddCardBinding) V.b_2.a(layoutInflater, R.layout.activity_add_card, null);

        setContentView(binding.r);

        ((ImageButton) binding.toolbar.backButton).setEnabled(false);
        ((ImageButton) binding.toolbar.backButton).setVisibility(View.INVISIBLE);
        // Keeps the display awake for as long as this window is shown.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //Get the activationType attribute.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("activationType") != null) {
            activationType = getIntent().getExtras().getString("activationType");
        }
        // Hide back button if this flow is part of profile only
        if (activationType != null && activationType.equals("cardAddProfile")) {
            ((ImageButton) binding.toolbar.backButton).setVisibility(View.GONE);
        }

        // Build the socket services of the view model and subscribe to their streams
        AddCardViewModel model = viewModel;
        // The socket subject is created once per view model and its state set only then, so a
        // recreated activity reuses the existing subject.
        if (model.lifecycleRegistry == null) {
            model.lifecycleRegistry = new SocketSubject(0L);
            model.lifecycleRegistry.setState(T5.j_2.b);
        }
        SocketSubject lifecycle = model.lifecycleRegistry;
        T5.C_2 connection = SocketHelper.connectionFor(model.socketClient);
        // The request service and the response service share one lifecycle and one connection;
        // each service is selected by its call name.
        RequestResponseSocket socket = new RequestResponseSocket<>(
                (AddCardService) p8.i.f(new ServiceCallParams("addCreditCard", 4), SocketHelper.lifecycleOf(lifecycle), connection, AddCardService.class),
                (AddCardService) p8.i.f(new ServiceCallParams("response", 4), SocketHelper.lifecycleOf(lifecycle), connection, AddCardService.class));
        // The "orderId" service is attached after construction and uses the same lifecycle and
        // connection.
        socket.setOrderIdResponse((AddCardService) p8.i.f(new ServiceCallParams("orderId", 4), SocketHelper.lifecycleOf(lifecycle), connection, AddCardService.class));
        W6.b_2<CardResponse> events = ((AddCardService) socket.getRequestService()).observeWebSocketEvent();
        // Request events pass through ResultMapper 13, then SocketRequestFunction, then
        // ResultMapper 14; each stage wraps the one before it.
        ResultMapper eventFilter = new ResultMapper(13);
        g7.q_2 filteredEvents = new g7.q_2(events, eventFilter, 0);
        SocketRequestFunction sendRequest = new SocketRequestFunction(socket, 2);
        g7.q_2 requestResults = new g7.q_2(filteredEvents, sendRequest, 1);
        ResultMapper resultMapper = new ResultMapper(14);
        W6.b_2 mappedResults = new g7.q_2(requestResults, resultMapper, 0);
        W6.h_2 scheduler = r7.e_2.b;
        // The same scheduler is given to both l and i, for the request stream here and for the two
        // streams below.
        W6.b_2 requestStream = mappedResults.l(scheduler).i(scheduler);
        ConsumerFactory successConsumer = new ConsumerFactory(22);
        ConsumerFactory errorConsumer = new ConsumerFactory(23);
        requestStream.j(new l7.c_2(successConsumer, errorConsumer));
        W6.b_2 orderIdStream = ((AddCardService) socket.getOrderIdResponse()).observeOrderId().l(scheduler).i(scheduler);
        // CardResponseHandler codes 0 and 1 handle the order id values and errors, and codes 2 and
        // 3 below handle the response stream; all of them are given the view model.
        CardResponseHandler orderIdHandler = new CardResponseHandler(model, 0);
        CardResponseHandler orderIdErrorHandler = new CardResponseHandler(model, 1);
        orderIdStream.j(new l7.c_2(orderIdHandler, orderIdErrorHandler));
        W6.b_2 responseStream = ((AddCardService) socket.getResponseService()).observeResponse().l(scheduler).i(scheduler);
        CardResponseHandler responseHandler = new CardResponseHandler(model, 2);
        CardResponseHandler responseErrorHandler = new CardResponseHandler(model, 3);
        responseStream.j(new l7.c_2(responseHandler, responseErrorHandler));

        // Each view model field gets an AddCardObserver with its own code from 0 to 5, registered
        // with this activity as the first argument.
        viewModel.addCardSuccess.e(this, new AddCardObserver(this, 0));
        viewModel.addCardError.e(this, new AddCardObserver(this, 1));
        viewModel.orderIdLoaded.e(this, new AddCardObserver(this, 2));
        viewModel.orderError.e(this, new AddCardObserver(this, 3));
        viewModel.responseLoaded.e(this, new AddCardObserver(this, 4));
        viewModel.responseError.e(this, new AddCardObserver(this, 5));
    }

    @Override
    public final void onDestroy() {
        // Only injectOnDestroy is called, because it already calls super.onDestroy.
        injectOnDestroy();
    }

}
