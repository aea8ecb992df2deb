package eu.lorvetro.nisgodrive.utils.rx;

import io.reactivex.Scheduler;

/**
 * Schedulers the presenters subscribe and observe on; an interface so tests can hand in others.
 */
public interface SchedulerProvider {

    Scheduler ui();

    Scheduler io();
}
