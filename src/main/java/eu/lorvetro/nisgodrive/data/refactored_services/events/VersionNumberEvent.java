/*
 * Two public, unannotated Strings for the operating system and the app version.
 */
package eu.lorvetro.nisgodrive.data.refactored_services.events;

public class VersionNumberEvent {
    public String operatingSystem;
    public String mobileAppVersion;
}
