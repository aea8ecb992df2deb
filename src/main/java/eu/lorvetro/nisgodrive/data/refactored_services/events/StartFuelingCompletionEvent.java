/*
 * Has no fields, and its explicit empty constructor does only what the default one would.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class StartFuelingCompletionEvent {
   public StartFuelingCompletionEvent(){

   }
}
