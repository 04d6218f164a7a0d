/*
 * Shows a message in a Snackbar whose own look is hidden behind a custom layout: the bar gets
 * empty text and a transparent background, and an inflated custom_snackbar view holding the
 * message is inserted first in its layout. The two methods differ only in duration and bottom
 * padding.
 */
package app.helpers;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.prinetro.easyclickcounting.R;
import com.google.android.material.snackbar.Snackbar;

public final class SnackbarHelper {

    public static void showShortSnackbar(Context context, View view, String message) {

        Snackbar mySnackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT);
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, null, false);
        // Transparent background leaves only the inflated layout visible.
        mySnackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        TextView textView = layout.findViewById(R.id.textView2);
        textView.setText(message);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) mySnackbar.getView();
        // Padding in pixels lifts the content above the bar's bottom edge, 10 here and 15 for the
        // long form.
        snackbarLayout.setPadding(0, 0, 0, 10);
        snackbarLayout.addView(layout, 0);
        mySnackbar.show();

    }

    public static void showLongSnackbar(Context context, View view, String message) {

        Snackbar mySnackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG);
        View layout = LayoutInflater.from(context).inflate(R.layout.custom_snackbar, null, false);
        mySnackbar.getView().setBackgroundColor(Color.TRANSPARENT);
        TextView textView = layout.findViewById(R.id.textView2);
        textView.setText(message);
        Snackbar.SnackbarLayout snackbarLayout = (Snackbar.SnackbarLayout) mySnackbar.getView();
        snackbarLayout.setPadding(0, 0, 0, 15);
        snackbarLayout.addView(layout, 0);
        mySnackbar.show();

    }
}
