package com.prinetro.easyclickcounting.Widget;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;

import java.util.ArrayList;

import types.TypeHolder;

/**
 * Supplies the ArrayList<WidgetModel> type used to parse the "widget_list" JSON.
 */
public final class WidgetListTypeToken extends TypeHolder<ArrayList<WidgetModel>> {
}
