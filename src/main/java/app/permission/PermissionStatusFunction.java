/*
 * Ignores the incoming value and maps it to whatever checker.requestPermissions returns for the
 * stored permission names.
 */
package app.permission;

import rx.functions.Func1;
public class PermissionStatusFunction implements Func1 {
   public final PermissionRequester checker;
   public final String[] permissions;

   public PermissionStatusFunction(PermissionRequester checker, String[] permissions) {
      this.checker = checker;
      this.permissions = permissions;
   }

   @Override
   public Object call(Object value) {
      return this.checker.requestPermissions(this.permissions);
   }
}
