/*
 * Plain pair of public fields: an int videoUri and a text String.
 */
package eu.lorvetro.nisgodrive.data.models;

public class TutorialData {
    public int videoUri;
    public String text;
}
