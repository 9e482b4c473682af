/*
 * Keeps the suspended state of HomeViewModel.loadCachedRowsImmediately between suspensions. Its
 * fields hold that method's addon and catalog iterators, its counters, the addon and catalog it is
 * working on, and the last value it was resumed with.
 */
package unnamed;

import com.norteren.doevstream.core.database.entity.AddonEntity;
import com.norteren.doevstream.core.network.model.CatalogDefinition;

import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogLoadContinuation extends ContinuationImpl {
    public int label;
    public List rows;
    public String addonId;
    public List catalogs;
    public HomeViewModel viewModel;
    public Iterator addonIterator;
    public Object pending;
    public AddonEntity addon;
    public String catalogId;
    public Iterator catalogIterator;
    public CatalogDefinition catalog;
    public int index;
    public int position;
    public int count;
    public int total;
    public Object result;
    public final HomeViewModel this$0;

    public CatalogLoadContinuation(HomeViewModel homeViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = homeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object objLoadCachedRowsImmediately;
        this.result = value;
        // Sets the sign bit of label and leaves its other bits as they were. It then re-enters
        // loadCachedRowsImmediately with this same object, so the method gets its saved locals and
        // the new result together.
        this.label |= Integer.MIN_VALUE;
        objLoadCachedRowsImmediately = this.this$0.loadCachedRowsImmediately(this);
        return objLoadCachedRowsImmediately;
    }
}
