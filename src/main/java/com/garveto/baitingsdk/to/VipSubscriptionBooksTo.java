/*
 * A top-level JSON array whose elements are each parsed as a BookDetailTo.
 */
package com.garveto.baitingsdk.to;

import java.util.ArrayList;

public class VipSubscriptionBooksTo extends ArrayList<BookDetailTo> {
}
