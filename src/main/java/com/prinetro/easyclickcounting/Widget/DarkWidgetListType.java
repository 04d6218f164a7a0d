/*
 * Gson type token for ArrayList<WidgetModel>, so deserialising keeps the list's element type.
 */
package com.prinetro.easyclickcounting.Widget;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public final class DarkWidgetListType extends TypeToken<ArrayList<WidgetModel>> {
}
