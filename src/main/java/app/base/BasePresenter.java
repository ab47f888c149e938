package app.base;

/**
 * A screen's view, given its presenter by the presenter's constructor.
 */
public interface BasePresenter<P> {
    void setPresenter(P presenter);
}
