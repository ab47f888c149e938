/*
 * Presenter contract bound to FunctionView for the function flag list and the new-API switch.
 */
package app.main.function;

import app.base.BasePresenter;

import java.util.ArrayList;

public interface FunctionUi extends BasePresenter<FunctionView> {

    void showFunctions(ArrayList<Boolean> functions);

    void setNewApiSupported(boolean supported);
}
