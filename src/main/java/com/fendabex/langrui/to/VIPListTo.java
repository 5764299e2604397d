/*
 * List of VIP entities that Gson can fill directly from a JSON array.
 */
package com.fendabex.langrui.to;

import com.fendabex.langrui.entity.VIPEntity;

import java.util.ArrayList;

public class VIPListTo extends ArrayList<VIPEntity> {

	private static final long serialVersionUID = 1L;

}
