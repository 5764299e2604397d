/*
 * Declares no fields, so binding JSON into it keeps nothing from the reply.
 */
package com.garveto.baitingsdk.entity;

public class BoothAuthCheckEntity {

}
