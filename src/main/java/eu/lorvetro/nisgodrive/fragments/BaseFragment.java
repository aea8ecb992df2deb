package eu.lorvetro.nisgodrive.fragments;

import com.trello.rxlifecycle3.components.support.RxFragment;

/**
 * Base of the list fragments. RxLifecycle's bindToLifecycle comes from RxFragment; each fragment
 * binds its own views and runs its own socket lifecycle.
 */
public abstract class BaseFragment extends RxFragment {
}
