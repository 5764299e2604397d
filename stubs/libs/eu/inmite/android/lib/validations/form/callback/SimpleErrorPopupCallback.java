// Stand-in for android-validation-komensky (eu.inmite.android.lib.validations): the callback that shows a failed field's message on it; the app declares no validation annotations, so no failure reaches it.
package eu.inmite.android.lib.validations.form.callback;

import android.content.Context;

public class SimpleErrorPopupCallback {

    public SimpleErrorPopupCallback(Context context, boolean focusFirstFail) {
    }
}
