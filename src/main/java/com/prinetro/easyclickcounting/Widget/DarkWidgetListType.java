package com.prinetro.easyclickcounting.Widget;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;

import java.util.ArrayList;

import n9.a_2;

/**
 * Fixes ArrayList<WidgetModel> as the target type when parsing widget_dark_list.
 */
public final class DarkWidgetListType extends a_2<ArrayList<WidgetModel>> {
}
