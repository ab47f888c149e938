/*
 * Keeps one shared list of BindCallback objects and sends two events to each of them:
 * dispatchState passes a boolean to onStateChanged, and dispatchStop calls onStopped. The lazy
 * instance creation uses neither a lock nor a volatile field.
 */
package data.manager;

import app.callback.BindCallback;

import java.util.ArrayList;


public class ObserverRegistry {

    public static ObserverRegistry instance = null;
    public ArrayList<BindCallback> listeners = null;

    public ObserverRegistry() {
        listeners = new ArrayList<>();
    }

    public static ObserverRegistry getInstance() {
        if (instance == null) instance = new ObserverRegistry();
        return instance;
    }

    public  void register(BindCallback listener){
        if (listener==null) return;
        if (!listeners.contains(listener)){
            listeners.add(listener);
        }
    }

    public  void dispatchState(boolean state) {
        if (listeners!=null && !listeners.isEmpty()) {
            for (BindCallback listener : listeners) {
                listener.onStateChanged(state);
            }
        }
    }

    public void unregister(BindCallback listener){
        if (listeners!=null)
            listeners.remove(listener);
    }

    public  void dispatchStop(){
        // Removing a callback from inside onStopped or onStateChanged changes the list during the
        // for-each, and the ArrayList iterator then throws ConcurrentModificationException.
        if (listeners!=null && !listeners.isEmpty()) {
            for (BindCallback listener : listeners) {
                listener.onStopped();
            }
        }
    }
}
