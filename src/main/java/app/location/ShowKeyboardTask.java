package app.location;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.TimerTask;

/**
 * As a TimerTask, run() executes on the scheduling Timer's thread after its delay.
 */
public final class ShowKeyboardTask extends TimerTask {
   public final EditText editText;

   public ShowKeyboardTask(EditText editText) {
      this.editText = editText;
   }

   @Override
   public void run() {
      ((InputMethodManager)this.editText.getContext().getSystemService("input_method")).showSoftInput(this.editText, 0);
   }
}
