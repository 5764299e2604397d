/*
 * Shows a screen where the user types an amount to tip the author of a book, sends the tip through
 * Api.accountTip on a background task, and closes when the request returns. onConfirm reads the
 * product_id extra and the edit field's text and packs them with the activity into an Object array
 * for AwardToAuthorTask. onEnd reads the PayNowEntity from the response, shows either its message
 * or a success tip, and finishes the activity on each branch.
 */
package com.fendabex.langrui.ui.book;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fendabex.comlib.entity.ResponEntity;
import com.fendabex.comlib.help.ViewHelp;
import com.fendabex.comlib.task.ATask;
import com.fendabex.comlib.task.TaskCollection;
import com.fendabex.langrui.R;
import com.fendabex.langrui.entity.PayNowEntity;
import com.fendabex.langrui.netapi.Api;
import com.fendabex.langrui.ui.BaseFragmentActivity;

public class AwardToAuthorActivity extends BaseFragmentActivity {
    private static final String TextView = null;
    private EditText etEdit;
    private TaskCollection mConllection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_award_to_author);
        etEdit = (EditText) findViewById(R.id.edit);
        ((TextView)findViewById(R.id.view1)).setText("如果你喜欢本书，就请鼓励一下作者大大，给TA打赏一个呗~");
    }

    public void onClose(View v) {
        finish();
    }

    /**
     * The array order matters: onExecuting reads index 1 as the product id and index 2 as the
     * amount text, while index 0 is not read there.
     */
    public void onConfirm(View v) {
        long product_id = getIntent().getLongExtra("product_id", -1L);
        new AwardToAuthorTask(this, mConllection).execTask(new Object[]{this, product_id, etEdit.getText().toString()});
    }

    class AwardToAuthorTask extends ATask<Object[], Void, ResponEntity<Object>> {

        private String product_id;
        private String amount;
        private Context context;

        public AwardToAuthorTask(Context c, TaskCollection mTaskCollection) {
            super(AwardToAuthorTask.class.getSimpleName(), c, mTaskCollection);
            context = c;
        }

        @Override
        public ResponEntity<Object> onExecuting(Object[] param) {
            // String concatenation turns the boxed long into text, so a missing extra is sent as
            // "-1".
            product_id = "" + param[1];
            // The amount goes out exactly as typed, with no parsing, so an empty field sends an
            // empty string.
            amount = (String) param[2];
            // PayNowEntity is named as the data type here, which is what lets onEnd cast getData
            // to it.
            return ResponEntity.fromJson(Api.accountTip(context, "book", product_id, amount, this), PayNowEntity.class);
        }

        @Override
        public void onEnd(ResponEntity<Object> r, boolean isCancel) {
            PayNowEntity entity = (PayNowEntity) r.getData();
            // A non-null transaction_time is what marks the tip as done; without it, the server
            // message is shown if an entity came back at all.
            if (entity == null || entity.transaction_time == null) {
                if (entity != null) {
                    ViewHelp.showTips(context, entity.msg);
                }
                AwardToAuthorActivity.this.finish();
                return;
            }
            ViewHelp.showTips(context, "打赏成功");
            AwardToAuthorActivity.this.finish();
        }
    }
}
