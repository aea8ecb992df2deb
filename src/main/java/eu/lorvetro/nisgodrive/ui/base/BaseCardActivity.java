package eu.lorvetro.nisgodrive.ui.base;

/**
 * Base of the card screen. That screen builds its socket on the background Scarlet root and drives
 * its own lifecycle (started in onCreate, stopped in onDestroy) instead of the base lifecycles, so
 * the payment form's socket is not closed when the screen is stopped; it uses the rest of
 * BaseActivity as is.
 */
public abstract class BaseCardActivity extends BaseActivity {
}
