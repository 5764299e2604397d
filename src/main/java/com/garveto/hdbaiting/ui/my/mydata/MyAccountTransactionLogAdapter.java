/*
 * Renders one purchase row: its time, the amount shown as a spend, and a title and description
 * taken from whichever product reference is filled in.
 */
package com.garveto.hdbaiting.ui.my.mydata;

import android.content.Context;

import com.garveto.baitingsdk.entity.AccountTransactionPurchaseEntity;
import com.garveto.hdbaiting.R;
import com.garveto.hdbaiting.adapter.baseadapter.rv.CommonAdapter;
import com.garveto.hdbaiting.adapter.baseadapter.rv.ViewHolder;

import java.util.List;

class MyAccountTransactionLogAdapter extends CommonAdapter<AccountTransactionPurchaseEntity> {

    private Context context;

    public MyAccountTransactionLogAdapter(Context context, int layoutId, List<AccountTransactionPurchaseEntity> list) {
        super(context, layoutId, list);
        this.context = context;
    }

    /**
     * Every branch sets both text fields, because rows are reused and a field left unset would
     * keep the text of an earlier item. Example: an amount of 30 shows as "-30" followed by the
     * lang_bi label.
     */
    @Override
    protected void convert(ViewHolder holder, AccountTransactionPurchaseEntity itemData, int position) {
        holder.setText(R.id.tv_pay_log_time, itemData.transaction_time);
        holder.setText(R.id.tv_pay_log_count, "-" + itemData.amount + context.getString(R.string.lang_bi));

        // The branches are tried in this order: vip, book alone, book with section (book title
        // over section title), books, subscription, booklist. A section without a book fails both
        // book tests and falls through to the later branches. When nothing matches, both fields
        // are blanked.
        if (itemData.product != null) {
            if (itemData.product.vip != null) {
                holder.setText(R.id.tv_recharge_title, itemData.product.vip.title);
                holder.setText(R.id.tv_recharge_description, "");
            } else if (itemData.product.book != null && itemData.product.section == null) {
                holder.setText(R.id.tv_recharge_title, itemData.product.book.title);
                holder.setText(R.id.tv_recharge_description, "");
            } else if (itemData.product.section != null && itemData.product.book != null) {
                holder.setText(R.id.tv_recharge_description, itemData.product.section.title);
                holder.setText(R.id.tv_recharge_title, itemData.product.book.title);
            }else if (itemData.product.books!=null){
                holder.setText(R.id.tv_recharge_description, "");
                holder.setText(R.id.tv_recharge_title, itemData.product.books.book.title);
            }else if (itemData.product.subscription!=null){
                holder.setText(R.id.tv_recharge_description, "");
                holder.setText(R.id.tv_recharge_title, itemData.product.subscription.title);
            }else if (itemData.product.booklist!=null){
                holder.setText(R.id.tv_recharge_description, "");
                holder.setText(R.id.tv_recharge_title, itemData.product.booklist.title);
            } else {
                holder.setText(R.id.tv_recharge_description, "");
                holder.setText(R.id.tv_recharge_title, "");
            }
        } else {
            holder.setText(R.id.tv_recharge_description, "");
            holder.setText(R.id.tv_recharge_title, "");
        }
    }
}
