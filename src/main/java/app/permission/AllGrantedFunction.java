package app.permission;

import java.util.Iterator;
import java.util.List;

import k.b.o;

// Emits true when every permission of the list is granted, false otherwise, and nothing for an empty list.
public class AllGrantedFunction implements o {
   public AllGrantedFunction(PermissionCheckFunction owner) {}

   @Override
   public Object a(Object value) {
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

               result = k.a_2.b(Boolean.valueOf(false));
               break;
            }

            result = k.a_2.b(Boolean.valueOf(true));
            break;
         }
      } else {
         result = k.a_2.b();
      }

      return result;
   }
}
