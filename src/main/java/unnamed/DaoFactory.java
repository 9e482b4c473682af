/*
 * Supplies data-access objects, each built around the same database instance and chosen by a byte
 * code. Codes 0 to 9 map to distinct classes, and any other code, negative bytes included, yields
 * a DispatcherHolder. Every invoke builds a new object.
 */
package unnamed;

import com.norteren.doevstream.core.database.DoevDatabase_Impl;

import kotlin.jvm.functions.Function0;

public final class DaoFactory implements Function0<Object> {
    public final byte $switching_field;
    public final DoevDatabase_Impl this$0;

    /**
     * The code is fixed at construction, so a given factory always produces the same kind of
     * object.
     */
    public DaoFactory(DoevDatabase_Impl doevDatabase_Impl, byte b) {
        this.$switching_field = b;
        this.this$0 = doevDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        switch (this.$switching_field) {
            case 0:
                return new AddonStore(this.this$0);
            case 1:
                return new ContentRatingCacheDao(this.this$0);
            case 2:
                return new PreferredStreamSourceDao(this.this$0);
            case 3:
                return new StringBatchProcessor(this.this$0);
            case 4:
                return new WatchDatabase(this.this$0);
            case 5:
                return new DataSourceHolder(this.this$0);
            case 6:
                return new CatalogCacheDao(this.this$0);
            case 7:
                return new Cache(this.this$0);
            case 8:
                return new StateHolder2(this.this$0);
            case 9:
                return new HomeRowCacheDao(this.this$0);
            default:
                return new DispatcherHolder(this.this$0);
        }
    }
}
