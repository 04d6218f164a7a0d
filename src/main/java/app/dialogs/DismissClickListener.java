/*
 * Dismisses TagListFragment's shared static dialog on click.
 */
package app.dialogs;

import android.view.View;

public  final class DismissClickListener implements View.OnClickListener {
  @Override
  public void onClick(View view) {
        TagListFragment.dialog.dismiss();
    }
}
