package app.about;

import app.base.BasePresenter;

/**
 * Defines the view of the About screen
 */
public interface AboutView extends BasePresenter<AboutPresenter> {

    /**
     * Update version text view
     *
     * @param version version name of the app
     */
    void showVersion(String version);
}
