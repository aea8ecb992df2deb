/*
 * Carries no data at all, so any two instances hold the same state.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class GetAllTransactionsEvent {
}
