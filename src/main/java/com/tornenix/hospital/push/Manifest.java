/*
 * Declares one permission name constant under a nested permission class.
 */
package com.tornenix.hospital.push;

public final class Manifest {
  public static final class permission {
    public static final String jimei= "getui.permission.GetuiService.com.tornenix.jimei";
  }
}
