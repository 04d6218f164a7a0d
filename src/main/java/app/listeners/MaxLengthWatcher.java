/*
 * Watches a text field on the edit screen and, when its text reaches 45 characters, hides the
 * keyboard and shows the max-character snackbar.
 */
package app.listeners;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;

import app.helpers.SnackbarHelper;
import com.prinetro.easyclickcounting.Activity.EditActivity;
import com.prinetro.easyclickcounting.R;

public final class MaxLengthWatcher implements TextWatcher {
   public final EditActivity activity;
   public final InputMethodManager inputManager;

   public MaxLengthWatcher(EditActivity activity, InputMethodManager inputMethodManager) {
      this.activity = activity;
      this.inputManager = inputMethodManager;
   }

   public final void afterTextChanged(Editable s) {
   }

   public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public final void onTextChanged(CharSequence s, int start, int before, int count) {
      // Fires only at a length of exactly 45: typing the 45th character triggers it, while 44 or
      // 46 does not.
      if (s.length() == 45) {
         try {
            this.inputManager.hideSoftInputFromWindow(this.activity.ed_name.getWindowToken(), 0);
            // Both hide calls share one try, so if either throws, including when getCurrentFocus()
            // returns null, the exception is ignored and the snackbar below still shows.
            this.inputManager.hideSoftInputFromWindow(this.activity.getCurrentFocus().getWindowToken(), 0);
         } catch (Exception e) {
         }

         SnackbarHelper.showShortSnackbar(this.activity, this.activity.linmain, this.activity.getString(R.string.max_char));
      }

   }
}
