/*
 * Gson type token capturing ArrayList<WidgetModel> so lists deserialize with element types.
 */
package app.database;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class WidgetListType extends TypeToken<ArrayList<WidgetModel>> {
}
