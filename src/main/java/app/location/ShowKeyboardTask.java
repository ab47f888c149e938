package app.location;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * PersonalFragment posts it on the name field, so run() executes on the main thread after its
 * delay.
 */
public final class ShowKeyboardTask extends TimerTask {
   public final EditText editText;

   public ShowKeyboardTask(EditText editText) {
      this.editText = editText;
   }

   @Override
   public void run() {
      ((InputMethodManager)this.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.editText, 0);
   }
}
