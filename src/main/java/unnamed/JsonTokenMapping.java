/*
 * Maps JsonToken ordinals to small case numbers for a switch: NUMBER 1, BOOLEAN 2, STRING 3, NULL
 * 4. Every other token stays at the int array default of 0.
 */
package unnamed;

import android.util.JsonToken;

/** The when-mapping of android.util.JsonToken that XtreamApiClient switches on. */
final class JsonTokenMapping {
    static final int[] $SwitchMap$android$util$JsonToken = new int[JsonToken.values().length];

    static {
        $SwitchMap$android$util$JsonToken[JsonToken.NUMBER.ordinal()] = 1;
        $SwitchMap$android$util$JsonToken[JsonToken.BOOLEAN.ordinal()] = 2;
        $SwitchMap$android$util$JsonToken[JsonToken.STRING.ordinal()] = 3;
        $SwitchMap$android$util$JsonToken[JsonToken.NULL.ordinal()] = 4;
    }

    private JsonTokenMapping() {
    }
}
