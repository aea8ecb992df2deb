/*
 * Callback a tutorial page uses to report which page finished.
 */
package eu.lorvetro.nisgodrive.ui.tutorial;

public interface TutorialActivityListener {
    void nextScreen(int position);
}
