package eu.lorvetro.nisgodrive.ui.mbanking.choose;

import api.SocketApi;

import databinding.ChooseMBankingBinding;

import dao.BillDao;

import base.BaseActivity;

import network.SocketHelper;

import choosembanking.ChooseMBankingViewModel;
import choosembanking.ClickListener;
import choosembanking.ContextAvailableListener;
import choosembanking.ObserverAdapter;
import choosembanking.ResponseHandler;
import choosembanking.SocketConnector;

import T5.d_2;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import b5.k_2;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.q_2;

import l7.c_2;

import lambdas.FunctionWrapper;

import p8.i;
import p8.j_2;

import s6.b_2;

import util.ViewModelUtils;

public class ChooseMBankingActivity extends BaseActivity implements b_2 {
    public static final int DEFAULT_TYPE = 0;
    public ChooseMBankingBinding binding;
    public k_2 component;
    /**
     * The manager is created lazily under its own lock rather than the activity's monitor.
     */
    public volatile q6.b_2 componentManager;
    public boolean injected;
    public final Object componentLock = new Object();
    public ChooseMBankingViewModel viewModel;

    public ChooseMBankingActivity() {
        this.injected = false;
        addOnContextAvailableListener(new ContextAvailableListener(this, 0));
    }

    @Override
    public final Object b() {
        return getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    public final q6.b_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    // Double-checked locking; the volatile field keeps an unlocked reader from
                    // seeing a half-built manager.
                    this.componentManager = new q6.b_2((Activity) this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs first. The component is set only when the application
        // implements b_2; otherwise it stays null, and onDestroy relies on that.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof b_2) {
            k_2 c = getComponentManager().c();
            this.component = c;
            if (c.o()) {
                this.component.p = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectOnCreate(savedInstanceState);
        int bindingFlags = ChooseMBankingBinding.BINDING_FLAGS;
        binding = (ChooseMBankingBinding) V.b_2.a(getLayoutInflater(), 2131492901, null);
        setContentView(binding.r);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        k0.b_2 creationExtras = getDefaultViewModelCreationExtras();
        j_2.f(viewModelStore, "store");
        j_2.f(factory, "factory");
        // The cast is needed because i.e returns this type, and provider.get is called on it
        // below.
        BillDao provider = i.e(creationExtras, "defaultCreationExtras", viewModelStore, factory, creationExtras);
        u8.d_2 modelClass = ViewModelUtils.kotlinClass(ChooseMBankingViewModel.class);
        String qualifiedName = modelClass.e();
        // Local and anonymous classes have no qualified name, so they cannot be keyed.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the default-key prefix plus the class's qualified name, for example
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:choosembanking.ChooseMBankingViewModel".
        // Other lookups with the default key therefore get the same instance.
        this.viewModel = (ChooseMBankingViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        ViewModelUtils.setupView(this, binding.container);
        // getExtras() returns null when the intent carries no extras, which makes this line throw.
        // A missing key counts as false and takes the default-socket branch.
        if (getIntent().getExtras().getBoolean("mbanking_type", false)) {
            ChooseMBankingViewModel chooseMBankingViewModel2 = this.viewModel;
            // The config is created only once per view model, so a recreated activity keeps the
            // existing one.
            if (chooseMBankingViewModel2.config == null) {
                chooseMBankingViewModel2.config = new Y5.d_2(0L);
                chooseMBankingViewModel2.config.g(T5.j_2.b);
            }
            RequestResponseSocket socket = SocketHelper.openTypedSocket(chooseMBankingViewModel2.client, chooseMBankingViewModel2.config);
            // Both branches build the same request and response pipelines, scheduled with
            // r7.e_2.b. They differ only in the socket type and the handler indexes.
            new q_2(new q_2(new q_2(((SocketApi) socket.getRequestService()).observeRequests(), new FunctionWrapper(24), 0), new SocketConnector(socket, 1), 1), new FunctionWrapper(20), 0).l(r7.e_2.b).i(r7.e_2.b).j(new c_2(new FunctionWrapper(22), new FunctionWrapper(23)));
            ((SocketApi) socket.getResponseService()).observeResponses().l(r7.e_2.b).i(r7.e_2.b).j(new c_2(new ResponseHandler(chooseMBankingViewModel2, 0), new FunctionWrapper(23)));
        } else {
            ChooseMBankingViewModel chooseMBankingViewModel3 = this.viewModel;
            if (chooseMBankingViewModel3.config == null) {
                chooseMBankingViewModel3.config = new Y5.d_2(0L);
                chooseMBankingViewModel3.config.g(T5.j_2.b);
            }
            RequestResponseSocket socket2 = SocketHelper.openDefaultSocket(chooseMBankingViewModel3.client, chooseMBankingViewModel3.config);
            new q_2(new q_2(new q_2(((SocketApi) socket2.getRequestService()).observeRequests(), new FunctionWrapper(19), 0), new SocketConnector(socket2, 0), 1), new FunctionWrapper(21), 0).l(r7.e_2.b).i(r7.e_2.b).j(new c_2(new FunctionWrapper(22), new FunctionWrapper(23)));
            ((SocketApi) socket2.getResponseService()).observeResponses().l(r7.e_2.b).i(r7.e_2.b).j(new c_2(new ResponseHandler(chooseMBankingViewModel3, 2), new FunctionWrapper(23)));
        }
        // The integer picks the action: 0 is the primary button, 1 the secondary button and 2 the
        // top-bar button.
        this.binding.primaryButton.setOnClickListener(new ClickListener(this, 0));
        this.binding.secondaryButton.setOnClickListener(new ClickListener(this, 1));
        ((ImageButton) this.binding.topBar.imageButton).setOnClickListener(new ClickListener(this, 2));
        this.viewModel.data.e(this, new ObserverAdapter(this, 0));
        this.viewModel.state.e(this, new ObserverAdapter(this, 1));
        this.viewModel.status.e(this, new ObserverAdapter(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        k_2 holder = this.component;
        if (holder != null) {
            // Clears the creation extras held by the component so they do not outlive this
            // activity.
            holder.p = null;
        }
    }
}
