/*
 * Holds counter arithmetic and small UI helpers. increaseCounter and decreaseCounter take a
 * counter model and a step, check the optional text limit with BigInteger, and return a new model
 * carrying the new value, the running max or min with its time, and the previous value and date;
 * neither changes the model passed in. Other methods build rounded backgrounds, trim seconds from
 * timestamps, broadcast widget updates, split an action string into add and remove steps, and list
 * preset colours. Static flags and colour arrays sit here as shared state.
 */
package app.helpers;

import app.listeners.AppHelpers;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import com.prinetro.easyclickcounting.CounterApp;
import com.prinetro.easyclickcounting.Pojo.ActionBtn;
import com.prinetro.easyclickcounting.Pojo.ActionModel;
import com.prinetro.easyclickcounting.Pojo.ColorModle;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.Widget.CountAppWidget;
import com.prinetro.easyclickcounting.Widget.CountAppWidgetdark;

import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class CounterHelper {

    public static boolean isAllInclude = false;
    public static boolean isAdRemoved = false;
    public static boolean isUnlimitedCount = false;
    public static boolean isNightMode = false;
    public static boolean isLongPressActive = false;
    /**
     * Preset palette read by buildColorList, one list item per entry in this order.
     */
    public String[] colorCodes = new String[]{"#E87034", "#F4B528", "#C2987D", "#f84c44", "#DD3E48", "#CE7777", "#BF89AE", "#8c47fb", "#9086BA", "#2062af", "#5C88BE", "#51C1EE", "#58AEB7", "#59BC10", "#8cc453", "#A2CC13", "#D3EF10", "#D5D5D5", "#848484", "#D5D5D5"};
    /**
     * Four accent colours as hex strings, kept as shared static data.
     */
    public static String[] accentColors = new String[]{"#318AF7", "#EF525A", "#F7BD42", "#8C4AEF"};


    /**
     * Needs CounterApp.instance to be set, since the system service is fetched through it; returns
     * true only when an active network is connected or connecting.
     */
    public static boolean isNetworkAvailable() {
        boolean found = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) CounterApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            found = true;
        }
        return found;
    }

    /**
     * Returns a new model with eight fields set: value, current date, max and min with their
     * dates, and the previous value and date; the limit fields and anything else in counterItem
     * are left unset in it.
     */
    public final CounterModel increaseCounter(CounterModel counterItem, TextView valueView, int updateView, long step) {
        CounterModel cmodel = new CounterModel();
        BigInteger value = counterItem.getC_value();
        int maxval = counterItem.getC_maxvalu();
        int minval = counterItem.getC_minvalue();
        // Timestamp in dd/MM/yyyy HH:mm:ss form, stored as the new current date and, when a new
        // max is reached, as the max date.
        String currdate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
        String maxdate = counterItem.getC_maxdate();
        String mindate = counterItem.getC_mindate();
        BigInteger stepBig = new BigInteger(String.valueOf(step));
        // An empty max limit means no cap; a non-empty one must be integer text, or new BigInteger
        // throws NumberFormatException to the caller.
        if (!counterItem.getC_maxlimit().equals("")) {
            int compared = value.add(stepBig).compareTo(new BigInteger(counterItem.getC_maxlimit()));
            // The value after the step is checked, so no step passes the limit. For example,
            // value 9, limit 10 and step 3 stay 9.
            if (compared <= 0) {
                // The value and date before this step are kept as the previous pair in the result.
                int privValue = value.intValue();
                String privDate = counterItem.getC_currentdate();
                BigInteger bignum_taken = value.add(stepBig);
                // Running max, e.g. value 7 step 2 with max 8 gives 9, so max becomes 9 with the
                // current date.
                if (maxval < bignum_taken.intValue()) {
                    maxval = bignum_taken.intValue();
                    maxdate = currdate;
                }

                // The TextView is updated only when updateView is 1; the returned model is filled
                // either way.
                if (updateView == 1) {
                    valueView.setText(String.valueOf(bignum_taken));
                }

                cmodel.setC_value(bignum_taken);
                cmodel.setC_currentdate(currdate);
                cmodel.setC_maxdate(maxdate);
                cmodel.setC_maxvalu(maxval);
                cmodel.setC_mindate(mindate);
                cmodel.setC_minvalue(minval);
                cmodel.setC_priv_value(privValue);
                cmodel.setC_priv_date(privDate);
            } else {
                // Upper limit reached: return an unchanged copy
                cmodel.setC_value(counterItem.getC_value());
                cmodel.setC_currentdate(counterItem.getC_currentdate());
                cmodel.setC_maxdate(counterItem.getC_maxdate());
                cmodel.setC_maxvalu(counterItem.getC_maxvalu());
                cmodel.setC_mindate(counterItem.getC_mindate());
                cmodel.setC_minvalue(counterItem.getC_minvalue());
                cmodel.setC_priv_value(counterItem.getC_priv_value());
                cmodel.setC_priv_date(counterItem.getC_priv_date());
            }
        } else {
            // No cap: the step always applies, with the same max and previous-value bookkeeping as
            // the capped path.
            int privValue = value.intValue();
            String privDate = counterItem.getC_currentdate();
            BigInteger bignum_taken = value.add(stepBig);
            if (maxval < bignum_taken.intValue()) {
                maxval = bignum_taken.intValue();
                maxdate = currdate;
            }

            if (updateView == 1) {
                valueView.setText(String.valueOf(bignum_taken));
            }

            cmodel.setC_value(bignum_taken);
            cmodel.setC_currentdate(currdate);
            cmodel.setC_maxdate(maxdate);
            cmodel.setC_maxvalu(maxval);
            cmodel.setC_mindate(mindate);
            cmodel.setC_minvalue(minval);
            cmodel.setC_priv_value(privValue);
            cmodel.setC_priv_date(privDate);
        }

        return cmodel;
    }

    /**
     * Mirror of increaseCounter for subtraction, returning the same eight-field model and tracking
     * the running minimum instead of the maximum.
     */
    public final CounterModel decreaseCounter(CounterModel counterItem, TextView valueView, int updateView, long step) {
        CounterModel cmodel = new CounterModel();
        BigInteger value = counterItem.getC_value();
        int maxval = counterItem.getC_maxvalu();
        int minval = counterItem.getC_minvalue();
        String maxdate = counterItem.getC_maxdate();
        String mindate = counterItem.getC_mindate();
        BigInteger stepBig = new BigInteger(String.valueOf(step));
        String currdate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
        int privValue;
        // An empty min limit means no floor; otherwise the text must parse as an integer.
        if (!counterItem.getC_minlimit().equals("")) {
            // BigInteger.compareTo returns -1, 0 or 1, so landing exactly on the limit is allowed:
            // value 6, step 1, limit 5 gives 5.
            int compared = value.subtract(stepBig).compareTo(new BigInteger(counterItem.getC_minlimit()));
            // Blocks when the step would go below the limit. For example, value 5 with limit 5
            // stays 5, and so does value 6 with limit 5 and step 4.
            if (compared == -1) {
                // Lower limit reached: return an unchanged copy
                cmodel.setC_value(counterItem.getC_value());
                cmodel.setC_currentdate(counterItem.getC_currentdate());
                cmodel.setC_maxdate(counterItem.getC_maxdate());
                cmodel.setC_maxvalu(counterItem.getC_maxvalu());
                cmodel.setC_mindate(counterItem.getC_mindate());
                cmodel.setC_minvalue(counterItem.getC_minvalue());
                cmodel.setC_priv_value(counterItem.getC_priv_value());
                cmodel.setC_priv_date(counterItem.getC_priv_date());
            } else {
                privValue = value.intValue();
                String privDate = counterItem.getC_currentdate();
                BigInteger bignum_taken = value.subtract(stepBig);
                // Running min, e.g. value 3 step 5 with min 0 gives -2, so min becomes -2 with the
                // current date.
                if (minval > bignum_taken.intValue()) {
                    minval = bignum_taken.intValue();
                    mindate = currdate;
                }

                if (updateView == 1) {
                    valueView.setText(String.valueOf(bignum_taken));
                }

                cmodel.setC_value(bignum_taken);
                cmodel.setC_currentdate(currdate);
                cmodel.setC_maxdate(maxdate);
                cmodel.setC_maxvalu(maxval);
                cmodel.setC_mindate(mindate);
                cmodel.setC_minvalue(minval);
                cmodel.setC_priv_value(privValue);
                cmodel.setC_priv_date(privDate);
            }

            return cmodel;
        } else {
            // No floor: values may go below zero, with the same min and previous-value
            // bookkeeping.
            privValue = value.intValue();
            String privDate = counterItem.getC_currentdate();
            BigInteger bignum_taken = value.subtract(stepBig);
            if (minval > bignum_taken.intValue()) {
                minval = bignum_taken.intValue();
                mindate = currdate;
            }

            if (updateView == 1) {
                valueView.setText(String.valueOf(bignum_taken));
            }

            cmodel.setC_value(bignum_taken);
            cmodel.setC_currentdate(currdate);
            cmodel.setC_maxdate(maxdate);
            cmodel.setC_maxvalu(maxval);
            cmodel.setC_mindate(mindate);
            cmodel.setC_minvalue(minval);
            cmodel.setC_priv_value(privValue);
            cmodel.setC_priv_date(privDate);
            return cmodel;
        }
    }

    /**
     * Rectangle with all four corners rounded by 40 px, filled with the colour int bg; a new
     * drawable per call, so callers can change it without touching others.
     */
    public static GradientDrawable makeRoundedDrawable(int bg) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // Eight radii are four x/y pairs, one per corner, starting top-left and going clockwise.
        gradientDrawable.setCornerRadii(new float[]{40, 40, 40, 40, 40, 40, 40, 40});
        gradientDrawable.setColor(bg);
        return gradientDrawable;
    }


    /**
     * Same shape as makeRoundedDrawable with 100 px corner radii instead of 40.
     */
    public static GradientDrawable makeCircleDrawable(int bg) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(new float[]{100, 100, 100, 100, 100, 100, 100, 100});
        gradientDrawable.setColor(bg);
        return gradientDrawable;
    }

    /**
     * Converts dd/MM/yyyy HH:mm:ss to dd/MM/yyyy HH:mm, dropping the seconds; a date in any other
     * form comes back as it is.
     */
    public final String formatDate(String date) {
        // Parsing is lenient by default, so out-of-range fields roll over, e.g. a day of 32 moves
        // into the next month; parse also ignores text after the seconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date dateObj = null;
        try {
            dateObj = simpleDateFormat.parse(date);
        } catch (ParseException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {

        }
        // Output pattern is the input one without seconds, e.g. 14:07:59 becomes 14:07; the
        // minutes are cut, not rounded.
        SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        return dateObj == null ? date : myFormat.format(dateObj);
    }

    /**
     * Sends one explicit ACTION_APPWIDGET_UPDATE broadcast to each of the two widget providers,
     * the regular one first and then the dark one.
     */
    public final void updateWidgets(Context con) {
        // Refreshing regular widget
        Intent intent = new Intent(con, CountAppWidget.class);
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] widgetIds = new int[]{0};
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        con.sendBroadcast(intent);
        // Refreshing dark widget
        Intent intent_dark = new Intent(con, CountAppWidgetdark.class);
        intent_dark.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] widgetIds_dark = new int[]{0};
        intent_dark.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds_dark);
        con.sendBroadcast(intent_dark);
    }

    /**
     * Splits a string of signed numbers into steps: a token starting with '-' becomes REMOVE with
     * its digits as the value, any other becomes ADD; e.g. "10-3-2" gives ADD 10, REMOVE 3, REMOVE
     * 2, and "-4" gives REMOVE 4.
     */
    public final ArrayList<ActionModel> parseActions(String actname) {
        char[] arr = actname.toCharArray();
        ArrayList<ActionModel> actions = new ArrayList<>();
        StringBuilder actbuffer = new StringBuilder();

        // Separate each '-' (except a leading one) so signed values split into tokens
        for (int x = 0; x < arr.length; ++x) {
            if (arr[x] != '-') {
                actbuffer.append(arr[x]);
            } else if (x != 0) {
                actbuffer.append(" ").append(arr[x]);
            } else {
                actbuffer.append(arr[x]);
            }
        }

        // Whitespace in the input also splits tokens, so "5 3" gives ADD 5 and ADD 3; a leading
        // blank yields an empty first token that the length check below skips.
        String[] valarr = actbuffer.toString().split("\\s+");
        try {
            if (valarr.length > 0) {
                for (int x = 0; x < valarr.length; ++x) {
                    ActionModel actionModel = new ActionModel();

                    if (valarr[x].length() > 0) {
                        char ch = valarr[x].charAt(0);
                        String normalizedString;
                        if (ch == '-') {
                            // Everything but letters, digits and underscore is dropped, so the
                            // stored value is the magnitude and the sign lives only in the action.
                            normalizedString = valarr[x].replaceAll("[^\\w]", "");
                            actionModel.setActvalue(Long.parseLong(normalizedString));

                            actionModel.setAction(ActionBtn.REMOVE);

                        } else {
                            normalizedString = valarr[x].replaceAll("[^\\w]", "");
                            actionModel.setActvalue(Long.parseLong(normalizedString));
                            actionModel.setAction(ActionBtn.ADD);


                        }
                        actions.add(actionModel);

                    }
                }
            }
        } catch (NumberFormatException ex) {
            // The first token that is not a number, e.g. "x" in "5-x", ends parsing; the actions
            // found before it, here ADD 5, are still returned.
            ex.printStackTrace();
        }
        return actions;
    }


    /**
     * Returns a fresh list each call with one unselected ColorModle per colorCodes entry, in array
     * order.
     */
    public final ArrayList<ColorModle> buildColorList() {
        ArrayList<ColorModle> colors = new ArrayList<>();
        colors.clear();

        for (int index = 0; index < colorCodes.length; ++index) {
            ColorModle circleColor = new ColorModle();
            circleColor.setColorcode(colorCodes[index]);
            circleColor.setSelected(0);
            colors.add(circleColor);
        }

        return colors;
    }


}
