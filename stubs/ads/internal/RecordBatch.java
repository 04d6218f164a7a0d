// Stand-in for a batch of records of the Google Mobile Ads SDK's signals.
package ads.internal;

import java.util.ArrayList;
import java.util.List;

public class RecordBatch {
    public final List<Record> records = new ArrayList<>();
}
