/*
 * Named list type that Gson fills from a JSON array of AccountRecordDetailTo.
 */
package com.garveto.baitingsdk.to;

import java.util.ArrayList;

public class AccountRecordDetailsTo extends ArrayList<AccountRecordDetailTo> {
}
