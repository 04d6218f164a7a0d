package com.prinetro.easyclickcounting.Widget;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

/**
 * Supplies the ArrayList<WidgetModel> type used to parse the "widget_list" and "widget_dark_list" JSON.
 * The concrete type argument stays readable at runtime through the generic superclass.
 */
public final class WidgetListTypeToken extends TypeToken<ArrayList<WidgetModel>> {
}
