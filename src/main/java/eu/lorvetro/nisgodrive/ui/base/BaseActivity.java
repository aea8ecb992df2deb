package eu.lorvetro.nisgodrive.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;

import butterknife.Unbinder;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.di.component.ActivityComponent;
import eu.lorvetro.nisgodrive.di.component.DaggerActivityComponent;
import eu.lorvetro.nisgodrive.di.module.ActivityModule;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;

/**
 * Base of the MVP screens. It builds the activity's Dagger component, keeps the ButterKnife
 * binding, shows the loader and messages, and owns the Scarlet lifecycles the screen's sockets
 * follow: the main and the fueling one are Started on start and Stopped on stop, the background one
 * runs from its first use until destroy; all end (Destroyed) with the activity. RxLifecycle's
 * bindToLifecycle and bindUntilEvent come from RxAppCompatActivity.
 */
public abstract class BaseActivity extends RxAppCompatActivity implements MvpView {

    private ActivityComponent mActivityComponent;
    private Unbinder mUnBinder;
    private ProgressBar mLoader;

    private LifecycleRegistry lifecycleRegistry;
    private LifecycleRegistry fuelingLifecycleRegistry;
    private LifecycleRegistry backgroundLifecycleRegistry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityComponent = DaggerActivityComponent.builder()
                .activityModule(new ActivityModule(this))
                .applicationComponent(((App) getApplication()).getComponent())
                .build();
    }

    public ActivityComponent getActivityComponent() {
        return mActivityComponent;
    }

    public void setUnBinder(Unbinder unBinder) {
        mUnBinder = unBinder;
    }

    @Override
    protected void onStart() {
        super.onStart();
        send(lifecycleRegistry, LifecycleState.Started.INSTANCE);
        send(fuelingLifecycleRegistry, LifecycleState.Started.INSTANCE);
    }

    @Override
    protected void onStop() {
        send(lifecycleRegistry, LifecycleState.Stopped.INSTANCE);
        send(fuelingLifecycleRegistry, LifecycleState.Stopped.INSTANCE);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        if (mUnBinder != null) {
            mUnBinder.unbind();
        }
        killLifecycle();
        killFuelingLifecycle();
        send(backgroundLifecycleRegistry, LifecycleState.Destroyed.INSTANCE);
        backgroundLifecycleRegistry = null;
        super.onDestroy();
    }

    // Scarlet lifecycles. A killed lifecycle is replaced by a fresh one on the next get, so the
    // sockets opened after a kill connect again.

    public LifecycleRegistry getLifecycleRegistry() {
        if (lifecycleRegistry == null) {
            lifecycleRegistry = newRegistry(isStarted());
        }
        return lifecycleRegistry;
    }

    /** Closes every socket built on the current lifecycle and starts a new one. */
    public void initLifecycle() {
        killLifecycle();
        getLifecycleRegistry();
    }

    /** Closes every socket built on the current lifecycle. */
    public void killLifecycle() {
        send(lifecycleRegistry, LifecycleState.Destroyed.INSTANCE);
        lifecycleRegistry = null;
    }

    public LifecycleRegistry getFuelingLifecycleRegistry() {
        if (fuelingLifecycleRegistry == null) {
            fuelingLifecycleRegistry = newRegistry(isStarted());
        }
        return fuelingLifecycleRegistry;
    }

    public void killFuelingLifecycle() {
        send(fuelingLifecycleRegistry, LifecycleState.Destroyed.INSTANCE);
        fuelingLifecycleRegistry = null;
    }

    /** Not stopped with the screen, so a request sent just before leaving still completes. */
    public LifecycleRegistry getBackgroundLifecycleRegistry() {
        if (backgroundLifecycleRegistry == null) {
            backgroundLifecycleRegistry = newRegistry(true);
        }
        return backgroundLifecycleRegistry;
    }

    private boolean isStarted() {
        return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED);
    }

    private static LifecycleRegistry newRegistry(boolean started) {
        LifecycleRegistry registry = new LifecycleRegistry(0L);
        if (started) {
            registry.onNext(LifecycleState.Started.INSTANCE);
        }
        return registry;
    }

    private static void send(LifecycleRegistry registry, LifecycleState state) {
        if (registry != null) {
            registry.onNext(state);
        }
    }

    // Loader and messages

    public void showLoading() {
        hideLoading();
        ViewGroup content = findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        mLoader = CommonUtils.showLoadingDialog(this);
        content.addView(mLoader, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void hideLoading() {
        if (mLoader != null && mLoader.getParent() != null) {
            ((ViewGroup) mLoader.getParent()).removeView(mLoader);
        }
        mLoader = null;
    }

    @Override
    public void onError(String message) {
        CommonUtils.showSnackBar(this, message, findViewById(android.R.id.content));
    }

    @Override
    public void showMessage(String message) {
        CommonUtils.showSuccessSnackBar(this, message, findViewById(android.R.id.content));
    }

    // Ways out

    @Override
    public void openActivityOnTokenExpire() {
        Intent intent = LogInActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onTransactionErrorGoHome() {
        Intent intent = HomeActivity.getStartIntent(this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
