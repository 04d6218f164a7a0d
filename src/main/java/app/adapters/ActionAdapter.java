/*
 * Shows counter actions as rounded chips labelled with a sign and an amount, such as "+5" or "-1",
 * and reports a tapped chip through ActionSelectListener. One parsed color serves every chip, both
 * for its outline and for its faint fill. onBindViewHolder builds each chip's background and
 * attaches an ActionClickListener, which calls the public listener field directly, so the owner
 * must assign listener before the list can be tapped.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.helpers.PrefsHelper;

import com.prinetro.easyclickcounting.Pojo.ActionBtn;
import com.prinetro.easyclickcounting.Pojo.ActionModel;
import com.prinetro.easyclickcounting.R;

import java.util.ArrayList;

public final class ActionAdapter extends RecyclerView.Adapter {
    public ArrayList<ActionModel> actions;
    public ActionSelectListener listener;
    public int color;


    public ActionAdapter(Context context, ArrayList<ActionModel> actions, String color) {
        new Handler();
        this.actions = actions;
        // Color.parseColor throws IllegalArgumentException on an unreadable color string, so a bad
        // value fails here, at construction.
        this.color = Color.parseColor(color);
        boolean isDarkTheme = PrefsHelper.getBooleanPref(context,"dark_mode");
        int i = isDarkTheme ? R.color.MainbackgroundD : R.color.cell;
        context.getResources().getColor(i);
    }

    public interface ActionSelectListener {
        void onItemSelected(ActionModel actionValue);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.action_list, parent, false);
        return new ActionViewHolder(view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ActionViewHolder viewHolder = (ActionViewHolder) holder;
        ActionModel menuOption = actions.get(position);
        // Only ActionBtn.REMOVE gets a minus: a REMOVE action with value 3 reads "-3", and any
        // other action with value 3 reads "+3".
        String actionString = menuOption.getAction() == ActionBtn.REMOVE ? "-" : "+";
        viewHolder.actionText.setText(actionString + menuOption.getActvalue());

        int strokeWidth = 4;
        int round = 20;
        float roundf = (float) round;
        // GradientDrawable takes an x and a y radius for each of the four corners, hence eight
        // values of 20 pixels.
        float[] radii = {roundf, roundf, roundf, roundf, roundf, roundf, roundf, roundf};

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setStroke(strokeWidth, color);
        // Alpha 15 of 255 is about 6% opacity, so the fill is a faint tint of the stroke color.
        gradientDrawable.setColor(androidx.core.graphics.ColorUtils.setAlphaComponent(color, 15));
        viewHolder.tagLayout.setBackground(gradientDrawable);

        viewHolder.tagLayout.setOnClickListener(new ActionClickListener(this, menuOption));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    public static final class ActionViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout tagLayout;
        public TextView actionText;

        public ActionViewHolder(View itemView) {
            super(itemView);
            tagLayout = itemView.findViewById(R.id.lin_tag);
            actionText = itemView.findViewById(R.id.txt_action);
        }
    }
}
