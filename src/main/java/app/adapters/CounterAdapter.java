/*
 * Binds a list of CounterModel rows to RecyclerView rows, drives tap, long-press and drag
 * selection, and applies count changes to the in-memory models and the counters database. The
 * constructor reads sound, vibration, repeat speed, theme and sort preferences once, then sorts
 * the caller's list in place. onBindViewHolder hands each row's buttons listener objects that hold
 * the adapter, model, holder and index. increment and decrement run a step through CounterHelper,
 * apply the reset limit and save through updateCounterValues, which reads the stored row back into
 * the list. Selection and dragging share the flags clickEnabled, canIncrement, isIdle,
 * firstSelection, isMultiSelect and isFirstBind: a long press enters selection mode, onItemMoved
 * records the dragged row, and onItemReleased or resetSelection returns the flags to their
 * starting values.
 */
package app.adapters;

import app.database.CounterRepository;
import app.dialogs.SelectionModeListener;
import app.helpers.AdBanner;
import app.helpers.CounterHelper;
import app.helpers.CounterPositionComparator;
import app.helpers.PrefsHelper;
import app.listeners.AppHelpers;
import app.listeners.RatingActionClickListener;
import app.listeners.TouchHandler;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ads.internal.ColorTinter;

import app.callbacks.AdsCallback;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.prinetro.easyclickcounting.Activity.MainActivity;
import com.prinetro.easyclickcounting.Pojo.ActionModel;
import com.prinetro.easyclickcounting.Pojo.CounterModel;
import com.prinetro.easyclickcounting.R;
import com.google.android.play.core.internal.BindServiceTask;
import com.google.android.play.core.internal.PendingTaskRemover;
import com.google.android.play.core.internal.PlayCoreLogger;
import com.google.android.play.core.internal.ServiceConnectionManager;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.internal.ReviewInfoRequest;
import com.google.android.play.core.review.internal.ReviewService;
import io.github.douglasjunior.androidSimpleTooltip.ArrowDrawable;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;
import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltipUtils;
import io.github.douglasjunior.androidSimpleTooltip.TooltipShowTask;

import java.math.BigInteger;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class CounterAdapter extends RecyclerView.Adapter implements ItemTouchCallback.ItemTouchActions {
    /**
     * Index in counters of the row being dragged, recorded by the first onItemMoved call of a
     * drag; onItemReleased moves the model at this index to the drop slot.
     */
    public int targetPosition = 0;
    /**
     * True until a drag's first onItemMoved has recorded targetPosition; onItemReleased and
     * resetSelection set it back.
     */
    public boolean firstSelection = true;
    /**
     * False from the first onItemMoved of a drag until onItemReleased finishes, and onItemReleased
     * does nothing while it is true.
     */
    public boolean isIdle = true;
    /**
     * Gates onItemMoved, so drags are ignored while it is false. Binding clears it when more than
     * one row is selected and sets it again when none are.
     */
    public boolean canIncrement = true;
    public boolean isFirstBind = true;
    /**
     * Set by the long press that starts selection mode; onItemSelected paints the selected
     * background only while it is true.
     */
    public boolean isMultiSelect = false;


    public ArrayList<CounterModel> counters;
    public ArrayList<BigInteger> bigIntegers = new ArrayList<>();
    /**
     * Declared as AdsCallback, but every use casts it to MainActivity to set the title, so it must
     * hold a MainActivity before any row is bound; the constructor leaves it unset.
     */
    public AdsCallback titleHost;
    /**
     * Created from the decrease sound and played by both count directions when soundEnabled is
     * true.
     */
    public MediaPlayer countSound;
    /**
     * Drawable resource ids for row backgrounds, chosen in the constructor by the dark_mode
     * preference.
     */
    public int unselectedBackground, selectedBackground;
    public boolean soundEnabled;
    /**
     * Static, so one value is shared by every adapter instance. It is false while selection mode
     * is active, and resetSelection and onItemReleased set it back to true.
     */
    public static boolean clickEnabled = true;
    /**
     * Per-index reset tallies kept by incrementSelected and decrementSelected. Every constructed
     * adapter replaces the shared array with a new one of 1000 zeros.
     */
    public static int[] resetCounts;
    /**
     * The reset count increment and decrement last stored: the tapped counter's count plus one.
     */
    public int resetCounter = 0;
    public CounterHelper counterCalculator;
    /**
     * Number of selected rows as of the last bind; a long press starts selection mode only while
     * it is zero.
     */
    public int selectedCount = 0;
    /**
     * Every use casts it to SelectionModeListener, so it must hold one before rows are bound or
     * tapped.
     */
    public CounterListener listener;
    public CounterRepository database;
    public Activity activity;
    public boolean vibrationEnabled;
    /**
     * Set only by the bulk methods on a reset; single-step resets store their date on the model
     * instead.
     */
    public String lastResetDate;
    /**
     * The repeat runnables keep rescheduling themselves only while this is true.
     */
    public boolean isRepeating = false;
    public IncrementRunnable incrementTask;
    public DecrementRunnable decrementTask;
    /**
     * Bound to the looper of the thread that built the adapter; both repeat runnables reschedule
     * on it.
     */
    public Handler handler;
    public int repeatDelay; // milliseconds
    public ReviewManager reviewManager;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Settings are read once here, so preference changes apply only to a newly built adapter. The
     * list passed in is kept and sorted in place, so the caller sees the new order.
     */
    public CounterAdapter(Activity activity, ArrayList<CounterModel> counters) {
        new Handler();
        handler = new Handler();
        this.activity = activity;
        this.counters = counters;
        // Replaces the static array, discarding any tallies kept for an earlier adapter.
        this.resetCounts = new int[1000];
        this.counterCalculator = new CounterHelper();
        this.database = new CounterRepository(activity);

        // soundEnabled comes from the is_inapp key and vibrationEnabled from is_counter_sound.
        soundEnabled = PrefsHelper.getBooleanPref(activity, "is_inapp");
        vibrationEnabled = PrefsHelper.getBooleanPref(activity, "is_counter_sound");

        Context applicationContext = activity.getApplicationContext();
        // Uses the activity when no application context is returned, so ReviewService is still
        // given a context.
        Context context = applicationContext == null ? activity : applicationContext;
        reviewManager = new ReviewManager(new ReviewService(context));


        int savedSpeed = PrefsHelper.getIntPref(activity, "speed_of_counting", 50);
        // Maps the saved speed to the delay between repeated steps: 50 gives (100 - 50) * 5 = 250
        // ms, 0 gives 500 ms, 89 gives 55 ms, and 90 or more is held at 50 ms, so a higher speed
        // means a shorter delay.
        repeatDelay = savedSpeed < 90 ? (100 - savedSpeed) * 5 : 50; // Invert the speed scale

        countSound = MediaPlayer.create(activity, R.raw.decrease);


        if (PrefsHelper.getBooleanPref(activity, "dark_mode")) {
            this.selectedBackground = R.drawable.bg_selctitem_dark;
            this.unselectedBackground = R.drawable.bg_unselected_dark;
        } else {
            this.selectedBackground = R.drawable.bg_selctitem;
            this.unselectedBackground = R.drawable.bg_unselected;
        }

        boolean isSortDisplay = PrefsHelper.getBooleanPref(activity, "is_sort_display");
        boolean isSortAssending = PrefsHelper.getBooleanPref(activity, "is_sort_assending");
        // Picks one of four comparators from is_sort_display and is_sort_assending; the Log lines
        // only record which branch ran.
        if (!isSortDisplay) {
            if (!isSortAssending) {
                Log.e("TAG", "DessendingSort:  10");
                Collections.sort(counters, new NameAscComparator());
            } else {
                Log.e("TAG", "DessendingSort:  1");
                Collections.sort(counters, new NameDescComparator());
            }
        } else {
            if (!isSortAssending) {
                Log.e("TAG", "DessendingSort  date :  21");
                Log.e("TAG", "DessendingSort   dateAssendi :  23");
                Collections.sort(counters, new CreatedDateAscComparator());
            } else {
                Log.e("TAG", "DessendingSort  date :  22");
                Log.e("TAG", "DessendingSort   dateDessendin :  24");
                Collections.sort(counters, new CreatedDateDescComparator());
            }
        }
    }

    /**
     * Besides filling row i, every bind recounts the selection and pushes the title and action
     * state to MainActivity and the selection listener.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        CounterModel counterModel;

        CounterViewHolder counterViewHolder = (CounterViewHolder) viewHolder;
        counterModel = counters.get(i);
        // A counter with a null colour code is skipped entirely: no text, colours or listeners are
        // set for it.
        if (counterModel.getC_colorcode() != null) {

            ArrayList<ActionModel> actionModels = new ArrayList<>();
            counterViewHolder.nameText.setText(counterModel.getC_name());
            counterViewHolder.valueText.setText(String.valueOf(counterModel.getC_value()));
            // Overwritten on every bind, so between taps it holds the reset count of the last row
            // bound.
            resetCounter = counterModel.getC_resetcounter();

            ColorTinter.applyTint(counterModel.getC_colorcode(), counterViewHolder.minusButton, counterViewHolder.plusButton);

            // The colour code must be a string Color.parseColor accepts; it throws
            // IllegalArgumentException otherwise.
            counterViewHolder.textLayout.setBackground(CounterHelper.makeRoundedDrawable(Color.parseColor(counterModel.getC_colorcode())));
            counterViewHolder.valueText.setTextColor(Color.parseColor(counterModel.getC_colorcode()));
            counterViewHolder.textLayout.setAlpha(0.09f);
            // Scans every counter, so each bind costs time in proportion to the list length.
            selectedCount = getSelectedCounters().size();


            // Only row 0 anchors the custom tooltip.
            if (i == 0) {

                Context context;
                // The builder fields are assigned directly; any still at their unset values
                // afterwards get defaults from the tooltip library's resources before the tooltip
                // is constructed.
                SimpleTooltip.Builder builder = new SimpleTooltip.Builder(context = activity);
                builder.g = counterViewHolder.selectLayout;
                builder.i = 80;
                builder.c = false;
                builder.b = false;
                builder.d = true;
                builder.l = true;
                builder.p = 2000L;
                builder.o = SimpleTooltipUtils.pxFromDp(10.0F);
                builder.e = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.tooltip_custom, null, false);
                builder.f = 0;
                builder.v = true;
                if (builder.g == null) {
                    throw new IllegalArgumentException("Anchor view not specified.");
                }
                if (builder.q == 0) {
                    builder.q = SimpleTooltipUtils.getColor(context, R.color.simpletooltip_background);
                }
                if (builder.w == 0) {
                    builder.w = Color.BLACK;
                }
                if (builder.r == 0) {
                    builder.r = SimpleTooltipUtils.getColor(context, R.color.simpletooltip_text);
                }
                if (builder.e == null) {
                    TextView textView = new TextView(context);
                    SimpleTooltipUtils.setTextAppearance(textView);
                    textView.setBackgroundColor(builder.q);
                    textView.setTextColor(builder.r);
                    builder.e = textView;
                }
                if (builder.s == 0) {
                    builder.s = SimpleTooltipUtils.getColor(context, R.color.simpletooltip_arrow);
                }
                if (builder.m < 0.0F) {
                    builder.m = context.getResources().getDimension(R.dimen.simpletooltip_margin);
                }
                if (builder.n < 0.0F) {
                    builder.n = context.getResources().getDimension(R.dimen.simpletooltip_padding);
                }
                if (builder.o < 0.0F) {
                    builder.o = context.getResources().getDimension(R.dimen.simpletooltip_animation_padding);
                }
                if (builder.p == 0L) {
                    builder.p = context.getResources().getInteger(R.integer.simpletooltip_animation_duration);
                }
                if (builder.h == 4) { // derive the arrow direction from the gravity
                    int gravity;
                    switch (builder.i) {
                        case android.view.Gravity.CENTER:
                            gravity = 1;
                            break;
                        case android.view.Gravity.TOP:
                            gravity = 3;
                            break;
                        case android.view.Gravity.START:
                            gravity = 2;
                            break;
                        case android.view.Gravity.BOTTOM:
                            gravity = 1;
                            break;
                        case android.view.Gravity.END:
                            gravity = 0;
                            break;
                        default:
                            throw new IllegalArgumentException("Gravity must have be CENTER, START, END, TOP or BOTTOM.");
                    }
                    builder.h = gravity;
                }
                if (builder.k == null) {
                    builder.k = new ArrowDrawable(builder.s, builder.h);
                }
                if (builder.u == 0.0F) {
                    builder.u = context.getResources().getDimension(R.dimen.simpletooltip_arrow_width);
                }
                if (builder.t == 0.0F) {
                    builder.t = context.getResources().getDimension(R.dimen.simpletooltip_arrow_height);
                }
                if (builder.j < 0.0F) {
                    builder.j = context.getResources().getDimension(R.dimen.simpletooltip_overlay_offset);
                }
                // The tooltip object is built on every bind of row 0 but shown only while
                // is_tooltip_display is false; storing true right after showing makes later binds
                // skip the display.
                SimpleTooltip tooltip = new SimpleTooltip(builder);
                boolean displayed = PrefsHelper.getBooleanPref(activity, "is_tooltip_display");
                if (!displayed) {
                    if (tooltip.Q) {
                        throw new IllegalArgumentException("Tooltip has been dismissed.");
                    }
                    tooltip.A.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.V);
                    tooltip.A.getViewTreeObserver().addOnGlobalLayoutListener(tooltip.Z);
                    tooltip.rootView.post(new TooltipShowTask(tooltip));
                    PrefsHelper.putBooleanPref(activity, "is_tooltip_display", true);
                }


                // Close button logic
                LinearLayout closeButton = (LinearLayout) tooltip.A.findViewById(R.id.btn_close);
                // The close handler is attached whether or not the tooltip was shown on this bind.
                closeButton.setOnClickListener(new RatingActionClickListener(tooltip, 2));

            }

            // Above 1 disables dragging and passes true to updateActionViews; 0 leaves selection
            // mode, resets the title and allows dragging; exactly 1 passes false. Example: two
            // selected rows set the title to "2".
            if (selectedCount > 1) {
                canIncrement = false;
                ((SelectionModeListener) listener).updateActionViews(true);
                ((MainActivity) titleHost).setTitleText(String.valueOf(selectedCount));
            } else if (selectedCount <= 0) {
                ((SelectionModeListener) listener).onSelectionModeChanged(false);
                ((MainActivity) titleHost).setTitleText("title");
                canIncrement = true;
            } else {
                ((SelectionModeListener) listener).updateActionViews(false);
                ((MainActivity) titleHost).setTitleText(String.valueOf(selectedCount));
            }
            // The background is reset from is_selected on each bind, so a recycled view does not
            // keep another row's highlight.
            if (counterModel.isIs_selected()) {
                counterViewHolder.countLayout.setBackgroundResource(selectedBackground);
            } else {
                counterViewHolder.countLayout.setBackgroundResource(unselectedBackground);
            }
            // The listeners keep the bind-time index i, which updateCounterValues later uses to
            // pick the list entry it refreshes.
            counterViewHolder.minusButton.setOnClickListener(new DecrementClickListener(this, counterModel, counterViewHolder, i));

            counterViewHolder.minusButton.setOnLongClickListener(new DecrementLongClickListener(this, counterModel, counterViewHolder, i));
            counterViewHolder.minusButton.setOnTouchListener(new MultiModeTouchListener(this, 0));


            counterViewHolder.plusButton.setOnClickListener(new IncrementClickListener(this, counterModel, counterViewHolder, i));

            counterViewHolder.plusButton.setOnLongClickListener(new IncrementLongClickListener(this, counterModel, counterViewHolder, i));
            counterViewHolder.plusButton.setOnTouchListener(new TouchHandler(this, 1));

            // A null or empty action string leaves actionModels empty, which hides the action list
            // below.
            if (counterModel.getC_action() != null && !counterModel.getC_action().equals("")) {
                actionModels = counterCalculator.parseActions(counterModel.getC_action());
            }

            // horizontal list of actions
            counterViewHolder.actionList.setLayoutManager(new LinearLayoutManager(activity, 0, false));
            // A new ActionAdapter is made on each bind; its listener is set after setAdapter and
            // receives the same model, holder and index as the buttons.
            if (actionModels.size() > 0) {
                counterViewHolder.actionList.setVisibility(View.VISIBLE);
                ActionAdapter actionAdapter = new ActionAdapter(activity, actionModels, counterModel.getC_colorcode());
                counterViewHolder.actionList.setAdapter(actionAdapter);
                actionAdapter.listener = new CounterActionListener(this, counterModel, counterViewHolder, i);
            } else {
                counterViewHolder.actionList.setVisibility(View.GONE);
            }
            // The holder's gestureDetector, built in its constructor, holds the long-press and
            // single-tap logic.
            counterViewHolder.itemView.setOnTouchListener(new GestureTouchListener(counterViewHolder));
        }
    }

    /**
     * Runs only while canIncrement is true. The first call after a reset clears the selection of
     * row i and records i as targetPosition. Later calls keep that target until onItemReleased or
     * resetSelection sets firstSelection again.
     */
    @Override
    public final void onItemMoved(int i, int i2) {
        if (canIncrement) {

            // The first move of a drag marks it in progress, which onItemReleased checks, and
            // leaves selection mode.
            if (isIdle) {
                isIdle = false;
                ((MainActivity) titleHost).setTitleText("title");
                ((SelectionModeListener) listener).onSelectionModeChanged(false);
            }
            if (firstSelection) {
                ((MainActivity) titleHost).setTitleText("title");
                // The dragged row stops counting as selected.
                counters.get(i).setIs_selected(false);
                targetPosition = i;
                firstSelection = false;
            }
            // Only the displayed order changes; counters keeps its order until onItemReleased,
            // which is why targetPosition still indexes the dragged model there.
            notifyItemMoved(i, i2);
        }
    }

    /**
     * Any selected row, or any call after isFirstBind was cleared, turns canIncrement off, which
     * makes onItemMoved do nothing. isFirstBind is cleared only while clickEnabled is false.
     */
    @Override
    public final void onItemSelected(CounterViewHolder counterViewHolder) {
        if (getSelectedCounters().size() > 0 || !isFirstBind) {
            canIncrement = false;
        }
        // Highlights only when a long press set isMultiSelect and drags are still allowed.
        if (canIncrement && isMultiSelect) {
            counterViewHolder.countLayout.setBackgroundResource(selectedBackground);
        }
        if (!clickEnabled) {
            isFirstBind = false;
        }
    }

    @Override
    public final int getItemCount() {
        return this.counters.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;

        // The is_list_recycl preference picks the grid layout when true and the list layout
        // otherwise; it is read for each holder created.
        if (PrefsHelper.getBooleanPref(activity, "is_list_recycl")) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.counter_grid, viewGroup, false);
            // The row's own haptic feedback is turned off; buzzing comes only from vibrate() when
            // enabled.
            view.setHapticFeedbackEnabled(false);
            return new CounterViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.counter_list, viewGroup, false);
            view.setHapticFeedbackEnabled(false);
            return new CounterViewHolder(view);
        }
    }


    /**
     * Does nothing unless onItemMoved has run since the last reset, leaving isIdle false. It then
     * renumbers c_position in list order, gives the dragged row (still at index targetPosition)
     * the number of the slot it was dropped in, shifts the rows between by one, re-sorts, stores
     * every row, clears all selections and restores the idle flags.
     */
    @Override
    public final void onItemReleased(CounterViewHolder counterViewHolder) {
        if (!isIdle) {
            counterViewHolder.countLayout.setBackgroundResource(unselectedBackground);
            counterViewHolder.countLayout.setBackgroundResource(unselectedBackground);
            // The holder's layout position is the slot where the row was dropped, since the drag
            // moved only the displayed order.
            int position = counterViewHolder.getLayoutPosition();
            int index = 0;
            // Rows are numbered in list order first, highest at the top, so that the swaps and the
            // descending sort below leave the dragged row where it was dropped.
            for (int i = 0; i < counters.size(); i++) {
                counters.get(i).setC_position(counters.size() - i);
            }
            // Example with four rows numbered 4, 3, 2, 1: dragging index 3 to layout position 1
            // swaps numbers along indexes 1 to 3, giving 4, 2, 1, 3, so highest-first order puts
            // the dragged row second, where it was dropped.
            if (position < targetPosition) {
                while (position < targetPosition) {
                    int c_position = counters.get(position).getC_position();
                    int next = position + 1;
                    int nextC_position = counters.get(next).getC_position();
                    counters.get(position).setC_position(nextC_position);
                    counters.get(next).setC_position(c_position);
                    position = next;
                }
            } else {
                while (position > targetPosition) {
                    int c_position = counters.get(position).getC_position();
                    int previous = position - 1;
                    int previousC_position = counters.get(previous).getC_position();
                    counters.get(position).setC_position(previousC_position);
                    counters.get(previous).setC_position(c_position);
                    position = previous;
                }
            }
            // CounterPositionComparator turns the new numbers into list order before saving.
            Collections.sort(counters, new CounterPositionComparator());
            CounterRepository counterRepository = database;
            ArrayList arrayList = counters;
            // The database is opened once for all updates and closed after them; each row's
            // c_position is written where _cid equals its id.
            counterRepository.openWritableDatabase();
            while (index < arrayList.size()) {
                CounterModel positionedModel = (CounterModel) arrayList.get(index);
                ContentValues contentValues = new ContentValues();
                contentValues.put("c_position", Integer.valueOf(positionedModel.getC_position()));
                counterRepository.database.update("counters", contentValues, "_cid = " + positionedModel.getC_id(), (String[]) null);
                index++;
            }
            counterRepository.close();
            // Every row is deselected, then notifyDataSetChanged rebinds all rows so the new
            // order, backgrounds and title appear.
            int selectionIndex = 0;
            while (selectionIndex < counters.size()) {
                counters.get(selectionIndex).setIs_selected(false);
                selectionIndex++;
            }
            notifyDataSetChanged();
            firstSelection = true;
            isIdle = true;
            // Unlike resetSelection, this leaves canIncrement and isFirstBind as they are.
            clickEnabled = true;
            isMultiSelect = false;
        }
    }


    /**
     * Returns a new list holding the selected models in list order; the models are the same
     * objects as in counters. Empty when nothing is selected.
     */
    public final ArrayList<CounterModel> getSelectedCounters() {
        ArrayList<CounterModel> arrayList = new ArrayList<>();
        for (int i = 0; i < counters.size(); i++) {
            if (counters.get(i).isIs_selected()) {
                arrayList.add(counters.get(i));
            }
        }
        return arrayList;
    }

    /**
     * Applies one step to every selected row in memory only: nothing is written to the database
     * here, and sound and vibration play once per call, not once per row.
     */
    public final void incrementSelected() {
        if (soundEnabled) {
            countSound.start();
        }
        vibrate();
        for (int i = 0; i < counters.size(); i++) {
            CounterModel counterModel = counters.get(i);
            if (counterModel.isIs_selected()) {


                // CounterHelper gets no view and flag 0; its result supplies the new value and the
                // min, max and date fields.
                CounterModel updated = counterCalculator.increaseCounter(counterModel, null, 0, counterModel.getC_increby());
                BigInteger c_value = updated.getC_value();
                // The reset test uses the model's value before the step plus c_increby, and
                // applies only when c_reset is positive. Example: value 8, step 2, reset 10 gives
                // 10, at least 10, so the value becomes 0.
                BigInteger reset = BigInteger.valueOf(counterModel.getC_reset());
                BigInteger increment = BigInteger.valueOf(counterModel.getC_increby());
                BigInteger newValue = counterModel.getC_value().add(increment);

                // Reset counter if reach defined value
                if (counterModel.getC_reset() > 0 && newValue.compareTo(reset) >= 0) {
                    c_value = BigInteger.valueOf(0L);
                    // Tallied by list index i, not by counter id, so the count belongs to
                    // whichever row sits at that index.
                    resetCounts[i]++;
                    lastResetDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                }
                // Validate cval is within valid range
                if (!(c_value.longValue() <= 2.199999999E9)) {
                    c_value = counterModel.getC_value();
                }

                // Set values to counter model
                counterModel.setC_value(c_value);
                // The extremes and dates are copied from CounterHelper's result even when the
                // value was reset or rejected.
                counterModel.setC_maxdate(updated.getC_maxdate());
                counterModel.setC_maxvalu(updated.getC_maxvalu());
                counterModel.setC_mindate(updated.getC_mindate());
                counterModel.setC_minvalue(updated.getC_minvalue());
                counterModel.setC_priv_value(updated.getC_priv_value());
                counterModel.setC_priv_date(updated.getC_priv_date());
                counterModel.setC_currentdate(updated.getC_currentdate());
            }
        }

        // One full refresh after the loop redraws every changed row.
        notifyDataSetChanged();
    }

    /**
     * Same flow as incrementSelected, stepping by c_decridby, resetting only for a negative limit
     * and bounding the value from below.
     */
    public final void decrementSelected() {
        if (soundEnabled) {
            countSound.start();
        }
        vibrate();
        for (int i = 0; i < counters.size(); i++) {
            CounterModel counterModel = counters.get(i);
            if (counterModel.isIs_selected()) {


                CounterModel updated = counterCalculator.decreaseCounter(counterModel, null, 0, counterModel.getC_decridby());
                BigInteger c_value = updated.getC_value();
                // Resets only when c_reset is negative and the value before the step minus
                // c_decridby is at or below it. Example: value -8, step 2, reset -10 gives -10, so
                // the value becomes 0.
                BigInteger reset = BigInteger.valueOf(counterModel.getC_reset());
                BigInteger increment = BigInteger.valueOf(counterModel.getC_decridby());
                BigInteger newValue = counterModel.getC_value().subtract(increment);

                // Reset counter if reach defined value
                if (counterModel.getC_reset() < 0 && newValue.compareTo(reset) <= 0) {
                    c_value = BigInteger.valueOf(0L);
                    resetCounts[i]++;
                    lastResetDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                }

                // Validate cval is within valid range
                if (!(c_value.longValue() >= -2.199999999E9)) {
                    c_value = counterModel.getC_value();
                }

                // Set values to counter model
                counterModel.setC_value(c_value);
                counterModel.setC_maxdate(updated.getC_maxdate());
                counterModel.setC_maxvalu(updated.getC_maxvalu());
                counterModel.setC_mindate(updated.getC_mindate());
                counterModel.setC_minvalue(updated.getC_minvalue());
                counterModel.setC_priv_value(updated.getC_priv_value());
                counterModel.setC_priv_date(updated.getC_priv_date());
                counterModel.setC_currentdate(updated.getC_currentdate());
            }
        }

        notifyDataSetChanged();
    }

    /**
     * One step on one row: advances the review count, plays feedback, runs CounterHelper with the
     * value view, applies the reset limit and saves through updateCounterValues. position must be
     * the row's current index in counters.
     */
    public final void increment(CounterModel counterModel, long incrementValue, TextView valueView, int position) {
        // reviewPromptCount runs 0, 1, 2, 3, and the call that finds it at 3 requests a review and restarts
        // at 0. It is static and decrement shares it, so taps in either direction add to the same
        // count.
        if (AdBanner.reviewPromptCount == 3) {
            requestReview();
            AdBanner.reviewPromptCount = 0;
        } else {
            AdBanner.reviewPromptCount++;
        }
        if (soundEnabled) {
            countSound.start();
        }
        vibrate();

        // CounterHelper gets the value view and flag 1 here, unlike the bulk path.
        CounterModel updated = counterCalculator.increaseCounter(counterModel, valueView, 1, incrementValue);
        BigInteger increasedValue;

        // A null value from CounterHelper is treated as 0.
        if (updated.getC_value() != null) {
            increasedValue = updated.getC_value();
        } else {
            increasedValue = new BigInteger("0");
        }

        BigInteger resetLimit = BigInteger.valueOf(counterModel.getC_reset());
        BigInteger valueToAdd = BigInteger.valueOf(incrementValue);
        // The reset test uses the model's stored value, which must be non-null, plus the step, not
        // CounterHelper's result. Example: value 9, step 1, limit 10 gives 10, so the row shows 0
        // and c_resetcounter rises by one.
        BigInteger currentValue = counterModel.getC_value().add(valueToAdd);
        String resetDate = null;

        // Reset the output value to 0 if the value reaches the defined reset limit
        if (counterModel.getC_reset() > 0) {
            if (currentValue.compareTo(resetLimit) >= 0) {
                // Reset value and counter
                increasedValue = BigInteger.valueOf(0);
                valueView.setText(String.valueOf(increasedValue));
                resetCounter = counterModel.getC_resetcounter() + 1;
                counterModel.setC_resetcounter(resetCounter);
                resetDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                counterModel.setC_resetdate(resetDate);

                // This write stores the sum before the reset together with the reset date and
                // count; updateCounterValues below is then given 0 as the value.
                database.openWritableDatabase();
                database.updateCounterValue(counterModel.getC_id(), currentValue.toString(), resetDate, resetCounter);
                database.close();
            }
        }

        // Set values to counter model
        counterModel.setC_value(increasedValue);
        counterModel.setC_maxdate(updated.getC_maxdate());
        counterModel.setC_maxvalu(updated.getC_maxvalu());
        counterModel.setC_mindate(updated.getC_mindate());
        counterModel.setC_minvalue(updated.getC_minvalue());
        counterModel.setC_priv_value(updated.getC_priv_value());
        counterModel.setC_priv_date(updated.getC_priv_date());
        counterModel.setC_currentdate(updated.getC_currentdate());

        // Call the common method to update database and other logic
        updateCounterValues(counterModel, increasedValue.toString(), updated.getC_maxdate(), updated.getC_maxvalu(),
                updated.getC_mindate(), updated.getC_minvalue(), updated.getC_priv_value(), position);
    }

    /**
     * Same flow as increment, subtracting the step and resetting only for a negative limit.
     */
    public final void decrement(CounterModel counterModel, long decrementValue, TextView valueView, int position) {
        if (AdBanner.reviewPromptCount == 3) {
            requestReview();
            AdBanner.reviewPromptCount = 0;
        } else {
            AdBanner.reviewPromptCount++;
        }
        if (soundEnabled) {
            countSound.start();
        }
        vibrate();

        CounterModel updated = counterCalculator.decreaseCounter(counterModel, valueView, 1, decrementValue);
        BigInteger decreasedValue;

        if (updated.getC_value() != null) {
            decreasedValue = updated.getC_value();
        } else {
            decreasedValue = new BigInteger("0");
        }

        BigInteger resetLimit = BigInteger.valueOf(counterModel.getC_reset());
        BigInteger valueToAdd = BigInteger.valueOf(decrementValue);
        BigInteger currentValue = counterModel.getC_value().subtract(valueToAdd);
        String resetDate = null;

        // Reset the output value to 0 if the value reaches the defined reset limit
        if (counterModel.getC_reset() < 0) {
            // Example: value -9, step 1, limit -10 gives -10, at or below the limit, so the row
            // shows 0 and its reset count rises by one.
            if (currentValue.compareTo(resetLimit) <= 0) {
                // Reset value and counter
                decreasedValue = BigInteger.valueOf(0);
                valueView.setText(String.valueOf(decreasedValue));
                resetCounter = counterModel.getC_resetcounter() + 1;
                counterModel.setC_resetcounter(resetCounter);
                resetDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"));
                counterModel.setC_resetdate(resetDate);

                database.openWritableDatabase();
                database.updateCounterValue(counterModel.getC_id(), currentValue.toString(), resetDate, resetCounter);
                database.close();
            }
        }

        // Set values to counter model
        counterModel.setC_value(decreasedValue);
        counterModel.setC_maxdate(updated.getC_maxdate());
        counterModel.setC_maxvalu(updated.getC_maxvalu());
        counterModel.setC_mindate(updated.getC_mindate());
        counterModel.setC_minvalue(updated.getC_minvalue());
        counterModel.setC_priv_value(updated.getC_priv_value());
        counterModel.setC_priv_date(updated.getC_priv_date());
        counterModel.setC_currentdate(updated.getC_currentdate());

        // Call the common method to update database and other logic
        updateCounterValues(counterModel, decreasedValue.toString(), updated.getC_maxdate(), updated.getC_maxvalu(),
                updated.getC_mindate(), updated.getC_minvalue(), updated.getC_priv_value(), position);
    }

    // Common method to update database and other logic
    public final void updateCounterValues(CounterModel counterModel, String value, String maxDate, int maxValue,
                                          String minDate, int minValue, int privValue, int position) {
        // The database stays open from this write until the stored row has been copied into the
        // list; Locale.US fixes how the date digits are formatted.
        String currentDate = AppHelpers.formatDate(new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US));
        database.openWritableDatabase();
        // The previous date passed is the model's c_currentdate, which the caller has just
        // replaced with CounterHelper's date.
        database.updateValueAndExtremes(counterModel.getC_id(), value, currentDate, privValue, counterModel.getC_currentdate(), maxValue, minValue, maxDate, minDate);
        // Read back after the update so the list entry gets the values as stored.
        CounterModel counter = database.getCounter(counterModel.getC_id());

        for (int i = 0; i < counters.size(); i++) {
            CounterModel mCounterModel = counters.get(i);
            BigInteger resetCount = BigInteger.valueOf(counter.getC_reset());
            // Only the entry at position is refreshed, whatever its id, so position must still be
            // this counter's index in counters.
            if (i == position) {
                mCounterModel.setC_value(counter.getC_value());
                mCounterModel.setC_maxdate(counter.getC_maxdate());
                mCounterModel.setC_maxvalu(counter.getC_maxvalu());
                mCounterModel.setC_mindate(counter.getC_mindate());
                mCounterModel.setC_minvalue(counter.getC_minvalue());
                mCounterModel.setC_priv_value(counter.getC_priv_value());
                mCounterModel.setC_currentdate(counter.getC_currentdate());
            }
        }
        database.close(); // Close the database
    }


    public final void vibrate() {
        if (vibrationEnabled) {
            Vibrator vibrator;

            // API 31 and later get the default vibrator from VibratorManager; older releases use
            // the vibrator service directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                VibratorManager vibratorManager = (VibratorManager) activity.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
                vibrator = vibratorManager.getDefaultVibrator();
            } else {
                vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            }

            vibrator.cancel(); // STOP CURRENT SO IT WONT CONTINUE

            // With {0, 100} the motor starts at once for a 100 ms segment and repeat index 0 loops
            // the pattern; the cancel posted below ends the first segment halfway.
            long[] pattern = {0, 100};
            // VibrationEffect exists from API 26; earlier releases use the long[] overload with
            // the same repeat index.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                VibrationEffect effect = VibrationEffect.createWaveform(pattern, 0);
                vibrator.vibrate(effect);
            } else {
                vibrator.vibrate(pattern, 0);
            }

            // The pattern repeats, so stop it after 50 ms
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(new VibratorCancelRunnable(vibrator), 50);
        }
    }

    /**
     * Both branches end with a Task that ReviewCompleteListener receives on completion; when
     * reviewService.a is null that Task has already failed with ReviewException.
     */
    public final void requestReview() {
        ReviewService reviewService = reviewManager.reviewService;
        PlayCoreLogger logger = ReviewService.LOG;
        logger.b("requestInAppReview (%s)", reviewService.b);
        Task reviewTask;
        if (reviewService.a == null) {
            Object[] args = new Object[0];
            // Levels 6 and 3 are Log.ERROR and Log.DEBUG; each message is formatted only when its
            // level is loggable for the PlayCore tag.
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore",
                        PlayCoreLogger.format(logger.prefix, "Play Store app is either not installed or not the official version", args));
            }
            reviewTask = Tasks.forException(new ReviewException());
        } else {
            // The same TaskCompletionSource is registered with the connection under its lock,
            // removed by PendingTaskRemover once its task completes, and passed twice to
            // ReviewInfoRequest.
            TaskCompletionSource taskSource = new TaskCompletionSource<>();
            ServiceConnectionManager connection = reviewService.a;
            ReviewInfoRequest request = new ReviewInfoRequest(reviewService, taskSource, taskSource);
            synchronized (connection.f) {
                connection.e.add(taskSource);
                taskSource.getTask().addOnCompleteListener(new PendingTaskRemover(connection, taskSource));
            }
            synchronized (connection.f) {
                // getAndIncrement returns the count before adding one, so the debug line is logged
                // only when it was already above zero.
                if (connection.k.getAndIncrement() > 0) {
                    PlayCoreLogger connectionLogger = connection.logger;
                    Object[] args = new Object[0];
                    if (Log.isLoggable("PlayCore", 3)) {
                        Log.d("PlayCore", PlayCoreLogger.format(connectionLogger.prefix, "Already connected to the service.", args));
                    }
                }
            }
            // The bind task is posted through connection.a(), so this method returns before any
            // result arrives.
            BindServiceTask connectTask = new BindServiceTask(connection, taskSource, request);
            connection.a().post(connectTask);
            reviewTask = taskSource.getTask();
        }
        reviewTask.addOnCompleteListener(new ReviewCompleteListener(this));
    }

    /**
     * Repeats decrement for a held button: each run takes one c_decridby step and reposts itself
     * after repeatDelay ms, and the first run after isRepeating turns false ends the chain without
     * a step.
     */
    public final class DecrementRunnable implements Runnable {
        public CounterModel counterModel;
        public CounterViewHolder holder;
        public int c_position;

        public DecrementRunnable(CounterModel counterModel, CounterViewHolder holder, int c_position) {
            this.counterModel = counterModel;
            this.holder = holder;
            this.c_position = c_position;
        }

        @Override
        public final void run() {
            if (isRepeating) {
                decrement(counterModel, counterModel.getC_decridby(), holder.valueText, c_position);
                handler.postDelayed(this, repeatDelay);
            }
        }
    }

    /**
     * Same loop as DecrementRunnable using increment and c_increby; each repeated step also
     * advances the review count.
     */
    public final class IncrementRunnable implements Runnable {
        public CounterModel counterModel;
        public CounterViewHolder holder;
        public int c_position;

        public IncrementRunnable(CounterModel counterModel, CounterViewHolder holder, int c_position) {
            this.counterModel = counterModel;
            this.holder = holder;
            this.c_position = c_position;
        }

        @Override
        public final void run() {
            if (isRepeating) {
                increment(counterModel, counterModel.getC_increby(), holder.valueText, c_position);
                handler.postDelayed(this, repeatDelay);
            }
        }
    }


    /**
     * Holds one row's views, looked up by id, and a GestureDetector whose long press and single
     * tap drive selection mode.
     */
    public final class CounterViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout countLayout, textLayout, selectLayout;
        public ImageView plusButton, minusButton;
        public TextView valueText, nameText;
        public RecyclerView actionList;
        public final GestureDetector gestureDetector;

        public CounterViewHolder(View view) {
            super(view);
            countLayout = (LinearLayout) view.findViewById(R.id.lin_count);
            valueText = (TextView) view.findViewById(R.id.txt_valu);
            nameText = (TextView) view.findViewById(R.id.txt_name);
            minusButton = (ImageView) view.findViewById(R.id.imgMin);
            plusButton = (ImageView) view.findViewById(R.id.imgPlus);
            textLayout = (LinearLayout) view.findViewById(R.id.lin_txt);
            actionList = (RecyclerView) view.findViewById(R.id.rv_action);
            selectLayout = (LinearLayout) view.findViewById(R.id.linselect);
            gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public final void onLongPress(MotionEvent motionEvent) {
                    // Starts selection mode only in normal tap mode with no rows selected at the
                    // last bind: the pressed row is selected and highlighted at once, and
                    // clickEnabled is cleared.
                    if (clickEnabled) {
                        if (clickEnabled && selectedCount == 0) {
                            isMultiSelect = true;
                            counters.get(getAdapterPosition()).setIs_selected(true);
                            ((MainActivity) titleHost).setTitleText("1");
                            ((SelectionModeListener) listener).onSelectionModeChanged(true);
                            countLayout.setBackgroundResource(getAdapter().selectedBackground);
                            clickEnabled = false;
                        }
                    }
                }

                @Override
                public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
                    // In selection mode a tap toggles the row, but deselecting the only selected
                    // row calls resetSelection instead. canIncrement is then cleared and the row
                    // rebound; with a colour code and nothing left selected, that bind sets it
                    // back to true.
                    if (!clickEnabled) {
                        if (getCounter(getAdapter(), getAdapterPosition()).isIs_selected()) {
                            if (getSelectedCounters().size() != 1) {
                                getCounter(getAdapter(), getAdapterPosition()).setIs_selected(false);
                            } else {
                                resetSelection();
                            }
                        } else {
                            getCounter(getAdapter(), getAdapterPosition()).setIs_selected(true);
                        }
                        CounterAdapter counterAdapter = getAdapter();
                        counterAdapter.canIncrement = false;
                        // A non-null payload requests a partial update, but this adapter has only
                        // the two-argument onBindViewHolder, so the row is fully rebound.
                        counterAdapter.notifyItemChanged(getAdapterPosition(), new Object());
                    } else {
                        SelectionModeListener selectionModeListener = (SelectionModeListener) listener;
                        CounterModel counterModel = getAdapter().counters.get(getAdapterPosition());
                        // Outside selection mode a tap opens the counter. The title comes from the
                        // "title_name" intent extra, or "Counter" when it is missing. Nothing
                        // opens while fragment.getActivity() is null.
                        if (selectionModeListener.counterFragment.getActivity() != null) {
                            String titleName;
                            if (selectionModeListener.counterFragment.getActivity().getIntent().hasExtra("title_name") && selectionModeListener.counterFragment.getActivity().getIntent().getStringExtra("title_name") != null) {
                                titleName = selectionModeListener.counterFragment.getActivity().getIntent().getStringExtra("title_name");
                            } else {
                                titleName = "Counter";
                            }
                            selectionModeListener.counterFragment.openCounter(titleName, counterModel);
                        }
                        ((SelectionModeListener) listener).onSelectionModeChanged(false);
                    }
                    return super.onSingleTapConfirmed(motionEvent);
                }
            });
        }

        final CounterAdapter getAdapter() {
            return CounterAdapter.this;
        }
    }

    /**
     * Static accessor used by the holder; it throws for an index outside counters.
     */
    public static CounterModel getCounter(CounterAdapter counterAdapter, int i) {
        return counterAdapter.counters.get(i);
    }

    /**
     * Returns every flag to its starting value and deselects all rows without notifying the
     * adapter, so views change only when rows are next bound. The title becomes the all_counter
     * string only when the list is empty.
     */
    public final void resetSelection() {
        ((SelectionModeListener) listener).onSelectionModeChanged(false);
        ((SelectionModeListener) listener).updateActionViews(false);
        firstSelection = true;
        isIdle = true;
        canIncrement = true;
        clickEnabled = true;
        isMultiSelect = false;
        isFirstBind = true;

        for (int i = 0; i < counters.size(); i++) {
            counters.get(i).setIs_selected(false);
        }
        if (counters.size() == 0) {
            ((MainActivity) titleHost).setTitleText(activity.getResources().getString(R.string.all_counter));
        }
    }

    /**
     * Told when the selection changes; SelectionModeListener shows MainActivity's actions for it.
     */
    public interface CounterListener {
        void updateActionViews(boolean selectionStatus);

        void onSelectionModeChanged(boolean isSelectionMode);
    }
}
