package app.adapters;

import com.prinetro.easyclickcounting.Pojo.CounterModel;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Comparator;

/**
 * Sorts by created date, greatest first; operands are swapped against the ascending comparator.
 */
public final class CreatedDateDescComparator implements Comparator {
    @Override
    public int compare(Object obj, Object obj2) {
        CounterModel counterModel = (CounterModel) obj;
        CounterModel counterModel2 = (CounterModel) obj2;
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        return format.parse(counterModel2.getC_createddate(), new ParsePosition(0)).compareTo(format.parse(counterModel.getC_createddate(), new ParsePosition(0)));
    }
}
