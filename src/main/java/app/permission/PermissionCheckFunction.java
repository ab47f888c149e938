package app.permission;

import rx.Observable;
public class PermissionCheckFunction implements Observable.Transformer {
   public final PermissionRequester checker;
   public final String[] permissions;

   public PermissionCheckFunction(PermissionRequester checker, String[] permissions) {
      this.checker = checker;
      this.permissions = permissions;
   }

   @Override
   public Object call(Object trigger) {
      int count = this.permissions.length;
      // The answers are buffered by the array length, e.g. three names give one list of three;
      // AllGrantedFunction ignores the owner passed to it.
      return PermissionRequester.request(this.checker, (Observable)trigger, this.permissions).buffer(count).flatMap(new AllGrantedFunction(this));
   }
}
