package com.prinetro.easyclickcounting.Widget;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;

import java.util.ArrayList;

import n9.a_2;

/**
 * The concrete type argument stays readable at runtime through the generic superclass.
 */
public final class WidgetListTypeToken extends a_2<ArrayList<WidgetModel>> {
}
