/*
 * Holds a shared, duplicate-free list of DataListener observers that callers add and remove.
 * Nothing in this class notifies them, so any notification must read the public listeners field.
 */
package data.manager;

import app.listener.DataListener;

import java.util.ArrayList;


public class StateObserverManager {
    public static StateObserverManager instance = null;
    public ArrayList<DataListener> listeners = null;

    public StateObserverManager() {
        listeners = new ArrayList<>();
    }

    public static StateObserverManager getInstance() {
        if (instance == null) instance = new StateObserverManager();
        return instance;
    }

    public void unregister(DataListener observer){
        if (listeners!=null){
            listeners.remove(observer);
        }
    }

    public void register(DataListener observer){
        if (observer==null)return;
        if (!listeners.contains(observer)) {
            listeners.add(observer);
        }
    }

}
