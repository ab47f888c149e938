package data.manager;

import app.listener.DataListener;

import java.util.ArrayList;


/**
 * Keeps a duplicate-free list of observers. Null is never added, and removing an absent observer
 * changes nothing.
 */
public class StateObserverManager {
    public static StateObserverManager instance = null;
    public ArrayList<DataListener> observers = null;

    public StateObserverManager() {
        observers = new ArrayList<>();
    }

    public static StateObserverManager getInstance() {
        if (instance == null) instance = new StateObserverManager();
        return instance;
    }

    public void unregister(DataListener observer){
        if (observers!=null){
            observers.remove(observer);
        }
    }

    public void register(DataListener observer){
        if (observer==null)return;
        if (!observers.contains(observer)) {
            observers.add(observer);
        }
    }

}
