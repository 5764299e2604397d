package com.fendabex.langrui.entity;

import com.fendabex.langrui.to.ReferralsTo;

import java.util.ArrayList;

/**
 * Good book reviews
 */
public class GoodBookReviewEntity extends ArrayList<ReferralsTo.Comment> {
}
