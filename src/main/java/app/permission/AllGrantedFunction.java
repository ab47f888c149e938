package app.permission;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

// Emits true when every permission of the list is granted, false otherwise, and nothing for an empty list.
public class AllGrantedFunction implements Func1 {
   public AllGrantedFunction(PermissionCheckFunction owner) {}

   @Override
   public Object call(Object value) {
      // The value must be a List of Permission; other element types throw ClassCastException.
      List permissions = (List)value;
      Object result;
      if(!permissions.isEmpty()) {
         Iterator iterator = permissions.iterator();

         // Stops at the first denied entry; reaching the end of the iterator means all were
         // granted.
         while(true) {
            if(iterator.hasNext()) {
               if(((Permission)iterator.next()).granted) {
                  continue;
               }

               result = Observable.just(Boolean.valueOf(false));
               break;
            }

            result = Observable.just(Boolean.valueOf(true));
            break;
         }
      } else {
         result = Observable.empty();
      }

      return result;
   }
}
