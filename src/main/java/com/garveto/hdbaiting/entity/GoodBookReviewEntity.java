/*
 * Gson reads a JSON array of comments straight into this list subclass. The element type comes
 * from the superclass.
 */
package com.garveto.hdbaiting.entity;

import com.garveto.hdbaiting.to.ReferralsTo;

import java.util.ArrayList;

public class GoodBookReviewEntity extends ArrayList<ReferralsTo.Comment> {

}
