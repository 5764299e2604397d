// Stand-in for android-validation-komensky (eu.inmite.android.lib.validations): validates the form fields of an object by their validation annotations; the app declares none, so every form passes and the callback is not called.
package eu.inmite.android.lib.validations.form;

import android.content.Context;

import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public final class FormValidator {

    private FormValidator() {
    }

    /** True when no field of the target fails; failures would go to the callback. */
    public static boolean validate(Context context, Object target, SimpleErrorPopupCallback callback) {
        return true;
    }
}
