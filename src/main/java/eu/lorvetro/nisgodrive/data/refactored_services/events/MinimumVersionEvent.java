/*
 * Defines no fields or methods; each instance is empty and interchangeable with others.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class MinimumVersionEvent {
}
