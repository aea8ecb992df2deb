/*
 * Has no fields, so an instance carries nothing but its type.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class DeletePIBEvent {
}
