/*
 * Single-argument lambda whose kind byte picks one of four behaviours on the captured value: an
 * equality test, adding each list item to an ItemHost, pushing a state's float into a target, or
 * running a WriteTask, sometimes inside a transaction.
 */
package unnamed;

import java.util.ArrayList;

public final class DispatchAction2 extends AbstractLambda implements Lambda1 {
    public final Object value;
    public final byte kind;

    public DispatchAction2(Object value, byte kind) {
        super(1);
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        byte k = this.kind;
        Object val = this.value;
        Unit result = Unit.INSTANCE;
        Object arg = input;

        switch (k) {
            case 0:
                // Returns a Boolean, while every other kind returns Unit.
                return ObjectUtils.equal(arg, val);
            case 1:
                ItemHost host = (ItemHost) arg;
                ArrayList<Item> list = (ArrayList<Item>) val;
                // The size is read once; items are added in list order, each with both trailing
                // arguments 0.
                int size = list.size();
                int i = 0;
                while (i < size) {
                    Item item = list.get(i);
                    ItemHost.addItem(host, item, 0, 0);
                    i++;
                }
                return result;
            case 2:
                Target target = (Target) arg;
                MutableStateHolder holder = (MutableStateHolder) val;
                Number num = (Number) holder.getValue();
                float f = num.floatValue();
                ((FloatReceiver) target).setFloat(f);
                return result;
            default:
                WriteScope scope = (WriteScope) arg;
                WriteTask task = (WriteTask) val;
                Key key = task.target;
                // Only a task that is enabled, pending and has a non-null key gets its key
                // inserted and runs inside a transaction; any other task just runs.
                if (task.enabled && task.pending && key != null) {
                    ChangeWriter writer = scope.getWriter();
                    long txnId = writer.beginTransaction();
                    writer.getDatabase().begin();
                    try {
                        Room room = ((ChangeWriter) ((Wrapper) writer.inner).delegate).getDatabase();
                        room.insert(key);
                        task.run(scope);
                    } finally {
                        StringBuilders.endTransaction(writer, txnId);
                    }
                } else {
                    task.run(scope);
                }
                return result;
        }
    }
}
