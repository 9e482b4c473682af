/*
 * Packs the arguments for one of two Kotlin UI calls into a single Function1, so the call can run
 * later with one extra argument. Each constructor fixes kind and stores its values in owner and
 * arg1 through arg6. invoke casts them back in the same order and passes the runtime argument
 * last: a Context for kind 0, or a LazyListScope otherwise.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;

import com.norteren.doevstream.tablet.ui.TvDetailPanelsKt;
import com.norteren.doevstream.tablet.ui.auth.AuthMode;
import com.norteren.doevstream.tablet.ui.auth.AuthViewModel;
import com.norteren.doevstream.tablet.ui.auth.TvAuthScreenKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.foundation.lazy.LazyListScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function1 {
    public final FocusRequester owner;
    public final Serializable arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    /**
     * Set to 0 by the auth constructor and 1 by the list constructor. The meaning of each arg
     * slot, and the casts in invoke, depend on it.
     */
    public final byte kind;

    public DeferredAction(AuthMode authMode, String str, FocusRequester owner, MutableState mutableValue, AuthViewModel authViewModel, EditText[] editTextArr, EditText[] editTextArr2) {
        this.kind = (byte) 0;
        this.arg1 = authMode;
        this.arg2 = str;
        this.owner = owner;
        this.arg3 = mutableValue;
        this.arg4 = authViewModel;
        this.arg5 = editTextArr;
        this.arg6 = editTextArr2;
    }

    public DeferredAction(ArrayList arrayList, FocusRequester owner, Set set, Function1 lambda1, Function1 lambda12, Function0 callback, Function1 lambda13) {
        this.kind = (byte) 1;
        this.arg1 = arrayList;
        this.owner = owner;
        this.arg2 = set;
        this.arg3 = lambda1;
        this.arg4 = lambda12;
        this.arg5 = callback;
        this.arg6 = lambda13;
    }

    @Override // unnamed.Lambda1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return TvAuthScreenKt.createPasswordField((AuthMode) this.arg1, (String) this.arg2, this.owner, (MutableState) this.arg3, (AuthViewModel) this.arg4, (EditText[]) this.arg5, (EditText[]) this.arg6, (Context) obj);
            // Any kind other than 0 takes this branch. An argument that is not a LazyListScope, or
            // a slot of the wrong type, fails here with ClassCastException.
            default:
                return TvDetailPanelsKt.renderDetailPanels((ArrayList) this.arg1, this.owner, (Set) this.arg2, (Function1) this.arg3, (Function1) this.arg4, (Function0) this.arg5, (Function1) this.arg6, (LazyListScope) obj);
        }
    }
}
