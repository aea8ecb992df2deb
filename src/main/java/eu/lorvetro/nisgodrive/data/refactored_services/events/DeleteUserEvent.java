/*
 * Declares no fields or methods, so every instance carries identical, empty state.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class DeleteUserEvent {
}
