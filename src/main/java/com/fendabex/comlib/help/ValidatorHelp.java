/*
 * Checks a text view for blank input and, if blank, focuses it, shows a fixed error message and
 * returns true.
 */
package com.fendabex.comlib.help;

import android.widget.TextView;

public class ValidatorHelp {


    public static boolean validatorIsEmpty(TextView edit)
    {
        boolean bz=false;
        if(StringUtils.isEmpty(edit.getText().toString()))
        {
            bz= true;

            edit.setFocusableInTouchMode(true);
            edit.requestFocus();
            edit.setError("不能为空");
        }
        return bz;
    }

    

}
