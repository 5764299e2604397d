/*
 * One row of the VIP center list: its kind, an optional section title with logo, and the books a
 * grid row shows, starting as an empty list.
 */
package com.garveto.hdbaiting.ui.my.vip;

import com.garveto.baitingsdk.to.BookDetailTo;

import java.util.ArrayList;
import java.util.List;

public class VipSubscriptionCenterEntity {

    public String display_type;//benefit显示vip会员特权，grid显示书籍列表
    public String title;
    public int logo;
    public boolean title_shown;
    public Content content = new Content();

    public class Content {
        public List<BookDetailTo> books = new ArrayList<>();
    }
}
