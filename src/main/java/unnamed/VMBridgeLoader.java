package unnamed;

import java.lang.reflect.InvocationTargetException;

public abstract class VMBridgeLoader {
    public static final int vmBridgeIndex;

    static {
        // loadBridge throws only when no bridge can be created; initializing then raises ExceptionInInitializerError.
        vmBridgeIndex = 0;
        loadBridge();
    }

    // The first created bridge ends the search, and no bridge means failure.
    private static void loadBridge() {
        String[] strArr = {"org.mozilla.javascript.VMBridge_custom", "org.mozilla.javascript.jdk18.VMBridge_jdk18"};
        // Candidates are tried in order, and a class that is missing or fails to construct moves
        // on to the next.
        for (int i = 0; i != 2; i++) {
            Class clsI = q35.i(strArr[i]);
            if (clsI != null) {
                Object bridge = null;
                try {
                    bridge = clsI.getDeclaredConstructor(null).newInstance(null);
                } catch (SecurityException | LinkageError | InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
                }
                if (bridge != null) {
                    return;
                }
            }
        }
        throw new IllegalStateException("Failed to create VMBridge instance");
    }
}
