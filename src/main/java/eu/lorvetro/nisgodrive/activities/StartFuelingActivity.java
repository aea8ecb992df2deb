/*
 * Fueling screen. On creation it opens a socket with request, response and order-id services and
 * feeds their streams into FuelingViewModel, whose events drive the UI through observers attached
 * here. While resumed, a Timer runs an order check every ten seconds, and one status request is
 * sent if BackgroundService is running. A back press sends the completion request. Activity
 * results either return to the scan screen or switch to the ended state, which starts a
 * prepaid-completion worker and registers a broadcast receiver. That receiver uses the filter
 * built in onCreate, and onDestroy stops the service, unregisters the receiver and cancels the
 * timer.
 */
package eu.lorvetro.nisgodrive.activities;

import M0.t_2;

import N0.s_2;

import T5.C_2;
import T5.d_2;

import W6.h_2;
import W6.i;

import activitycallbacks.ComponentListener;
import activitycallbacks.FuelingObserver;
import activitycallbacks.ScanResultCallback;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import api.CompleteFuelingService;
import api.OrderStatusService;
import api.StartFuelingService;

import b5.k_2;

import base.BaseActivity;

import callbacks.OrderCallback;

import d6.e_2;

import databinding.StartFuelingBinding;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.workManager.CompletionPrepaidWorker;

import g7.g_2;
import g7.m_2;
import g7.q_2;

import handlers.SocketResponseCallback;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.TimeUnit;

import listeners.ClickListener;

import prefs.PrefsStore;

import receivers.ScanReceiver;

import s6.b_2;

import services.BackgroundService;

import sockets.ServiceKey;

import tasks.OrderCheckTask;

import viewmodels.FuelingCallback;
import viewmodels.FuelingViewModel;
import viewmodels.FuelingViewModelCallback;
import viewmodels.SocketCallback;
import viewmodels.SocketFunctions;

import z4.u0_2;

import za.i0_2;

public class StartFuelingActivity extends BaseActivity implements b_2 {

    /**
     * Replaced with a new Timer on each onResume and cancelled in onPause and onDestroy.
     */
    public Timer pollTimer;
    public volatile q6.b_2 componentManager;
    public final Object lock = new Object();
    public k_2 injector;
    public FuelingViewModel viewModel;
    public StartFuelingBinding binding;
    public IntentFilter receiverFilter;
    /**
     * Registered only in onActivityResult's ended branch and unregistered in onDestroy.
     */
    public ScanReceiver shutdownReceiver;
    public PrefsStore preferenceStore;
    public Parcelable savedParcel;
    /**
     * Null until the ended branch sets it. onResume passes whatever it holds to the order status
     * callback.
     */
    public String currentLocation;
    public boolean injected = false;
    /**
     * Set only when the ended result arrives. requestFuelingCompletion reads it to decide whether
     * to subscribe to completion replies.
     */
    public boolean fuelingEnded = false;
    public QrCode qrCode = null;
    /**
     * Unwrapped by i0_2.a into FuelingEndedData when the ended result arrives.
     */
    public Parcelable pendingParcel;

    public final e.c_2 scanLauncher;
    public final Handler handler;

    /**
     * AndroidX requires registerForActivityResult before the activity is created, hence the
     * constructor. The Handler binds to the looper of the constructing thread.
     */
    public StartFuelingActivity() {
        addOnContextAvailableListener(new ComponentListener(this, 3));
        this.handler = new Handler();
        this.scanLauncher = registerForActivityResult(new f.b_2(1), new ScanResultCallback(this));
    }

    @Override
    public final Object b() {
        return getActivityComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    public final void cancelAndGoHome() {
        Log.d("StartFuelingActivity", "cancelAndGoHome: ");
        // NEW_TASK with CLEAR_TASK empties the back stack, so home becomes the only activity and
        // back cannot return here.
        Intent intent = HomeActivity.createIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Same double-checked locking as in SplashActivity, relying on the volatile field.
     */
    public final q6.b_2 getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }

        return componentManager;
    }

    public final void requestFuelingCompletion() {
        // An empty order id means no order to complete, which leads to the else branch: stop the
        // lifecycle and go home.
        String orderId = (String) preferenceStore.get("", "spOrderId");
        if (!orderId.isEmpty()) {
            this.binding.progressBar.setVisibility(View.VISIBLE);
            FuelingViewModel vm = this.viewModel;
            boolean ended = this.fuelingEnded;
            // The flag is set before any request is built and is not reset here. A second back
            // press only shows the progress bar and sends nothing.
            if (!vm.completionRequested) {
                vm.completionRequested = true;
                // Stopping and restarting the lifecycle gives the socket built just below a fresh
                // lifecycle to bind to.
                vm.stopLifecycle();
                vm.startLifecycle();
                RequestResponseSocket socket = s_2.i(vm.socketClient, vm.lifecycleRegistry);

                W6.b_2<e_2> requestEvents = ((CompleteFuelingService) socket.getRequestService()).observeWebSocketEvent();
                SocketFunctions eventMapper = new SocketFunctions(14);
                q_2 mappedEvents = new q_2(requestEvents, eventMapper, 0);
                SocketCallback sendRequest = new SocketCallback(vm, socket, 1);
                q_2 sentRequests = new q_2(mappedEvents, sendRequest, 1);
                SocketFunctions requestMapper = new SocketFunctions(15);
                W6.b_2 requestFlow = new q_2(sentRequests, requestMapper, 0);
                h_2 scheduler = r7.e_2.b;
                // 15 and TimeUnit.SECONDS are passed to m on the scheduled request chain. m_2 then
                // wraps the result as the single request that b subscribes to.
                g_2 timedRequest = requestFlow.l(scheduler).i(scheduler).m(15L, TimeUnit.SECONDS);
                i singleRequest = new m_2(0, timedRequest);
                FuelingCallback onSuccess = new FuelingCallback(vm, ended);
                FuelingViewModelCallback onError = new FuelingViewModelCallback(vm, 4);
                singleRequest.b(new e7.d_2(onSuccess, 1, onError));

                // ended was read before the request was sent, so replies are subscribed only if
                // fueling had already ended at the moment of the call.
                if (ended) {

                    W6.b_2 responses = ((CompleteFuelingService) socket.getResponseService()).observeResponse()
                            .l(scheduler).i(scheduler);
                    FuelingViewModelCallback onResponse = new FuelingViewModelCallback(vm, 5);
                    FuelingViewModelCallback onResponseError = new FuelingViewModelCallback(vm, 6);
                    responses.j(new l7.c_2(onResponse, onResponseError));

                }

            }

        } else {
            FuelingViewModel vm = this.viewModel;
            vm.stopLifecycle();
            this.cancelAndGoHome();
        }

    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        // super.onCreate runs here, so onCreate must call this first.
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        boolean isInjectable = application instanceof b_2;
        if (isInjectable) {
            k_2 holder = getActivityComponentManager().c();
            this.injector = holder;
            if (holder.o()) {
                holder.p = this.getDefaultViewModelCreationExtras();
            }

        }

    }

    public final void releaseInjection() {
        // super.onDestroy runs first, then the holder's p is cleared.
        super.onDestroy();
        k_2 holder = this.injector;
        if (holder != null) {
            holder.p = null;
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ScanReceiver broadcastReceiver;

        // Request code 1 with result 1001 or 1002 both send the user back to ScanCodeActivity and
        // close this screen; they differ only in the logged message.
        if (requestCode == 1 && resultCode == 1001) {
            Log.d("StartFuelingActivity", "onActivityResult: SCAN FAILED fueling not ended");
            Log.d("StartFuelingActivity", "goBackToQRCode: ");
            Intent intent3 = new Intent(StartFuelingActivity.this, ScanCodeActivity.class);
            startActivity(intent3);
            finish();
        } else if (requestCode == 1 && resultCode == 1002) {
            Log.d("StartFuelingActivity", "onActivityResult: scan failde station not available ");
            Log.d("StartFuelingActivity", "goBackToQRCode: ");
            Intent intent3 = new Intent(StartFuelingActivity.this, ScanCodeActivity.class);
            startActivity(intent3);
            finish();
        } else if (requestCode == 1001 && resultCode == 1) {
            this.fuelingEnded = true;
            this.binding.titleText.setText(this.getResources().getString(2131821049));
            this.binding.endedMessage.setVisibility(View.VISIBLE);
            this.binding.endedImage.setVisibility(View.VISIBLE);
            this.binding.endedDetails.setVisibility(View.VISIBLE);
            this.binding.subtitleText.setText(this.getResources().getString(2131821050));
            // The cast assumes pendingParcel unwraps to FuelingEndedData; its location feeds both
            // the field and the worker input.
            FuelingEndedData fuelingEndedData = (FuelingEndedData) i0_2.a(pendingParcel);
            this.currentLocation = fuelingEndedData.getLocation();

            String currentLocation = fuelingEndedData.getLocation();

            binding.progressBar.setVisibility(View.INVISIBLE);

            // start worker
            E6.g_2 builder = new E6.g_2(CompletionPrepaidWorker.class);
            // The worker receives one input entry, "location", holding the ended location.
            HashMap map = new HashMap<>();
            map.put("location", currentLocation);
            M0.h_2 inputData = new M0.h_2(map);
            M0.h_2.c(inputData);
            ((V0.m_2) builder.q).e = inputData;
            t_2 request = builder.v();
            N0.q_2.w(this).i(request);


            // register listener
            broadcastReceiver = new ScanReceiver(9, this, false);
            this.shutdownReceiver = broadcastReceiver;
            // From API 33 the flags overload is used.
            if (Build.VERSION.SDK_INT >= 33) {
                this.registerReceiver(broadcastReceiver, receiverFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                this.registerReceiver(broadcastReceiver, receiverFilter);
            }

        }

    }

    /**
     * super is not called, so back does not close the screen; it sends the completion request, or
     * goes home when no order id is stored.
     */
    @Override
    public final void onBackPressed() {
        requestFuelingCompletion();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        injectOnCreate(savedInstanceState);

        ViewModelStore viewModelStore = this.getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = this.getDefaultViewModelProviderFactory();
        k0.b_2 creationExtras = this.getDefaultViewModelCreationExtras();
        E6.g_2 viewModelStoreProvider = p8.i.e(creationExtras, "defaultCreationExtras", viewModelStore,
                viewModelFactory, creationExtras);
        u8.d_2 viewModelClass = u0_2.j(FuelingViewModel.class);
        String qualifiedName = viewModelClass.e();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (FuelingViewModel) viewModelStoreProvider.w(viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        LayoutInflater layoutInflater = this.getLayoutInflater();
        this.binding = (StartFuelingBinding) V.b_2.a(layoutInflater, R.layout.activity_start_fueling, null);
        setContentView(binding.r);

        u0_2.m(this.getApplicationContext(), this.binding.animationView);

        Bundle extras = this.getIntent().getExtras();
        // getExtras() is used without a null test, so this screen expects to be started with
        // extras containing "qrCode".
        Parcelable qrParcel = extras.getParcelable("qrCode");
        qrCode = (QrCode) i0_2.a(qrParcel);

        Window window = this.getWindow();

        // Keeps the screen on for as long as this window is shown during fueling.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding.container.setBackgroundResource(2131165285);
        // The three ended views start hidden and become visible only in onActivityResult's ended
        // branch.
        this.binding.endedImage.setVisibility(View.GONE);
        this.binding.endedDetails.setVisibility(View.GONE);
        this.binding.endedMessage.setVisibility(View.GONE);
        // Without a QR code the address and pump texts keep their layout values. With one, address
        // "Main 5" and location "Town" show as "Main 5, Town".
        if (qrCode != null) {
            String address = qrCode.getAddress() + ", " + qrCode.getLocation();
            this.binding.addressText.setText(address);
            String pump = this.getResources().getString(2131821101) + " " + this.qrCode.getFp();
            this.binding.pumpText.setText(pump);
        }

        binding.actionButton.setOnClickListener(new ClickListener(this, 12));

        // Fourteen observers, indexes 0 to 13, each bound to this activity as lifecycle owner.
        viewModel.loadingEvent.e(this, new FuelingObserver(this, 6));

        this.viewModel.errorEvent.e(this, new FuelingObserver(this, 11));
        this.viewModel.startedEvent.e(this, new FuelingObserver(this, 12));
        this.viewModel.statusEvent.e(this, new FuelingObserver(this, 13));
        this.viewModel.completedEvent.e(this, new FuelingObserver(this, 0));
        this.viewModel.cancelledEvent.e(this, new FuelingObserver(this, 1));
        this.viewModel.dialogEvent.e(this, new FuelingObserver(this, 2));
        this.viewModel.orderIdEvent.e(this, new FuelingObserver(this, 3));
        this.viewModel.pumpEvent.e(this, new FuelingObserver(this, 4));
        this.viewModel.amountEvent.e(this, new FuelingObserver(this, 5));
        this.viewModel.receiptEvent.e(this, new FuelingObserver(this, 7));
        this.viewModel.timeoutEvent.e(this, new FuelingObserver(this, 8));
        this.viewModel.orderCheckEvent.e(this, new FuelingObserver(this, 9));
        this.viewModel.messageEvent.e(this, new FuelingObserver(this, 10));

        this.binding.progressBar.setVisibility(View.VISIBLE);

        // Open the socket that starts fueling completion and listens for the order id
        FuelingViewModel vm = this.viewModel;
        // startLifecycle must run before lifecycleRegistry is read on the next line.
        vm.startLifecycle();
        Y5.d_2 lifecycleRegistry = vm.lifecycleRegistry;
        C_2 webSocketFactory = s_2.t(vm.socketClient);
        RequestResponseSocket socket = new RequestResponseSocket<>(
                (StartFuelingService) p8.i.f(new ServiceKey("startFuelingCompletion", 4), s_2.p(lifecycleRegistry),
                        webSocketFactory, StartFuelingService.class),
                (StartFuelingService) p8.i.f(new ServiceKey("response", 4), s_2.p(lifecycleRegistry),
                        webSocketFactory, StartFuelingService.class));

        // A third service keyed "orderId" on the same registry and factory is attached to the
        // socket.
        socket.setOrderIdResponse((StartFuelingService)
                p8.i.f(new ServiceKey("orderId", 4), s_2.p(lifecycleRegistry), webSocketFactory, StartFuelingService.class));

        // Request events pass through SocketFunctions(8), then SocketResponseCallback (which holds
        // the socket), then SocketFunctions(9), before j attaches callbacks 10 and 11.
        W6.b_2<e_2> requestEvents = ((StartFuelingService) socket.getRequestService()).observeWebSocketEvent();
        SocketFunctions tokenRequestMapper = new SocketFunctions(8);
        q_2 mappedEvents = new q_2(requestEvents, tokenRequestMapper, 0);
        SocketResponseCallback requestSuccessCallback = new SocketResponseCallback(socket, 15);
        q_2 sentRequests = new q_2(mappedEvents, requestSuccessCallback, 1);
        SocketFunctions requestErrorMapper = new SocketFunctions(9);
        W6.b_2 requestFlow = new q_2(sentRequests, requestErrorMapper, 0);
        h_2 scheduler = r7.e_2.b;
        W6.b_2 scheduledRequests = requestFlow.l(scheduler).i(scheduler);
        SocketFunctions onRequestSent = new SocketFunctions(10);
        SocketFunctions onRequestError = new SocketFunctions(11);
        scheduledRequests.j(new l7.c_2(onRequestSent, onRequestError));

        // Replies go to view model callback 2 and order ids go to callback 3, each with its own
        // SocketFunctions error handler.
        W6.b_2 responses = ((StartFuelingService) socket.getResponseService()).observeResponse().l(scheduler).i(scheduler);
        FuelingViewModelCallback onResponse = new FuelingViewModelCallback(vm, 2);
        SocketFunctions onResponseError = new SocketFunctions(12);
        responses.j(new l7.c_2(onResponse, onResponseError));

        W6.b_2 orderIds = ((StartFuelingService) socket.getOrderIdResponse()).observeOrderId().l(scheduler).i(scheduler);
        FuelingViewModelCallback onOrderId = new FuelingViewModelCallback(vm, 3);
        SocketFunctions onOrderIdError = new SocketFunctions(13);
        orderIds.j(new l7.c_2(onOrderId, onOrderIdError));

        // Built here but registered only after the ended result, with three action strings.
        this.receiverFilter = new IntentFilter();
        this.receiverFilter.addAction("COMPLETE_PREPAID_RESPONSE");
        this.receiverFilter.addAction("COMPLETE_PREPAID_DIALOG");
        this.receiverFilter.addAction("COMPLETE_PREPAID_ERROR");

    }

    @Override
    public final void onDestroy() {
        this.releaseInjection();
        Log.d("StartFuelingActivity", "onDestroy: ");
        // stopService runs before unregisterReceiver, so the service is always asked to stop. If
        // the ended branch never ran, unregistering the unregistered receiver throws and the catch
        // only logs it.
        try {
            Intent intent = new Intent(StartFuelingActivity.this, BackgroundService.class);
            stopService(intent);
            this.unregisterReceiver(this.shutdownReceiver);
        } catch (Exception e) {
            Log.d("StartFuelingActivity", "onDestroy: broadcast not registered");
        }

        // cancel stops the schedule and purge drops cancelled tasks from the timer's queue.
        Timer timer = pollTimer;
        if (timer != null) {
            timer.cancel();
            pollTimer.purge();
        }

    }

    @Override
    public final void onPause() {

        // The timer is cancelled whenever the screen leaves the foreground; onResume builds a new
        // one.
        Timer timer = pollTimer;
        if (timer != null) {
            timer.cancel();
            pollTimer.purge();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {

        super.onResume();

        Log.d("StartFuelingActivity", "onResume: will check order");

        // A cancelled Timer cannot schedule again, so a new one is made on each resume. The first
        // check runs after 5000 ms, then every 10000 ms.
        pollTimer = new Timer();
        OrderCheckTask checkTask = new OrderCheckTask(3, this);
        pollTimer.schedule(checkTask, 5000L, 10000L);

        ActivityManager activityManager = (ActivityManager) this.getSystemService("activity");

        // Only ask for the order status while the background service is running
        for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
            if (!BackgroundService.class.getName().equals(service.service.getClassName())) {
                continue;
            }

            FuelingViewModel vm = this.viewModel;
            String location = this.currentLocation;
            vm.startLifecycle();
            // A separate socket built for order status requests on the view model's current
            // lifecycle registry.
            RequestResponseSocket socket = s_2.k(vm.socketClient, vm.lifecycleRegistry);

            W6.b_2<e_2> requestEvents = ((OrderStatusService) socket.getRequestService()).observeWebSocketEvent();
            SocketFunctions eventMapper = new SocketFunctions(4);
            q_2 mappedEvents = new q_2(requestEvents, eventMapper, 0);
            SocketCallback sendRequest = new SocketCallback(vm, socket, 0);
            q_2 sentRequests = new q_2(mappedEvents, sendRequest, 1);
            SocketFunctions requestMapper = new SocketFunctions(16);
            W6.b_2 requestFlow = new q_2(sentRequests, requestMapper, 0);
            h_2 scheduler = r7.e_2.b;
            W6.b_2 scheduledRequests = requestFlow.l(scheduler).i(scheduler);
            SocketFunctions onRequestSent = new SocketFunctions(17);
            SocketFunctions onRequestError = new SocketFunctions(18);
            scheduledRequests.j(new l7.c_2(onRequestSent, onRequestError));

            W6.b_2 responses = ((OrderStatusService) socket.getResponseService()).observeResponse().l(scheduler).i(scheduler);
            // Replies reach OrderCallback with code 19 and the location captured above, which may
            // be null.
            OrderCallback onResponse = new OrderCallback(vm, 19, location);
            FuelingViewModelCallback onResponseError = new FuelingViewModelCallback(vm, 7);
            responses.j(new l7.c_2(onResponse, onResponseError));
            // break limits the status request to one per resume, even if the service appears more
            // than once.
            break;
        }

    }
}
