/*
 * Gson type token that captures the generic type ArrayList<WidgetModel> for deserializing.
 */
package app.database;

import com.prinetro.easyclickcounting.Pojo.WidgetModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public final class DarkWidgetListType extends TypeToken<ArrayList<WidgetModel>> {
}
